/*
 * Connects screens to MasterRepository. Each public method starts a coroutine with the launch
 * extension, awaits one repository call, and then either converts the response with convertBean or
 * turns it into a Boolean with code200. It posts the outcome on liveData as a new MasterUiModel
 * with at most one field filled, so an observer tells results apart by which field is non-null.
 * Apart from the lazily built repository, the class keeps no state between calls. getPayMsg also
 * touches the shared MyConstants timeout flag and runnable and the global pay URLs. The integer
 * passed to launch (0, 1 or 2) varies by method, and its effect is defined by the extension.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.ThreadUtils
import com.selvavik.app.MyConstants
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.BatchPayInfo
import com.selvavik.app.entity.BookListBean
import com.selvavik.app.entity.ConfirmMasterOrderBean
import com.selvavik.app.entity.CreateMasterOrderBean
import com.selvavik.app.entity.CreateOrderVo
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.EvaluateListBean
import com.selvavik.app.entity.FastPayOrderInfoBean
import com.selvavik.app.entity.FindMasterBean
import com.selvavik.app.entity.FindMasterListBean
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.MasterAppreciatedBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterRewardData
import com.selvavik.app.entity.MaterListBean
import com.selvavik.app.entity.PayResultDataVo
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.StoreAddressListBean
import com.selvavik.app.entity.StoreEnterOrderResultBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.ext.G_WEBVIEW_PAY_URL
import com.selvavik.app.ext.G_WEBVIEW_PAY_URL2
import com.selvavik.app.mvvm.repository.MasterRepository

import java.math.BigDecimal

import kotlinx.coroutines.delay

class MasterViewModel : BaseAppViewModel() {
    /**
     * Built on first use, so creating the view model does not create the repository.
     */
    private val masterRepository by lazy { MasterRepository() }
    /**
     * Result holder for liveData. Each method fills at most one field and leaves the rest null, so
     * observers should check the field their request sets. Two fields are shared: materListBean is
     * filled by both getMasterList and getHomeMasterList, and evaluateListBean by both
     * getMasterEvaluateList and getOrderReview.
     */
    class MasterUiModel : BaseViewModel.BaseModelBean() {
        var productList: FindMasterBean? = null
        var findMasterListBean: FindMasterListBean? = null
        var materListBean: MaterListBean? = null
        var fans: Boolean? = null
        var masterDetailsBean: MasterInfoBean? = null
        var masterAppreciatedBean: MasterAppreciatedBean? = null
        var evaluateListBean: EvaluateListBean? = null
        var bookListBean: BookListBean? = null
        var topicListBean: TopicListBean? = null
        var questionList: ReviewListBean? = null
        var emptyBean: EmptyBean? = null
        var createOrderVo: CreateOrderVo? = null
        var submitBean: CreateMasterOrderBean? = null
        var confirmOrderBean: ConfirmMasterOrderBean? = null
        /**
         * Filled by the default branch of getPayMsg, which handles any channel other than
         * fast_pay, ada_wx_lite or xunhupay_wechat.
         */
        var payResultDataVo: PayResultDataVo? = null
        /**
         * Filled by getPayMsg for channel ada_wx_lite, from masterRepository.hupiPay.
         */
        var payResultDataVoNew: PayResultDataVo? = null
        /**
         * Filled by getPayMsg for channel fast_pay, from createQuickPayOrder.
         */
        var fastPayResultDataVo: FastPayOrderInfoBean? = null
        var masterLabelsList: MutableList<String>? = null
        var quickPayResult: Boolean? = null
        var paySuccessBean: Boolean? = null
        var hideCommentOrderBean: HideCommentOrderBean? = null
        var urgeReplyStatus: Boolean? = null
        var deleteGoodsOrderStatus: Boolean? = null
        var goodsOrderDetailBean: GoodsOrderDetailBean? = null
        var updateAddressStatus: Boolean? = null
        var storeAddressListBean: StoreAddressListBean? = null
        var storeAddressDetail: StoreAddressListBean.StoreAddressItemBean? = null
        var addAddressStatus: Boolean? = null
        var batchPayInfoBean: BatchPayInfo? = null
        var storeEnterOrderResultBean: StoreEnterOrderResultBean? = null
        var masterRewardData: MasterRewardData? = null
        /**
         * Filled by getPayMsg for channel xunhupay_wechat when the response errcode is not 40080.
         */
        var payResultDataHpj: PayResultDataVo? = null
    }

    /**
     * One stream carries every result of this view model. Each new value replaces the previous
     * one, so an observer that attaches late sees only the latest result, whichever request
     * produced it.
     */
    val liveData : MutableLiveData<MasterUiModel> by lazy { MutableLiveData<MasterUiModel>() }

    fun getProductList() {
        launch {
            val result = masterRepository.getProductList()
            val productList = result.convertBean<FindMasterBean>()
            // A fresh model is built for each result instead of mutating a shared one, so a value
            // already posted is not changed afterwards.
            liveData.value = MasterUiModel().also { it.productList = productList }
        }
    }

    fun getMasterList(map: Map<String, String> = HashMap()){
        launch(1){
            val result = masterRepository.getMasterList(map).convertBean<MaterListBean>()
            liveData.value = MasterUiModel().also { it.materListBean = result}
        }
    }
    /**
     * Posts to materListBean just as getMasterList does, so a screen calling both cannot tell the
     * two responses apart from the model alone.
     */
    fun getHomeMasterList(map: Map<String, String> = HashMap()){
        launch(2){
            val result = masterRepository.getHomeMasterList(map).convertBean<MaterListBean>()
            liveData.value = MasterUiModel().also { it.materListBean = result}
        }
    }

    fun postFans(map: Map<String, String>) {
        launch(1) {
            val result = masterRepository.postFans(map)
            // code200 reduces the response to a Boolean. When the repository returns null, the
            // safe call leaves fans null rather than false.
            liveData.value = MasterUiModel().also { it.fans = result?.code200()}
        }
    }

    fun getMasterDetails(map: Map<String, String> = HashMap(), type: Boolean) {
        launch(2) {
            val result = masterRepository.getMasterDetails(map).convertBean<MasterInfoBean>()
            liveData.value = MasterUiModel().also { it.masterDetailsBean = result }
        }
    }

    fun getAppreciatesDetail(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getAppreciatesDetail(map).convertBean<MasterAppreciatedBean>()
            liveData.value = MasterUiModel().also { it.masterAppreciatedBean = result }
        }
    }

    fun postAppreciatesCreateOrder(map: Map<String, String> = HashMap()) {
        launch(1) {
            val result = masterRepository.postAppreciatesCreateOrder(map).convertBean<CreateOrderVo>()
            liveData.value = MasterUiModel().also { it.createOrderVo = result }
        }
    }

    fun getMasterEvaluateList(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getMasterEvaluateList(map).convertBean<EvaluateListBean>()
            liveData.value = MasterUiModel().also { it.evaluateListBean = result }
        }
    }
    /**
     * Shares evaluateListBean with getMasterEvaluateList, so observers cannot tell which call
     * produced the list.
     */
    fun getOrderReview(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getOrderReview(map).convertBean<EvaluateListBean>()
            liveData.value = MasterUiModel().also { it.evaluateListBean = result }
        }
    }

    fun getMasterBookList(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getMasterBookList(map).convertBean<BookListBean>()
            liveData.value = MasterUiModel().also { it.bookListBean = result }
        }
    }

    fun getMasterTopicReply(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getMasterTopicReply(map).convertBean<TopicListBean>()
            liveData.value = MasterUiModel().also { it.topicListBean = result }
        }
    }

    fun getMasterQuestions(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getMasterQuestions(map).convertBean<ReviewListBean>()
            liveData.value = MasterUiModel().also { it.questionList = result }
        }
    }

    fun attentionMaster(map: Map<String, String> = HashMap()) {
        launch(1) {
            val result = masterRepository.attentionMaster(map).convertBean<EmptyBean>()
            liveData.value = MasterUiModel().also { it.emptyBean = result }
        }
    }

    fun createMasterOrder(map: Map<String, String> = HashMap()) {
        launch(1) {
            val result = masterRepository.createMasterOrder(map).convertBean<CreateMasterOrderBean>()
            liveData.value = MasterUiModel().also { it.submitBean = result }
        }
    }

    fun confirmMasterOrder(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.confirmMasterOrder(map).convertBean<ConfirmMasterOrderBean>()
            liveData.value = MasterUiModel().also { it.confirmOrderBean = result }
        }
    }

    /**
     * Starts a payment for the channel in map["channel"] and guards it with a 10-second timeout.
     * The shared MyConstants.runnablePayTimeOut is reset and rescheduled on the main handler
     * before the request and removed once a branch gets its response. The map must be a mutable
     * HashMap because the xunhupay_wechat fallback rewrites the caller's map in place before
     * calling this method again.
     */
    fun getPayMsg(map: HashMap<String, String>) {
        // Marks the payment as pending. Only the fast_pay and default branches set it back to 1
        // after a response.
        MyConstants.payTimeOutStatus = 0
        // removeCallbacks clears any pending post of this runnable, so repeated calls restart the
        // 10-second window instead of stacking timers.
        ThreadUtils.getMainHandler().removeCallbacks(MyConstants.runnablePayTimeOut)
        ThreadUtils.getMainHandler().postDelayed(
            MyConstants.runnablePayTimeOut,
            10 * 1000
        )
        launch(2) {
            // The channel decides both the repository call and the model field that is filled.
            // Matching is exact, so a missing or differently spelled channel falls through to the
            // default branch.
            if (map["channel"]=="fast_pay"){
                val result = masterRepository.createQuickPayOrder(map)
                liveData.value = MasterUiModel().also { it.fastPayResultDataVo = result?.convertBean<FastPayOrderInfoBean>() }
                MyConstants.payTimeOutStatus = 1
                ThreadUtils.getMainHandler().removeCallbacks(MyConstants.runnablePayTimeOut)
            }else if(map["channel"]=="ada_wx_lite"){
                // ada_wx_lite and xunhupay_wechat both go through hupiPay but fill different
                // fields: payResultDataVoNew here and payResultDataHpj below.
                val result = masterRepository.hupiPay(map)
                liveData.value = MasterUiModel().also { it.payResultDataVoNew = result?.convertBean<PayResultDataVo>() }
                ThreadUtils.getMainHandler().removeCallbacks(MyConstants.runnablePayTimeOut)
            }else if(map["channel"]=="xunhupay_wechat"){
                val result = masterRepository.hupiPay(map)
                val model=MasterUiModel()
                // The !! makes a null hupiPay result throw here instead of posting a model.
                // errcode 40080 switches this payment to the wx_app channel.
                if (result!!.errcode.equals("40080")){
                    G_WEBVIEW_PAY_URL=""
                    G_WEBVIEW_PAY_URL2=""
                    // A missing amount is treated as "0". A non-numeric amount makes the
                    // BigDecimal constructor throw NumberFormatException.
                    val prize=map["amount"]?:"0"
                    val bigPrize= BigDecimal(prize)
                    map["channel"]="wx_app"
                    // Multiplying by 100 keeps the decimal scale, so "12.5" becomes "1250.0" and
                    // "3" becomes "300".
                    map["amount"]=bigPrize.multiply(BigDecimal.valueOf(100)).toString()
                    // The rewritten map now has channel wx_app, so this recursive call resets the
                    // timeout flag and timer and takes the default branch. Its own launch posts
                    // the result in payResultDataVo.
                    getPayMsg(map)
                }else{
                     model.payResultDataHpj = result?.convertBean<PayResultDataVo>()
                }
                // In the 40080 case this model has no field set, and it is posted separately from
                // the wx_app result.
                liveData.value = model
                ThreadUtils.getMainHandler().removeCallbacks(MyConstants.runnablePayTimeOut)
            }
            else {
                // The default branch handles wx_app and any other unmatched channel. A null result
                // leaves payResultDataVo null.
                val result = masterRepository.getPayMsg(map)
                liveData.value =
                    MasterUiModel().also { it.payResultDataVo = result?.convertBean<PayResultDataVo>() }
                MyConstants.payTimeOutStatus = 1
                ThreadUtils.getMainHandler().removeCallbacks(MyConstants.runnablePayTimeOut)
            }
        }
    }

    fun getMasterLabels(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getMasterLabels(map).convertBean<MutableList<String>>()
            liveData.value = MasterUiModel().also { it.masterLabelsList = result }
        }
    }

    // 快捷支付的查询
    fun getQuickPayResult(paymentId:String) {
        launch(1) {
            // The query runs only after a 2000 ms suspension inside the coroutine. The caller is
            // not blocked, and the result is posted at least two seconds after the call.
            delay(2000)
            val result = masterRepository.getQuickPayResult(paymentId)
            liveData.value = MasterUiModel().also { it.quickPayResult = result?.code200() }
        }
    }

    fun payBalance(map: Map<String, String> = HashMap()) {
        launch(1) {
            val result = masterRepository.payBalance(map)
            // A null repository response leaves paySuccessBean null instead of false, so observers
            // see three possible states.
            liveData.value = MasterUiModel().also { it.paySuccessBean = result?.code200() }
        }
    }

    fun getSimilarMasterList(map: Map<String, String>) {
        launch(0) {
            // If convertBean yields null, the non-null cast throws. Otherwise the list is wrapped
            // in a FindMasterListBean with pages fixed at 1 and posted in findMasterListBean.
            val result = masterRepository.getSimilarMasterList(map).convertBean<MutableList<EWMasterItemBean>>() as MutableList<EWMasterItemBean>
            liveData.value =
                MasterUiModel().also { it.findMasterListBean = FindMasterListBean().apply { pages=1;list=(result) } }
        }
    }

    fun createOrderOfDeletePosts(map: Map<String, String>) {
        launch(2) {
            val result = masterRepository.createOrderOfDeletePosts(map).convertBean<HideCommentOrderBean>()
            liveData.value = MasterUiModel().also { it.hideCommentOrderBean = result }
        }
    }

    fun postUrgeReply(map: Map<String, String>) {
        launch(1) {
            val result = masterRepository.postUrgeReply(map).code200()
            liveData.value = MasterUiModel().also { it.urgeReplyStatus = result  }
        }
    }

    fun deleteGoodsOrder(map: Map<String, String>) {
        launch(2) {
            // The safe call leaves deleteGoodsOrderStatus null when the repository returns null,
            // which observers must handle separately from false.
            val result = masterRepository.deleteGoodsOrder(map)?.code200()
            liveData.value = MasterUiModel().also { it.deleteGoodsOrderStatus = result  }
        }
    }

    fun getGoodsOrderDetail(map: Map<String, String>) {
        launch(2) {
            val result = masterRepository.getGoodsOrderDetail(map).convertBean<GoodsOrderDetailBean>()
            liveData.value = MasterUiModel().also { it.goodsOrderDetailBean = result  }
        }
    }

    fun updateGoodsAddress(map: Map<String, String>) {
        launch(1) {
            val result = masterRepository.updateGoodsAddress(map).code200()
            liveData.value = MasterUiModel().also { it.updateAddressStatus = result  }
        }
    }

    fun getAddressList(map: Map<String, String> = HashMap()) {
        launch(2) {
            val result = masterRepository.getAddressList(map).convertBean<StoreAddressListBean>()
            liveData.value = MasterUiModel().also { it.storeAddressListBean = result  }
        }
    }

    fun getAddressDetail(map: Map<String, String>) {
        launch(2) {
            // Converts the response to a single item of the nested list type and posts it in
            // storeAddressDetail, not storeAddressListBean.
            val result = masterRepository.getAddressDetail(map).convertBean<StoreAddressListBean.StoreAddressItemBean>()
            liveData.value = MasterUiModel().also { it.storeAddressDetail = result  }
        }
    }

    fun addAddress(map: Map<String, String>) {
        launch(1) {
            val result = masterRepository.addAddress(map).code200()
            liveData.value = MasterUiModel().also { it.addAddressStatus = result  }
        }
    }

    fun batchPayInfo(map: Map<String, String>) {
        launch(2) {
            val result = masterRepository.batchPayInfo(map).convertBean<BatchPayInfo>()
            liveData.value = MasterUiModel().also { it.batchPayInfoBean = result  }
        }
    }

    fun batchPayOrder(map: Map<String, String>) {
        launch(1) {
            // The result goes to storeEnterOrderResultBean, which is separate from
            // batchPayInfoBean filled by batchPayInfo.
            val result = masterRepository.batchPayOrder(map).convertBean<StoreEnterOrderResultBean>()
            liveData.value = MasterUiModel().also { it.storeEnterOrderResultBean = result  }
        }
    }

    fun getReplacementOrderData(map:Map<String, String>){
        launch(2){
            // A null repository response leaves masterRewardData null through the safe call.
            val result=masterRepository.getReplacementOrderData(map)?.convertBean<MasterRewardData>()
            liveData.value = MasterUiModel().also { it.masterRewardData = result }
        }
    }
}
