package com.selvavik.app.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RadioButton
import androidx.appcompat.app.AlertDialog
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.selvavik.app.HxMessageType
import com.selvavik.app.R
import com.selvavik.app.easeui.modules.chat.EaseChatFragment
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.HX_FLOAT_SUBSCRIBE_ASK
import com.selvavik.app.entity.HX_MASTER_ENTER_CHAT
import com.selvavik.app.entity.HX_USER_ENTER_CHAT
import com.selvavik.app.entity.HxMenuBean
import com.selvavik.app.entity.MasterServiceItemBean
import com.selvavik.app.entity.MessageClickBean
import com.selvavik.app.ext.G_AVATAR
import com.selvavik.app.ext.G_NICKNAME
import com.selvavik.app.ext.G_SERVICE
import com.selvavik.app.ext.G_UTYPE
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.getUnSendMsgInfo
import com.selvavik.app.ext.getUserInfo
import com.selvavik.app.ext.goJumpPage
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.saveUnSendMsg
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.startUpdateMasterActivity
import com.selvavik.app.ext.startUserEvaluateActivity
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView
import org.greenrobot.eventbus.EventBus

/**
 * The app's chat screen (EaseChatActivity): the messages and input of [EaseChatFragment] under a menu of
 * actions for this chat, plus the form in which a user sends a master his details (name, sex, birthplace and
 * birth time from the pickers, the service wanted, the question) as a user-details card. Clicks on the cards of
 * the list arrive through [onMessageClick]; a master's appointment times from OrderTimeActivity through
 * [orderTime].
 */
class EaseUIChatFragment : EaseUIBaseFragment() {

    companion object {
        const val TAG = "EaseUIChatFragment"
    }

    var areaListData: ArrayList<CitysBean> = ArrayList()
    var options1Items: MutableList<String> = ArrayList()
    var options2Items: MutableList<MutableList<String>> = ArrayList()
    var options3Items: MutableList<MutableList<MutableList<String>>> = ArrayList()
    var pvOptions: OptionsPickerView<String>? = null
    var pvTime: TimePickerView? = null
    var enterInfoAddress: String = ""
    var enterInfoBirthday: String? = null

    var serviceOptions: OptionsPickerView<String>? = null
    var serviceOptionsItems: MutableList<String> = ArrayList()
    var masterServiceList: MutableList<MasterServiceItemBean> = ArrayList()
    var checkServiceBean: MasterServiceItemBean? = null

    private val chatFragment = EaseChatFragment()
    private var conversationId = ""
    private val menuList = arrayListOf<HxMenuBean>()
    private val masterViewModel by lazy { MasterViewModel() }

    override fun getLayoutId(): Int = R.layout.fragment_ease_ui_chat

    /** Three lists of the area picker from area.json: provinces, their cities, the cities' districts. */
    fun initAreaBean() {
        for (province in areaListData) {
            options1Items.add(province.name ?: "")
            val cities: MutableList<String> = ArrayList()
            val districts: MutableList<MutableList<String>> = ArrayList()
            province.city?.forEach { city ->
                cities.add(city?.name ?: "")
                districts.add(ArrayList(city?.area ?: arrayListOf()))
            }
            options2Items.add(cities)
            options3Items.add(districts)
        }
    }

    override fun fetchData() {
        conversationId = (arguments?.getString("conversationId") ?: "").lowercase()
        // a user chatting with a master picks one of the master's services in the details form
        if (!IS_MASTER && conversationId.isNotEmpty() && conversationId != G_SERVICE.lowercase()) {
            masterViewModel.getMasterDetails(mapOf("muid" to conversationId), false)
        }
    }

