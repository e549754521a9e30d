package com.selvavik.app.mvvm.vm

import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.ChatListHistoryBean
import com.selvavik.app.entity.OnLineReminderListBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.entity.UpdateListBean
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.ext.G_CHANNEL
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.code200Pure
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.ext.needAudit

/**
 * Handles the personal-page requests. Every call reports back through the shared liveData rather
 * than by returning a value.
 */
class MineViewModel : BaseAppViewModel() {
    /**
     * 获取订单聊天记录
     */
    fun orderChatHistory(map: Map<String, String>) {
        launch(2) {
            val baseBean = mineRepository.orderChatHistory(map)
            val parseBaseBean =
                baseBean?.convertBean() as ChatListHistoryBean?
            liveData.value = MineUiModel().apply {
                chatListHistoryBean = parseBaseBean
            }
        }
    }
    /**
     * 发送消息给客户
     */
    fun postMasterReplyUser(map: Map<String, String>) {
        launch(1) {
            val baseBean = mineRepository.postMasterReplyUser(map)
            val parseBaseBean =
                baseBean?.code200()
            liveData.value = MineUiModel().apply {
                postMasterReplyUserStatus = parseBaseBean
            }
        }
    }
    /**
     * 修改接单权
     */
    fun setMasterOnline(map: Map<String, String>) {
        launch(1) {
            val baseBean = mineRepository.setMasterOnline(map)
            val parseBaseBean =
                baseBean?.code200()
            liveData.value = MineUiModel().apply {
                masterOnline = parseBaseBean
            }
        }
    }
    /**
     * 获取在线提醒订单列表
     */
    fun getRemindOnLineList() {
        launch(1) {
            val baseBean = mineRepository.getRemindOnLineList()
            val parseBaseBean =
                baseBean?.convertBean { } as OnLineReminderListBean?
            liveData.value = MineUiModel().apply {
                onlineReminderListBean = parseBaseBean
            }
        }
    }
    /**
     * 用户修改师傅接单权，或者确认接单
     */
    fun userSetMasterOnLine(map: Map<String, String>) {
        launch(1) {
            val baseBean = mineRepository.userSetMasterOnLine(map)
            val parseBaseBean =
                baseBean?.code200()
            liveData.value = MineUiModel().apply {
                // act "1" means the user is confirming the order and goes to userSureMasterOnline;
                // any other value, including a missing key, is treated as a change of order-taking
                // rights.
                if (map["act"] == "1")
                    userSureMasterOnline = parseBaseBean
                else
                    userMasterOnline = parseBaseBean
            }
        }
    }
    /**
     * 系统开关
     */
    fun loadSystemInfo() {
        val map = HashMap<String, String>()
        // In audit mode the request carries the channel and open "0"; otherwise only open "1" is
        // sent, with no channel.
        if (needAudit()) {
            map["channel"] = G_CHANNEL.toString()
            map["open"] = "0"
        } else
            map["open"] = "1"
        launch(2) {
            val baseBean = mineRepository.getSystemInfo(map)
            val parseBaseBean =
                baseBean?.convertBean() as SystemInfoBean?
            liveData.value = MineUiModel().apply {
                systemInfo = parseBaseBean
            }
        }
    }

    /**
     * 更新记录
     */
    fun getUpdateMasterList(map: Map<String, String>) {
        launch(2) {
            val baseBean = mineRepository.getUpdateMasterList(map)
            val parseBaseBean =
                baseBean?.convertBean() as UpdateListBean<UpdateMasterBean>?
            liveData.value = MineUiModel().apply {
                updateMasterListBean = parseBaseBean
            }
        }
    }

    /**
     * 更新记录
     */
    fun postUpdateMaster(
        map: Map<String, String>,
        updateBean: UpdateMasterBean? = null
    ) {
        launch(1) {
            val baseBean = mineRepository.postUpdateMaster(map)
            val parseBaseBean = baseBean?.code200Pure()
            liveData.value = MineUiModel().apply {
                updateMasterStatus = parseBaseBean
                // The raw response and the item passed in travel with the status, so the observer
                // can tell which item the update was for.
                this.baseBean = baseBean
                this.updateBean = updateBean
            }
        }
    }

    /**
     * 更新记录
     */
    fun postUpdateMaster(map: Map<String, String> = HashMap(), bol: Boolean) {
        launch(1) {
            val baseBean = mineRepository.postUpdateMaster(map)
            val parseBaseBean = baseBean?.code200()
            liveData.value = MineUiModel().apply {
                updateMasterStatus = parseBaseBean
                // The caller's flag is echoed back unchanged, so the observer can tell this switch
                // toggle apart from the item update above, which sets the same status field.
                updateMasterStatusSwitch = bol
            }
        }
    }
}
