package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.BuyShipBean
import com.selvavik.app.entity.EWCreateOrderBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.NeedTaskListBean
import com.selvavik.app.entity.UserFeedBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.MineRepository

/**
 * Every request below posts a new MineUiModel with only its own field set and all others left at
 * their defaults, so observers must tell which request finished by checking which field is filled.
 */
class MineViewModel : BaseAppViewModel() {

    /**
     * lazy延迟加载创建repo实例
     */
    val mineRepository: MineRepository by lazy {
        MineRepository()
    }

    /**
     * lazy延迟加载创建liveData实例
     */
    val liveData: MutableLiveData<MineUiModel> by lazy {
        // One LiveData is shared by all requests, so each result replaces the previous one. An
        // observer that only reads the latest value may miss an earlier result if several requests
        // finish close together.
        MutableLiveData<MineUiModel>()
    }

    /**
     * 删除问题
     */
    fun cancleMyQa(map: Map<String, String>) {
        // cancleMyQaSuccess stays null when the repository returns no result. Observers should not
        // read null as a definite failure.
        launch(
            taskType = 1,
            block = {
                val result = mineRepository.cancleMyQa(map)
                val cancleMyQaSuccess = result?.code200()
                val uiModel = MineUiModel()
                uiModel.cancleMyQaSuccess = cancleMyQaSuccess
                liveData.value = uiModel
            })
    }

    /**
     * Same pattern as cancleMyQa: the success flag is null, not false, when there is no result.
     */
    fun userAccountOperation(map: Map<String, String>) {
        launch(
            taskType = 1,
            block = {
                val result = mineRepository.userAccountOperation(map)
                val uiModel = MineUiModel()
                uiModel.userAccountOperationSuccess = result?.code200()
                liveData.value = uiModel
            })
    }

    /**
     * 反馈信息
     */
    fun getUserFeedBack(map: Map<String, String> = HashMap()) {
        // convertBean gives a nullable bean, so a null userFeedBean is also what observers see for
        // this request.
        launch(
            taskType = 2,
            block = {
                val userFeedBean: UserFeedBean? = mineRepository.getUserFeedBack(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.userFeedBean = userFeedBean
                liveData.value = uiModel
            })
    }

    fun shareOrderPublish(map: Map<String, String>) {
        launch(
            taskType = 2,
            block = {
                val result = mineRepository.shareOrderPublish(map)
                val shareOrderPublishSuccess = result?.code200()
                val uiModel = MineUiModel()
                uiModel.shareOrderPublishSuccess = shareOrderPublishSuccess
                liveData.value = uiModel
            })
    }

    /**
     * 指挥官个人的信息
     */
    fun getUserInfo(map: Map<String, String> = HashMap()) {
        // The default empty map sends the request with no parameters.
        launch(
            taskType = 2,
            block = {
                val memberInfoBean: MemberInfoBean? = mineRepository.getUserInfo(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.memberInfoBean = memberInfoBean
                liveData.value = uiModel
            })
    }

    /**
     * 任务列表
     */
    fun getUserNeedTask(map: Map<String, String> = HashMap()) {
        launch(
            taskType = 2,
            block = {
                val userNeedTaskBean: NeedTaskListBean? = mineRepository.getUserNeedTask(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.userNeedTaskBean = userNeedTaskBean
                liveData.value = uiModel
            })
    }

    /**
     * 购买指挥官
     */
    fun buyMemberShip(map: Map<String, String> = HashMap()) {
        // buyMemberBean is the only output. A null value is still posted, so observers should
        // check for it.
        launch(
            taskType = 1,
            block = {
                val buyMemberBean: BuyShipBean? = mineRepository.buyMemberShip(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.buyMemberBean = buyMemberBean
                liveData.value = uiModel
            })
    }

    /**
     * 创建订单
     */
    fun createOrderTemp(map: Map<String, String> = HashMap()) {
        launch(
            taskType = 1,
            block = {
                val ewCreateOrderBean: EWCreateOrderBean? = mineRepository.createOrderTemp(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.ewCreateOrderBean = ewCreateOrderBean
                liveData.value = uiModel
            })
    }

    /**
     * 获取订单信息
     */
    fun getOrderTempInfo(map: Map<String, String> = HashMap()) {
        // This uses a separate field from createOrderTemp even though both hold an
        // EWCreateOrderBean, so observers can tell a new order from an order lookup.
        launch(
            taskType = 2,
            block = {
                val getEwCreateOrderBean: EWCreateOrderBean? = mineRepository.getOrderTempInfo(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.getEwCreateOrderBean = getEwCreateOrderBean
                liveData.value = uiModel
            })
    }

    /**
     * 增加回答次数
     */
    fun addAnswerCount(map: Map<String, String> = HashMap()) {
        // The result is used without a null check here, unlike the calls above that use result?.
        launch(
            taskType = 1,
            block = {
                val addAnswerBean = mineRepository.addAnswerCount(map).code200()
                val uiModel = MineUiModel()
                uiModel.addAnswerBean = addAnswerBean
                liveData.value = uiModel
            })
    }
}
