/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method stands for one request,
 * and Retrofit builds the implementation at runtime from the annotations. Relative paths are
 * resolved against the Retrofit instance's base URL. Reads mostly use GET with a string map that
 * becomes query parameters. Writes mostly use POST with a caller-built RequestBody that is sent
 * unchanged. Every method except imageUpload returns its payload wrapped in BaseBean. Many paths
 * are shared by several methods that declare different response types, so the request contents
 * must match the type of the method that is called.
 */
package com.selvavik.app.manager

import com.selvavik.app.bean.BaseBean
import com.selvavik.app.entity.AllShareBean
import com.selvavik.app.entity.AreaListBean
import com.selvavik.app.entity.BalanceItemBean
import com.selvavik.app.entity.BankCardAuditResultEntity
import com.selvavik.app.entity.BaseListBean
import com.selvavik.app.entity.BatchPayInfo
import com.selvavik.app.entity.BindWXBean
import com.selvavik.app.entity.BookDetailsBean
import com.selvavik.app.entity.BookItemsBean
import com.selvavik.app.entity.BookListBean
import com.selvavik.app.entity.BuyCreditBean
import com.selvavik.app.entity.BuyCreditSuccessBean
import com.selvavik.app.entity.BuyShipBean
import com.selvavik.app.entity.CancelCauseBean
import com.selvavik.app.entity.ChatListHistoryBean
import com.selvavik.app.entity.CheckReplyBean
import com.selvavik.app.entity.ComListBean
import com.selvavik.app.entity.CommonReplyBean
import com.selvavik.app.entity.ConfirmMasterOrderBean
import com.selvavik.app.entity.CouponItemBean
import com.selvavik.app.entity.CourseBean
import com.selvavik.app.entity.CourseChartBean
import com.selvavik.app.entity.CourseDetailsBean
import com.selvavik.app.entity.CourseItemBean
import com.selvavik.app.entity.CourseListBean
import com.selvavik.app.entity.CourseReplyBean
import com.selvavik.app.entity.CreateCourseOrderBean
import com.selvavik.app.entity.CreateMasterOrderBean
import com.selvavik.app.entity.CreateOrderVo
import com.selvavik.app.entity.CreateTopicBean
import com.selvavik.app.entity.DecorationsGoodsItemBean
import com.selvavik.app.entity.EWCreateOrderBean
import com.selvavik.app.entity.EWHomeDataBean
import com.selvavik.app.entity.EWMasterItemBean
import com.selvavik.app.entity.EmptyBean
import com.selvavik.app.entity.ErrorBean
import com.selvavik.app.entity.EvaluateListBean
import com.selvavik.app.entity.FastPayOrderInfoBean
import com.selvavik.app.entity.FindMasterBean
import com.selvavik.app.entity.GoodsOrderDetailBean
import com.selvavik.app.entity.HideCommentOrderBean
import com.selvavik.app.entity.HomeDataBean
import com.selvavik.app.entity.IsVerifyBean
import com.selvavik.app.entity.LogBean
import com.selvavik.app.entity.LoginBean
import com.selvavik.app.entity.LookOrderBean
import com.selvavik.app.entity.MasterAppreciatedBean
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterItemBean
import com.selvavik.app.entity.MasterRewardData
import com.selvavik.app.entity.MasterSetBean
import com.selvavik.app.entity.MaterListBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.MineBean
import com.selvavik.app.entity.MiniAlipayBean
import com.selvavik.app.entity.NeedTaskListBean
import com.selvavik.app.entity.OnLineReminderListBean
import com.selvavik.app.entity.One2oneCreateRenewOrderBean
import com.selvavik.app.entity.OneKeyBindBankCardResultEntity
import com.selvavik.app.entity.OrderDetailsBean
import com.selvavik.app.entity.OrderInfoBean
import com.selvavik.app.entity.OrderItemBean
import com.selvavik.app.entity.OrderListBean
import com.selvavik.app.entity.PayResultDataVo
import com.selvavik.app.entity.ProblemListBean
import com.selvavik.app.entity.PublishQaBean
import com.selvavik.app.entity.QuesBankBean
import com.selvavik.app.entity.QuestionChallengeBean
import com.selvavik.app.entity.QuestionCommentItemBean
import com.selvavik.app.entity.QuestionDetailsBean
import com.selvavik.app.entity.QuestionListBean
import com.selvavik.app.entity.QuickBoundCardEntity
import com.selvavik.app.entity.QuickBoundConfirmResultEntity
import com.selvavik.app.entity.QuickPayConfirmEntity
import com.selvavik.app.entity.RankItemBean
import com.selvavik.app.entity.ReviewListBean
import com.selvavik.app.entity.ShareDetailBean
import com.selvavik.app.entity.ShareResellerItemBean
import com.selvavik.app.entity.ShareUserResBean
import com.selvavik.app.entity.SpecialOfferBean
import com.selvavik.app.entity.StoreAddressListBean
import com.selvavik.app.entity.StoreEnterOrderResultBean
import com.selvavik.app.entity.StudyCourseBean
import com.selvavik.app.entity.SubmitChallengeBean
import com.selvavik.app.entity.SystemInfoBean
import com.selvavik.app.entity.TagListBean
import com.selvavik.app.entity.TaiPay
import com.selvavik.app.entity.TermDetailsBean
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.entity.TieDetailBean
import com.selvavik.app.entity.TopicDetailsBean
import com.selvavik.app.entity.TopicItemBean
import com.selvavik.app.entity.TopicListBean
import com.selvavik.app.entity.TopicTermListBean
import com.selvavik.app.entity.UpdateListBean
import com.selvavik.app.entity.UpdateMasterBean
import com.selvavik.app.entity.UploadImageBean
import com.selvavik.app.entity.UserFeedBean
import com.selvavik.app.entity.UserInfoBean
import com.selvavik.app.entity.UserResellerBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.entity.VerifyCodeBean
import com.selvavik.app.entity.VotesBean
import com.selvavik.app.entity.WithDrawBean

import java.util.ArrayList

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

/**
 * Describe:Api接口
 */
interface ApiService {

