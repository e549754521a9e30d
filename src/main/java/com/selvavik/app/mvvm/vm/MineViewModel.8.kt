package com.selvavik.app.mvvm.vm

import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.One2oneCreateRenewOrderBean
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.entity.ProblemListBean
import com.selvavik.app.entity.PublishQaBean
import com.selvavik.app.entity.RefreshUserNumberBean
import com.selvavik.app.entity.TaiPay
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import org.greenrobot.eventbus.EventBus

class MineViewModel : BaseAppViewModel() {

    //提交售后单
    fun postOrderAftersaleWithListBean(map: Map<String,String>, showLoading: Boolean, listBean: OrderItemBean) {
        // Passing 1 when showLoading is true and 2 otherwise; the other methods pass these same
        // values to launch, and the two getTieList calls pass none.
        launch(1.takeIf { showLoading } ?: 2) {
            val it = mineRepository.postOrderAftersale(map)
            // emptyBean is never read; the UI model receives the raw response instead.
            val emptyBean = it?.convertBean<EmptyBean?>()
            mUiModel {
                //刷新用户信息
                EventBus.getDefault().post(RefreshUserNumberBean())
                postOrderAftersaleStatus = it
                // Stores the order that was acted on so the observer can update that row once the
                // status arrives.
                curOptListBean = listBean
            }
        }
    }

    //一对一  购买 续费
    fun createVoiceChatOrderRenewals(map: Map<String,String>) {
        launch(1){
            val it = mineRepository.createVoiceChatOrderRenewals(map)
            // Unlike the other calls, this one has no null-safe call, so the response must not be
            // null here.
            val emptyBean = it.convertBean<One2oneCreateRenewOrderBean>()
            mUiModel {
                one2oneCreateRenewOrderBean = emptyBean
                // Posted after the order bean is assigned, so anything reloading counters already
                // sees the new order.
                EventBus.getDefault().post(RefreshUserNumberBean())
            }
        }
    }

    //查下余额
    fun getSurplusTaijiPoint(map: Map<String,String> = emptyMap()) {
        launch(2){
            val it = mineRepository.getSurplusTaijiPoint(map)
            val publishQuestionBean = it?.convertBean<PublishQaBean?>()
            mUiModel { publishQaBean = publishQuestionBean }
        }
    }

    //删除提问
    fun deleteMyQa(map: Map<String,String>) {
        launch(1){
            val it = mineRepository.deleteMyQa(map)
            // deleteMyQaSuccess is null when there was no response, not false.
            val code200 = it?.code200()
            mUiModel { deleteMyQaSuccess = code200 }
        }
    }

    //查询跟贴列表
    fun getTieListData(map: Map<String,String>) {
        launch {
            val it = mineRepository.getTieListData(map)
            val bean = it.convertBean<ProblemListBean>()
            // Both list queries write to problemListBean, so the observer cannot tell which query
            // filled it.
            mUiModel { problemListBean = bean }
        }
    }
    //查询我的提问-列表
    fun getTieListDataForMy(map: Map<String,String>) {
        launch {
            val it = mineRepository.getTieListDataForMy(map)
            val bean = it.convertBean<ProblemListBean>()
            mUiModel { problemListBean = bean }
        }
    }
    //跟贴回复介绍
    fun tieReplyNumAdd(map: Map<String,String>) {
        launch (1){
            val it = mineRepository.tieReplyNumAdd(map)
            val bean = it?.convertBean<TaiPay>()
            mUiModel { taiPay = bean }
        }
    }
    //跟贴回复评论  写评论
    fun tieReplyThank(map: Map<String,String>) {
        launch (1){
            val it = mineRepository.tieReplyThank(map)
            val bean = it?.convertBean<HideCommentOrderBean>()
            mUiModel { tieReplyPay = bean }
        }
    }
    //跟贴回复点赞
    fun tieReplyLike(map: Map<String,String>) {
        launch (1) {
            val it = mineRepository.tieReplyLike(map)
            val code200 = it?.code200()
            mUiModel { tieReplyLikeStatus = code200 }
        }
    }

}
