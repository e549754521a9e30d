/*
 * Shows and edits the signed-in user's profile: avatar, nickname, sex, birthday, area, phone and
 * WeChat binding. The profile is loaded through MineViewModel, and its result fills the screen and
 * is copied into the local chat user record. Each picker or editor changes one value in
 * mMemberInfoBean or in a field here, then calls up(). up() rebuilds the full set of edits as JSON
 * and sends it through editInfo. When the server answers an edit, the observer loads the profile
 * again and posts an EventBus message. Avatar changes go through ImageUploadViewModel first, and
 * its result triggers up().
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.reflect.TypeToken
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.db.db.save
import com.selvavik.app.entity.CitysBean
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.ext.getG_UID
import com.selvavik.app.ext.getG_UTYPE
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.isVivoChannel
import com.selvavik.app.ext.loadNormal
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.ImageUploadViewModel
import com.selvavik.app.mvvm.vm.LoginViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.mine.UpdatePhoneStep1Activity
import com.selvavik.app.util.GlideEngine
import com.selvavik.app.util.JavaAreaUtil
import com.selvavik.app.util.MyTimeUtils
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import cn.sharesdk.framework.Platform
import cn.sharesdk.framework.PlatformActionListener
import cn.sharesdk.framework.ShareSDK
import cn.sharesdk.wechat.friends.Wechat
import de.hdodenhof.circleimageview.CircleImageView
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class EditUserInfoActivity : BaseVmActivity<MineViewModel>() {

    /**
     * Last profile loaded from the server; the sex, birthday and name pickers change it in place
     * before calling up().
     */
    var mMemberInfoBean: MemberInfoBean? = null
    /**
     * Set only by the birthday picker; while it is null, up() sends no birthday fields.
     */
    private var nsBean: MyTimeUtils.NSStringBean? = null
    /**
     * Comma-joined area picked on this screen; it stays null until an area is chosen, so up()
     * sends area only after that.
     */
    private var addressStr: String? = null
    private var sexStr: String? = null
    /**
     * Local path of the chosen avatar; the upload observer ignores results while this is null.
     */
    var imagePath: String?=null
    /**
     * Server path returned by the image upload, sent by up() as photourl.
     */
    private var netWorkImagePath: String? = null
    val imageUploadViewModel by lazy {
        ImageUploadViewModel()
    }
    /**
     * Built on the first tap on the birthday row and reused after that.
     */
    var pvTime: TimePickerView? = null
    private lateinit var pvOptions: OptionsPickerView<String>
    private lateinit var sexOptions: OptionsPickerView<String>
    val mBindWxModel by lazy { LoginViewModel() }
    /**
     * Only asks for the profile; the answer comes back through vm.liveData in initObserver.
     */
    override fun fetchData() {
        super.fetchData()
        //获取个人信息
        vm?.getUserInfo()
    }

    override fun initObserver() {
        super.initObserver()
        // One LiveData carries two kinds of result: a loaded profile (memberInfoBean) and an edit
        // reply (editUserBean).
        vm?.liveData?.observe(this) {
            if (it != null) {
                it.memberInfoBean?.let { member ->
                    mMemberInfoBean = member
                    showMemberInfo()
                    // Copies avatar, nickname and user type into the chat user record keyed by the
                    // lowercased uid, and creates that record when none exists yet.
                    val id = getG_UID(this)?.lowercase()
                    //聊天信息
                    (findHxUserFirstData(this,id) ?: HXUser().apply {
                        uid  = id
                    }).apply {
                        avatar = mMemberInfoBean?.photoURL
                        name = mMemberInfoBean?.nickName
                        type = getG_UTYPE(this@EditUserInfoActivity)
                    }.save()
                }

                // After a save, loads the profile again so the screen shows the stored values, and
                // posts an event with status "5".
                if (it != null && it.editUserBean != null) {
                    vm?.getUserInfo()
                    val eventMessageBean = EventMessageBean()
                    eventMessageBean.status = "5"
                    EventBus.getDefault().post(eventMessageBean)
                }
            }


        }
    }

    /**
     * Fills every row from mMemberInfoBean. Sex "1" shows the first label, and any other value,
     * null included, shows the second. A WeChat bind state counts as bound when usid is not empty.
     */
    private fun showMemberInfo() {
        findViewById<CircleImageView>(R.id.userHead)?.loadNormal(mMemberInfoBean?.photoURL)
        findViewById<MyTextView>(R.id.mTvName)?.setText(mMemberInfoBean?.nickName)
        findViewById<MyTextView>(R.id.mTvSex)?.setText(if (TextUtils.equals("1", mMemberInfoBean?.sex)) "男" else "女")
        if(!TextUtils.isEmpty(mMemberInfoBean?.birthday)){
            findViewById<MyTextView>(R.id.mTvBirthday)?.setText(mMemberInfoBean?.birthday)
        }else{
            findViewById<MyTextView>(R.id.mTvBirthday)?.setText("")
        }
        findViewById<MyTextView>(R.id.mTvAddress).setText(mMemberInfoBean?.area)
        findViewById<MyTextView>(R.id.mTvPhone).setText(mMemberInfoBean?.cellPhone)
        if(TextUtils.isEmpty(mMemberInfoBean?.usid)){
            findViewById<MyTextView>(R.id.mTvBindState).setText("未绑定")
        }else{
            findViewById<MyTextView>(R.id.mTvBindState).setText("已绑定")
        }

    }

    /**
     * init() has to run before the sex picker is first opened, because that picker copies from
     * sexList.
     */
    override fun onCreateV(savedInstanceState: Bundle?) {
        //初始化标题
        sTitle("个人中心")
        findViewById<View>(R.id.toolbarLine)?.gone()
        init()
        // On this channel the avatar arrow is hidden, and the avatar click handler also returns at
        // once.
        if(isVivoChannel(this)!!){
            findViewById<MyImageView>(R.id.mIvHeadArrow).gone()
        }else{
            findViewById<MyImageView>(R.id.mIvHeadArrow).visible()
        }
        initListener()
        // Stores the uploaded path and saves the profile. A null path hides the loading view, and
        // up() then leaves photourl out because the path is empty.
        imageUploadViewModel.liveData.observe(this) {
            if (imagePath == null) return@observe
            if(it.path == null){
                hideLoading2()
            }
            netWorkImagePath = it.path
            up()
        }
        // A successful WeChat bind reloads the profile so usid, and with it the bind label, is
        // current.
        mBindWxModel.liveData.observe(this){
            if(it?.bindWxBean!=null&&it.bindWxBean==true){
                vm?.getUserInfo()
            }
        }
    }

    /**
     * Needs the full pattern, e.g. "1990-05-01 00:00:00". A date-only string such as "1990-05-01"
     * throws ParseException, and the birthday click handler then falls back to the current date.
     */
    @Throws(ParseException::class)
    fun switchCalendar(dateTime: String): Calendar {
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = format.parse(dateTime)
        val calendar = Calendar.getInstance()
        calendar.time = date
        return calendar
    }

    private fun initListener() {
        findViewById<ConstraintLayout>(R.id.mLlAddressLayout)?.singleClickListener {
            // area.json is parsed and flattened only while areaListData is empty, so the three
            // option lists are built once.
            if (areaListData.size == 0) {
                val Json = JavaAreaUtil.getJson("area.json", this)
                areaListData = GsonUtils.fromJson(Json, object : TypeToken<ArrayList<CitysBean>>() {}.type)
                initAreaBean()
            }
            if(!::pvOptions.isInitialized){
                // The picker is built on the first tap and keeps those lists after that. Its
                // callback joins the picked names with commas, e.g. "A,B,C", and an empty level
                // leaves an empty segment, e.g. "A,,".
                pvOptions = OptionsPickerBuilder(
                    this
                ) { option1, option2, option3, v ->
                    //返回的分别是三个级别的选中位置
                    var tx = (if (options1Items.size > 0) options1Items[option1] else "") + "," +
                            (if (options2Items.size > 0 && options2Items[option1].size > 0) options2Items[option1][option2] else "") + "," +
                            (if (options2Items.size > 0 && options3Items[option1].size > 0 && options3Items[option1][option2].size > 0) options3Items[option1][option2][option3] else "")
                    addressStr = tx
                    up()
                }.setSubmitText("确定").setSubmitColor(Color.parseColor("#181A26")).setCancelText("取消")
                    .setTitleText("").setBgColor(0x1000000).setContentTextSize(14).setLabels("", "", "")
                    .setCyclic(false, false, false).setSelectOptions(0, 0, 0).setOutSideCancelable(true)
                    .isDialog(false).build<String>()
                pvOptions.setPicker(options1Items, options2Items, options3Items);
            }
            pvOptions.show()
        }

        findViewById<ConstraintLayout>(R.id.mLlBirthday)?.singleClickListener {
            if (pvTime == null) {
                // The callback turns the picked date into nsBean through MyTimeUtils and writes
                // its submit string into the profile, so the screen and up() agree.
                pvTime = TimePickerBuilder(this)
                    { date, date1, v, s ->
                        nsBean = MyTimeUtils.getTimeByDate(date, pvTime?.forgetHour())
                        mMemberInfoBean?.birthday = nsBean!!.submitCalendarString.toString()
                        up()
                    }.setSubmitColor(Color.parseColor("#181A26"))
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setTimeSelectChangeListener { date, v ->
                    }.build()

            }
            try {
                // Preselects the stored birthday. A null birthday becomes the text "null", which
                // fails to parse, so the picker starts at today.
                pvTime?.setDate(switchCalendar(mMemberInfoBean?.birthday.toString()))
            } catch (e: Exception) {
                pvTime?.setDate(Calendar.getInstance())
            }
            pvTime?.show()
        }
        findViewById<ConstraintLayout>(R.id.mLlSexLayout)?.singleClickListener {
            // Refills the picker items from sexList on every tap; the picker itself is built once.
            sexOptionsItems.clear()
            sexList?.forEach { bean ->
                sexOptionsItems.add(bean)
            }
            if(!::sexOptions.isInitialized){
                sexOptions = OptionsPickerBuilder(
                    this
                ) { option1, option2, option3, v ->
                    //返回的分别是三个级别的选中位置
                    sexStr = if (sexOptionsItems.size > 0) sexOptionsItems[option1] else ""
                    // The first label maps to "1" and anything else to "2", matching how
                    // showMemberInfo reads sex.
                    val tx = if (TextUtils.equals("男", sexStr)) "1" else "2"
                    mMemberInfoBean?.sex = tx
                    up()
                }.setSubmitText("确定").setSubmitColor(Color.parseColor("#181A26")).setCancelText("取消")
                    .setTitleText("").setBgColor(0x1000000).setContentTextSize(16).setLabels("", "", "")
                    .setCyclic(false, false, false).setSelectOptions(0, 0, 0).setOutSideCancelable(true)
                    .isDialog(false).build<String>()
                sexOptions.setPicker(sexOptionsItems)
            }
            sexOptions.show()
        }

        findViewById<ConstraintLayout>(R.id.mLlNameLayout)?.singleClickListener {
            var intent = Intent(this, EditNameActivity::class.java)
            intent.putExtra("key", "name")
            intent.putExtra("value", mMemberInfoBean?.nickName)
            // The edited nickname returns with result code 1000 and is handled in
            // onActivityResult.
            startActivityForResult(intent, 1000)
        }
        findViewById<ConstraintLayout>(R.id.mLlPhoneLayout)?.singleClickListener {
            var intent = Intent(this, UpdatePhoneStep1Activity::class.java)
            intent.putExtra("key", "phone")
            intent.putExtra("value", mMemberInfoBean?.cellPhone)
            // A result here only updates the phone text; up() is not called.
            startActivityForResult(intent, 1001)
        }
        findViewById<ConstraintLayout>(R.id.mLlEditPsd)?.singleClickListener {
            ActivityUtils.startActivity(EditPassWordActivity::class.java)
        }
        findViewById<CircleImageView>(R.id.userHead)?.singleClickListener {
            if(isVivoChannel(this)!!){
                return@singleClickListener
            }
            // Single image picked from the gallery or camera, cropped to a square and compressed.
            PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .isWeChatStyle(true)
                .isPreviewImage(true)
                .isCamera(true)
                .isEnableCrop(true)
                .isCompress(true)
                .withAspectRatio(1, 1)
                .minimumCompressSize(1)
                .queryMaxFileSize(5f)
                .isPageStrategy(false)
                .imageEngine(GlideEngine.createGlideEngine() as ImageEngine)
                .forResult(object : OnResultCallbackListener<LocalMedia?> {
                    override fun onResult(result: MutableList<LocalMedia?>) {
                        // Goes on only when exactly one item came back.
                        if (result.size != 1) return
                        val media = result[0]
                        if (media == null) return
                        // Prefers the cropped file and falls back to the compressed one.
                        imagePath = if (!TextUtils.isEmpty(media.cutPath)) media.cutPath
                        else media.compressPath

                        if (TextUtils.isEmpty(imagePath)) {
                            showShortMsg("头像选择异常")
                            return
                        }
                        showLoading2()
                        // The upload result arrives in the imageUploadViewModel observer set up in
                        // onCreateV, which then calls up().
                        imageUploadViewModel.uploadImage(File(imagePath ?: ""), "1")
                    }

                    override fun onCancel() {}
                })
        }
        findViewById<ConstraintLayout>(R.id.mClWx)?.singleClickListener {
            // Authorizes with WeChat only while usid is empty; otherwise it just shows a toast.
            if(TextUtils.isEmpty(mMemberInfoBean?.usid)){
                val platform: Platform = ShareSDK.getPlatform(Wechat.NAME)
                platform.platformActionListener = object : PlatformActionListener {
                    override fun onComplete(platform: Platform?, i: Int, hashMap: HashMap<String, Any>?) {
                        LogUtils.e(platform)
                        LogUtils.e(hashMap)
                        if (hashMap != null) {
                            // unionid and openid come from the user data map. A missing key
                            // becomes the text "null" through toString().
                            var unionid = hashMap?.get("unionid")
                            var openid = hashMap?.get("openid")
                            var bindWxParmas = HashMap<String, String>()
                            bindWxParmas.put("unionid", unionid.toString())
                            bindWxParmas.put("openid",openid.toString())
                            mBindWxModel.bindWx(bindWxParmas)

                        }else ToastUtils.showShort("授权失败")
                    }

                    override fun onError(platform: Platform?, i: Int, throwable: Throwable?) {
                    }

                    override fun onCancel(platform: Platform?, i: Int) {
                    }
                }
                // Starts the WeChat user request; results come back only through the listener
                // above.
                platform.showUser(null)
            }else ToastUtils.showShort("已绑定，不能重复绑定")
        }

    }

    //性别
    private fun init() {
        // The order here sets the picker indexes: index 0 is the value that maps to sex "1".
        sexList.add("男")
        sexList.add("女")
    }

    override fun getLayoutId(): Int = R.layout.activity_edit_user_info

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    /**
     * Parsed area.json; an empty list means it has not been loaded yet.
     */
    var areaListData: ArrayList<CitysBean> = ArrayList()
    var options1Items: MutableList<String> = ArrayList()
    var options2Items: MutableList<MutableList<String>> = ArrayList()
    var options3Items: MutableList<MutableList<MutableList<String>>> = ArrayList()
    val sexList = ArrayList<String>()
    var sexOptionsItems: MutableList<String> = ArrayList()
    /**
     * Builds lists that run side by side: options1Items[i] is the top-level name,
     * options2Items[i][j] the city name, and options3Items[i][j] that city's areas. Null names
     * become "" and a null city list gives empty lists. It only appends, so a second call would
     * duplicate every entry.
     */
    fun initAreaBean() {
        for (i in 0 until areaListData.size) {
            val areaBean = areaListData[i]
            options1Items.add(areaBean.name ?: "")
        }
        for (i in 0 until areaListData.size) {
            val options2Items_1: MutableList<String> = ArrayList()
            val options3Items_1: MutableList<MutableList<String>> = ArrayList()
            val size = if (areaListData[i].city != null) areaListData[i].city!!.size else 0
            for (j in 0 until size) {
                options2Items_1.add(
                    areaListData[i].city?.get(j)?.name ?: ""
                )
                val options3List: MutableList<String> = ArrayList()
                options3List.addAll(areaListData[i].city?.get(j)?.area ?: ArrayList<String>())
                options3Items_1.add(options3List)
            }
            options2Items.add(options2Items_1)
            options3Items.add(options3Items_1)
        }
    }

    /**
     * Request 1000 is the name editor and 1001 the phone editor. Both expect result code 1000 and
     * read the new value from the "value" extra.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1000 && resultCode == 1000) {
            var nickName = data?.getStringExtra("value").toString()
            // Saves only a non-empty nickname; it goes out with all the other current fields
            // through up().
            if (nickName.length > 0) {
                mMemberInfoBean?.nickName = nickName
                up()
            }
        }
        if (requestCode == 1001 && resultCode == 1000) {
            findViewById<MyTextView>(R.id.mTvPhone).setText(data?.getStringExtra("value").toString())
        }

    }

    /**
     * Every call sends sex and every other field that has a value here, not just the one that
     * changed. Birthday and birthday_lunar come only from nsBean, so they are left out unless a
     * date was picked on this screen. Area comes from addressStr and is left out until an area is
     * chosen. nickname and photourl are left out when empty.
     */
    fun up() {
        val params = java.util.HashMap<String, String>()
        // Trimmed, so a nickname of only spaces counts as empty and is left out.
        var name =  mMemberInfoBean?.nickName?.trim()?:""
        params["act"] = "9"
        var valuesMap = java.util.HashMap<String,String>()
        valuesMap["sex"] = mMemberInfoBean?.sex?:""
        if(nsBean != null){
            valuesMap["birthday"] = nsBean?.submitCalendarString?:""
            valuesMap["birthday_lunar"] = nsBean?.lunarCalendarString?:""
        }
        if(addressStr != null){
            // Any "、" in the area string is sent as "|".
            valuesMap["area"] =  addressStr?.replace("、","|")?:""
        }
        if(!TextUtils.isEmpty(name)){
            valuesMap["nickname"] = name
        }
        if(!TextUtils.isEmpty(netWorkImagePath)){
            valuesMap["photourl"] = netWorkImagePath?:""
        }
        // Example: with sex "1" and nickname "Ann" and nothing else set, the JSON holds just those
        // two keys; HashMap sets no key order.
        params["val"] = GsonUtils.toJson(valuesMap)
        val json =
            GsonUtils.toJson(valuesMap)
        // Only the JSON is passed on; editInfo adds the act value itself.
        editInfo("", json)
    }

    /**
     * Wraps the JSON as "val" with act "9". The server's reply arrives in initObserver as
     * editUserBean, which reloads the profile.
     */
    private fun editInfo(act: String, call: String) {
        val params = java.util.HashMap<String, String>()
        params["act"] = "9"
        params["val"] = call
        vm?.editUserInfo(params)
    }

}
