/*
 * Top-level helpers that build Intents and open the app's screens. goJumpPage turns a string
 * page-type code into a call to one of the helpers below, or into a direct ActivityUtils launch.
 * Most helpers pass their arguments in one of two ways: as named extras, or packed into a
 * TransBean under the "data" key. Many of them return without launching when an id is null or
 * empty, or when the context is not a live activity. Two helpers start a screen for a result
 * through a fragment, and one asks WeChat to open a mini program instead of starting an activity.
 */
package com.selvavik.app.ext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils

import com.blankj.utilcode.util.ActivityUtils
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.selvavik.app.KEYS
import com.selvavik.app.MyConstants
import com.selvavik.app.base.BaseFragment
import com.selvavik.app.easeui.ui.BirthInfoListActivity
import com.selvavik.app.entity.MasterComeInBean
import com.selvavik.app.entity.NotificationBean
import com.selvavik.app.entity.PlatePostBean
import com.selvavik.app.entity.TieListBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ui.activity.AdminRemarkListActivity
import com.selvavik.app.ui.activity.AllShareActivity
import com.selvavik.app.ui.activity.AskQuestionActivity
import com.selvavik.app.ui.activity.AttentionListActivity
import com.selvavik.app.ui.activity.BalanceListActivity
import com.selvavik.app.ui.activity.BookListActivity
import com.selvavik.app.ui.activity.CancelOrderCauseActivity
import com.selvavik.app.ui.activity.ChatHistoryActivity
import com.selvavik.app.ui.activity.CommonReplyActivity
import com.selvavik.app.ui.activity.ConfirmMasterOrderActivity
import com.selvavik.app.ui.activity.CourseListActivity
import com.selvavik.app.ui.activity.EWMainActivity
import com.selvavik.app.ui.activity.EWMasterDetailsActivity
import com.selvavik.app.ui.activity.EWPreChatActivity
import com.selvavik.app.ui.activity.EditUserInfoActivity
import com.selvavik.app.ui.activity.ErrorListActivity
import com.selvavik.app.ui.activity.FeedbackActivity
import com.selvavik.app.ui.activity.FindMasterActivity
import com.selvavik.app.ui.activity.GuidePageActivity
import com.selvavik.app.ui.activity.LookImageActivity
import com.selvavik.app.ui.activity.MasterComeIn2Activity
import com.selvavik.app.ui.activity.MasterComeIn3Activity
import com.selvavik.app.ui.activity.MasterComeIn4Activity
import com.selvavik.app.ui.activity.MasterComeInActivity
import com.selvavik.app.ui.activity.MasterListActivity
import com.selvavik.app.ui.activity.Model1Activity
import com.selvavik.app.ui.activity.MyWebViewActivity
import com.selvavik.app.ui.activity.OrderDetailActivity
import com.selvavik.app.ui.activity.OrderListActivity
import com.selvavik.app.ui.activity.QaOrderList
import com.selvavik.app.ui.activity.ResellerBalanceListActivity
import com.selvavik.app.ui.activity.SettingActivity
import com.selvavik.app.ui.activity.ShareEarnActivity
import com.selvavik.app.ui.activity.ShareOrderActivity
import com.selvavik.app.ui.activity.ShareOrderDetail
import com.selvavik.app.ui.activity.ShareUserListActivity
import com.selvavik.app.ui.activity.SpecialOfferActivity
import com.selvavik.app.ui.activity.SysNotificationActivity
import com.selvavik.app.ui.activity.TermListActivity
import com.selvavik.app.ui.activity.ToDoListActivity
import com.selvavik.app.ui.activity.TopUpActivity
import com.selvavik.app.ui.activity.UpdateMasterActivity
import com.selvavik.app.ui.activity.UserCouponActivity
import com.selvavik.app.ui.activity.UserEvaluateActivity
import com.selvavik.app.ui.activity.mine.Add2EditAddressActivity
import com.selvavik.app.ui.activity.mine.GoodsOrderActivity
import com.selvavik.app.ui.activity.mine.GoodsOrderDetailActivity
import com.selvavik.app.ui.activity.mine.LogActivity
import com.selvavik.app.ui.activity.mine.OnLineReminderListActivity
import com.selvavik.app.ui.activity.mine.ProblemListActivity
import com.selvavik.app.ui.activity.mine.QaProblemDetailActivity
import com.selvavik.app.ui.activity.mine.StoreAddressListActivity
import com.selvavik.app.ui.good.OpenLuckGoodsListActivity

