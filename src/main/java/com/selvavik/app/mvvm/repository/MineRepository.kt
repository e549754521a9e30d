/*
 * Exposes the server calls for the "mine" area to coroutine code. Each suspend method gets an
 * ApiService through getApiService, calls the endpoint of the same name inside safeApiCall from
 * BaseRepository, and returns whatever safeApiCall yields; no return type is written out, so each
 * is inferred. The class declares no fields of its own, and no method calls another, so no call
 * order is needed. Input arrives in one of three forms: a map handed to the service unchanged, a
 * map converted with toReqBody, or, for order reviews only, a map of any values converted with
 * toReqBodyAny. Maps typed with nullable values, or nullable as a whole, go to toReqBody
 * untouched, so how nulls are sent is decided there.
 */
package com.selvavik.app.mvvm.repository

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.BuyCreditBean
import com.selvavik.app.entity.BuyCreditSuccessBean
import com.selvavik.app.entity.BuyShipBean
import com.selvavik.app.entity.CancelCauseBean
import com.selvavik.app.entity.ChatListHistoryBean
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.entity.CommonReplyBean
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CourseItemBean
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.entity.EWCreateOrderBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.LogBean
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.MasterSetBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.MineBean
import com.selvavik.app.entity.NeedTaskListBean
import com.selvavik.app.entity.OnLineReminderListBean
import com.selvavik.app.entity.One2oneCreateRenewOrderBean
import com.selvavik.app.entity.OrderDetailsBean
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.entity.OrderListBean
import com.selvavik.app.entity.ProblemListBean
import com.selvavik.app.entity.PublishQaBean
import com.selvavik.app.entity.ShareResellerItemBean
import com.selvavik.app.entity.ShareUserResBean
import com.selvavik.app.entity.SpecialOfferBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.entity.TaiPay
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.UpdateListBean
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.entity.UserFeedBean
import com.selvavik.app.entity.UserInfoBean
import com.selvavik.app.entity.UserResellerBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.entity.WithDrawBean
import com.selvavik.app.ext.getApiService
import com.selvavik.app.ext.toReqBody
import com.selvavik.app.ext.toReqBodyAny
import com.selvavik.app.manager.ApiService

/**
 * @des 我的仓库
 */
class MineRepository : BaseRepository() {

    /**
     * 积分订单支付
     */
    suspend fun creditOrderPay(map: Map<String, String?>) = safeApiCall {
        // The values in the map may be null and go straight into toReqBody, so this method decides
        // nothing about how a null field is sent; that is up to toReqBody.
        getApiService<ApiService>().creditOrderPay(map.toReqBody())
    }

    /**
     * 我的信息
     */
    suspend fun getMineData() = safeApiCall {
        // Takes no arguments, so the request holds only what ApiService.getMineData and the
        // service setup add; like every method here, it must be called from a coroutine or another
        // suspend function.
        getApiService<ApiService>().getMineData()
    }


    /**
     * 帖子回复详情
     */
    suspend fun getTieDetailData(map: Map<String, String>) = safeApiCall {
        // The map reaches ApiService.getTieDetailData unchanged, not through toReqBody, so keys
        // and values arrive exactly as the caller built them.
        getApiService<ApiService>().getTieDetailData(map)
    }

    /**
     * 回复帖子
     */
    suspend fun replyTie(map: Map<String, String>) = safeApiCall {
        // Takes the same map type as getTieDetailData, but converts it with toReqBody before
        // sending, so a map built for one of these two calls is not sent the same way by the
        // other.
        getApiService<ApiService>().replyTie(map.toReqBody())
    }

    /**
     * 选择回复
     */
    suspend fun acceptTie(map: Map<String, String>?) = safeApiCall {
        // The map itself may be null here and is passed on as is; any null handling lies in
        // toReqBody, since this method adds no check.
        getApiService<ApiService>().acceptTie(map.toReqBody())
    }

    /**
     * 回复点赞
     */
    suspend fun tieReplyLike(map: Map<String, String?>?) = safeApiCall {
        // Both the map and its values may be null; the like, thank and read-count methods share
        // this shape and differ only in which ApiService endpoint gets the converted body.
        getApiService<ApiService>().tieReplyLike(map.toReqBody())
    }