    /**
     * The string map becomes URL query parameters, one per entry, and an empty map sends none. A
     * non-2xx status or a network failure surfaces as an exception from this suspend call, not as
     * a BaseBean.
     */
    @GET("Divine/Users/userAccount")
    suspend fun userAccountIsVerify(@QueryMap map: Map<String, String>): BaseBean<IsVerifyBean>

    /**
     * Posts to the same path that userAccountIsVerify reads. A RequestBody carries its own content
     * type and bytes, so no converter touches it, and the caller must encode the fields the way
     * the server expects.
     */
    @POST("Divine/Users/userAccount")
    suspend fun userAccountOperation(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Decoded as HomeDataBean, while getEWHomeData reads a different path (Divine/Index/home) into
     * EWHomeDataBean, so the two home screens parse unrelated shapes.
     */
    @GET("Divine/Products/home")
    suspend fun getHomeData(@QueryMap map: Map<String, String>): BaseBean<HomeDataBean>

    /**
     * Declares MaterListBean, as do getMasterList, getCourseMaster and getHomeMasterList, so one
     * list model serves all four even though this one queries productMastersList.
     */
    @GET("Divine/Users/productMastersList")
    suspend fun getMasterListDataWithDpid(@QueryMap map: Map<String, String>): BaseBean<MaterListBean>

    /**
     * 获取大师点赞数据
     */
    @GET("Divine/Users/masterVote")
    suspend fun getMasterVoteData(@QueryMap map: Map<String, String>): BaseBean<VotesBean>

    /**
     * 用户给大师点赞
     */
    @POST("Divine/Users/masterVote")
    suspend fun getMasterVoteTeacherData(@Body map: Map<String, String>): BaseBean<EmptyBean>

    /**
     * 取消点赞
     */
    @GET("Divine/Users/masterVoteCancel")
    suspend fun getmasterVoteCancel(@QueryMap map: Map<String, String>): BaseBean<VotesBean>

    /**
     * 取消点赞
     */
    @POST("Divine/Users/masterVoteCancel")
    suspend fun masterVoteCancel(@Body map: Map<String, String>): BaseBean<EmptyBean>


    /**
     * 获取大师列表
     */
    @GET("Divine/Users/mastersList")
    suspend fun getMasterList(@QueryMap map: Map<String, String>): BaseBean<MaterListBean>

    /**
     * 获取相似大师列表
     */
    @GET("Divine/Users/similarMasterList")
    suspend fun getSimilarMasterList(@QueryMap map: Map<String, String>): BaseBean<MutableList<EWMasterItemBean>>


    /**
     * 获取可更换大师列表
     */
    @GET("Divine/Users/replaceMaster")
    suspend fun getUpdateMasterList(@QueryMap map: Map<String, String>): BaseBean<UpdateListBean<UpdateMasterBean>>


    /**
     * 收藏、关注
     */
    @POST("Course/Course/courseSet")
    suspend fun collectCourse(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 判断是否已认证
     */
    @GET("Pay/Adapayclient/member")
    suspend fun checkIsAudit(): BaseBean<EmptyBean>

    /**
     * 提交认证
     */
    @POST("Pay/Adapayclient/member")
    suspend fun goAudit(@Body body: RequestBody): BaseBean<BankCardAuditResultEntity>

    /**
     * 收藏、关注列表
     */
    @GET("Divine/Users/userCollect")
    suspend fun getUserCollectMaster(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<MasterItemBean>>

    /**
     * Divine/Users/userCollect is also read by getUserCollectMaster, getUserCollectCourse,
     * getUserCollectTopic and getUserCollect, each with a different item type. The converter fills
     * the declared type without checking, so the query map must select the matching collection
     * kind or the items decode with missing fields.
     */
    @GET("Divine/Users/userCollect")
    suspend fun getUserCollectBook(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<BookItemsBean>>

    /**
     * Same path as getUserCollectBook; only the query map and the declared CourseItemBean element
     * type differ.
     */
    @GET("Divine/Users/userCollect")
    suspend fun getUserCollectCourse(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<CourseItemBean>>

    /**
     * Same path again, decoded with TopicItemBean elements; the caller's query map has to ask for
     * topic entries.
     */
    @GET("Divine/Users/userCollect")
    suspend fun getUserCollectTopic(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<TopicItemBean>>

    /**
     * Hits the same path as getChapterReview but decodes into CourseBean instead of
     * ReviewListBean, so the method chosen decides how the identical response is parsed.
     */
    @GET("Course/Course/courseQuestions")
    suspend fun getCourseChartList(@QueryMap map: Map<String, String>): BaseBean<CourseBean>

    /**
     * The parameter is called map but is a RequestBody, so it goes out unconverted. The Map bodies
     * of getMasterVoteTeacherData and masterVoteCancel, by contrast, are serialized by the
     * Retrofit converter factory.
     */
    @POST("Pay/Xunhupay/hupiPay")
    suspend fun hupiPay(@Body map: RequestBody): BaseBean<PayResultDataVo>

    /**
     * 获取高人支付信息
     */
    @POST("Pay/Gaorenpay/index")
    suspend fun getPayMsg(@Body map: RequestBody): BaseBean<PayResultDataVo>

    /**
     * Course details come from Course/Course/course keyed by the query map; chapters are fetched
     * separately by getCourseChapter.
     */
    @GET("Course/Course/course")
    suspend fun getCourseDetails(@QueryMap map: Map<String, String>): BaseBean<CourseDetailsBean>

    /**
     * Returns the chapter structure as CourseChartBean; chapter study progress is read from a
     * different path by getChapterRecord.
     */
    @GET("Course/Course/courseChapter")
    suspend fun getCourseChapter(@QueryMap map: Map<String, String>): BaseBean<CourseChartBean>

    /**
     * Writes to courseComment, whose GET form getCourseCommentReply reads comments back as
     * CourseReplyBean.
     */
    @POST("Course/Course/courseComment")
    suspend fun createCourseComment(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 创建订单
     */
    @POST("Course/Course/userCourseInfo")
    suspend fun createCourseOrder(@Body body: RequestBody): BaseBean<CreateCourseOrderBean>

    /**
     * 获取课程大师
     */
    @GET("Course/Course/courseMaster")
    suspend fun getCourseMaster(@QueryMap map: Map<String, String>): BaseBean<MaterListBean>

    /**
     * 我的课程
     */
    @GET("Course/Course/userCourse")
    suspend fun getMyCourseList(@QueryMap map: Map<String, String>): BaseBean<CourseListBean>

    /**
     * 获取章节学习记录
     */
    @GET("Course/Course/chapterRecord")
    suspend fun getChapterRecord(@QueryMap map: Map<String, String>): BaseBean<StudyCourseBean>


    /**
     * 一键绑定银行卡
     */
    @POST("Pay/Adapayclient/cardAutoBind")
    suspend fun createOneKeyBindBankCard(@Body body: RequestBody): BaseBean<OneKeyBindBankCardResultEntity>

    //绑定银行卡 start
    /**
     * 创建绑卡
     */
    @POST("Pay/Adapayclient/card")
    suspend fun createBindQuickCard(@Body body: RequestBody): BaseBean<QuickBoundCardEntity.FastCardEntity>

    /**
     * 绑定银行卡短信验证
     */
    @POST("Pay/Adapayclient/cardBindConfirm")
    suspend fun enterBindQuickCard(@Body body: RequestBody): BaseBean<QuickBoundConfirmResultEntity>

    /**
     * 获取已绑定的银行卡列表
     */
    @GET("Pay/Adapayclient/card")
    suspend fun getBoundQuickCardList(@QueryMap map: Map<String, String>): BaseBean<QuickBoundCardEntity>

    /**
     * 解绑银行卡
     */
    @POST("Pay/Adapayclient/cardUnsetBind")
    suspend fun unBindBankCard(@Body body: RequestBody): BaseBean<EmptyBean>
    //绑定银行卡 end

    /**
     * 课程列表
     */
    @GET("Course/Course/courseList")
    suspend fun getCourseList(@QueryMap map: Map<String, String>): BaseBean<CourseListBean>

    /**
     * 章节详情问题列表
     */
    @GET("Course/Course/courseQuestions")
    suspend fun getChapterReview(@QueryMap map: Map<String, String>): BaseBean<ReviewListBean>

    /**
     * 章节详情评论列表
     */
    @GET("Course/Course/courseComment")
    suspend fun getCourseCommentReply(@QueryMap map: Map<String, String>): BaseBean<CourseReplyBean>

    /**
     * 章节详情评论详情
     */
    @GET("Course/Course/courseTopicReply")
    suspend fun getCourseTopicReply(@QueryMap map: Map<String, String>): BaseBean<ComListBean>

    /**
     * 获取快捷支付的验证码
     */
    @POST("Pay/Adapayclient/paySmsCode")
    suspend fun createQuickPaySmsCode(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 快捷支付的短信校验
     */
    @POST("Pay/Adapayclient/payConfirm")
    suspend fun confirmQuickPay(@Body body: RequestBody): BaseBean<QuickPayConfirmEntity>

    /**
     * Unlike most writes, this log call is a GET carrying its data in the query map, and its
     * payload type is ErrorBean rather than EmptyBean.
     */
    @GET("Course/Course/userCourseLog")
    suspend fun userCourseLog(@QueryMap map: Map<String, String>): BaseBean<ErrorBean>

    /**
     * 获取快捷支付流水号
     */
    @POST("Pay/Adapay/index")
    suspend fun createQuickPayOrder(@Body body: RequestBody): BaseBean<FastPayOrderInfoBean>

    @GET("Pay/Adapayclient/queryPayment")
    suspend fun getQuickPayResult(@Query("payment_id") payment_id: String): BaseBean<EmptyBean>

    /**
     * The verification code request is a GET, so every field in the map appears in the URL rather
     * than in a body.
     */
    @GET("Divine/Login/smsVcode")
    suspend fun getVerifyCode(@QueryMap map: Map<String, String>): BaseBean<VerifyCodeBean>

    /**
     * 解绑微信
     */
    @POST("Divine/Users/unbindOpenid")
    suspend fun unbindOpenid(@Body body: RequestBody): BaseBean<EmptyBean>


    /**
     * 自动注册登录
     */
    @POST("Divine/Login/userAutoRegister")
    suspend fun autoLoginRegister(@Body body: RequestBody): BaseBean<LoginBean>

    /**
     * Returns LoginBean, like autoLoginRegister and accountLogin, so all three login routes can
     * feed the same result handling.
     */
    @POST("Divine/Login/userJverificationRegister")
    suspend fun quickLogin(@Body body: RequestBody): BaseBean<LoginBean>

    /**
     * A path named register is read with GET and decoded as a mutable list of AreaListBean, which
     * callers may sort or edit in place.
     */
    @GET("Divine/Login/register")
    suspend fun getAreaData(@QueryMap map: Map<String, String>): BaseBean<MutableList<AreaListBean>>

    /**
     * 获取系统配置
     */
    @GET("Divine/Login/systemInfo")
    suspend fun getSystemInfo(@QueryMap map: Map<String, String>): BaseBean<SystemInfoBean>

    /**
     * 获取大师详情
     */
    @GET("Divine/Users/masterInfo")
    suspend fun getMasterDetails(@QueryMap map: Map<String, String>): BaseBean<MasterInfoBean>

    /**
     * Posts to Divine/Users/userCollect, the path that the getUserCollect* readers query with GET.
     */
    @POST("Divine/Users/userCollect")
    suspend fun postFans(@Body map: RequestBody): BaseBean<EmptyBean>

    /**
     * 获取大师类目数据
     */
    @GET("Divine/Master/masterLabels")
    suspend fun getMasterLabels(@QueryMap map: Map<String, String>): BaseBean<MutableList<String>>

    /**
     * 获取标签列表
     */
    @GET("Course/Tags/tagList")
    suspend fun getTagList(@QueryMap map: Map<String, String>): BaseBean<TagListBean>

    /**
     * 获取大师评论数据
     */
    @GET("Divine/Master/masterReviews")
    suspend fun getMasterEvaluateList(@QueryMap map: Map<String, String>): BaseBean<EvaluateListBean>

    /**
     * 获取大师相关问题
     */
    @GET("Divine/Master/masterQuestions")
    suspend fun getMasterQuestions(@QueryMap map: Map<String, String>): BaseBean<ReviewListBean>

    /**
     * 获取大师相关书籍
     */
    @GET("Divine/Master/masterNews")
    suspend fun getMasterBookList(@QueryMap map: Map<String, String>): BaseBean<BookListBean>

    /**
     * Decoded as TopicListBean, the same type used by getUserTopicOrderList, getUserLookOrderList
     * and getTopicReplyList, so one list model renders all of them.
     */
    @GET("Divine/Master/masterTopicReply")
    suspend fun getMasterTopicReply(@QueryMap map: Map<String, String>): BaseBean<TopicListBean>

    /**
     * Returns a LookOrderBean. The separate setLookOrder path is posted by lookOrderPay with its
     * own raw body.
     */
    @POST("Question/Topic/lookOrder")
    suspend fun createLookOrder(@Body params: RequestBody): BaseBean<LookOrderBean>

    /**
     * The payload is EmptyBean, so the caller gets no order data back from this call beyond what
     * BaseBean itself carries.
     */
    @POST("Question/Topic/setLookOrder")
    suspend fun lookOrderPay(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * POST form of questionCollect. Its GET form getQuestionsList reads the collected questions as
     * ReviewListBean.
     */
    @POST("Question/Question/questionCollect")
    suspend fun collectQuestion(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * 获取大师咨询 应答选项
     */
    @GET("Divine/Orders/checkOrderChat")
    suspend fun getQuickReplyList(@QueryMap map: Map<String, String>): BaseBean<CheckReplyBean>

    /**
     * 获取实物订单列表
     */
    @GET("Shop/Orders/ordersList")
    suspend fun getShopOrderList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<DecorationsGoodsItemBean>>

    /**
     * 获取个性化实物订单列表
     */
    @GET("Shop/Orders/masterOrdersList")
    suspend fun getRecommendShopOrderList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<DecorationsGoodsItemBean>>

    /**
     * 获取订单评价回复详情
     */
    @GET("Divine/Orders/orderReviewReply")
    suspend fun getCommonOrderReviewReplyDetail(@QueryMap map: Map<String, String>): BaseBean<CommonReplyBean>

    /**
     * 订单列表
     */
    @GET("Divine/Orders/orderList")
    suspend fun getOrderList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<OrderItemBean>>

    /**
     * 售后订单列表
     */
    @GET("Divine/Orders/aftersaleOrderList")
    suspend fun getAftersaleOrderList(@QueryMap map: Map<String, String>): BaseBean<OrderListBean>

    /**
     * The payload type is EmptyBean, so any fields the server returns under AlertUrl beyond
     * BaseBean's own are discarded by the converter.
     */
    @GET("Divine/Users/AlertUrl")
    suspend fun getAlertInfo(@QueryMap map: Map<String, String>): BaseBean<EmptyBean>

    /**
     * 获取已收藏问答数据
     */
    @GET("Question/Question/questionCollect")
    suspend fun getQuestionsList(@QueryMap map: Map<String, String>): BaseBean<ReviewListBean>

    /**
     * 获取标签相关问题
     */
    @GET("Course/Tags/tagQuestions")
    suspend fun getTagQuestions(@QueryMap map: Map<String, String>): BaseBean<ReviewListBean>

    /**
     * 获取收藏列表
     */
    @GET("Divine/Users/userCollect")
    suspend fun getUserCollect(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<TermItemBean>>

    /**
     * A GET on userNeedTask decoded as NeedTaskListBean; nothing in this interface writes to that
     * path.
     */
    @GET("Divine/Users/userNeedTask")
    suspend fun getUserNeedTask(@QueryMap map: Map<String, String>): BaseBean<NeedTaskListBean>

    /**
     * 收藏
     */
    @POST("Course/Tags/tagSet")
    suspend fun setTagCollect(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Book lists come from Course/News/newsList; book details and reviews use the newsInfo and
     * newsReviewsList paths further down.
     */
    @GET("Course/News/newsList")
    suspend fun getBookList(@QueryMap map: Map<String, String>): BaseBean<BookListBean>

    /**
     * POST to Shop/Users/address, which getAddressDetail reads with GET.
     */
    @POST("Shop/Users/address")
    suspend fun addAddress(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Decodes into the nested StoreAddressItemBean, the element type of the StoreAddressListBean
     * returned by getAddressList.
     */
    @GET("Shop/Users/address")
    suspend fun getAddressDetail(@QueryMap map: Map<String, String>): BaseBean<StoreAddressListBean.StoreAddressItemBean>

    /**
     * Returns the whole address list; a single entry is fetched by getAddressDetail with the same
     * element type.
     */
    @GET("Shop/Users/addressList")
    suspend fun getAddressList(@QueryMap map: Map<String, String>): BaseBean<StoreAddressListBean>

    /**
     * GET on questionChallenge yields QuesBankBean; a POST to the same path through
     * submitQuestionChallenge yields SubmitChallengeBean.
     */
    @GET("Question/Question/questionChallenge")
    suspend fun getQuestionDetails(@QueryMap map: Map<String, String>): BaseBean<QuesBankBean>

    /**
     * Sends a raw RequestBody to topicReply and expects no payload beyond BaseBean.
     */
    @POST("Question/Topic/topicReply")
    suspend fun startTopicReply(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * 关注
     */
    @POST("Divine/Master/masterFans")
    suspend fun attentionMaster(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 查询帖子的详情
     */
    @GET("Divine/Forum/tie")
    suspend fun getTieDetailData(@QueryMap map: Map<String, String>): BaseBean<TieDetailBean>

    /**
     * Question/Question/category is read by three methods. This one and getHomeTermList decode a
     * bare List<TermItemBean>, while getSetTopicTermList decodes TopicTermListBean. The query map
     * has to make the server return the shape that the called method declares.
     */
    @GET("Question/Question/category")
    suspend fun getQuestionTermList(@QueryMap map: Map<String, String>): BaseBean<List<TermItemBean>>

    /**
     * Challenge info is a GET that returns QuestionChallengeBean; its result is a separate path
     * from questionChallenge used by getQuestionDetails.
     */
    @GET("Question/Question/questionChallengeInfo")
    suspend fun getQuestionChallengeInfo(@QueryMap map: Map<String, String>): BaseBean<QuestionChallengeBean>

    /**
     * Shares the questionChallenge path with getQuestionDetails but as a POST, and returns
     * SubmitChallengeBean.
     */
    @POST("Question/Question/questionChallenge")
    suspend fun submitQuestionChallenge(@Body params: RequestBody): BaseBean<SubmitChallengeBean>

    /**
     * ReviewListBean is shared with getChapterReview, getMasterQuestions, getQuestionsList and
     * getTagQuestions, so all five question lists use one model.
     */
    @GET("Question/Question/userQuestionList")
    suspend fun getUserQuestionsList(@QueryMap map: Map<String, String>): BaseBean<ReviewListBean>

    /**
     * Returns TopicListBean from userTopicOrder.
     */
    @GET("Question/Topic/userTopicOrder")
    suspend fun getUserTopicOrderList(@QueryMap map: Map<String, String>): BaseBean<TopicListBean>

    /**
     * Same category path as getQuestionTermList and getHomeTermList, but expects an object
     * (TopicTermListBean) instead of a JSON array, so the parameters must select that response
     * form.
     */
    @GET("Question/Question/category")
    suspend fun getSetTopicTermList(@QueryMap map: Map<String, String>): BaseBean<TopicTermListBean>

    /**
     * Returns TopicListBean from userLookOrder.
     */
    @GET("Question/Topic/userLookOrder")
    suspend fun getUserLookOrderList(@QueryMap map: Map<String, String>): BaseBean<TopicListBean>

    /**
     * Posts a raw body to questionsAnswerLog and ignores any payload.
     */
    @POST("Question/Question/questionsAnswerLog")
    suspend fun questionsAnswerLog(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * 编辑 书籍收藏
     */
    @POST("Course/News/newsSet")
    suspend fun operateBook(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * Posts to topicSet with a raw body; no GET form of this path exists here.
     */
    @POST("Question/Topic/topicSet")
    suspend fun topicCollect(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * Returns CreateTopicBean, the same type createTopicDetails returns for
     * Question/Topic/topicReplyInfo.
     */
    @POST("Question/Question/question")
    suspend fun createQuestion(@Body params: RequestBody): BaseBean<CreateTopicBean>

    /**
     * Deletion goes through its own delQuestion path rather than a flag on the question path used
     * by createQuestion.
     */
    @POST("Question/Question/delQuestion")
    suspend fun deleteQuestion(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * POST form of questionComment; getOneQuestionComment reads the same path.
     */
    @POST("Question/Question/questionComment")
    suspend fun createQuestionComment(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * Pages of QuestionCommentItemBean, the same element type getBookEvaluateList uses for book
     * reviews.
     */
    @GET("Question/Question/questionComment")
    suspend fun getOneQuestionComment(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<QuestionCommentItemBean>>

    /**
     * 获取优惠券列表
     */
    @GET("Divine/Users/userCoupon")
    suspend fun getUserCoupon(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<CouponItemBean>>

    /**
     * GET on Question/Question/question, the path createQuestion posts to; details decode as
     * QuestionDetailsBean.
     */
    @GET("Question/Question/question")
    suspend fun getOneQuestionDetails(@QueryMap map: Map<String, String>): BaseBean<QuestionDetailsBean>

    /**
     * Book details from newsInfo as BookDetailsBean.
     */
    @GET("Course/News/newsInfo")
    suspend fun getBookDetails(@QueryMap map: Map<String, String>): BaseBean<BookDetailsBean>

    /**
     * Book reviews reuse BaseListBean<QuestionCommentItemBean>, so they share the question comment
     * item model.
     */
    @GET("Course/News/newsReviewsList")
    suspend fun getBookEvaluateList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<QuestionCommentItemBean>>

    /**
     * Posts a raw body to addAnswerCount and expects no payload.
     */
    @POST("Question/Question/addAnswerCount")
    suspend fun addAnswerCount(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 获取大师解惑天机币记录
     */
    @GET("Divine/Users/masterMeritInfo")
    suspend fun masterMeritInfo(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<LogBean>>

    /**
     * GET on topicReplyInfo returns TopicDetailsBean; createTopicDetails posts to the same path
     * and gets CreateTopicBean.
     */
    @GET("Question/Topic/topicReplyInfo")
    suspend fun getTopicDetails(@QueryMap map: Map<String, String>): BaseBean<TopicDetailsBean>

    /**
     * Reply lists decode as TopicListBean.
     */
    @GET("Question/Topic/topicReplyList")
    suspend fun getTopicReplyList(@QueryMap map: Map<String, String>): BaseBean<TopicListBean>

    /**
     * Posts a raw body to orderReplaceMaster; the candidate list comes from getUpdateMasterList.
     */
    @POST("Divine/Orders/orderReplaceMaster")
    suspend fun orderReplaceMaster(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 修改订单收货地址
     * */
    @POST("Shop/Orders/orderInfo")
    suspend fun updateGoodsAddress(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Same path and body type as updateGoodsAddress. Only the contents of the body tell the server
     * which of the two operations to perform.
     */
    @POST("Shop/Orders/orderInfo")
    suspend fun deleteOrderInfo(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * GET on Shop/Orders/orders decoded as GoodsOrderDetailBean.
     */
    @GET("Shop/Orders/orders")
    suspend fun getGoodsOrderDetail(@QueryMap map: Map<String, String>): BaseBean<GoodsOrderDetailBean>

    /**
     * 上传文件
     * @param file 文件内容
     * @param fileType 文件类型
     */
    @Multipart
    @POST()
    suspend fun imageUpload(
        @Url url: String = "https://img.upload-host.example/index.php?m=Api&c=Ztm&a=upload_file",
        @Part file: MultipartBody.Part,
        @Part act: MultipartBody.Part,
        @Part fileType: MultipartBody.Part? = null,
    ): UploadImageBean

    /**
     * 删除实物订单
     */
    @POST("Shop/Orders/orderDelete")
    suspend fun deleteGoodsOrder(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 获取订单资料
     */
    @GET("Shop/Orders/orderDataInfo")
    suspend fun getOrderDataInfo(@QueryMap map: Map<String, String>): BaseBean<OrderInfoBean>

    /**
     * POST form of orderDataInfo, which getOrderDataInfo reads as OrderInfoBean.
     */
    @POST("Shop/Orders/orderDataInfo")
    suspend fun postOrderDataInfo(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * A second home endpoint under Divine/Index, decoded as EWHomeDataBean.
     */
    @GET("Divine/Index/home")
    suspend fun getEWHomeData(@QueryMap map: Map<String, String>): BaseBean<EWHomeDataBean>

    /**
     * Paged SpecialOfferBean items from activityList.
     */
    @GET("Divine/Activity/activityList")
    suspend fun getActivityList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<SpecialOfferBean>>

    /**
     * Identical request to getMasterList (same path and parameter style, same MaterListBean
     * result) under another method name.
     */
    @GET("Divine/Users/mastersList")
    suspend fun getHomeMasterList(@QueryMap map: Map<String, String>): BaseBean<MaterListBean>

    /**
     * Takes no parameters, so the request carries no query string of its own.
     */
    @GET("Divine/Products/productList")
    suspend fun getProductList(): BaseBean<FindMasterBean>

    /**
     * 获取天机币充值套餐
     */
    @GET("Divine/Users/buyCoin")
    suspend fun getTopUpDetail(@QueryMap map: Map<String, String>): BaseBean<BuyCreditBean>

    /**
     * 获取会员信息
     */
    @GET("Divine/Users/userInfo")
    suspend fun getUserInfo(@QueryMap map: Map<String, String>): BaseBean<MemberInfoBean>

    /**
     * The GET on createTieInfo decodes as PublishQaBean.
     */
    @GET("Divine/Forum/createTieInfo")
    suspend fun getSurplusTaijiPoint(@QueryMap map: Map<String, String>): BaseBean<PublishQaBean>

    /**
     * 获取帖子列表
     */
    @GET("Divine/Forum/tieList")
    suspend fun getTieListData(@QueryMap map: Map<String, String>): BaseBean<ProblemListBean>

    /**
     * Uses the same ProblemListBean as getTieListData, but reads userTieList instead of tieList.
     */
    @GET("Divine/Forum/userTieList")
    suspend fun getTieListDataForMy(@QueryMap map: Map<String, String>): BaseBean<ProblemListBean>

    //删除帖子信息
    @POST("Divine/Forum/delTie")
    suspend fun deleteMyQa(@Body body: RequestBody): BaseBean<EmptyBean>

    //取消此帖子
    @POST("Divine/Forum/tieCancel")
    suspend fun cancleMyQa(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Posts a raw body to tieReply; reply likes, thanks and acceptance have their own paths below.
     */
    @POST("Divine/Forum/tieReply")
    suspend fun replyTie(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * 删除订单
     * */
    @POST("Divine/Orders/operationOrder")
    suspend fun deleteOrder(@Body body: RequestBody): BaseBean<EmptyBean>

    //订单详情
    @GET("Divine/Orders/orderInfo")
    suspend fun getOrderDetails(@QueryMap map: Map<String, String>): BaseBean<OrderDetailsBean>

    //获取大师设置
    @GET("Divine/Master/masterSet")
    suspend fun getMasterSet(@QueryMap map: Map<String, String>): BaseBean<MasterSetBean>

    //修改大师设置
    @POST("Divine/Master/masterSet")
    suspend fun postMasterSet(@Body body: RequestBody): BaseBean<EmptyBean>

    //编辑快捷回复
    @POST("Divine/Master/masterFastreply")
    suspend fun editQuickReply(@Body body: RequestBody): BaseBean<EmptyBean>

    //获取上线提醒列表
    @GET("Divine/Users/masterOnline")
    suspend fun getRemindOnLineList(): BaseBean<OnLineReminderListBean>

    //设置大师上线提醒
    @POST("Divine/Users/masterOnline")
    suspend fun setMasterOnline(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Posts to Divine/Master/userMasterOnline, which is distinct from Divine/Users/masterOnline
     * that setMasterOnline posts to and getRemindOnLineList reads.
     */
    @POST("Divine/Master/userMasterOnline")
    suspend fun userSetMasterOnLine(@Body body: RequestBody): BaseBean<EmptyBean>

    //手动登录
    @POST("Divine/Login/login")
    suspend fun accountLogin(@Body body: RequestBody): BaseBean<LoginBean>

    //找回登录密码
    @POST("Divine/Login/findPassword")
    suspend fun resetPassword(@Body resetPasswordBody: RequestBody): BaseBean<EmptyBean>

    //完善个人资料
    @POST("Divine/Login/registerInfo")
    suspend fun completeRegister(@Body completeBean: RequestBody): BaseBean<EmptyBean>

    //修改个人资料
    @POST("Divine/Users/userInfo")
    suspend fun editUserInfo(@Body body: RequestBody): BaseBean<EmptyBean>

    //个人信息： 天机币，余额 ....
    @GET("Divine/Users/userInfo")
    suspend fun getMineData(): BaseBean<MineBean>

    /**
     * 获取会话用户信息列表
     */
    @POST("Divine/Users/userHeadInfo")
    suspend fun getHxUserInfo(@Body body: RequestBody): BaseBean<List<UserInfoBean>>

//【 ↓↓↓ 天机币提现 ↓↓↓ 】

    /**
     * 获取分销流水
     */
    @GET("Divine/Users/userCreditLog")
    suspend fun getResellerFinanceLog(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<BalanceItemBean>>

    /**
     * 获取提现信息
     */
    @GET("Divine/Users/resellerCash")
    suspend fun getWithDrawInfo(@QueryMap map: Map<String, String>): BaseBean<WithDrawBean>

    /**
     * 获取天机币充值列表
     */
    @GET("Divine/Users/buyCredit")
    suspend fun buyCreditList(@QueryMap map: Map<String, String>): BaseBean<BuyCreditBean>

    //购买天机币
    @POST("Divine/Users/buyCredit")
    suspend fun buyCredit(@Body body: RequestBody): BaseBean<BuyCreditSuccessBean>

    //天机币提现
    @POST("Divine/Users/resellerCash")
    suspend fun startWithDraw(@Body body: RequestBody): BaseBean<EmptyBean>

    //提交用户反馈
    @POST("Divine/Users/userFeedback")
    suspend fun userFeedback(@Body body: RequestBody): BaseBean<EmptyBean>


//【 ↓↓↓ 交易 ↓↓↓ 】

    /**
     * 获取余额流水
     */
    @GET("Divine/Users/userFinanceLog")
    suspend fun getUserFinanceLog(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<BalanceItemBean>>

    /**
     * 获取天机币流水
     * */
    @GET("Divine/Users/userCreditLog")
    suspend fun getUserCreditLog(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<LogBean>>


    /**
     * 获取大师入驻申请信息
     */
    @GET("Divine/Master/masterApply")
    suspend fun getMasterApply(@QueryMap map: Map<String, String>): BaseBean<MasterComeInBean>

    /**
     * 申请大师入驻
     */
    @POST("Divine/Master/masterApply")
    suspend fun applyMasterComeIn(@Body body: RequestBody): BaseBean<EmptyBean>


    //回复评价
    @POST("Divine/Orders/orderReviewReply")
    suspend fun postMasterReplyUser(@Body body: RequestBody): BaseBean<EmptyBean>


    //提交评价
    @POST("Divine/Orders/orderReview")
    suspend fun postOrderReview(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * 获取已评价
     */
    @GET("Divine/Orders/orderReview")
    suspend fun getOrderReview(@QueryMap map: Map<String, String>): BaseBean<EvaluateListBean>

    /**
     * 天机币奖励数据
     */
    @GET("Divine/Users/masterRewardData")
    suspend fun getReplacementOrderData(@QueryMap map: Map<String, String>): BaseBean<MasterRewardData>

    //分享
    @GET("Divine/Users/resellerUser")
    suspend fun getResellerUser(@QueryMap map: Map<String, String>): BaseBean<ShareUserResBean>

    /**
     * Returns UserResellerBean from userReseller.
     */
    @GET("Divine/Users/userReseller")
    suspend fun getUserReseller(@QueryMap map: Map<String, String>): BaseBean<UserResellerBean>

    /**
     * Paged BalanceItemBean from resellerFinanceLog, the same element type as
     * getResellerFinanceLog and getUserFinanceLog.
     */
    @GET("Divine/Users/resellerFinanceLog")
    suspend fun getShareMoneyList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<BalanceItemBean>>

    /**
     * Returns UserShareBean from userShareData.
     */
    @GET("Divine/Users/userShareData")
    suspend fun getUserShareData(@QueryMap map: Map<String, String>): BaseBean<UserShareBean>

    /**
     * Share lists decode as AllShareBean; a single share is read through getShareOrderData.
     */
    @GET("Divine/Orders/orderShareList")
    suspend fun getShareListData(@QueryMap map: Map<String, String>): BaseBean<AllShareBean>

    //获取分享的订单
    @GET("Divine/Orders/orderShare")
    suspend fun getShareOrderData(@QueryMap map: Map<String, String>): BaseBean<ShareDetailBean>

    //发布订单分享
    @POST("Divine/Orders/orderShare")
    suspend fun shareOrderPublish(@Body body: RequestBody): BaseBean<EmptyBean>

    //提交参谋改选
    @POST("Divine/Orders/orderAftersale")
    suspend fun postUpdateMaster(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Same path and body type as postUpdateMaster, so the request body alone selects the
     * operation. The GET form, getOrderAftersale, returns an ArrayList of CancelCauseBean.
     */
    @POST("Divine/Orders/orderAftersale")
    suspend fun postOrderAftersale(@Body body: RequestBody): BaseBean<EmptyBean>

    //【 ↓↓↓ 取消订单 ↓↓↓ 】
    //获取取消订单原因
    @GET("Divine/Orders/orderAftersale")
    suspend fun getOrderAftersale(@QueryMap map: Map<String, String>): BaseBean<ArrayList<CancelCauseBean>>

    //【 ↓↓↓ 参谋赞赏 ↓↓↓ 】
    @POST("Divine/Orders/orderAdmire")
    suspend fun postAppreciatesCreateOrder(@Body map: RequestBody): BaseBean<CreateOrderVo>

    /**
     * GET on orderAdmire returns MasterAppreciatedBean; the POST form postAppreciatesCreateOrder
     * returns CreateOrderVo.
     */
    @GET("Divine/Orders/orderAdmire")
    suspend fun getAppreciatesDetail(@QueryMap query: Map<String, String>): BaseBean<MasterAppreciatedBean>

    // 支付成功后 填写问题
    @POST("Divine/Orders/fillOrderInfo")
    suspend fun postFillOrderInfo(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * The body parameter is named map but is a raw RequestBody, sent without conversion.
     */
    @POST("Divine/Orders/creditOrderPay")
    suspend fun creditOrderPay(@Body map: RequestBody): BaseBean<EmptyBean>

    /**
     * Posts a raw body to commonProblem and expects no payload.
     */
    @POST("Divine/Users/commonProblem")
    suspend fun commonProblem(@Body body: RequestBody): BaseBean<EmptyBean>


    /**
     * 获取标签详情
     */
    @GET("Course/Tags/tagInfo")
    suspend fun getTagDetails(@QueryMap map: Map<String, String>): BaseBean<TermDetailsBean>

    /**
     * 获取标签列表
     */
    @GET("Course/Tags/tagList")
    suspend fun getTermList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<TermItemBean>>

    /**
     * 获取支付信息
     */
    @POST("Pay/Sumapay/Index")
    suspend fun getSumaPayInfo(@Body body: RequestBody): BaseBean<MiniAlipayBean>

    /**
     * A POST that returns a paged list of LogBean, the same element type as getUserCreditLog and
     * masterMeritInfo.
     */
    @POST("Shop/Orders/batchBill")
    suspend fun batchBill(@Body body: RequestBody): BaseBean<BaseListBean<LogBean>>

    /**
     * Returns BatchPayInfo from batchPayInfo.
     */
    @POST("Shop/Orders/batchPayInfo")
    suspend fun batchPayInfo(@Body body: RequestBody): BaseBean<BatchPayInfo>

    /**
     * Returns StoreEnterOrderResultBean from batchPayOrder.
     */
    @POST("Shop/Orders/batchPayOrder")
    suspend fun batchPayOrder(@Body body: RequestBody): BaseBean<StoreEnterOrderResultBean>

    /**
     * Posts to orderRenewals and decodes One2oneCreateRenewOrderBean.
     */
    @POST("Divine/Orders/orderRenewals")
    suspend fun createVoiceChatOrderRenewals(@Body body: RequestBody): BaseBean<One2oneCreateRenewOrderBean>

    /**
     * Posts to confirmOrder and returns ConfirmMasterOrderBean; createMasterOrder uses the
     * separate createOrder path and a different result type.
     */
    @POST("Divine/Orders/confirmOrder")
    suspend fun confirmMasterOrder(@Body body: RequestBody): BaseBean<ConfirmMasterOrderBean>

    /**
     * Returns CreateMasterOrderBean from Divine/Orders/createOrder.
     */
    @POST("Divine/Orders/createOrder")
    suspend fun createMasterOrder(@Body body: RequestBody): BaseBean<CreateMasterOrderBean>

    /**
     * GET form of the userFeedback path; the userFeedback method posts to it.
     */
    @GET("Divine/Users/userFeedback")
    suspend fun getUserFeedBack(@QueryMap map: Map<String, String>): BaseBean<UserFeedBean>

    /**
     * Posts to tieOptimumReply with a raw body and expects no payload.
     */
    @POST("Divine/Forum/tieOptimumReply")
    suspend fun acceptTie(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * Returns HideCommentOrderBean, the same type as createOrderOfDeletePosts.
     */
    @POST("Divine/Forum/tieReplyThank")
    suspend fun tieReplyThank(@Body params: RequestBody): BaseBean<HideCommentOrderBean>

    /**
     * The payload decodes as TaiPay.
     */
    @POST("Divine/Forum/tieReplyNumAdd")
    suspend fun tieReplyNumAdd(@Body params: RequestBody): BaseBean<TaiPay>

    /**
     * POST form of checkOrderChat; getQuickReplyList reads the same path as CheckReplyBean.
     */
    @POST("Divine/Orders/checkOrderChat")
    suspend fun updateIllegalMsg(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * POST form of Divine/Forum/tie, which getTieDetailData reads as TieDetailBean.
     */
    @POST("Divine/Forum/tie")
    suspend fun publishTie(@Body params: RequestBody): BaseBean<EmptyBean>

    /**
     * Returns BindWXBean; unbindOpenid posts to a separate path.
     */
    @POST("Divine/Login/appBindingWeixin")
    suspend fun bindWx(@Body body: RequestBody): BaseBean<BindWXBean>

    /**
     * createOrderTemp and getOrderTempInfo both decode EWCreateOrderBean, so a created record and
     * a fetched one share one model.
     */
    @POST("Divine/Forum/createOrderTemp")
    suspend fun createOrderTemp(@Body body: RequestBody): BaseBean<EWCreateOrderBean>

    /**
     * Reads getOrderTempInfo with the query map into the same EWCreateOrderBean.
     */
    @GET("Divine/Forum/getOrderTempInfo")
    suspend fun getOrderTempInfo(@QueryMap map: Map<String, String>): BaseBean<EWCreateOrderBean>

    /**
     * Uses the Bmorders controller, distinct from the Divine/Orders/createOrder path of
     * createMasterOrder.
     */
    @POST("Divine/Bmorders/createOrder")
    suspend fun createOrderOfDeletePosts(@Body body: RequestBody): BaseBean<HideCommentOrderBean>

    /**
     * Same path and return type as getQuestionTermList; a separate name for the same call.
     */
    @GET("Question/Question/category")
    suspend fun getHomeTermList(@QueryMap map: Map<String, String>): BaseBean<List<TermItemBean>>

    /**
     * Returns QuestionListBean from questionList.
     */
    @GET("Question/Question/questionList")
    suspend fun getQuestionList(@QueryMap map: Map<String, String>): BaseBean<QuestionListBean>

    /**
     * Decodes a plain List of RankItemBean with no BaseListBean paging wrapper.
     */
    @GET("Question/Question/challengeRank")
    suspend fun getRankList(@QueryMap map: Map<String, String>): BaseBean<List<RankItemBean>>

    /**
     * Returns BuyShipBean from buyMemberShip.
     */
    @POST("Divine/Users/buyMemberShip")
    suspend fun buyMemberShip(@Body body: RequestBody): BaseBean<BuyShipBean>


    /**
     * Shares topicReplyInfo with getTopicDetails but posts, and returns CreateTopicBean.
     */
    @POST("Question/Topic/topicReplyInfo")
    suspend fun createTopicDetails(@Body params: RequestBody): BaseBean<CreateTopicBean>


    /**
     * Decodes a single ShareResellerItemBean, while getUserResellerList returns pages of the same
     * type from another path.
     */
    @GET("Divine/Users/shareMaterial")
    suspend fun getUserResellerDetails(@QueryMap map: Map<String, String>): BaseBean<ShareResellerItemBean>

    /**
     * Paged ShareResellerItemBean from resellerShare.
     */
    @GET("Divine/Users/resellerShare")
    suspend fun getUserResellerList(@QueryMap map: Map<String, String>): BaseBean<BaseListBean<ShareResellerItemBean>>

    /**
     * Posts a raw body to reminderReply and expects no payload.
     */
    @POST("Divine/Orders/reminderReply")
    suspend fun postUrgeReply(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * The parameter named map is a raw RequestBody and is sent unconverted.
     */
    @POST("Divine/Orders/balanceOrderPay")
    suspend fun payBalance(@Body map: RequestBody): BaseBean<EmptyBean>


    /**
     * Posts to Divine/College/talkTop, the only path here under that controller.
     */
    @POST("Divine/College/talkTop")
    suspend fun talkTop(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Posts a raw body to cancelAccount; BaseBean is the only result.
     */
    @POST("Divine/Users/cancelAccount")
    suspend fun cancelAccount(@Body body: RequestBody): BaseBean<EmptyBean>

    /**
     * Posts a raw body to tieReplyLike and expects no payload.
     */
    @POST("Divine/Forum/tieReplyLike")
    suspend fun tieReplyLike(@Body params: RequestBody): BaseBean<EmptyBean>


    /**
     * 订单聊天记录
     */
    @GET("Divine/Orders/orderChatHistory")
    suspend fun orderChatHistory(@QueryMap map: Map<String, String>): BaseBean<ChatListHistoryBean>
}