/**
 * 跳页
 */
fun Activity.goJumpPage(pageType: String,myId: String) {
    // An empty pageType returns at once. Any code that is not listed in the when below also does
    // nothing, because the when has no else branch.
    if (TextUtils.isEmpty(pageType)) return
    // Read once and used only by the main-page branches. If EWMainActivity is already on top, they
    // switch its tab in place; otherwise they start it. This top activity can differ from the
    // receiver this.
    val activity = ActivityUtils.getTopActivity()
    when (pageType) {
        "1" -> startQaDetailActivity(this, myId, 0, arrayOf())// 详情
        "2" ->{
            // myId arrives here as a non-null String, so startOrderDetailActivity launches even
            // when it is empty. That helper only rejects null.
            startOrderDetailActivity(this, myId)
        }

        "3" -> startOrderListActivity(this)
        "4" -> goChat(myId)
        "5", "23" -> {// 网页
            // Codes "5" and "23": a myId that contains "http" is used as the full URL. Otherwise
            // it is treated as an id and appended as the last path segment of a fixed news-page
            // address. For example, "123" yields an address ending in "/nid/123".
            val newMyId = if (myId.contains("http") || myId.contains("https")){
                myId
            }else{
                "https://www.newsportal.example/YBK/Index/newsShow/nid/$myId"
            }
            // The URL handed over is never empty here, because the fallback always includes the
            // base address, so the empty check in startWebViewActivity does not stop this call.
            startWebViewActivity(this,newMyId)
        }
        "6" -> startChatHistoryActivity(this, myId)// 历史
        "7" -> {// 详情
            // Writes a global in MyConstants before opening the master page. Nothing in this file
            // resets it, so the value stays set for any later reader.
            MyConstants.PAY_CHANNEL = "app-jpush"
            startMasterActivity(this, myId)
        }
        "8" -> startQaDetailActivity(this, myId, 0, arrayOf())
        "9","10","15","16","19","20","21","22","24","26","29","30","32","42"
            ,"44","45","46","47","49","50","51","52" ,"999" -> {
        }
        "OPEN_MAIN_PAGE_VAL"->{
            // If the main activity is on top, the first tab is selected directly. Otherwise
            // EWMainActivity is started with the method name "clickButton0" in the funNameLi
            // extra, so both paths name the same tab action.
            if (activity is EWMainActivity){
                activity.clickButton0()
            }else{
                val intent =  Intent(ActivityUtils.getTopActivity(),EWMainActivity::class.java)
                intent. putExtra("funNameLi","clickButton0")
                ActivityUtils.startActivity(intent)
            }
        }
        "11" ->{
            // Code "11" picks the tab from isAuditSwitch(): true means clickButton2 and false
            // means clickButton3. The off-screen path stores the same choice in funNameLi, so the
            // tab picked matches whichever path runs.
            if (activity is EWMainActivity){
                if (isAuditSwitch()){
                    activity.clickButton2()
                }else{
                    activity.clickButton3()
                }
            }else{
                val intent =  Intent(ActivityUtils.getTopActivity(),EWMainActivity::class.java)
                if (isAuditSwitch()){
                    intent. putExtra("funNameLi","clickButton2")
                }else{
                    intent. putExtra("funNameLi","clickButton3")
                }

                ActivityUtils.startActivity(intent)
            }
        }
        "13"-> {
            // Codes "13" and "33" open the same CourseListActivity and differ only in the bean's
            // aValue. Code 13 puts "0" and code 33 puts "1".
            val intent = Intent(this, CourseListActivity::class.java)
            val bean = TransBean()
            bean.aValue = "0"
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
        "14"-> {// 大师列表
            // myId is passed as the dpid, and dpName keeps its default title.
            startMasterListActivity(this,myId)
        }
        "17" ->startSpecialOfferActivity(this)
        "18" ->ActivityUtils.startActivity(BookListActivity::class.java)
        "25" ->ActivityUtils.startActivity(ErrorListActivity::class.java)
        "27" ->{
            // AskQuestionActivity receives a PlatePostBean under "data" with fromHome set to 0.
            val intent = Intent(this, AskQuestionActivity::class.java)
            val bean = PlatePostBean()
            bean.fromHome = 0
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
        "28" -> ActivityUtils.startActivity(TermListActivity::class.java)
        "31" ->ActivityUtils.startActivity(SysNotificationActivity::class.java)
        "33" ->{
            val intent = Intent(this, CourseListActivity::class.java)
            val bean = TransBean()
            bean.aValue = "1"
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
        "34" ->ActivityUtils.startActivity(UserCouponActivity::class.java)
        "35" ->startMasterComeInActivity()
        "36" ->ActivityUtils.startActivity(SettingActivity::class.java)
        "37" ->{
            // Feedback opens with oValue false and an empty aValue in its TransBean.
            val intent = Intent(this, FeedbackActivity::class.java)
            val bean = TransBean()
            bean.oValue = false
            bean.aValue = ""
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
        "38" ->ActivityUtils.startActivity(ShareEarnActivity::class.java)
        "39" ->ActivityUtils.startActivity(BalanceListActivity::class.java)
        "40" ->startResellerBalanceListActivity(this)
        "41" ->ActivityUtils.startActivity(AttentionListActivity::class.java)
        "43" -> ActivityUtils.startActivity(ShareUserListActivity::class.java)
        // 编辑资料
        "48" -> startEditUserInfoActivity()
    }
}

/**
 * 跳转到Q&A订单列表
 */
fun Any.startQaOrderListActivity() {
    ActivityUtils.startActivity(QaOrderList::class.java)
}
/**
 * 跳转我的 - 个人资料
 */
fun Any.startEditUserInfoActivity() {
    ActivityUtils.startActivity(EditUserInfoActivity::class.java)
}

/**
 * 跳转我的Q&A 详情（需登录）
 * @param bid 详情id
 * @param position 位置
 * @param tieList 列表数据
 */
fun Any.startQaDetailActivity(context: Context, bid: String = "",
                              position: Int, tieList : Array<TieListBean>) {
    // The whole launch, including the bid check, sits inside the block given to
    // needLoginIISuccessCallback. Nothing starts unless that function runs the block. An empty bid
    // then returns from the block only, so no screen opens.
    needLoginIISuccessCallback {
        if (bid.isEmpty()) {
            return@needLoginIISuccessCallback
        }
        val i = Intent(context, QaProblemDetailActivity::class.java)
        i.putExtra("KEY", bid)
        i.putExtra("position", position)
        // goJumpPage always calls this with position 0 and an empty array.
        i.putExtra("tieList", tieList)
        ActivityUtils.startActivity(i)
    }
}

/**
 * 去订单详情页 - 聊天历史
 */
fun Any.startChatHistoryActivity(context: Context, doid :String? ,
                                 type: String = "chat",uid :String = "") {
    // The null/empty doid check applies only when type is "chat". With any other type the screen
    // opens even for a null doid, which is stored as aValue.
    if (TextUtils.isEmpty(doid) && type == "chat") return
    val msgIntent = Intent(context, ChatHistoryActivity::class.java)
    val bean = TransBean()
    bean.aValue = doid
    msgIntent.putExtra("data", bean)
    ActivityUtils.startActivity(msgIntent)
}

/**
 * 启动引导界面
 */
fun Any.startGuidePageActivity(context: Context) {
    // Unlike the other helpers, this one starts the activity through the given context directly
    // rather than through ActivityUtils.
    context.startActivity(Intent(context, GuidePageActivity::class.java))
}
/**
 * 启动主界面
 */
fun Any.startMainActivity(context: Context?,b :NotificationBean? = null) {
    // A null context returns without launching. A non-null NotificationBean travels under "KEY";
    // otherwise the intent carries no extras.
    if (context == null) return
    val i = Intent(context, EWMainActivity::class.java)
    if (b != null)i.putExtra("KEY",b)
    ActivityUtils.startActivity(i)
}

/**
 * 启动充值页面
 */
fun Any.startTopUpActivity(context: Context, type: Int, returnPrePage :Boolean = false) {
    val i = Intent(context, TopUpActivity::class.java)
    i.putExtra("TYPE", type)
    i.putExtra("returnPrePage", returnPrePage)
    ActivityUtils.startActivity(i)
}

/**
 * 启动余额列表
 */
fun Any.startResellerBalanceListActivity(context: Context, credit :String = "0") {
    // credit defaults to "0" and becomes aValue. goJumpPage code "40" relies on that default.
    val i = Intent(context, ResellerBalanceListActivity::class.java)
    val bean = TransBean()
    bean.aValue = credit
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动QA大师的回复列表
 */
fun Any.startQaProblemList(context: Context, dpid :String = "", dpName :String = "", act :String = "1", p_uid  :String = "") {
    // All four extras are always set. Omitted arguments give empty strings, and "1" for act.
    val i = Intent(context, ProblemListActivity::class.java)
    i.putExtra("MASTER_DPID", dpid)
    i.putExtra("MASTER_DPNAME", dpName)
    i.putExtra("KEY", act)
    i.putExtra("p_uid", p_uid)
    ActivityUtils.startActivity(i)
}

/**
 * 启动分享列表
 */
fun Any.startAllShareActivity(context: Context) {
    ActivityUtils.startActivity( Intent(context, AllShareActivity::class.java))
}

/**
 * 启动分享详情 - 晒单
 */
fun Any.startShareOrderDetail(context: Context, orderId :String = "") {
    val i = Intent(context, ShareOrderDetail::class.java)
    i.putExtra("ORDER_ID", orderId)
    ActivityUtils.startActivity(i)
}

/**
 * 启动我的 - 商品订单列表
 */
fun Any.startGoodsOrderListActivity(context: Context) {
    ActivityUtils.startActivity( Intent(context, GoodsOrderActivity::class.java))
}

/**
 * 启动我的 - 商品订单详情
 * clickPay : 直接点击了支付
 */
fun Any.startGoodsOrderDetailActivity(context: Context?, oid :String?,clickPay :Boolean = false) {
    // Returns unless ActivityUtils reports the context as a living activity, so null or finishing
    // contexts launch nothing. Several helpers below use the same guard.
    if (!ActivityUtils.isActivityAlive(context))return
    val i = Intent(context, GoodsOrderDetailActivity::class.java)
    i.putExtra("KEY", oid)
    i.putExtra("BOOL",clickPay)
    ActivityUtils.startActivity(i)
}

/**
 * 启动收货地址列表
 */
fun Any.startStoreAddressListActivity(context: Context?) {
    if (!ActivityUtils.isActivityAlive(context))return
    ActivityUtils.startActivity( Intent(context, StoreAddressListActivity::class.java))
}
/**
 * 启动新增/编辑收货地址
 * said: 编辑的时候有值，新增的时候没值
 */
fun Any.startAdd2EditAddressActivity(context: Context?,said: String? = null) {
    if (!ActivityUtils.isActivityAlive(context))return
    val i = Intent(context, Add2EditAddressActivity::class.java)
    // KEY is added only for a non-empty said, so the absence of KEY is what marks the add case for
    // the target screen.
    if (!TextUtils.isEmpty(said))i.putExtra("KEY",said)
    ActivityUtils.startActivity(i)
}

/**
 * 启动我的 - 商品订单列表
 */
@JvmName("startGoodsOrderListActivityWithoutContextOf") fun startGoodsOrderListActivityWithoutContext(any: Any) = any.startGoodsOrderListActivityWithoutContext()

fun Any.startGoodsOrderListActivityWithoutContext() {
    ActivityUtils.startActivity( GoodsOrderActivity::class.java)
}

/**
 * 打开log页面
 */
fun Any.startLogActivity(context: Context, num: String?,type :Int, fqPrice :String? ="",soid :String? = "") {
    val i = Intent(context, LogActivity::class.java)
    // Only null values are replaced: num and fqPrice become "0.00" and soid becomes "". For
    // example, startLogActivity(c, null, 1) puts TEXT "0.00" but fqPrice "", since the fqPrice
    // default is an empty string, not null.
    i.putExtra("TEXT", num ?: "0.00")
    i.putExtra("fqPrice",fqPrice ?: "0.00")
    i.putExtra("soid",soid ?: "")
    i.putExtra("TYPE",type)
    ActivityUtils.startActivity(i)
}

/**
 * 打开展示图页面
 */
fun Any.startImageLookActivity(context: Context, urls :ArrayList<String>? = null,clickImage :String = "") {
    // Null or empty urls return early. Past this check urls is non-null, which is what the !!
    // below depends on. clickImage goes into aValue and the list into qValue.
    if (urls.isNullOrEmpty()) return
    val i = Intent(context, LookImageActivity::class.java)
    val bean = TransBean()
    bean.aValue = clickImage
    bean.qValue = urls!!
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 打开优惠卷页面
 * isTimeOut 是否是过期页面
 */
fun Any.startCouponListActivity(context: Context, isTimeOut :Boolean = false) {
    val i = Intent(context, UserCouponActivity::class.java)
    // isTimeOut is stored as a boolean under KEY, and its default false picks the non-expired
    // list.
    i.putExtra("KEY",isTimeOut)
    ActivityUtils.startActivity(i)
}
/**
 * 启动降价说明 - model1
 */
fun Any.startModel1Activity(context: Context, soid :String?, gid :String?, solid :String?) {
    if (!ActivityUtils.isActivityAlive(context))return
    val i = Intent(context, Model1Activity::class.java)
    // Each null id becomes "", so all three extras are always present as strings.
    i.putExtra("soid",soid ?: "")
    i.putExtra("gid",gid ?: "")
    i.putExtra("solid",solid ?: "")
    ActivityUtils.startActivity(i)
}

/**
 * 显示WebView 根据传进来的url
 */
fun Any.startWebViewActivity(context: Context, url :String? = null) {
    if (url.isNullOrEmpty())return
    val i = Intent(context, MyWebViewActivity::class.java)
    i.putExtra("URL",url)
    ActivityUtils.startActivity(i)
}

/**
 * 启动入驻聊天
 */
fun Any.startPreChatActivity(context: Context,index :String = "0") {
    // index defaults to "0" and is carried as aValue.
    val i = Intent(context, EWPreChatActivity::class.java)
    val bean = TransBean()
    bean.aValue = index
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动微信入驻小程序
 */
fun Any.goComeInMiniProgram(context: Context){
    // Creates a WeChat API client with the app id from KEYS and sends a request to launch a mini
    // program. The path embeds the global G_UID and G_TOKEN as query parameters, read at the
    // moment of the call.
    val api = WXAPIFactory.createWXAPI(context, KEYS.WECHAT_APPID)
    val req = WXLaunchMiniProgram.Req()
    req.userName = "YOUR_MINI_PROGRAM_ID" // 小程序原始id
    req.path = "pages/applyForAdmission/index/index?uid=$G_UID&token=$G_TOKEN"
    req.miniprogramType = 0// 正式版
    api.sendReq(req)
}

/**
 * 启动用户评价页面
 */
fun startUserEvaluateActivity(context: Context, doid :String?,mList :List<String>?) {
    // The fallback tag list is built on every call, but it is used only when mList is null or
    // empty. A null doid still returns before any intent is made.
    val tmpMList: ArrayList<String> = arrayListOf("准确度高","细致专业","建议中肯","耐心负责","实力派","一针见血","通俗易懂","幽默风趣","声音好听","正能量","良师益友","德才兼备")
    if (doid == null)return
    val i = Intent(context, UserEvaluateActivity::class.java)
    val bean = TransBean()
    bean.aValue = doid
    bean.pValue = if (mList.isNullOrEmpty()) tmpMList else mList
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动消息列表 - 普通回复详情
 */
fun startCommonReplyDetailActivity(context: Context, doid :String = "") {
    // Only the empty string is rejected here; doid cannot be null.
    if (doid == "") return
    val i = Intent(context, CommonReplyActivity::class.java)
    val bean = TransBean()
    bean.aValue = doid
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动入驻页面
 */
fun Any.startMasterComeInActivity() {
    ActivityUtils.startActivity( MasterComeInActivity::class.java)
}
/**
 * 启动找大师页面
 */
fun Any.startFindMasterActivity() {
    ActivityUtils.startActivity(FindMasterActivity::class.java)
}
/**
 * 启动入驻页面2
 * masterComeInBean : 从上层页面传过来的参数
 */
fun Any.startMasterComeInActivity2(context: Context, masterComeInBean: MasterComeInBean? = null,
                        map: HashMap<String, String> = HashMap()) {
    // Needs both a non-empty map and a non-null bean, and returns silently otherwise. The map
    // travels under PARAMS and the bean under BEAN.
    if (map.size == 0 || masterComeInBean == null) return
    val i = Intent(context, MasterComeIn2Activity::class.java)
    i.putExtra("PARAMS", map)
    i.putExtra("BEAN", masterComeInBean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动入驻页面3
 */
fun Any.startMasterComeInActivity3(context: Context, masterComeInBean: MasterComeInBean? = null,
                       map: HashMap<String, String> = HashMap()) {
    // Same guard and same extras as page 2; only the target screen differs.
    if (map.size == 0 || masterComeInBean == null) return
    val i = Intent(context, MasterComeIn3Activity::class.java)
    i.putExtra("PARAMS", map)
    i.putExtra("BEAN", masterComeInBean)
    ActivityUtils.startActivity(i)
}
/**
 * 启动入驻页面4
 */
fun Any.startMasterComeInActivity4(context: Context, masterComeInBean: MasterComeInBean? = null) {
    // Page 4 needs only the bean and carries no PARAMS map.
    if (masterComeInBean == null) return
    val i = Intent(context, MasterComeIn4Activity::class.java)
    i.putExtra("BEAN", masterComeInBean)
    ActivityUtils.startActivity(i)
}
/**
 * 启动特价专区
 */
fun Any.startSpecialOfferActivity(context: Context) {
    ActivityUtils.startActivity( Intent(context, SpecialOfferActivity::class.java))
}
/**
 * 启动待办事项列表
 */
fun Any.startToDoListActivity(context: Context) {
    ActivityUtils.startActivity( Intent(context, ToDoListActivity::class.java))
}
/**
 * 启动管理员专属备注列表
 */
fun Any.startAdminOnlyRemarkActivity(context: Context?) {
    if (!ActivityUtils.isActivityAlive(context))return
    ActivityUtils.startActivity(Intent(context, AdminRemarkListActivity::class.java))
}

/**
 * 启动订单详情页，doid为空时不启动
 */
fun Any.startOrderDetailActivity(context: Context, doid :String? = null) {
    // Only null stops the launch. An empty doid still opens the detail page, with "" as aValue.
    if (doid == null) return
    val i = Intent(context, OrderDetailActivity::class.java)
    val bean = TransBean()
    bean.aValue = doid
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动订单列表页
 */
fun Any.startOrderListActivity(context: Context) {
    ActivityUtils.startActivity( OrderListActivity::class.java)
}

/**
 * 启动售后提醒列表页
 */
fun Any.startOnLineReminderListActivity(context: Context) {
    // The aliveness check uses context, but the launch itself goes by class alone through
    // ActivityUtils.
    if (!ActivityUtils.isActivityAlive(context))return
    ActivityUtils.startActivity( OnLineReminderListActivity::class.java)
}

/**
 * 启动修改大师页面
 * doid: 要修改大师的订单id
 * msgId: 消息列表中的id
 */
fun Any.startUpdateMasterActivity(context: Context, doid :String? = null,
                      msgId :String? = null,from :String? = null) {
    // A null or empty doid returns early. A null msgId becomes "", so MSG_ID is always present,
    // while FROM is added only when from is non-null.
    if (doid.isNullOrEmpty()) return
    val i = Intent(context, UpdateMasterActivity::class.java)
    i.putExtra("DOID", doid)
    i.putExtra("MSG_ID", msgId ?: "")
    if (from != null) i.putExtra("FROM",from)
    ActivityUtils.startActivity(i)
}

/**
 * 启动取消订单，修改大师原因页面
 */
fun Any.startCancelORUpdateCauseActivity(context: Context, doid :String? = null,
                             msgId :String? = null,from :String? = null) {
    // Same argument rules and extras as startUpdateMasterActivity; only the target screen differs.
    if (doid.isNullOrEmpty()) return
    val i = Intent(context, CancelOrderCauseActivity::class.java)
    i.putExtra("DOID", doid)
    i.putExtra("MSG_ID", msgId ?: "")
    if (from != null) i.putExtra("FROM",from)
    ActivityUtils.startActivity(i)
}

/**
 * 启动大师支付页面
 */
fun Any.startConfirmOrderActivity(context: Context, dpid :String = "",muid :String = "",doid :String = "") {
    // Both dpid and muid must be non-empty, but doid may be empty. Note the mapping: aValue holds
    // muid, bValue holds dpid and cValue holds doid, which is not the parameter order.
    if (dpid == "" || muid == "") return
    val i = Intent(context, ConfirmMasterOrderActivity::class.java)
    val bean = TransBean()
    bean.aValue = muid
    bean.bValue = dpid
    bean.cValue = doid
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动大师主页
 */
fun Any.startMasterActivity(context: Context, masterId :String, dpid :String = "") {
    // An empty masterId returns early. Only masterId is put into the bean.
    if (masterId.isEmpty()) return
    val i = Intent(context, EWMasterDetailsActivity::class.java)
    val bean = TransBean()
    bean.aValue = masterId
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 开奇门列表
 */
fun Any.startOpenLuckGoodsListActivity(context: Context,fragment : BaseFragment) {
    val i = Intent(context, OpenLuckGoodsListActivity::class.java)
    // The result comes back to the fragment's onActivityResult under request code 110.
    ActivityUtils.startActivityForResult(fragment, i, 110)
}

/**
 * 我的出生资料
 */
fun Any.startBirthInfoListActivity(context: Context,fragment : BaseFragment) {
    val i = Intent(context, BirthInfoListActivity::class.java)
    i.putExtra("type",2)
    // Request code BIRTH_CODE and type 2 must match what the fragment and BirthInfoListActivity expect.
    ActivityUtils.startActivityForResult(fragment, i, MyConstants.BIRTH_CODE)
}

/**
 * 立即晒单
 */
fun Any.startShareOrderActivity(context: Context,doid: String?) {
    // doid may be null and is stored in aValue as it is, with no check.
    val i = Intent(context, ShareOrderActivity::class.java)
    val bean = TransBean()
    bean.aValue = doid
    i.putExtra("data", bean)
    ActivityUtils.startActivity(i)
}

/**
 * 启动大师列表
 */
fun Any.startMasterListActivity(context: Context,dpid: String? = "",dpName :String? = "大师列表",ZB :String = "",keyword :String = "") {
    // dpid and dpName are always put, even as null if the caller passes null. ZB and KEYWORD are
    // added only when non-empty.
    val intent = Intent(context, MasterListActivity::class.java)
    intent.putExtra("MASTER_DPID", dpid)
    intent.putExtra("MASTER_DPNAME", dpName)
    if (!TextUtils.isEmpty(ZB))intent.putExtra("ZB",ZB)
    if (!TextUtils.isEmpty(keyword))intent.putExtra("KEYWORD",keyword)
    ActivityUtils.startActivity(intent)
}
