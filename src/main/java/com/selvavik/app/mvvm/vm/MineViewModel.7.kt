package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.CancelCauseBean
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.LogBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.MineRepository

/**
 * Every request posts a new MineUiModel on liveData, so only the field for that request is set and
 * every other field stays null.
 */
class MineViewModel : BaseAppViewModel() {

    val mineRepository = MineRepository()


    //region ui展示绑定实体类
    class MineUiModel : BaseModelBean() {
        var logBeanList: BaseListBean<LogBean>? = null
        var decorationsListBean: BaseListBean<DecorationsGoodsItemBean>? = null
        var masterDecorationsListBean: BaseListBean<DecorationsGoodsItemBean>? = null
        var deleteOrderInfo: Boolean? = null
        var orderGiveVoice: Boolean? = null
        var cancelCauseList: ArrayList<CancelCauseBean>? = null
        var postOrderAftersaleStatus: BaseBean<EmptyBean>? = null
        var updateMasterBol: Boolean? = null
    }


    //endregion


    //region 请求结果通知
    val liveData = MutableLiveData<MineUiModel>()


    //endregion


    /**
     * 重新指定大师
     *  @param map , 参数
     */
    fun orderReplaceMaster(map: Map<String, String>) {
        launch(1) {
            // The observer must check which field is non-null to know which request answered.
            liveData.value = MineUiModel().apply {
                // This is null rather than false when the repository returns null, because of the
                // safe call.
                updateMasterBol = (mineRepository.orderReplaceMaster(map))?.code200()
            }
        }
    }

    /**
     *  提交订单退款
     *  @param map , 参数
     */
    fun postOrderAftersale(
        map: Map<String, String>,
        showLoading: Boolean = true
    ) {
        // Uses launch mode 1 when showLoading is true and mode 2 otherwise, matching the fixed
        // mode 1 that orderReplaceMaster uses.
        launch(if (showLoading) 1 else 2) {
            liveData.value =
                MineUiModel().apply {
                    // also hands back the original bean, so the value from convertBean is not
                    // stored; this field is null only when the repository returns null.
                    postOrderAftersaleStatus =
                        mineRepository.postOrderAftersale(map)?.also { it.convertBean<EmptyBean>() }
                }
        }
    }

    /**
     *  订单退款  原因列表
     *  @param map , 参数
     */
    fun getOrderAftersale(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                cancelCauseList =
                    mineRepository.getOrderAftersale(map).convertBean()
            }
        }
    }

    /**
     * 订单语音提交
     */
    fun orderGiveVoice(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                // This stores a Boolean from code200 rather than the response bean, and is null
                // when the repository returns null.
                orderGiveVoice = mineRepository.postOrderAftersale(map)?.code200()
            }
        }
    }

    /**
     * 装饰品商城列表
     */
    fun getShopOrderList(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                decorationsListBean =

                    mineRepository.getShopOrderList(map).convertBean()
            }
        }
    }

    /**
     * 装饰品商城推荐
     */
    fun getRecommendShopOrderList(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                masterDecorationsListBean =

                    mineRepository.getRecommendShopOrderList(map).convertBean()
            }
        }
    }

    /**
     * 删除订单
     */
    fun deleteOrderInfo(map: Map<String, String>) {
        launch(1) {
            liveData.value = MineUiModel().apply {
                // There is no safe call here, unlike orderReplaceMaster, so code200 runs directly
                // on the repository result.
                deleteOrderInfo =
                    mineRepository.deleteOrderInfo(map).code200()
            }
        }
    }

    /**
     * 功德记录
     */
    fun masterMeritInfo(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                // masterMeritInfo, getUserCreditLog and batchBill all fill logBeanList, so an
                // observer cannot tell them apart by field and has to track which call it made.
                logBeanList =

                    mineRepository.masterMeritInfo(map).convertBean()
            }
        }
    }

    /**
     * 用户积分记录列表
     */
    fun getUserCreditLog(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                logBeanList =

                    mineRepository.getUserCreditLog(map).convertBean()
            }
        }
    }


    /**
     * 订单批量对账
     */
    fun batchBill(map: Map<String, String>) {
        launch(2) {
            liveData.value = MineUiModel().apply {
                logBeanList = mineRepository.batchBill(map).convertBean()
            }
        }
    }

}