    /**
     * 回复感谢
     */
    suspend fun tieReplyThank(map: Map<String, String?>?) = safeApiCall {
        getApiService<ApiService>().tieReplyThank(map.toReqBody())
    }

    /**
     * 回复加阅读
     */
    suspend fun tieReplyNumAdd(map: Map<String, String?>?) = safeApiCall {
        getApiService<ApiService>().tieReplyNumAdd(map.toReqBody())
    }

    /**
     * 取消我提问
     */
    suspend fun cancleMyQa(map: Map<String, String?>?) = safeApiCall {
        // Cancelling and deleting one's own question are separate endpoints; calling this one does
        // not also delete, and deleteMyQa below does not also cancel.
        getApiService<ApiService>().cancleMyQa(map.toReqBody())
    }

    /**
     * 删除我的问答
     */
    suspend fun deleteMyQa(map: Map<String, String?>?) = safeApiCall {
        getApiService<ApiService>().deleteMyQa(map.toReqBody())
    }

    /**
     * 获取帖子列表
     */
    suspend fun getTieListData(map: Map<String, String>) = safeApiCall {
        // getTieListData and getTieListDataForMy both pass their map unchanged and differ only in
        // endpoint, so any paging or filter keys must suit the endpoint that is called.
        getApiService<ApiService>().getTieListData(map)
    }

    /**
     * 获取我的帖子列表
     */
    suspend fun getTieListDataForMy(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getTieListDataForMy(map)
    }

    /**
     * 获取剩余太极点
     */
    suspend fun getSurplusTaijiPoint(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getSurplusTaijiPoint(map)
    }

    /**
     * 获取用户反馈
     */
    suspend fun getUserFeedBack(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserFeedBack(map)
    }

    /**
     * 充值提现/充值/超大额提现
     */
    suspend fun userAccountOperation(map: Map<String, String?>?) = safeApiCall {
        // One endpoint serves several account operations; which one runs depends only on entries
        // the caller puts in the map, because this method adds none.
        getApiService<ApiService>().userAccountOperation(map.toReqBody())
    }

    /**
     * 音视频续费
     */
    suspend fun createVoiceChatOrderRenewals(map: Map<String, String?>?) = safeApiCall {
        getApiService<ApiService>().createVoiceChatOrderRenewals(map.toReqBody())
    }

    /**
     * 福缘流水
     */
    suspend fun batchBill(map: Map<String, String>) = safeApiCall {
        // Unlike masterMeritInfo just below, which passes its map unchanged, this ledger call
        // converts its map with toReqBody first.
        getApiService<ApiService>().batchBill(map.toReqBody())
    }
    /**
     * 功德流水
     */
    suspend fun masterMeritInfo(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().masterMeritInfo(map)
    }

    /**
     * 获取总流水
     */
    suspend fun getUserCreditLog(map: Map<String, String>) = safeApiCall {
        // Passed unchanged like masterMeritInfo; the two ledger reads therefore send a caller's
        // map the same way, while batchBill does not.
        getApiService<ApiService>().getUserCreditLog(map)
    }

    /**
     * 生成分享信息
     */
    suspend fun shareOrderPublish(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().shareOrderPublish(map.toReqBody())
    }

    /**
     * 会员中心
     */
    suspend fun getUserInfo(map: Map<String, String>) = safeApiCall {
        // The same map type drives a read here and a write in editUserInfo further down; only the
        // write goes through toReqBody.
        getApiService<ApiService>().getUserInfo(map)
    }

    /**
     * 必选任务列表
     */
    suspend fun getUserNeedTask(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserNeedTask(map)
    }

    /**
     * 购买会员
     */
    suspend fun buyMemberShip(map: Map<String, String?>?) = safeApiCall {
        // Accepts a null map or null values, unlike createOrderTemp below, whose map and values
        // are non-null by type.
        getApiService<ApiService>().buyMemberShip(map.toReqBody())
    }