    override fun initObserver() {
        masterViewModel.liveData.observe(this) { model ->
            model?.masterDetailsBean?.products?.let { products ->
                masterServiceList.clear()
                serviceOptionsItems.clear()
                products.forEach {
                    masterServiceList.add(it)
                    serviceOptionsItems.add(it.DPName ?: "")
                }
                if (view != null) showServiceRow()
            }
        }
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        chatFragment.arguments = arguments
        chatFragment.messageSetter = { message ->
            message.setAttribute(HxMessageType.NICKNAME, G_NICKNAME)
            message.setAttribute(HxMessageType.AVATAR_URL, G_AVATAR)
            message.setAttribute(HxMessageType.U_TYPE, G_UTYPE)
        }
        chatFragment.statusCallback = EaseUIChatMessageStatusCallback(this)
        chatFragment.onMessagesLoaded = InitDataLambda
        chatFragment.setExtendMenu(listOf("提醒回复"), ChatExtendMenuItemClickLambda)
        childFragmentManager.beginTransaction().replace(R.id.chat_container, chatFragment).commitNow()
        chatFragment.setInputText(getUnSendMsgInfo(conversationId))

        val user = getUserInfo(conversationId)
        mActivity.sTitle(
            when {
                conversationId == G_SERVICE.lowercase() -> "人工客服"
                !user.nickname.isNullOrEmpty() && user.nickname != "null" -> user.nickname
                else -> conversationId
            }
        )

        val root = requireView()
        root.findViewById<MyTextView>(R.id.enter_address).singleClickListener(block = EnterInfoAreaLambda(this))
        root.findViewById<MyTextView>(R.id.enter_time).singleClickListener(block = EnterInfoTimeLambda(this))
        root.findViewById<MyTextView>(R.id.mTvCheckTypeContent).singleClickListener(block = ServicePickerLambda(this))
        root.findViewById<MyTextView>(R.id.enter_close).singleClickListener { root.findViewById<View>(R.id.enter_info_layout).gone() }
        root.findViewById<MyTextView>(R.id.enter_submit).singleClickListener { sendUserInfo() }
        showServiceRow()
    }

    override fun onResume() {
        super.onResume()
        initMenu()
    }

    override fun onPause() {
        super.onPause()
        // what was typed and not sent waits for the next visit
        if (conversationId.isNotEmpty() && chatFragment.view != null) {
            saveUnSendMsg(conversationId, chatFragment.getInputText())
        }
    }

    override fun onShow(show: Boolean) = Unit

    /** The actions above the chat: a user sends his details, a master proposes times or asks for details. */
    private fun initMenu() {
        val layout = view?.findViewById<MyLinearLayout>(R.id.chat_menu_layout) ?: return
        // a menu action needs the IM connection
        val connected = EMClient.getInstance().isLoggedIn
        menuList.clear()
        if (IS_MASTER) {
            menuList.add(HxMenuBean.createHxMenuBean("预约沟通", R.mipmap.lt_ds_yy, HX_FLOAT_SUBSCRIBE_ASK, connected))
            menuList.add(HxMenuBean.createHxMenuBean("资料表", R.mipmap.lt_yy2, HX_MASTER_ENTER_CHAT, connected))
        } else if (conversationId != G_SERVICE.lowercase()) {
            menuList.add(HxMenuBean.createHxMenuBean("填写资料", R.mipmap.lt_yy2, HX_USER_ENTER_CHAT, connected))
        }
        layout.removeAllViews()
        for (bean in menuList) {
            val item = LayoutInflater.from(mActivity).inflate(R.layout.item_chat_menu, layout, false) as MyLinearLayout
            item.findViewById<MyImageView>(R.id.menu_icon).setImageResource(bean.img)
            item.findViewById<MyTextView>(R.id.menu_name).text = bean.name
            item.singleClickListener { SwitchInputLayoutClickLambda(bean, layout, this, menuList).invoke(it) }
            layout.addView(item)
        }
    }

    fun onTopViewSwitch(type: Int) {
        if (menuList.firstOrNull { it.type == type }?.isEnable == false) {
            AlertDialog.Builder(mActivity)
                .setMessage("即时通讯未连接，请稍后再试")
                .setPositiveButton("知道了", TopViewSwitchDismissListener)
                .show()
            return
        }
        when (type) {
            HX_USER_ENTER_CHAT -> requireView().findViewById<View>(R.id.enter_info_layout).visible()
            HX_MASTER_ENTER_CHAT -> sendCard("请填写详细信息", HxMessageType.MESSAGE_INFORMATION)
            // the activity asks the server whether the master may book, then opens OrderTimeActivity (orderTime)
            HX_FLOAT_SUBSCRIBE_ASK -> EventBus.getDefault().post(EventMessageBean().apply { status = "100" })
        }
    }

