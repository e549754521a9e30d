package com.selvavik.app.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClickUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.MetaDataUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.NotificationUtils
import com.blankj.utilcode.util.ToastUtils
import com.hyphenate.EMConnectionListener
import com.hyphenate.EMError
import com.hyphenate.EMMessageListener
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMCmdMessageBody
import com.hyphenate.chat.EMMessage
import com.mob.MobSDK
import com.umeng.commonsdk.UMConfigure
import com.selvavik.app.MyApplication
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.db.db.save
import com.selvavik.app.db.dbentity.SysNotificationEntity
import com.selvavik.app.dialog.CouponReceiveDialog
import com.selvavik.app.dialog.OpenNotificationDialog
import com.selvavik.app.easeui.EaseIM
import com.selvavik.app.entity.CouponReceiveBean
import com.selvavik.app.entity.EWHomeMenuBean
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.NetworkStatusChangeBean
import com.selvavik.app.entity.NotificationBean
import com.selvavik.app.entity.PaySuccess
import com.selvavik.app.entity.TermItemBean
import com.selvavik.app.ext.*
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.fragment.EWConversationListFragment
import com.selvavik.app.ui.fragment.EWHomeFragment
import com.selvavik.app.ui.fragment.EWMasterListFragment
import com.selvavik.app.ui.fragment.EWMineFragment
import com.selvavik.app.util.BadgeUtils
import com.selvavik.app.util.ClickIntervalUtil
import com.selvavik.app.view.MyFrameLayout

import java.text.SimpleDateFormat
import java.util.Date