    /**
     * 创建订单
     */
    suspend fun createOrderTemp(map: Map<String, String>) = safeApiCall {
        // createOrderTemp converts its map with toReqBody, while getOrderTempInfo further down
        // passes its map unchanged, so the key names an order read expects must be checked against
        // that endpoint on its own.
        getApiService<ApiService>().createOrderTemp(map.toReqBody())
    }

    /**
     * 回答问题加次数
     */
    suspend fun addAnswerCount(map: Map<String, String?>?) = safeApiCall {
        getApiService<ApiService>().addAnswerCount(map.toReqBody())
    }

    /**
     * 获取订单信息
     */
    suspend fun getOrderTempInfo(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getOrderTempInfo(map)
    }

    /**
     * 提示
     */
    suspend fun getAlertInfo(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getAlertInfo(map)
    }

    /**
     * 获取充值详情
     */
    suspend fun getTopUpDetail(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getTopUpDetail(map)
    }

    /**
     * 完善用户信息
     */
    suspend fun editUserInfo(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().editUserInfo(map.toReqBody())
    }

    /**
     * 设置大师拉群红包
     */
    suspend fun postMasterSet(map: Map<String, String>) = safeApiCall {
        // postMasterSet sends a converted body and getMasterSet reads with an unchanged map; the
        // two do not share a conversion, even though both take Map<String, String>.
        getApiService<ApiService>().postMasterSet(map.toReqBody())
    }

    /**
     * 获取大师红包
     */
    suspend fun getMasterSet(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getMasterSet(map)
    }

    /**
     * 购买融天星币列表
     */
    suspend fun buyCreditList(map: Map<String, String>) = safeApiCall {
        // The list read passes its map unchanged; the purchase in buyCredit below converts its map
        // with toReqBody.
        getApiService<ApiService>().buyCreditList(map)
    }

    /**
     * 立即购买融天星币
     */
    suspend fun buyCredit(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().buyCredit(map.toReqBody())
    }

    /**
     * 注销账号
     */
    suspend fun cancelAccount(map: Map<String, String>) = safeApiCall {
        // The map's values are non-null by type here, so a caller that holds an optional field
        // must drop or fill it before calling.
        getApiService<ApiService>().cancelAccount(map.toReqBody())
    }

    /**
     * 获得用户分享码
     */
    suspend fun getResellerUser(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getResellerUser(map)
    }

    /**
     * 获取用户分销商信息
     */
    suspend fun getUserShareData(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserShareData(map)
    }

    /**
     * 获取用户优惠券
     */
    suspend fun getUserCoupon(map: Map<String, String>) = safeApiCall {
        // Coupons and the five favourites reads below all pass the map unchanged, each to its own
        // endpoint; there is no shared method that switches on a favourite type.
        getApiService<ApiService>().getUserCoupon(map)
    }
    /**
     * 获取用户收藏 咨询
     */
    suspend fun getUserCollect(map: Map<String, String>) = safeApiCall {
        // Each favourites kind (consultation, topic, course, master, e-book) has its own method;
        // adding a kind means a new ApiService endpoint and a new method of this same shape.
        getApiService<ApiService>().getUserCollect(map)
    }

    /**
     * 获取用户收藏 话题
     */
    suspend fun getUserCollectTopic(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserCollectTopic(map)
    }

    /**
     * 获取用户收藏 课程
     */
    suspend fun getUserCollectCourse(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserCollectCourse(map)
    }

    /**
     * 获取用户收藏 大师
     */
    suspend fun getUserCollectMaster(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserCollectMaster(map)
    }

    /**
     * 获取用户收藏 电子书
     */
    suspend fun getUserCollectBook(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserCollectBook(map)
    }

    /**
     * 获取订单列表
     */
    suspend fun getOrderList(map: Map<String, String>) = safeApiCall {
        // The order list and order details reads both pass the map unchanged; deleteOrder below is
        // the only one of the three to use toReqBody.
        getApiService<ApiService>().getOrderList(map)
    }

    /**
     * 获取订单详情
     */
    suspend fun getOrderDetails(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getOrderDetails(map)
    }

