/*
 * Hosts the chat fragment for one conversation described by the TransBean passed as "data". It
 * asks for audio, camera and storage permissions and relays EventBus messages to the fragment and
 * to MineViewModel. fetchData reads the TransBean, and onCreateV turns it into fragment arguments
 * and adds the fragment under tag "0". While this screen is open
 * MyConstants.MAIN_EASE_NOTIFICATION_OPEN is false; finish sets it back to true and refreshes the
 * badge from the unread count. A status "100" event leads through the view model to
 * OrderTimeActivity, and its result is passed back to the fragment through orderTime.
 */
package com.selvavik.app.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.permissionx.guolindev.PermissionX
import com.selvavik.app.MyConstants
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.MessageClickBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.getG_UID
import com.selvavik.app.ext.getNotReadAllMsg
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.fragment.EaseUIChatFragment
import com.selvavik.app.util.BadgeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @description 环信聊天
 */
class EaseChatActivity : BaseVmActivity<MineViewModel>(){

    /**
     * Set in fetchData. Its aValue is both the conversation id and the "muid" in the status "101"
     * request.
     */
    private var mTransBean : TransBean? = null

    /**
     * Created lazily, once per activity instance; later calls check isAdded so that they reach it
     * only while it is attached.
     */
    private val chatFragment: EaseUIChatFragment by lazy { EaseUIChatFragment() }

    override fun createVm(): MineViewModel  = MineViewModel()

    override fun openEventBus(): Boolean  = true

    override fun fetchData() {
        super.fetchData()
        //聊天界面参数
        mTransBean = intent.getSerializableExtra("data") as TransBean
        mTransBean ?: kotlin.run {
            ToastUtils.showShort("数据异常")
            finish()
        }
    }

    override fun finish() {
        super.finish()
        getNotReadAllMsg {
            BadgeUtils.showNotificationBadge(it, this)
        }
        // Restores the flag that onCreateV cleared.
        MyConstants.MAIN_EASE_NOTIFICATION_OPEN = true
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        MyConstants.MAIN_EASE_NOTIFICATION_OPEN = false
        //聊天界面
        val bundle = Bundle()
        // With a null mTransBean the arguments fall back to chatType 1 and isRoaming false, and
        // the string values are null.
        bundle.putString("conversationId",mTransBean?.aValue)
        bundle.putInt("chatType",mTransBean?.iValue ?: 1)
        bundle.putString("history_msg_id",mTransBean?.bValue)
        bundle.putBoolean("isRoaming",mTransBean?.oValue ?: false)
        chatFragment.arguments = bundle
        addFragment()

        // The explain callback is empty, so denied permissions are handled only in the request
        // result.
        PermissionX.init(this)
            .permissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .onExplainRequestReason { scope, deniedList ->

            }
            .request { allGranted, grantedList, deniedList ->
                if (!allGranted){
                    if (deniedList != null && deniedList!!.size > 0){
                        // Each flag is true when that permission was not denied, so the negations
                        // below pick out the denied ones. Storage write is not checked: if only
                        // WRITE_EXTERNAL_STORAGE is denied, all three flags stay true and no
                        // dialog appears.
                        val isRecord = !deniedList!!.contains(Manifest.permission.RECORD_AUDIO)
                        val isCamera = !deniedList!!.contains(Manifest.permission.CAMERA)
                        val isRead = !deniedList!!.contains(Manifest.permission.READ_EXTERNAL_STORAGE)
                        if (!isRecord || !isCamera || !isRead){
                            // Example: with only CAMERA denied, the text becomes the heading, the
                            // photo line and the closing line.
                            var txt = "您拒绝了如下权限"
                            if (!isRecord){
                                txt = txt+"\n*录音权限"
                            }
                            if (!isCamera){
                                txt = txt+"\n*拍照权限"
                            }
                            if (!isRead){
                                txt = txt+"\n*图片读取权限"
                            }
                            txt = txt+"\n如需完整体验请重新赋予权限"
                            val mDialog = CommonDialog.getInstance()
                            mDialog.showInActivity(this)
                            mDialog.title(txt)
                            mDialog.enterText("去设置")
                            mDialog.cancelText("取消")
                            mDialog.setOnClick(){ tag ->
                                if (tag == 0){
                                    try {
                                        PermissionUtils.launchAppDetailsSettings()
                                    }catch (e : Exception){}
                                }
                            }
                        }
                    }
                }
            }
    }

    private fun addFragment() {
        // Both checks are needed. isAdded covers this instance, and the tag lookup covers a
        // fragment the manager already holds under "0", such as one restored after recreation.
        if (!chatFragment.isAdded && supportFragmentManager.findFragmentByTag("0") == null) {
            FragmentUtils.add(supportFragmentManager, chatFragment, R.id.content_container, "0")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        val bean = EventMessageBean()
        bean.status = "2"
        // Status "2" matches neither branch of onMessageCallback, so it has no effect in this
        // class's own handler.
        EventBus.getDefault().post(bean)
    }

    //点击消息跳转
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageClick(messageBean : MessageClickBean){
        // Events that arrive once the activity is no longer alive are dropped, as are events that
        // arrive while the fragment is not attached or is hidden.
        if (!ActivityUtils.isActivityAlive(this)) {
            return
        }
        try {
            if (supportFragmentManager.findFragmentByTag("0") != null && chatFragment.isAdded && !chatFragment.isHidden){
                chatFragment.onMessageClick(messageBean)
            }
        }catch (e : Exception){}
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onMessageCallback(bean : EventMessageBean){
        when(bean.status){
            "100" -> {
                val map : MutableMap<String,String>  = mutableMapOf()
                map["muid"] = getG_UID(this)
                map["act"] = "2"
                vm?.userSetMasterOnLine(map)
            }
            "101" -> {
                //大师上线
                val map : MutableMap<String,String>  = mutableMapOf()
                // The conversation id is sent as the muid, and bean.checkTime is sent under the
                // key "mTransBean".
                map["muid"] = mTransBean?.aValue.toString()
                map["mTransBean"] = bean.checkTime.toString()
                vm?.setMasterOnline(map)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 99 is the request code used when initObserver starts OrderTimeActivity, and only result
        // code 100 is forwarded. A missing extra becomes the text "null" through toString.
        if (requestCode == 99 && resultCode == 100){
            val s : String = data?.getStringExtra("data").toString()
            try {
                if (supportFragmentManager.findFragmentByTag("0") != null && chatFragment.isAdded && !chatFragment.isHidden){
                    chatFragment.orderTime(s)
                }
            }catch (e : Exception){}
        }
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this){
            it?.let {
                // A true userMasterOnline, the reply to a status "100" event, opens
                // OrderTimeActivity for a result.
                it.userMasterOnline?.let {
                    if (it){
                        val intent = Intent(this, OrderTimeActivity::class.java)
                        ActivityUtils.startActivityForResult(this,intent,99)
                    }
                }
                // A true masterOnline, the reply to a status "101" event, only shows a success
                // message.
                it.masterOnline?.let {
                    if (it){
                        showShortMsg("操作成功")
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int { return R.layout.activity_ease_chat }

    override fun needUseSoftInput(): Boolean  = true
}
