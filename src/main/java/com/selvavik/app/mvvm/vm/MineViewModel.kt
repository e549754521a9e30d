/*
 * Sends each user-centre request (profile, orders, payments, forum posts, master settings, sharing
 * and withdrawals) to a lazily created MineRepository inside launch, and publishes the outcome
 * through one shared MutableLiveData of MineUiModel. Most public methods pass their map on, await
 * one repository call, then either convert the body with convertBean or keep only the Boolean from
 * code200. The result goes into a fresh MineUiModel in which only the matching field or fields are
 * set. Every other field keeps its null default, so a receiver tells results apart by which field
 * is non-null. Several methods share a field, such as logBeanList, buyCreditBean and
 * problemListBean. Because every result goes through the same LiveData, a later result replaces an
 * earlier one, and an observer that is inactive only receives the latest value.
 */
package com.selvavik.app.mvvm.vm

import androidx.lifecycle.MutableLiveData
import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.entity.MineBean
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.entity.BuyShipBean
import com.selvavik.app.entity.EWCreateOrderBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.NeedTaskListBean
import com.selvavik.app.entity.UserFeedBean
import com.selvavik.app.ext.code200
import com.selvavik.app.ext.convertBean
import com.selvavik.app.ext.launch
import com.selvavik.app.mvvm.repository.MineRepository
import com.selvavik.app.entity.BuyCreditBean
import com.selvavik.app.entity.BuyCreditSuccessBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.MasterSetBean
import com.selvavik.app.entity.ShareUserResBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.entity.CommonReplyBean
import com.selvavik.app.entity.SpecialOfferBean
import java.util.HashMap
import com.selvavik.app.entity.ChatListHistoryBean
import com.selvavik.app.entity.OnLineReminderListBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.entity.UpdateListBean
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.ext.G_CHANNEL
import com.selvavik.app.ext.code200Pure
import com.selvavik.app.ext.needAudit
import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.CancelCauseBean
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.entity.LogBean
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.One2oneCreateRenewOrderBean
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.entity.ProblemListBean
import com.selvavik.app.entity.PublishQaBean
import com.selvavik.app.entity.RefreshUserNumberBean
import com.selvavik.app.entity.TaiPay
import org.greenrobot.eventbus.EventBus
import com.selvavik.app.base.BaseViewModel
import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CourseItemBean
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.OrderDetailsBean
import com.selvavik.app.entity.ShareResellerItemBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.UserInfoBean
import com.selvavik.app.entity.UserResellerBean
import com.selvavik.app.entity.WithDrawBean
import java.util.ArrayList


/**
 * launch is the extension imported from com.selvavik.app.ext; methods here pass loadingType 1 or
 * 2, either named or positional, except getTieListData and getTieListDataForMy, which pass none
 * and take launch's default.
 */
class MineViewModel : BaseAppViewModel() {

    /**
     * lazy延迟加载创建repo实例
     */
    val mineRepository: MineRepository by lazy {
        // Built on first access from any method; Kotlin's default lazy is synchronized, so
        // concurrent first accesses still yield one repository that every later call shares.
        MineRepository()
    }

    /**
     * lazy延迟加载创建liveData实例
     */
    val liveData: MutableLiveData<MineUiModel> by lazy {
        // One instance carries every result of this view model; setValue on MutableLiveData must
        // run on the main thread and overwrites the previous value, so overlapping requests
        // publish in the order their blocks finish, not the order they were started.
        MutableLiveData<MineUiModel>()
    }

    /**
     * 删除问题
     */
    fun cancleMyQa(map: Map<String, String>) {
        // result?.code200() is null when the repository returns null, so cancleMyQaSuccess may be
        // true, false or null, and a receiver must treat null apart from false.
        launch(
            loadingType = 1,
            block = {
                val result = mineRepository.cancleMyQa(map)
                val cancleMyQaSuccess = result?.code200()
                val uiModel = MineUiModel()
                uiModel.cancleMyQaSuccess = cancleMyQaSuccess
                liveData.value = uiModel
            })
    }