    /** The times a master picked in OrderTimeActivity ("a|b|c"): sent as an appointment card. */
    fun orderTime(time: String) {
        sendCard(HxMessageType.HX_SUBSCRIBE_ASK_CONTENT, HxMessageType.MESSAGE_TYPE_SUBSCRIBE_ASK) {
            it.setAttribute(HxMessageType.UPDATE_DATE, time)
            it.setAttribute(HxMessageType.MESSAGE_STATUS, HxMessageType.MESSAGE_STATUS_NORMAL)
        }
    }

    /** A tap on a card of the list (posted by its chat row). */
    fun onMessageClick(bean: MessageClickBean) {
        val message = bean.message ?: return
        val type = bean.type ?: return
        val orderId = message.getStringAttribute(HxMessageType.ORDER_ID, "")
        when {
            type == HxMessageType.MESSAGE_INFORMATION -> onTopViewSwitch(HX_USER_ENTER_CHAT)
            type == HxMessageType.MESSAGE_TYPE_CHANGE_MASTER -> startUpdateMasterActivity(mActivity, orderId, message.msgId)
            type == HxMessageType.MESSAGE_TYPE_INVITATION_EVALUATE ->
                if (orderId.isNotEmpty()) startUserEvaluateActivity(mActivity, orderId, null)
            // a system line's button: "7" and the page to open, for the message's order
            type.startsWith(HxMessageType.MESSAGE_SYSTEM) && type.length > 1 ->
                mActivity.goJumpPage(type.substring(1), orderId)
        }
    }

    private fun showServiceRow() {
        val row = requireView().findViewById<MyLinearLayout>(R.id.enter_service_layout)
        if (masterServiceList.isEmpty()) row.gone() else row.visible()
    }

    /** The details form as a user-details card; the form closes and empties after sending. */
    private fun sendUserInfo() {
        val root = requireView()
        val name = root.findViewById<EditText>(R.id.enter_name).text.toString().trim()
        val question = root.findViewById<EditText>(R.id.enter_question).text.toString().trim()
        val birthday = enterInfoBirthday ?: ""
        when {
            name.isEmpty() -> return showShortMsg("请填写姓名")
            birthday.isEmpty() -> return showShortMsg("请选择出生时间")
            enterInfoAddress.isEmpty() -> return showShortMsg("请选择出生地")
            masterServiceList.isNotEmpty() && checkServiceBean == null -> return showShortMsg("请选择服务项目")
            question.isEmpty() -> return showShortMsg("请填写您的问题")
        }
        var productName = checkServiceBean?.DPName ?: ""
        if (checkServiceBean?.dpid == "8888") {
            val price = root.findViewById<EditText>(R.id.mEtCheckInputPrice).text.toString().trim()
            if (price.isEmpty()) return showShortMsg("请输入服务价格")
            productName = "$productName ¥$price"
        }
        val sex = if (root.findViewById<RadioButton>(R.id.enter_sex_woman).isChecked) "女" else "男"
        sendCard("[用户资料]", HxMessageType.MESSAGE_TYPE_USER_INFO_SHOW) {
            it.setAttribute("userName", name)
            it.setAttribute("userSex", sex)
            // the picker gives "阳历 …" or "农历 …"
            if (birthday.startsWith("农历")) it.setAttribute("userLunarBirthday", birthday) else it.setAttribute("userBirthday", birthday)
            it.setAttribute("userBirthplace", enterInfoAddress)
            it.setAttribute("userQuestion", question)
            it.setAttribute("productName", productName)
        }
        root.findViewById<EditText>(R.id.enter_name).setText("")
        root.findViewById<EditText>(R.id.enter_question).setText("")
        root.findViewById<View>(R.id.enter_info_layout).gone()
    }

    private fun sendCard(text: String, messageType: String, attributes: ((EMMessage) -> Unit)? = null) {
        val message = EMMessage.createTxtSendMessage(text, conversationId)
        message.setAttribute(HxMessageType.TYPE, messageType)
        attributes?.invoke(message)
        chatFragment.sendMessage(message)
    }
}