import kotlinx.android.synthetic.main.activity_ew_main.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class EWMainActivity : BaseVmActivity<MineViewModel>() {

    val isFirstOpen by lazy {
        IS_FIRST_OPEN
    }
    lateinit var openNotificationDialog: OpenNotificationDialog
    var index: Int = 0
    private var oldIndex = -1
    private val arrayFragment = arrayListOf<Fragment>()
    val clickIntervalUtil by lazy {
        ClickIntervalUtil().apply {
            intervalTime = 50
        }
    }
    private var needShowUpdate: Boolean = false
    private val onClickListener = View.OnClickListener {
        MyConstants.GOODS_PAY_SOURCE = ""
        // Tabs 1 to 3 require login. needLoginIISuccessCallback returning true aborts the switch,
        // and index and the selected tab stay unchanged.
        if ((it == button1 || it == button2 || it == button3) && needLoginIISuccessCallback()) {
            return@OnClickListener
        }
        index = when (it) {
            button0 -> 0
            button1 -> 1
            button2 -> 2
            button3 -> 3
            else -> index
        }
        // Message notifications are muted only while the conversation tab (index 2) is showing.
        MyConstants.MAIN_EASE_NOTIFICATION_OPEN = index != 2
        refreshFragment()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ew_main
    }

    override fun openEventBus() = true

    override fun createVm() = MineViewModel()


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCallback(bean: EventMessageBean) {
        when (bean.status) {
            "1" -> {
            }
            "2" -> { //刷新消息列表
                getUnReadMessageCount()
                refreshChatList()
            }
            "3" -> {
            }
            "4" -> {
                try {
                    findViewById<MyFrameLayout>(R.id.button0).performClick()
                } catch (e: Exception) {
                }
            }
            "5" -> {
                if (arrayFragment.size > 3 && arrayFragment[3] is EWMineFragment) {
                    val ewMineFragment = arrayFragment[3] as EWMineFragment
                    if (ewMineFragment.isAdded) {
                        ewMineFragment.refreshMemberInfo()
                    }
                }
            }
            "11" -> {
                switchPaiPanClick(1)
            }
            "12" -> {
                switchPaiPanClick(2)
            }
            "13" -> {
                switchPaiPanClick(3)
            }
            "14" -> {
                switchPaiPanClick(4)
            }
            "15" -> {
                switchPaiPanClick(5)
            }
            "16" -> {
                switchPaiPanClick(6)
            }
            "17" -> {
                if (ActivityUtils.isActivityAlive(this)) {
                    refreshChatList()
                }
            }
        }
    }

    private fun switchPaiPanClick(tiIndex: Int) {
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val intentExtra = intent?.getStringExtra("funNameLi")
        if (intentExtra != null) {
            executionMethod(intentExtra)
        }
        notificationOpen(intent)
    }

    private fun executionMethod(methodName: String) {
        when (methodName) {
            "clickButton0" -> clickButton0()
            "clickButton1" -> clickButton1()
            "clickButton2" -> clickButton2()
            "clickButton3" -> clickButton3()
        }
    }

    fun goHomeFragment() {
        findViewById<MyFrameLayout>(R.id.button0).performClick()
    }

    fun goQuestionBankFragment() {
        findViewById<MyFrameLayout>(R.id.button1).performClick()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {

        // Closes every other activity, so this screen becomes the only one in the task.
        ActivityUtils.finishAllActivitiesExceptNewest()

        notificationOpen(intent)
        arrayFragment.clear()
        // After a restore, reuse fragments the FragmentManager already recreated under the tags
        // "0".."3" so that no duplicates are added. The delayed clicks on button3 and then button0
        // pass through the "Mine" tab before settling on home, and the 300 ms delay keeps them in
        // that order.
        if (savedInstanceState != null) {

            arrayFragment.add(supportFragmentManager.findFragmentByTag("0") ?: EWHomeFragment())
            arrayFragment.add(supportFragmentManager.findFragmentByTag("1") ?: EWMasterListFragment())
            arrayFragment.add(supportFragmentManager.findFragmentByTag("2") ?: EWConversationListFragment())
            arrayFragment.add(supportFragmentManager.findFragmentByTag("3") ?: EWMineFragment())
            index = 0
            oldIndex = -1
            refreshFragment()
            try {
                Handler().postDelayed({
                    if (ActivityUtils.isActivityAlive(this)) {
                        findViewById<MyFrameLayout>(R.id.button3).performClick()
                    }
                }, 200)
                Handler().postDelayed({
                    if (ActivityUtils.isActivityAlive(this)) {
                        findViewById<MyFrameLayout>(R.id.button0).performClick()
                    }
                }, 300)
            } catch (e: Exception) {

            }

        } else {
            arrayFragment.add(EWHomeFragment())
            arrayFragment.add(EWMasterListFragment())
            arrayFragment.add(EWConversationListFragment())
            arrayFragment.add(EWMineFragment())
            index = 0
            oldIndex = -1
            refreshFragment()
        }
        button0.singleNormalClickListener(onClickListener)
        button1.singleNormalClickListener(onClickListener)
        button2.singleNormalClickListener(onClickListener)
        button3.singleNormalClickListener(onClickListener)

        addNetworkChangeListener(globalNetworkStatusChangedListener)

        //隐私协议初始化操作
        initView()
        // The link of the splash image that the user tapped opens over the main screen.
        intent.getStringExtra("WEB_URL")?.takeIf { it.isNotEmpty() }?.let { startWebViewActivity(this, it) }

        if (isAuditSwitch()) {
            button2.gone()
        } else {
            button2.visible()
        }
    }

    private fun initView() {
        //隐私协议初始化
        if (isFirstOpen) {
            clearUserInfo()
            agreement_layout_1.visible()
            try {
                G_CHANNEL = MetaDataUtils.getMetaDataInApp("UMENG_CHANNEL")
            } catch (e: Exception) {
            }
        } else {
            agreement_layout_1.gone()
            agreement_layout_2.gone()
            updateAppVersion(this)
            needShowUpdate = true
        }

        // The consent calls to JPush, UMeng and MobSDK run before IS_FIRST_OPEN is cleared and
        // before initPrivacyAgreement, so the SDKs start only after the grant has been recorded.
        enter.singleClickListener {
            JCollectionAuth.setAuth(this, true)
            UMConfigure.submitPolicyGrantResult(application, true)
            MobSDK.submitPolicyGrantResult(true)
            IS_FIRST_OPEN = false
            try {
                //预登陆
                preUserPhoneNum()
                val myApplication = application as MyApplication
                //初始化
                myApplication.initPrivacyAgreement()
            } catch (e: Exception) {
            }

            agreement_layout_1.gone()
            agreement_layout_2.gone()
            //检查升级
            updateAppVersion(this)
            needShowUpdate = true
        }
        // Declining revokes the JPush and UMeng grant and shows the second overlay, from which the
        // user can reread the agreement or exit.
        disagree.singleClickListener {
            JCollectionAuth.setAuth(this, false)
            UMConfigure.submitPolicyGrantResult(application, false)
            agreement_layout_1.gone()
            agreement_layout_2.visible()
        }
        try_read.singleClickListener {
            agreement_layout_1.visible()
            agreement_layout_2.gone()
        }
        exit_app.singleClickListener {
            ActivityUtils.finishActivity(this)
        }

        val spannableString = SpannableStringBuilder("请充分阅读并理解《用户协议》和《隐私政策》")
        //点击间隔设置
        val intervalUtilCB = ClickIntervalUtil()
        val intervalUtilPP = ClickIntervalUtil()
        // Each link gets its own 3000 ms throttle, so a double tap opens the web page only once.
        intervalUtilCB.intervalTime = 3000
        intervalUtilPP.intervalTime = 3000
        val clickableSpanCB = object : ClickableSpan() {
            override fun onClick(v: View) {
                intervalUtilCB.intervalExe {
                    startWebViewActivity(this@EWMainActivity, G_LINK_USER_PROTOCOL)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FAC095")
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
                ds.linkColor = Color.TRANSPARENT
            }
        }
        //点击内容监听
        val clickableSpanPP = object : ClickableSpan() {
            override fun onClick(v: View) {
                intervalUtilPP.intervalExe {
                    startWebViewActivity(this@EWMainActivity, G_LINK_PRIVATE_PROTOCOL)
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#FAC095")
                ds.isUnderlineText = false
                ds.bgColor = Color.TRANSPARENT
                ds.linkColor = Color.TRANSPARENT
            }
        }

        // 《用户协议》 spans 8..14, 《隐私政策》 spans 15..21
        spannableString.setSpan(
            clickableSpanCB, 8, 14,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            clickableSpanPP, 15, 21,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        agreement_top_tv.text = spannableString
        agreement_top_tv.movementMethod = LinkMovementMethod.getInstance();
    }

    /**
     * Builds a sequence number from the current month, day and time as MMddHHmmss, for example
     * 1231235959. The largest possible value, 1231235959, still fits in an Int. Two calls within
     * the same second return the same number.
     */
    private fun getSequence(): Int {
        @SuppressLint("SimpleDateFormat")
        val format = SimpleDateFormat("MMddHHmmss")
        val date = Date()
        val sequence: String = format.format(date)
        return sequence.toInt()
    }

    override fun onResume() {
        super.onResume()
        val uid = G_UID
        val aninal = G_ANIMAL
        //注册JPush
        if (!TextUtils.isEmpty(uid)) {
            // Alias and tags are set only when a uid exists. The tag set always contains the role
            // ("master" or "user") and "rank<rank>", and adds the animal value only when it is
            // non-empty and not "0".
            JPushInterface.setAlias(this, getSequence(), uid)
            val set = LinkedHashSet<String>()
            set.add(if (IS_MASTER) "master" else "user")
            set.add("rank$G_USER_RANK")
            if (!TextUtils.isEmpty(aninal) && aninal != "0") {
                set.add(aninal)
            }
            JPushInterface.setTags(this, getSequence(), set)
            //环信客服
            MyConstants.ADMIN = G_SERVICE
        }
        // The tab whose index matches here (2, or 3 when the audit switch is on) mutes in-app
        // message notifications. This differs from the click listener, which always tests against
        // 2, so the two can disagree after a resume.
        MyConstants.MAIN_EASE_NOTIFICATION_OPEN = index != if (isAuditSwitch()) 2 else 3
        if (isLogin()) {
            //获取最新的用户信息
            getMemberInfo()
            //环信聊天信息
            registerChatListListener()
        }
        //预登陆
        preUserPhoneNum()
        //初始化检查升级
        if (needShowUpdate) {
            updateAppVersion(this)
        }
        if (!isFirstOpen) {
            //通知权限
            showNotificationDialog()
        }
    }

    private fun initNotificationDialogShow() {
        if (!this::openNotificationDialog.isInitialized) {
            // getInstance may return null, and in that case nothing is shown and the field stays
            // uninitialised.
            openNotificationDialog = OpenNotificationDialog.getInstance(this)?:return
        }
        if (this::openNotificationDialog.isInitialized) {
            if (!openNotificationDialog.isShowing) {
                if (this::openNotificationDialog.isInitialized) openNotificationDialog.show()
            }
        }
    }

    private fun showNotificationDialog() {
        val notificationsEnabled = NotificationUtils.areNotificationsEnabled()
        try {
            //没有开启
            if (!notificationsEnabled) {
                if (G_NOTIFICATION_DIALOG_TIME == "") {
                    //初始化
                    initNotificationDialogShow()
                } else if (G_NOTIFICATION_DIALOG_TIME.contains("|") == true) {
                    // The stored value has the form "flag|millis". Flag 2 or an unparsable flag
                    // suppresses the dialog for good, and flag 1 with a nonzero timestamp allows
                    // it again after the interval. Any other shape leaves the dialog hidden.
                    val split = G_NOTIFICATION_DIALOG_TIME.split("|")
                    if (split.size == 2) {
                        val isShow = split[0].toIntOrNull() ?: -1
                        if (isShow == 2 || isShow == -1) return
                        val times = split[1].toLongOrNull() ?: 0L
                        if (isShow == 1 && times != 0L) {
                            //间隔5天显示一次
                            val nowTimes = System.currentTimeMillis() - times
                            // 432000000 ms is 5 days (5 × 24 × 3600 × 1000); the dialog reappears
                            // only once that much time has passed since the stored timestamp.
                            if (nowTimes >= 432000000L) {
                                //大于5天可以显示
                                initNotificationDialogShow()
                            }
                        }
                    }
                }
            } else {
                if (this::openNotificationDialog.isInitialized) {
                    if (openNotificationDialog.isShowing) {
                        if (this::openNotificationDialog.isInitialized) openNotificationDialog.dismiss()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    //注册环信消息监听
    private fun registerChatListListener() {
        // When already logged in, this loads the stored conversations. Otherwise it starts the EM
        // login with the current uid. The listeners are added on every call.
        if (EMClient.getInstance().isLoggedIn) {
            EMClient.getInstance()?.chatManager()?.loadAllConversations() //加载聊天记录
        } else {
            //登录EM
            loginEM(G_UID)
        }
        EMClient.getInstance()?.chatManager()?.addMessageListener(chatListListener)
        EMClient.getInstance()?.addConnectionListener(myConnectionListener)
        getUnReadMessageCount()
    }

    private fun getMemberInfo() {
        vm?.getUserInfo()
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {

            it?.memberInfoBean?.let { siBean ->
                refreshMemberInfo(siBean)
            }
        })
    }

    /**
     * A null bean or a null field produces the literal string "null" through toString(). needTask
     * is the exception and falls back to "0" when empty.
     */
    private fun refreshMemberInfo(b: MemberInfoBean?) {
        G_MY_CREDIT = b?.credit.toString()
        G_BALANCE = b?.balance.toString()
        G_UTYPE = b?.utype.toString()
        G_USER_PHONE = b?.cellPhone.toString()
        G_AVATAR = b?.photoURL.toString()
        G_NICKNAME = b?.nickName.toString()
        G_BIRTHDAY = b?.birthday.toString()
        G_SEX = b?.sex.toString()
        G_COUNTRY = b?.country.toString()
        G_CHATCODE = b?.chatCode.toString()
        G_SERVICE = b?.service.toString()
        G_RESELLER_BALANCE = b?.resellerBalance.toString()
        G_NEED_TASK = if (TextUtils.isEmpty(b?.needTask)) "0" else b?.needTask.toString()
        if (!TextUtils.isEmpty(b?.needTask)) {
            getUnReadMessageCount()
        }
    }

    private fun refreshFragment() {
        switchFragment()
        updateBottomStyle()
    }

    private fun switchFragment() {
        // arrayFragment must already hold four fragments whose positions match the tags "0".."3".
        // Fragments are added once under their index as tag and then only hidden or shown, so each
        // keeps its state across tab switches.
        if (index != oldIndex) {

            val fragment = arrayFragment[index]
            // The tag lookup covers fragments the FragmentManager restored after process death:
            // these may exist without being the instances in arrayFragment, and adding them a
            // second time would stack duplicate views.
            if (!fragment.isAdded && supportFragmentManager.findFragmentByTag(
                    index.toString()
                ) == null
            ) {

                if (oldIndex != -1) {

                    FragmentUtils.hide(arrayFragment[oldIndex])
                }
                FragmentUtils.add(

                    supportFragmentManager,
                    arrayFragment[index],
                    R.id.content_container,
                    index.toString()
                )

            } else {
                if (oldIndex != -1) {

                    FragmentUtils.hide(arrayFragment[oldIndex])
                }

                FragmentUtils.show(arrayFragment[index])

                if (index == if (isAuditSwitch()) 2 else 3) {
                    refreshChatList()
                }
            }
        }
    }

    private fun updateBottomStyle() {
        // Must run before oldIndex is updated at the end of this method. switchFragment relies on
        // oldIndex still holding the previous tab, which is why refreshFragment calls it first.
        if (oldIndex == index) return
        for (i in 0 until main_bottom_menu.childCount) {
            (main_bottom_menu.getChildAt(i) as ViewGroup).children.forEach {
                it.isSelected = false
                it.isSelected = false
            }
        }
        // With the audit switch on, button2 is gone but its view still occupies a slot in
        // main_bottom_menu, so each fragment index selects the child at the same position.
        (main_bottom_menu.getChildAt(index) as ViewGroup).children.forEach {
            it.isSelected = true
            it.isSelected = true
        }
        oldIndex = index
    }

    /**
     * Back returns to the home tab first. On the home tab it requires a second press to leave.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (index != 0) {
                    index = 0
                    refreshFragment()
                } else {
                    ClickUtils.back2HomeFriendly("再点一次退出")
                }
                true
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun exitEventFun(b: CouponReceiveBean?) {
        val couponReceiveDialog = CouponReceiveDialog()
        couponReceiveDialog.showInActivity(ActivityUtils.getTopActivity())
        // b and b.title must not be null, because the `!!` throws otherwise.
        couponReceiveDialog.tvNum(
            b?.title!!,
            b.amount,
            b.limitAmount,
            b.couponStr
        )
        couponReceiveDialog.setBlock {
            startCouponListActivity(this)
        }
    }


    fun getUnReadMessageCount() {
        // Posting to the view defers the count until the badge view has been laid out. Counts
        // above 99 display as "99+", and 0 hides the badge while keeping its space.
        all_not_read_msg?.post {
            getNotReadAllMsg { totalUnCount ->
                //更新未读消息数量
                if (totalUnCount == 0) {
                    all_not_read_msg?.inVisible()
                } else {
                    all_not_read_msg?.visible()
                    var newNum = totalUnCount.toString()
                    if (totalUnCount > 99) {
                        newNum = "99+"
                    }
                    all_not_read_msg.text = newNum
                }
                BadgeUtils.showNotificationBadge(totalUnCount, this)

            }
        }
    }

    /**
     * 刷新聊天列表UI
     */
    private fun refreshChatList(needRefreshListener: Boolean = false) {
        try {
            // The conversation list is refreshed only when the fragment is added and a fragment
            // exists under the current tab's tag. Failures are logged and ignored, and the unread
            // count is updated in every case.
            if (arrayFragment.size > 2 && arrayFragment[2] is EWConversationListFragment) {
                val fyFragment = arrayFragment[2] as EWConversationListFragment
                if (supportFragmentManager.findFragmentByTag(index.toString()) != null && fyFragment.isAdded) {
                    if (needRefreshListener) {
                        registerChatListListener()
                    }
                    fyFragment.refresh()
                }
            }
        } catch (e: Exception) {
            LogUtils.e("聊天列表刷新失败")
        }
        getUnReadMessageCount()
    }

    private var globalNetworkStatusChangedListener: NetworkUtils.OnNetworkStatusChangedListener =
        object : NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                showShortMsg("网络链接已断开")
                EventBus.getDefault()?.post(NetworkStatusChangeBean().apply { isConnected = false })
                MyConstants.NETWORK_IS_CONNECTED = false
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType?) {
                EventBus.getDefault()?.post(NetworkStatusChangeBean().apply { isConnected = true })
                MyConstants.NETWORK_IS_CONNECTED = true
            }
        }

    /**
     * The payload comes from the serialisable "KEY" extra when present. Otherwise it comes from
     * the intent data URI, and failing that from the "JMessageExtra" extra, parsed as JSON. A
     * payload with n_extras is saved as a read system notification and then converted into a
     * NotificationBean.
     */
    private fun notificationOpen(intent: Intent?) {
        try {
            var obj = intent?.getSerializableExtra("KEY")
            var resultStr = ""
            if (obj == null) {
                resultStr = intent?.data?.toString() ?: ""
                if (TextUtils.isEmpty(resultStr)) {
                    resultStr = intent?.extras?.getString("JMessageExtra") ?: ""
                }
            }
            if (obj == null && !TextUtils.isEmpty(resultStr)) {
                val jsonObject = JSONObject(resultStr)
                val n_extras = jsonObject.getString("n_extras") ?: ""
                if (!TextUtils.isEmpty(n_extras)) {
                    try {
                        val notifyStr = jsonObject.getString("n_content") ?: ""
                        val notifyBean = SysNotificationEntity()
                        notifyBean.title = jsonObject.getString("n_title") ?: ""
                        notifyBean.content = notifyStr
                        notifyBean.createTime = System.currentTimeMillis()
                        notifyBean.extraStr = n_extras
                        notifyBean.isRead = "1"
                        val msgId = jsonObject.getString("msg_id")
                        notifyBean.sysId = msgId.toString()
                        //存储消息
                        notifyBean.save()
                        obj = GsonUtils.fromJson(n_extras, NotificationBean::class.java)

                    } catch (e: Exception) {
                        return
                    }

                }
            }
            if (obj is NotificationBean) {
                try {
                    val pageType = obj.pagetype ?: ""
                    if (pageType == "") {
                        return
                    }
                    // Page types "OPEN_MAIN_PAGE_VAL", "7" and "14" open without login. Every
                    // other type stops here when the login check returns true.
                    if (pageType != "OPEN_MAIN_PAGE_VAL" && pageType != "7" && pageType != "14") {
                        if (needLoginIISuccessCallback()) return
                    }
                    val idStr = obj.idSTR
                    // The jump waits 300 ms and is skipped if the activity has died in the
                    // meantime.
                    Handler().postDelayed({
                        if (!ActivityUtils.isActivityAlive(this)) {
                            return@postDelayed
                        }
                        goJumpPage(pageType, idStr ?: "")
                    }, 300)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            LogUtils.e(e)
        }
    }

    fun goMasterListWithNothing() {
        findViewById<MyFrameLayout>(R.id.button1).performClick()
    }

    fun goMasterList(bean: EWHomeMenuBean) {
        val sBean = TermItemBean()
        sBean.name = bean.DPName.toString()
        sBean.ID = bean.dpid.toString()
        sBean.isCheck = 1
        findViewById<MyFrameLayout>(R.id.button1).performClick()
        // Waits 500 ms after the tab click so that the master list fragment has been added before
        // its term is set.
        Handler().postDelayed({
            if (arrayFragment.size > 1) {
                val nyMasterListFragment = arrayFragment[1]
                if (nyMasterListFragment is EWMasterListFragment) {
                    nyMasterListFragment.termBean = sBean
                    nyMasterListFragment.updateTerm()
                }
            }

        }, 500)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getPushData(sysNotificationEntity: SysNotificationEntity? = null) {
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        if (sysNotificationEntity == null) {
            return
        }
        refreshChatList()
    }

    fun clickButton0() {
        findViewById<MyFrameLayout>(R.id.button0).performClick()
    }

    fun clickButton1() {
        findViewById<MyFrameLayout>(R.id.button1).performClick()
    }

    fun clickButton2() {
        findViewById<MyFrameLayout>(R.id.button2).performClick()
    }

    fun clickButton3() {
        findViewById<MyFrameLayout>(R.id.button3).performClick()
    }

    //消息监听
    private val chatListListener = object : EMMessageListener {
        override fun onMessageReceived(messages: MutableList<EMMessage>?) {
            // Bursts of incoming messages within 50 ms are throttled through clickIntervalUtil.
            clickIntervalUtil.intervalExe {
                synchronized(this@EWMainActivity) {
                    var hasNewChatMessage = false
                    //更新用户信息，可能有新的userID
                    messages.let { message ->
                        message?.forEach {
                            val uid = it.from ?: ""
                            if (uid.isNotEmpty()) {
                                val findHxUserFirstData = findHxUserFirstData(uid)
                                if (findHxUserFirstData == null) {
                                    val userBean = HXUser()
                                    // A sender that is not yet stored locally is saved with a
                                    // lowercased uid, using avatar, nickname and messageType
                                    // attributes taken from the message. messageType defaults to
                                    // "1".
                                    userBean.uid = uid.toLowerCase()
                                    val avatar = it.getStringAttribute("avatar_url", "") ?: ""
                                    val nickname = it.getStringAttribute("nickname", "") ?: ""
                                    val messageType = it.getStringAttribute("messageType", "1") ?: "1"
                                    userBean.avatar = avatar
                                    userBean.name = nickname
                                    userBean.type = messageType
                                    userBean.save()
                                }
                            }
                            // Only one-to-one chat messages count as new. Messages of any other
                            // chat type are marked read right away and trigger neither a refresh
                            // nor a notification.
                            if (it.chatType == EMMessage.ChatType.Chat) {
                                hasNewChatMessage = true
                            } else {
                                it.isUnread = false
                            }
                        }
                    }
                    if (hasNewChatMessage) {
                        getUnReadMessageCount()
                        //刷新聊天UI列表
                        refreshChatList()
                        if (MyConstants.MAIN_EASE_NOTIFICATION_OPEN) {
                            messages?.forEach {
                                EaseIM.getInstance().notifier.notify(it)
                                EaseIM.getInstance().notifier.vibrateAndPlayTone(it)
                            }
                        }
                    }
                }
            }
        }

        override fun onCmdMessageReceived(msgs: MutableList<EMMessage>?) {
            EaseIM.getInstance().notifier.reset();
            refreshChatList()
            msgs?.forEach {
                if (it != null) {
                    val cmdMsgBody = it.body as EMCmdMessageBody?
                    val actionStr: String? = cmdMsgBody?.action()
                    // For an "AppointCoupon" command, a master receives a PaySuccess event. Any
                    // other user receives a CouponReceiveBean, which opens the coupon dialog.
                    if ("AppointCoupon" == actionStr) {
                        if (IS_MASTER) {
                            EventBus.getDefault().post(PaySuccess().apply { platform = "AppointCoupon" })
                        } else {
                            val title = it.getStringAttribute("Title", "")
                            val amount = it.getStringAttribute("Amount", "")
                            val limitAmount = it.getStringAttribute("LimitAmount", "")
                            val couponStr = it.getStringAttribute("CouponStr", "")
                            EventBus.getDefault().post(
                                CouponReceiveBean(
                                    title,
                                    amount,
                                    limitAmount,
                                    couponStr
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onMessageRead(messages: MutableList<EMMessage>?) {
            //消息已读
            refreshChatList()
        }

        override fun onMessageDelivered(messages: MutableList<EMMessage>?) {
            //消息发送至对方
            refreshChatList()
        }


    }


    private val myConnectionListener = object : EMConnectionListener {
        override fun onConnected() {
            LogUtils.e("环信连接成功")
        }

        override fun onDisconnected(error: Int) {
            LogUtils.e("链接异常：" + error)
            // Each of these disconnect codes means the account is no longer usable on this device.
            // The app shows a toast and exits.
            when (error) {
                EMError.USER_REMOVED -> {
                    ToastUtils.showShort("您的账号在其他设备登录")
                    exitMyApp()
                }
                EMError.USER_LOGIN_ANOTHER_DEVICE -> {
                    ToastUtils.showShort("您的账号在其他设备登录")
                    exitMyApp()
                }
                217 -> {
                    ToastUtils.showShort("您的账号在其他设备登录")
                    exitMyApp()
                }
            }
        }

    }
}