    /**
     * Same flow as cancleMyQa, but the Boolean lands in userAccountOperationSuccess; the map has
     * no default, so callers always supply their own parameters.
     */
    fun userAccountOperation(map: Map<String, String>) {
        launch(
            loadingType = 1,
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
        // convertBean takes its type from the declared UserFeedBean? and fills userFeedBean;
        // userFeedback further down sends feedback and fills the separate feedBackBean, so the two
        // never overwrite each other's field.
        launch(
            loadingType = 2,
            block = {
                val userFeedBean: UserFeedBean? = mineRepository.getUserFeedBack(map).convertBean()
                val uiModel = MineUiModel()
                uiModel.userFeedBean = userFeedBean
                liveData.value = uiModel
            })
    }

    /**
     * Keeps only the Boolean from code200 in shareOrderPublishSuccess; the response body itself is
     * not kept.
     */
    fun shareOrderPublish(map: Map<String, String>) {
        launch(
            loadingType = 2,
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
        // The default empty HashMap lets callers fetch without parameters; the converted body
        // lands in memberInfoBean.
        launch(
            loadingType = 2,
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
        // Converted body goes to userNeedTaskBean, the field of MineUiModel that carries no
        // comment of its own.
        launch(
            loadingType = 2,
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
        // Uses loadingType 1, like the other purchase and order-creating calls here, and stores
        // the converted BuyShipBean in buyMemberBean.
        launch(
            loadingType = 1,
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
        // Creation and lookup both convert to EWCreateOrderBean but write different fields,
        // ewCreateOrderBean here and getEwCreateOrderBean in getOrderTempInfo, so a receiver can
        // tell a new order from a fetched one.
        launch(
            loadingType = 1,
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
        // Fills getEwCreateOrderBean, never ewCreateOrderBean.
        launch(
            loadingType = 2,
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
        // Only the Boolean from code200 is kept, in addAnswerBean; the response body is discarded.
        launch(
            loadingType = 1,
            block = {
                val addAnswerBean = mineRepository.addAnswerCount(map).code200()
                val uiModel = MineUiModel()
                uiModel.addAnswerBean = addAnswerBean
                liveData.value = uiModel
            })
    }

    // Network calls that load alert, top-up, profile, master-set, credit, cancellation,
    // reseller and share data, each pushing its result into the live data as a MineUiModel.
    // Members used here, declared elsewhere in the class:
    //   val mineRepository: MineRepository
    //   val liveData: MutableLiveData<MineUiModel>
    //   class MineUiModel : BaseViewModel.BaseModelBean
    //   var editUserBean: EmptyBean?
    //   var cancelUserBean: Boolean?
    //   var alertBean: EmptyBean?
    //   var editUserSuccess: Boolean?
    //   var userShareBean: UserShareBean?
    //   var masterSetBean: MasterSetBean?
    //   var shareUserResBean: ShareUserResBean?
    //   var buyCreditBean: BuyCreditBean?
    //   var buyCreditSuccessBean: BuyCreditSuccessBean?


    fun getAlertInfo(map: Map<String, String> = HashMap()) = launch(loadingType = 2) {
        // Expression body, so the method returns whatever launch returns; inside apply, this is
        // the converted EmptyBean, and inside also, it is the new MineUiModel, so the bean is
        // copied into alertBean before the model is published.
        convertBean<EmptyBean>(mineRepository.getAlertInfo(map)).apply {
            liveData.value = MineUiModel().also { it.alertBean = this }
        }
    }
    /**
     * Shares buyCreditBean with buyCreditList, so nothing in the model says which of the two
     * requests produced it.
     */
    fun getTopUpDetail(map: Map<String, String> = HashMap()) = launch(loadingType = 2) {
        convertBean<BuyCreditBean>(mineRepository.getTopUpDetail(map)).apply {
            liveData.value = MineUiModel().also { it.buyCreditBean = this }
        }
    }

    fun editUserInfo(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // The converted body is kept in editUserBean; postMasterSet reports its outcome through
        // editUserSuccess instead.
        convertBean<EmptyBean>(mineRepository.editUserInfo(map)).apply {
            liveData.value = MineUiModel().also { it.editUserBean = this }
        }
    }
    fun getMasterSet(map: Map<String, String> = HashMap()) = launch(loadingType = 2){
        // Passes false as convertBean's second argument, the only call in this class with that
        // argument.
        convertBean<MasterSetBean>(mineRepository.getMasterSet(map), false).apply {
            liveData.value = MineUiModel().also { it.masterSetBean = this }
        }
    }
    /**
     * Writes the same buyCreditBean field as getTopUpDetail.
     */
    fun buyCreditList(map: Map<String, String> = HashMap()) = launch(loadingType = 2){
        convertBean<BuyCreditBean>(mineRepository.buyCreditList(map)).apply {
            liveData.value = MineUiModel().also { it.buyCreditBean = this }
        }
    }
    fun buyCredit(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // A purchase, so it uses loadingType 1; the converted body goes to buyCreditSuccessBean,
        // apart from the list in buyCreditBean.
        convertBean<BuyCreditSuccessBean>(mineRepository.buyCredit(map)).apply {
            liveData.value = MineUiModel().also { it.buyCreditSuccessBean = this }
        }
    }
    fun postMasterSet(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // No conversion here: only the Boolean from code200 is published, in editUserSuccess, a
        // field that editUserInfo never sets.
        val bean = mineRepository.postMasterSet(map)
        liveData.value = MineUiModel().also { it.editUserSuccess = bean.code200() }
    }
    fun cancelAccount(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // Here apply runs on the Boolean from code200, so this inside apply is that Boolean and is
        // copied into cancelUserBean.
        mineRepository.cancelAccount(map).code200().apply {
            liveData.value = MineUiModel().also { it.cancelUserBean = this }
        }
    }
    fun getResellerUser(map: Map<String, String> = HashMap()) = launch(loadingType = 2){
        // Converted body lands in shareUserResBean.
        convertBean<ShareUserResBean>(mineRepository.getResellerUser(map)).apply {
            liveData.value = MineUiModel().also { it.shareUserResBean = this } }

    }
    fun getUserShareData(map: Map<String, String> = HashMap()) = launch(loadingType = 1){
        // Uses loadingType 1, unlike getResellerUser above, and fills userShareBean.
        convertBean<UserShareBean>(mineRepository.getUserShareData(map)).apply {
            liveData.value = MineUiModel().also { it.userShareBean = this } }
    }



    /***********************    个人中心     ***********************/
    //查询用户收藏 列表
    fun getUserCollectTerm(map: Map<String, String> = HashMap()) {
        // launch(2) passes the same loadingType positionally; this calls the repository's
        // getUserCollect, and convertBean infers BaseListBean<TermItemBean> from the type of
        // collectListBean.
        launch(2) {
            val response = mineRepository.getUserCollect(map)
            val ui = MineUiModel()
            ui.collectListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏话题 列表
    fun getUserCollectTopic(map: Map<String, String> = HashMap()) {
        // Same pattern; the inferred type is BaseListBean<TopicItemBean> from
        // collectTopicListBean.
        launch(2) {
            val response = mineRepository.getUserCollectTopic(map)
            val ui = MineUiModel()
            ui.collectTopicListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏课程 列表
    fun getUserCollectCourse(map: Map<String, String> = HashMap()) {
        // Inferred type is BaseListBean<CourseItemBean>, taken from collectCourseListBean.
        launch(2) {
            val response = mineRepository.getUserCollectCourse(map)
            val ui = MineUiModel()
            ui.collectCourseListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏导师 列表
    fun getUserCollectMaster(map: Map<String, String> = HashMap()) {
        // Inferred type is BaseListBean<MasterItemBean>, taken from collectMasterListBean.
        launch(2) {
            val response = mineRepository.getUserCollectMaster(map)
            val ui = MineUiModel()
            ui.collectMasterListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户收藏导读 列表
    fun getUserCollectBook(map: Map<String, String> = HashMap()) {
        // Inferred type is BaseListBean<BookItemsBean>, taken from collectBookListBean.
        launch(2) {
            val response = mineRepository.getUserCollectBook(map)
            val ui = MineUiModel()
            ui.collectBookListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户优惠券 列表
    fun getUserCoupon(map: Map<String, String>) {
        // Unlike the collection queries, the map has no default and loadingType is 1; the result
        // is a BaseListBean<CouponItemBean> in couponListBean.
        launch(1) {
            val response = mineRepository.getUserCoupon(map)
            val ui = MineUiModel()
            ui.couponListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户订单列表
    fun getOrderList(map: Map<String, String> = HashMap()) {
        // Fills orderListBean with BaseListBean<OrderItemBean>.
        launch(1) {
            val response = mineRepository.getOrderList(map)
            val ui = MineUiModel()
            ui.orderListBean = response.convertBean()
            liveData.value = ui
        }
    }

    //查询用户订单详细
    fun getOrderDetails(map: Map<String, String> = HashMap()) {
        // Fills orderDetailsBean; the response type comes from that field.
        launch(1) {
            val response = mineRepository.getOrderDetails(map)
            val ui = MineUiModel()
            ui.orderDetailsBean = response.convertBean()
            liveData.value = ui
        }
    }

    //删除订单
    fun deleteOrder(map: Map<String, String> = HashMap()) {
        // Fills deleteOrderBean; deleteOrderInfo further down reports through its own
        // deleteOrderInfo field, so the two deletions stay distinguishable.
        launch(1) {
            val response = mineRepository.deleteOrder(map)
            val result = response.code200()
            val ui = MineUiModel()
            ui.deleteOrderBean = result
            liveData.value = ui
        }
    }


    //查询用户余额列表
    fun getUserFinanceLog(map: Map<String, String> = HashMap()) {
        // balanceListBean, shareMoneyListBean and resellerBalanceListBean all hold
        // BaseListBean<BalanceItemBean>, so which request answered is known only by the field that
        // is set.
        launch(2) {
            val response = mineRepository.getUserFinanceLog(map)
            val ui = MineUiModel()
            ui.balanceListBean = response.convertBean()
            liveData.value = ui
        }
    }



    /**
     * 查询用户申请状态
     */
    fun getMasterApply(map: MutableMap<String, String>) {
        // Inside MineUiModel().apply the bare masterApplyState is the new model's field, and
        // convertBean infers MasterComeInBean from it.
        launch(2) {
            val result = mineRepository.getMasterApply(map)
            liveData.value = MineUiModel().apply {
                masterApplyState = result.convertBean()
            }
        }
    }

    /**
     * 申请主播
     */
    fun applyMasterComeIn(map: MutableMap<String, String> = HashMap()) {
        // The safe call makes applyMasterStatus null, not false, when the repository returns null.
        launch(1) {
            val result = mineRepository.applyMasterComeIn(map)
            liveData.value = MineUiModel().apply {
                applyMasterStatus = result?.code200()
            }
        }
    }

    /**
     * 获取用户的分享情况
     */
    fun getUserReseller(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            // Converted body goes to userResellerBean.
            val result = mineRepository.getUserReseller(map)
            liveData.value = MineUiModel().apply {
                userResellerBean = result.convertBean()
            }
        }
    }

    /**
     * 获取用户分享明细
     */
    fun getUserResellerDetails(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            // A single ShareResellerItemBean is stored in shareDetailsBean, while
            // getUserResellerList fills shareListBean with a list of the same item type.
            val result = mineRepository.getUserResellerDetails(map)
            liveData.value = MineUiModel().apply {
                shareDetailsBean = result.convertBean()
            }
        }
    }

    /**
     * 获取用户分享列表
     */
    fun getUserResellerList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            val result = mineRepository.getUserResellerList(map)
            liveData.value = MineUiModel().apply {
                shareListBean = result.convertBean()
            }
        }
    }

    /**
     * 获取 Hx 用户信息
     */
    fun getHxUserInfo(map: MutableMap<String, String> = HashMap()) {
        // convertBean infers List<UserInfoBean> from hxUserInfo, so the body is read as a list,
        // not a single user.
        launch(2) {
            val result = mineRepository.getHxUserInfo(map)
            liveData.value = MineUiModel().apply {
                hxUserInfo = result.convertBean()
            }
        }
    }

    /*
    * 用户分成日志列表
    * -----------------------------------
    * */

    /**
     * 推荐金收支列表
     * */
    fun getResellerFinanceLog(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            // Fills resellerBalanceListBean.
            val result = mineRepository.getResellerFinanceLog(map)
            liveData.value = MineUiModel().apply {
                resellerBalanceListBean = result.convertBean()
            }
        }
    }

    /**
     * 获取用户提现信息
     * */
    fun getWithDrawInfo(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            // Converted body goes to withDrawBean.
            val result = mineRepository.getWithDrawInfo(map)
            liveData.value = MineUiModel().apply {
                withDrawBean = result.convertBean()
            }
        }
    }

    /**
     * 开始提现
     * */
    fun startWithDraw(map: MutableMap<String, String> = HashMap()) {
        // The withdrawal request keeps only the Boolean from code200, in startWithDrawBean,
        // separate from the info in withDrawBean.
        launch(1) {
            val result = mineRepository.startWithDraw(map)
            liveData.value = MineUiModel().apply {
                startWithDrawBean = result.code200()
            }
        }
    }

    /**
     * 获取用户转帐记录
     * */
    fun getShareMoneyList(map: MutableMap<String, String> = HashMap()) {
        launch(2) {
            // Fills shareMoneyListBean.
            val result = mineRepository.getShareMoneyList(map)
            liveData.value = MineUiModel().apply {
                shareMoneyListBean = result.convertBean()
            }
        }
    }



    fun userFeedback(
        map: Map<String, String> = HashMap()
    ) {
        // Sends feedback with loadingType 1 and stores the converted EmptyBean in feedBackBean.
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
        // Stores the converted EmptyBean in editQuick.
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
        // bean?.code200() gives null when the repository returns null, so paySuccessBean can be
        // null as well as true or false.
        launch(1) {
            val bean = mineRepository.payBalance(map)
            val uiModel = MineUiModel().apply {
                this.paySuccessBean = bean?.code200()
            }
            liveData.value = uiModel
        }
    }

    fun postFillOrderInfo(
        map: Map<String, String> = HashMap()
    ) {
        // Stores the converted EmptyBean in fillInfo.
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
        // The type argument CheckReplyBean is written out here rather than inferred from the
        // field.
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
        // Converts to BaseListBean<SpecialOfferBean> for specialOfferListBean.
        launch(2) {
            val response = mineRepository.getActivityList(map)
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
        // Takes Map<String, Any>, the only method in this class whose map values are not limited
        // to strings; the code200 Boolean goes to orderReviewStatus.
        launch(1) {
            val bean = mineRepository.postOrderReview(map)
            val uiModel = MineUiModel().apply {
                this.orderReviewStatus = bean?.code200()
            }
            liveData.value = uiModel
        }
    }

    fun getCommonOrderReviewReplyDetail(
        map: Map<String,String>
    ) {
        launch(2) {
            // The safe call on the response means commonReplyBean stays null when the repository
            // returns null.
            val bean = mineRepository.getCommonOrderReviewReplyDetail(map)
            val detailData = bean?.convertBean<CommonReplyBean>()
            val uiModel = MineUiModel().apply {
                this.commonReplyBean = detailData
            }
            liveData.value = uiModel
        }
    }


    /**
     * 获取订单聊天记录
     */
    fun orderChatHistory(map: Map<String, String>) {
        launch(2) {
            // The safe call yields null for a null response, and the cast to ChatListHistoryBean?
            // lets that null through; a non-null value of another type would throw
            // ClassCastException inside the launch block.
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
            // Takes no parameters; it passes an empty lambda to convertBean and casts to
            // OnLineReminderListBean?, so a null response publishes a null onlineReminderListBean.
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
        // The same request fills one of two fields depending on map["act"]: for example, act "1"
        // sets userSureMasterOnline, while any other value, or no act key at all, sets
        // userMasterOnline.
        launch(1) {
            val baseBean = mineRepository.userSetMasterOnLine(map)
            val parseBaseBean =
                baseBean?.code200()
            liveData.value = MineUiModel().apply {
                // Compared with == on a possibly null map lookup, so a missing key simply takes
                // the else branch.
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
        // The map is built on the calling thread before launch starts. For example, when
        // needAudit() is true it holds channel = G_CHANNEL.toString() and open = "0"; otherwise it
        // holds only open = "1", with no channel key.
        val map = HashMap<String, String>()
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
        // The cast to UpdateListBean<UpdateMasterBean>? checks only the outer class at runtime,
        // because generic element types are erased.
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
        // A call with only a map, or with a map and an UpdateMasterBean, resolves to this
        // overload, because the other one requires bol. It reads the outcome with code200Pure, not
        // code200, and also passes on the raw response in baseBean and the caller's updateBean.
        launch(1) {
            val baseBean = mineRepository.postUpdateMaster(map)
            val parseBaseBean = baseBean?.code200Pure()
            liveData.value = MineUiModel().apply {
                updateMasterStatus = parseBaseBean
                this.baseBean = baseBean
                this.updateBean = updateBean
            }
        }
    }

    /**
     * 更新记录
     */
    fun postUpdateMaster(map: Map<String, String> = HashMap(), bol: Boolean) {
        // A call with a Boolean as its second argument resolves to this overload. It uses code200
        // and echoes bol in updateMasterStatusSwitch, which is how a receiver tells its
        // updateMasterStatus apart from the other overload's.
        launch(1) {
            val baseBean = mineRepository.postUpdateMaster(map)
            val parseBaseBean = baseBean?.code200()
            liveData.value = MineUiModel().apply {
                updateMasterStatus = parseBaseBean
                updateMasterStatusSwitch = bol
            }
        }
    }







    //endregion




    //endregion


    /**
     * 重新指定大师
     *  @param map , 参数
     */
    fun orderReplaceMaster(map: Map<String, String>) {
        // The repository call runs inside apply while the model is being built; liveData is
        // assigned only after it returns, and a null response leaves updateMasterBol null.
        launch(1) {
            liveData.value = MineUiModel().apply {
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
        // showLoading true maps to loadingType 1 and false to 2. also returns its receiver, so
        // postOrderAftersaleStatus holds the raw response itself.
        launch(if (showLoading) 1 else 2) {
            liveData.value =
                MineUiModel().apply {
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
        // convertBean infers ArrayList<CancelCauseBean> from cancelCauseList.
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
                // Converted body goes to decorationsListBean.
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
                // Fills masterDecorationsListBean, kept apart from decorationsListBean so both
                // lists can coexist on screen.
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
                // Keeps only the code200 Boolean, in deleteOrderInfo.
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
                // masterMeritInfo, getUserCreditLog and batchBill all write logBeanList, so a
                // receiver cannot tell from the model which of the three answered.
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
                // Also writes logBeanList as BaseListBean<LogBean>.
                logBeanList = mineRepository.batchBill(map).convertBean()
            }
        }
    }


    //提交售后单
    fun postOrderAftersaleWithListBean(map: Map<String,String>, showLoading: Boolean, listBean: OrderItemBean) {
        // 1.takeIf { showLoading } ?: 2 picks 1 when showLoading is true and 2 otherwise, the same
        // mapping as postOrderAftersale.
        launch(1.takeIf { showLoading } ?: 2) {
            val it = mineRepository.postOrderAftersale(map)
            val emptyBean = it?.convertBean<EmptyBean?>()
            // The block runs on the new model before it is published, so the RefreshUserNumberBean
            // event is posted before observers of liveData see the result, with no check of the
            // response.
            mUiModel {
                //刷新用户信息
                EventBus.getDefault().post(RefreshUserNumberBean())
                postOrderAftersaleStatus = it
                // Carries the caller's listBean back with the response, so the receiver knows
                // which order the after-sale request was for.
                curOptListBean = listBean
            }
        }
    }

    //一对一  购买 续费
    fun createVoiceChatOrderRenewals(map: Map<String,String>) {
        // Unlike most of these calls, there is no safe call on the response here.
        launch(1){
            val it = mineRepository.createVoiceChatOrderRenewals(map)
            val emptyBean = it.convertBean<One2oneCreateRenewOrderBean>()
            mUiModel {
                // Field set and event posted both happen inside mUiModel's block, before the model
                // is published.
                one2oneCreateRenewOrderBean = emptyBean
                EventBus.getDefault().post(RefreshUserNumberBean())
            }
        }
    }

    //查下余额
    fun getSurplusTaijiPoint(map: Map<String,String> = emptyMap()) {
        // Defaults to emptyMap() rather than a new HashMap; the converted PublishQaBean goes to
        // publishQaBean.
        launch(2){
            val it = mineRepository.getSurplusTaijiPoint(map)
            val publishQuestionBean = it?.convertBean<PublishQaBean?>()
            mUiModel { publishQaBean = publishQuestionBean }
        }
    }

    //删除提问
    fun deleteMyQa(map: Map<String,String>) {
        // Calls the repository's deleteMyQa and fills deleteMyQaSuccess, separate from cancleMyQa
        // and its cancleMyQaSuccess.
        launch(1){
            val it = mineRepository.deleteMyQa(map)
            val code200 = it?.code200()
            mUiModel { deleteMyQaSuccess = code200 }
        }
    }

    //查询跟贴列表
    fun getTieListData(map: Map<String,String>) {
        // No loadingType is passed; the result shares problemListBean with getTieListDataForMy.
        launch {
            val it = mineRepository.getTieListData(map)
            val bean = it.convertBean<ProblemListBean>()
            mUiModel { problemListBean = bean }
        }
    }
    //查询我的提问-列表
    fun getTieListDataForMy(map: Map<String,String>) {
        // Also fills problemListBean, so only the request the caller made tells the two lists
        // apart.
        launch {
            val it = mineRepository.getTieListDataForMy(map)
            val bean = it.convertBean<ProblemListBean>()
            mUiModel { problemListBean = bean }
        }
    }
    //跟贴回复介绍
    fun tieReplyNumAdd(map: Map<String,String>) {
        launch (1){
            // Converted TaiPay goes to taiPay.
            val it = mineRepository.tieReplyNumAdd(map)
            val bean = it?.convertBean<TaiPay>()
            mUiModel { taiPay = bean }
        }
    }
    //跟贴回复评论  写评论
    fun tieReplyThank(map: Map<String,String>) {
        launch (1){
            // Converted HideCommentOrderBean goes to tieReplyPay.
            val it = mineRepository.tieReplyThank(map)
            val bean = it?.convertBean<HideCommentOrderBean>()
            mUiModel { tieReplyPay = bean }
        }
    }
    //跟贴回复点赞
    fun tieReplyLike(map: Map<String,String>) {
        launch (1) {
            // Only the code200 Boolean is kept, in tieReplyLikeStatus.
            val it = mineRepository.tieReplyLike(map)
            val code200 = it?.code200()
            mUiModel { tieReplyLikeStatus = code200 }
        }
    }

    //一条结果一个 MineUiModel，只设置本次请求的字段
    private fun mUiModel(block: MineUiModel.() -> Unit) {
        // apply runs block on the new model and returns it, so every assignment and side effect in
        // block happens before the single setValue.
        liveData.value = MineUiModel().apply(block)
    }

    //帖子详情
    fun getTieDetailData(map: Map<String, String>) {
        launch(2) {
            // convertBean infers TieDetailBean from the field tieDetailBean that receives it.
            val bean = mineRepository.getTieDetailData(map)?.convertBean()
            mUiModel { tieDetailBean = bean }
        }
    }

    //我的信息
    fun getMineData() {
        // Takes no parameters; convertBean infers MineBean from mineBean.
        launch(2) {
            val bean = mineRepository.getMineData()?.convertBean()
            mUiModel { mineBean = bean }
        }
    }

    //回复帖子
    fun replyTie(map: Map<String, String>) {
        launch(1) {
            val it = mineRepository.replyTie(map)
            val code200 = it?.code200()
            // takeIf keeps the response only when code200 is exactly true, so replyTieData is null
            // on false, on null, or when the repository returns null.
            mUiModel { replyTieData = it.takeIf { code200 == true } }
        }
    }

    //采纳回复
    fun acceptTie(map: Map<String, String>, uid: String?) {
        launch(1) {
            val code200 = mineRepository.acceptTie(map)?.code200()
            mUiModel {
                acceptStatus = code200
                // uid is passed through unchanged, so the receiver knows which user was accepted
                // even though the response holds only a status.
                acceptUid = uid
            }
        }
    }

    //积分订单支付
    fun creditOrderPay(map: Map<String, String>) {
        launch(1) {
            // Only the code200 Boolean is kept, in taiPaySuccess.
            val code200 = mineRepository.creditOrderPay(map)?.code200()
            mUiModel { taiPaySuccess = code200 }
        }
    }

    /**
     * 我的
     */


    /**
     * 返回的数据
     */
    class MineUiModel : BaseViewModel.BaseModelBean() {
        /**
         * Every field starts as null and each request sets only its own, so a null here means
         * either another request answered or this one returned nothing. masterMeritInfo,
         * getUserCreditLog and batchBill all write this field.
         */
        var logBeanList: BaseListBean<LogBean>? = null
        /**
         * Set only by postOrderAftersaleWithListBean, together with postOrderAftersaleStatus.
         */
        var curOptListBean: OrderItemBean? = null //售后操作的订单
        var one2oneCreateRenewOrderBean: One2oneCreateRenewOrderBean? = null //一对一续费订单
        var publishQaBean: PublishQaBean? = null //剩余太极点
        var deleteMyQaSuccess: Boolean? = null //删除问答
        /**
         * Written by both getTieListData and getTieListDataForMy.
         */
        var problemListBean: ProblemListBean? = null //帖子列表
        var taiPay: TaiPay? = null //追加回复次数订单
        var tieReplyPay: HideCommentOrderBean? = null //答谢订单
        var tieReplyLikeStatus: Boolean? = null //回复点赞
        var onlineReminderListBean: OnLineReminderListBean? = null //上线提醒列表
        var tieDetailBean: TieDetailBean? = null //帖子详情
        var acceptStatus: Boolean? = null //采纳回复
        var acceptUid: String? = null //被采纳的用户
        var mineBean: MineBean? = null //我的信息
        var taiPaySuccess: Boolean? = null //积分订单支付
        var replyStatus: Boolean? = null //回复老师
        var replyFloorStatus: Boolean? = null //回复顶楼
        var replyTimesUseUp: Boolean? = null //回复次数用完
        /**
         * Non-null only when replyTie's code200 was true.
         */
        var replyTieData: BaseBean<EmptyBean>? = null //回复帖子
        var increaseTimesSuccess: Boolean? = null //追加次数
        var deletePostsSuccess: Boolean? = null //删除帖子
        /**
         * Set only by the postUpdateMaster overload that takes an UpdateMasterBean.
         */
        var baseBean: BaseBean<EmptyBean>? = null//基本返回
        /**
         * Filled by postOrderAftersale and postOrderAftersaleWithListBean; only the latter also
         * sets curOptListBean.
         */
        var postOrderAftersaleStatus: BaseBean<EmptyBean>? = null//申请售后返回
        var shareUserResBean: ShareUserResBean? = null//商品分享到社区返回
        var shareOrderPublishSuccess: Boolean? = null //分享订单到论坛本地图片发布成功
        var cancelUserBean: Boolean? = null  // 注销用户
        var userAccountOperationSuccess: Boolean? = null  // 账号操作成功
        var userFeedBean: UserFeedBean? = null //保存意见反馈
        var feedBackBean: EmptyBean? = null //意见反馈
        var addAnswerBean: Boolean? = null //问问题留下id
        var memberInfoBean: MemberInfoBean? = null //会员中心
        var buyMemberBean: BuyShipBean? = null // 购买会员信息
        var paySuccessBean: Boolean? = null   //支付成功信息
        var orderGiveVoice: Boolean? = null   //支付成功赠送语音信息

        var cancleMyQaSuccess: Boolean? = null   //取消问答提问 成功回调
        var emptyBean: EmptyBean? = null //id信息
        var checkMsgBean: Boolean? = null   //消息阅读
        var updateBean: UpdateMasterBean? = null   //申请修改用户数据
        var updateMasterList: UpdateListBean<UpdateMasterBean>? = null  //申请修改用户数据列表
        var startWithDrawBean: Boolean? = null   //成为提现账户请求是否成功
        var withDrawBean: WithDrawBean? = null   //成为提现账户
        var userShareBean: UserShareBean? = null   //新增用户分享
        var userResellerBean: UserResellerBean? = null   //成为分销商
        var shareListBean: BaseListBean<ShareResellerItemBean>? = null   //分享列表
        var shareDetailsBean: ShareResellerItemBean? = null  //分享详情
        var balanceListBean: BaseListBean<BalanceItemBean>? = null   //余额列表
        var shareMoneyListBean: BaseListBean<BalanceItemBean>? = null   //分销商收益列表
        var resellerBalanceListBean: BaseListBean<BalanceItemBean>? = null  //分销商分享方金额详情
        var systemInfo: SystemInfoBean? = null  //系统参数，否开启分销等
        var hxUserInfo: List<UserInfoBean>? = null   //环信需要用户数据 传递到本地
        var specialOfferListBean: BaseListBean<SpecialOfferBean>? = null //特惠套餐列表
        var couponListBean: BaseListBean<CouponItemBean>? = null//优惠券列表
        var decorationsListBean: BaseListBean<DecorationsGoodsItemBean>? = null//装饰列表
        var updateMasterListBean: UpdateListBean<UpdateMasterBean>? = null//修改资料申请记录列表
        var orderDetailsBean: OrderDetailsBean? = null//订单详情
        var deleteOrderInfo: Boolean? = null//删除订单
        /**
         * Written by both getTopUpDetail and buyCreditList.
         */
        var buyCreditBean: BuyCreditBean? = null//购买信誉币
        var ewCreateOrderBean: EWCreateOrderBean? = null//支付宝订单
        var getEwCreateOrderBean: EWCreateOrderBean? = null//支付宝订单
        var buyCreditSuccessBean: BuyCreditSuccessBean? = null//购买信誉币成功
        var orderListBean: BaseListBean<OrderItemBean>? = null//订单列表
        var orderReviewStatus: Boolean? = null//订单评价状态
        var deleteOrderBean: Boolean? = null //删除订单
        var collectCourseListBean: BaseListBean<CourseItemBean>? = null  //课程收藏列表
        var collectTopicListBean: BaseListBean<TopicItemBean>? = null  //话题收藏列表
        var collectBookListBean: BaseListBean<BookItemsBean>? = null  //书籍收藏列表
        var collectListBean: BaseListBean<TermItemBean>? = null  //名词收藏列表
        var collectMasterListBean: BaseListBean<MasterItemBean>? = null  // 已关注的大师列表
        /**
         * Set by postMasterSet.
         */
        var editUserSuccess: Boolean? = null  // 用户信息更改成功
        var quickReplyBean: CheckReplyBean? = null  // 输入 获取底部第一次弹窗提示
        var alertBean: EmptyBean? = null  //底部快捷回复提示
        var commonReplyBean: CommonReplyBean? = null   //常用语
        var editQuick: EmptyBean? = null  //底部快捷回复提示
        var editUserBean: EmptyBean? = null  // 用户个人信息
        /**
         * Set by both postUpdateMaster overloads; updateMasterStatusSwitch is non-null only for
         * the Boolean overload.
         */
        var updateMasterStatus: Boolean? = null  //修改资料是否成功
        var cancelCauseList: ArrayList<CancelCauseBean>? = null  //注销原因
        var userNeedTaskBean: NeedTaskListBean? = null
        /**
         * Set by userSetMasterOnLine when act is not "1".
         */
        var userMasterOnline: Boolean? = null //获取大师在线信息
        var postMasterReplyUserStatus: Boolean? = null //回报用户信息
        /**
         * Set by userSetMasterOnLine when act is "1".
         */
        var userSureMasterOnline: Boolean? = null //确认大师在线
        var chatListHistoryBean: ChatListHistoryBean? = null //聊天历史记录
        var applyMasterStatus: Boolean? = null //大师申请
        var updateMasterBol: Boolean? = null //大师申请记录修改实质性内容
        var masterDecorationsListBean: BaseListBean<DecorationsGoodsItemBean>? = null//大师装饰列表
        var masterSetBean: MasterSetBean? = null//大师昵称头像info
        var masterApplyState: MasterComeInBean? = null //大师申请返回状态
        /**
         * Echoes the bol argument of the second postUpdateMaster overload.
         */
        var updateMasterStatusSwitch: Boolean? = null//大师修改状态接口返回
        var masterOnline: Boolean? = null//大师在线状态更新请求
        var fillInfo: EmptyBean? = null//大师端填写支付宝信息

    }
}
