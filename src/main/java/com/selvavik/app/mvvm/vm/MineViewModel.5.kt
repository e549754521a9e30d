package com.selvavik.app.mvvm.vm

import android.app.Application
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.entity.CommonReplyBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.SpecialOfferBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import java.util.HashMap

/**
 * Each request posts a new MineUiModel with only its own field set and the rest left at their
 * defaults, so an observer has to check which field is filled to tell which call finished.
 */
class MineViewModel(application: Application) : BaseAppViewModel(application) {

    /**
     * The empty default map sends the request with no parameters.
     */
    fun userFeedback(
        map: Map<String, String> = HashMap()
    ) {
        launch(1) {
            val response = mineRepository.userFeedback(map)
            val bean = response.convertBean<EmptyBean>()
            val uiModel = MineUiModel().apply {
                this.feedBackBean = bean
            }
            liveData.value = uiModel
        }
    }

    fun editQuickReply(
        map: Map<String, String> = HashMap()
    ) {
        launch(1) {
            val response = mineRepository.editQuickReply(map)
            val bean = response.convertBean<EmptyBean>()
            val uiModel = MineUiModel().apply {
                this.editQuick = bean
            }
            liveData.value = uiModel
        }
    }

    fun updateIllegalMsg(
        map: Map<String, String> = HashMap()
    ) {
        launch(2) {
            val bean = mineRepository.updateIllegalMsg(map)
        }
    }

    //余额支付
    fun payBalance(
        map: Map<String, String> = HashMap()
    ) {
        launch(1) {
            val bean = mineRepository.payBalance(map)
            val uiModel = MineUiModel().apply {
                // A null response skips code200() and leaves paySuccessBean null, so a missing
                // response and a result without code 200 must be handled apart by the observer.
                this.paySuccessBean = bean?.code200()
            }
            liveData.value = uiModel
        }
    }

    fun postFillOrderInfo(
        map: Map<String, String> = HashMap()
    ) {
        launch(1) {
            val response = mineRepository.postFillOrderInfo(map)
            val bean = response.convertBean<EmptyBean>()
            val uiModel = MineUiModel().apply {
                this.fillInfo = bean
            }
            liveData.value = uiModel
        }
    }

    //常见问题
    fun commonProblem(
        map: Map<String, String>
    ) {
        launch(2) {
            val bean = mineRepository.commonProblem(map)

        }
    }

    //获取快捷回复List
    fun getQuickReplyList(
        map: Map<String,String> = HashMap()
    ) {
        launch(2) {
            val response = mineRepository.getQuickReplyList(map)
            val bean = response.convertBean<CheckReplyBean>()
            val uiModel = MineUiModel().apply {
                this.quickReplyBean = bean
            }
            liveData.value = uiModel
        }
    }

    fun getActivityList(
        map: Map<String,String> = HashMap()
    ) {
        launch(2) {
            val response = mineRepository.getActivityList(map)
            // Parsed as a list wrapper of SpecialOfferBean; the element type must match what
            // convertBean expects for this response.
            val bean = response.convertBean<BaseListBean<SpecialOfferBean>>()
            val uiModel = MineUiModel().apply {
                this.specialOfferListBean = bean
            }
            liveData.value = uiModel
        }
    }

    fun postOrderReview(
        map: Map<String, Any>
    ) {
        launch(1) {
            val bean = mineRepository.postOrderReview(map)
            val uiModel = MineUiModel().apply {
                // As with payBalance, a null response gives a null orderReviewStatus instead of a
                // failure value.
                this.orderReviewStatus = bean?.code200()
            }
            liveData.value = uiModel
        }
    }

    fun getCommonOrderReviewReplyDetail(
        map: Map<String,String>
    ) {
        launch(2) {
            val bean = mineRepository.getCommonOrderReviewReplyDetail(map)
            // The safe call lets a null response reach the UI as a null commonReplyBean instead of
            // throwing.
            val detailData = bean?.convertBean<CommonReplyBean>()
            val uiModel = MineUiModel().apply {
                this.commonReplyBean = detailData
            }
            liveData.value = uiModel
        }
    }

}
