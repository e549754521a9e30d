package com.selvavik.app.mvvm.vm

import com.selvavik.app.base.BaseAppViewModel
import com.selvavik.app.base.BaseViewModel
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
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.MasterSetBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.NeedTaskListBean
import com.selvavik.app.entity.OrderDetailsBean
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.entity.ShareResellerItemBean
import com.selvavik.app.entity.ShareUserResBean
import com.selvavik.app.entity.SpecialOfferBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.UpdateListBean
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.entity.UserFeedBean
import com.selvavik.app.entity.UserInfoBean
import com.selvavik.app.entity.UserResellerBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.entity.WithDrawBean

import java.util.ArrayList

/**
 * 我的
 */
class MineViewModel : BaseAppViewModel() {

    /**
     * 返回的数据
     */
    class MineUiModel : BaseViewModel.BaseModelBean() {
        /**
         * Every field starts as null, so a null means this result was not set, not that it was
         * empty.
         */
        var baseBean: BaseBean<EmptyBean>? = null//基本返回
        var postOrderAftersaleStatus: BaseBean<EmptyBean>? = null//申请售后返回
        var shareUserResBean: ShareUserResBean? = null//商品分享到社区返回
        /**
         * Boolean? fields carry three states: null when unset, and true or false when set.
         */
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
        /**
         * This field and updateMasterListBean have the same type but are separate fields. Setting
         * one leaves the other null, so the reader must check the one the writer set.
         */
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
        /**
         * This is a read-only List, unlike cancelCauseList, which is a mutable
         * java.util.ArrayList.
         */
        var hxUserInfo: List<UserInfoBean>? = null   //环信需要用户数据 传递到本地
        var specialOfferListBean: BaseListBean<SpecialOfferBean>? = null //特惠套餐列表
        var couponListBean: BaseListBean<CouponItemBean>? = null//优惠券列表
        var decorationsListBean: BaseListBean<DecorationsGoodsItemBean>? = null//装饰列表
        var updateMasterListBean: UpdateListBean<UpdateMasterBean>? = null//修改资料申请记录列表
        var orderDetailsBean: OrderDetailsBean? = null//订单详情
        /**
         * deleteOrderInfo and deleteOrderBean are distinct Boolean? fields. Each keeps its own
         * null, true or false.
         */
        var deleteOrderInfo: Boolean? = null//删除订单
        var buyCreditBean: BuyCreditBean? = null//购买信誉币
        /**
         * ewCreateOrderBean and getEwCreateOrderBean share EWCreateOrderBean but are separate
         * fields. A value written to one is not visible through the other.
         */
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
        var editUserSuccess: Boolean? = null  // 用户信息更改成功
        var quickReplyBean: CheckReplyBean? = null  // 输入 获取底部第一次弹窗提示
        /**
         * alertBean and editQuick are both EmptyBean? and carry the same note, but they are
         * separate fields.
         */
        var alertBean: EmptyBean? = null  //底部快捷回复提示
        var commonReplyBean: CommonReplyBean? = null   //常用语
        var editQuick: EmptyBean? = null  //底部快捷回复提示
        var editUserBean: EmptyBean? = null  // 用户个人信息
        var updateMasterStatus: Boolean? = null  //修改资料是否成功
        /**
         * The declared type is the imported java.util.ArrayList, so any value assigned here must
         * be that class or a subclass.
         */
        var cancelCauseList: ArrayList<CancelCauseBean>? = null  //注销原因
        /**
         * Nullable like the rest, and null until a result is stored.
         */
        var userNeedTaskBean: NeedTaskListBean? = null
        var userMasterOnline: Boolean? = null //获取大师在线信息
        var postMasterReplyUserStatus: Boolean? = null //回报用户信息
        var userSureMasterOnline: Boolean? = null //确认大师在线
        var chatListHistoryBean: ChatListHistoryBean? = null //聊天历史记录
        var applyMasterStatus: Boolean? = null //大师申请
        var updateMasterBol: Boolean? = null //大师申请记录修改实质性内容
        var masterDecorationsListBean: BaseListBean<DecorationsGoodsItemBean>? = null//大师装饰列表
        var masterSetBean: MasterSetBean? = null//大师昵称头像info
        var masterApplyState: MasterComeInBean? = null //大师申请返回状态
        var updateMasterStatusSwitch: Boolean? = null//大师修改状态接口返回
        var masterOnline: Boolean? = null//大师在线状态更新请求
        /**
         * All results share the BaseViewModel.BaseModelBean base type, so one model instance can
         * carry any of these results.
         */
        var fillInfo: EmptyBean? = null//大师端填写支付宝信息

    }

}