    /**
     * 删除订单
     */
    suspend fun deleteOrder(map: Map<String, String>) = safeApiCall {
        // deleteOrder takes non-null values, while deleteOrderInfo further down accepts null
        // values; they call different endpoints and are not aliases of each other.
        getApiService<ApiService>().deleteOrder(map.toReqBody())
    }

    /**
     * 获取用户收支流水
     */
    suspend fun getUserFinanceLog(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserFinanceLog(map)
    }

    /**
     * 获取提现信息
     */
    suspend fun getWithDrawInfo(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getWithDrawInfo(map)
    }

    /**
     * 开始提现
     */
    suspend fun startWithDraw(map: Map<String, String?>) = safeApiCall {
        // The withdrawal request accepts null values, while the withdrawal info read above it
        // requires non-null ones, so optional fields are allowed only when starting a withdrawal.
        getApiService<ApiService>().startWithDraw(map.toReqBody())
    }

    /**
     * 获取收益明细
     */
    suspend fun getResellerFinanceLog(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getResellerFinanceLog(map)
    }

    /**
     * 获取宝象明细
     */
    suspend fun getShareMoneyList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getShareMoneyList(map)
    }

    /**
     * 检测成为大师情况
     */
    suspend fun getMasterApply(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getMasterApply(map)
    }

    /**
     * 成为大师
     */
    suspend fun applyMasterComeIn(map: Map<String, String?>) = safeApiCall {
        // Accepts null values in the map, so optional application fields may be left null and
        // their handling left to toReqBody.
        getApiService<ApiService>().applyMasterComeIn(map.toReqBody())
    }

    /**
     * 获得用户是否是分销商
     */
    suspend fun getUserReseller(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserReseller(map)
    }

    /**
     * 获取分销商详情
     */
    suspend fun getUserResellerDetails(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserResellerDetails(map)
    }

    /**
     * 获取下级用户列表
     */
    suspend fun getUserResellerList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUserResellerList(map)
    }


    /**
     * 获取环信用户信息
     */
    suspend fun getHxUserInfo(map: Map<String, String>) = safeApiCall {
        // A read by name that still sends its map through toReqBody, unlike most read methods in
        // this class, which pass the map unchanged.
        getApiService<ApiService>().getHxUserInfo(map.toReqBody())
    }

    /**
     * 用户反馈
     */
    suspend fun userFeedback(map: Map<String, String?>) = safeApiCall {
        getApiService<ApiService>().userFeedback(map.toReqBody())
    }
    /**
     * 编辑快捷回复
     */
    suspend fun editQuickReply(map: Map<String, String?>) = safeApiCall {
        // Editing quick replies converts its map, while getQuickReplyList further down reads with
        // an unchanged map.
        getApiService<ApiService>().editQuickReply(map.toReqBody())
    }

    /**
     * 拉黑操作
     */
    suspend fun updateIllegalMsg(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().updateIllegalMsg(map.toReqBody())
    }

    /**
     * 解锁聊天余额购买
     */
    suspend fun payBalance(map: Map<String, String?>) = safeApiCall {
        // Accepts null values; the map is converted by toReqBody with no further checks added
        // here.
        getApiService<ApiService>().payBalance(map.toReqBody())
    }

    /**
     * 上传订单反馈
     */
    suspend fun postFillOrderInfo(map: Map<String, String?>) = safeApiCall {
        getApiService<ApiService>().postFillOrderInfo(map.toReqBody())
    }

    /**
     * 常见问题
     */
    suspend fun commonProblem(map: Map<String, String?>) = safeApiCall {
        getApiService<ApiService>().commonProblem(map.toReqBody())
    }

    /**
     * 获取大师/用户快捷回复
     */
    suspend fun getQuickReplyList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getQuickReplyList(map)
    }

    /**
     * 获取限时优惠列表
     */
    suspend fun getActivityList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getActivityList(map)
    }

    /**
     * 点评
     */
    suspend fun postOrderReview(map: Map<String, Any>) = safeApiCall {
        // The only method that takes Map<String, Any> and uses toReqBodyAny, so its values need
        // not be strings, e.g. a number rating or a list next to text.
        getApiService<ApiService>().postOrderReview(map.toReqBodyAny())
    }

    /**
     * 评论页面信息
     */
    suspend fun getCommonOrderReviewReplyDetail(map: Map<String, String>) = safeApiCall {
        // Reads the review page data with an unchanged map, separate from the postOrderReview
        // write above.
        getApiService<ApiService>().getCommonOrderReviewReplyDetail(map)
    }

    /**
     * 可更换大师列表
     */
    suspend fun getUpdateMasterList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getUpdateMasterList(map)
    }

    /**
     * 换大师相关
     */
    suspend fun postUpdateMaster(map: Map<String, String?>) = safeApiCall {
        // postUpdateMaster and orderReplaceMaster both accept null values and both convert with
        // toReqBody, but they reach different endpoints; choosing between them is left to the
        // caller.
        getApiService<ApiService>().postUpdateMaster(map.toReqBody())
    }

    /**
     * 换大师直接相关
     */
    suspend fun orderReplaceMaster(map: Map<String, String?>) = safeApiCall {
        getApiService<ApiService>().orderReplaceMaster(map.toReqBody())
    }

    /**
     * 提交售后申请
     */
    suspend fun postOrderAftersale(map: Map<String, String>) = safeApiCall {
        // The after-sale request takes non-null values, unlike the null-tolerant order calls
        // around it.
        getApiService<ApiService>().postOrderAftersale(map.toReqBody())
    }

    /**
     * 删除订单
     */
    suspend fun deleteOrderInfo(map: Map<String, String?>) = safeApiCall {
        getApiService<ApiService>().deleteOrderInfo(map.toReqBody())
    }

    /**
     * 商品订单列表
     */
    suspend fun getShopOrderList(map: Map<String, String>) = safeApiCall {
        // The three order-list reads below (shop, recommended shop, after-sale) pass their maps
        // unchanged, each to its own endpoint.
        getApiService<ApiService>().getShopOrderList(map)
    }

    /**
     * 推荐商品订单列表
     */
    suspend fun getRecommendShopOrderList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getRecommendShopOrderList(map)
    }

    /**
     * 可售后订单列表
     */
    suspend fun getAftersaleOrderList(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getAftersaleOrderList(map)
    }

    /**
     * 获取申请售后类型
     */
    suspend fun getOrderAftersale(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().getOrderAftersale(map)
    }

    /**
     * 环信聊天记录
     */
    suspend fun orderChatHistory(map: Map<String, String>) = safeApiCall {
        // Chat history is read with an unchanged map; the write in postMasterReplyUser converts
        // its map with toReqBody.
        getApiService<ApiService>().orderChatHistory(map)
    }

    /**
     * 回复用户
     */
    suspend fun postMasterReplyUser(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().postMasterReplyUser(map.toReqBody())
    }

    /**
     * 设置在线
     */
    suspend fun setMasterOnline(map: Map<String, String>) = safeApiCall {
        // setMasterOnline and userSetMasterOnLine both convert their maps but call different
        // endpoints, so changing one does not change the other.
        getApiService<ApiService>().setMasterOnline(map.toReqBody())
    }

    /**
     * 到期提醒列表
     */
    suspend fun getRemindOnLineList() = safeApiCall {
        // The second method with no parameters; like getMineData, it sends nothing that the caller
        // supplies.
        getApiService<ApiService>().getRemindOnLineList()
    }

    /**
     * 设置上下线状态
     */
    suspend fun userSetMasterOnLine(map: Map<String, String>) = safeApiCall {
        getApiService<ApiService>().userSetMasterOnLine(map.toReqBody())
    }

    /**
     * 获取系统信息
     */
    suspend fun getSystemInfo(map: Map<String, String>) = safeApiCall {
        // Passes its map unchanged to ApiService.getSystemInfo and, like the other methods,
        // returns whatever safeApiCall makes of that call.
        getApiService<ApiService>().getSystemInfo(map)
    }

}
