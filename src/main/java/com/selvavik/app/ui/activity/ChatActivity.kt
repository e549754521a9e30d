/*
 * Hosts a one-to-one chat screen for the conversation named by the TransBean passed in the
 * launching intent. fetchData reads that bean and asks MineViewModel for the partner's user info
 * by aValue. onCreateV embeds an EaseChatFragment whose arguments come from the same bean. When
 * the view model's live data delivers user info, the first entry sets the toolbar title and is
 * written to the local HXUser store. Leaving the screen posts an EventMessageBean with status "2"
 * on the default EventBus.
 */
package com.selvavik.app.ui.activity

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.db.HXUser
import com.selvavik.app.db.findHxUserFirstData
import com.selvavik.app.db.db.save
import com.selvavik.app.easeui.modules.chat.EaseChatFragment
import com.selvavik.app.entity.EventMessageBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.entity.UserInfoBean
import com.selvavik.app.ext.gone
import com.selvavik.app.mvvm.vm.MineViewModel
import org.greenrobot.eventbus.EventBus

class ChatActivity : BaseVmActivity<MineViewModel>() {


    /**
     * Created lazily on first access, so the activity configures and adds one fragment instance.
     */
    private val chatFragment by lazy {
        EaseChatFragment()
    }

    private var mTransBean: TransBean? = null

    private fun addFragment() {
        // Both checks are needed: isAdded covers a repeat call, and the tag lookup covers a
        // fragment the manager already holds under tag "0". Either way no second copy goes into
        // content_container.
        if ((!chatFragment.isAdded) && supportFragmentManager.findFragmentByTag("0") == null) {
            FragmentUtils.add(
                supportFragmentManager, chatFragment, R.id.content_container, "0"
            )
        }
    }

    override fun fetchData() {
        super.fetchData()
        mTransBean = intent.getSerializableExtra("data") as TransBean
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
        }
        val map = HashMap<String, String>()
        // The same aValue string is later the key for the HXUser lookup, so the request and the
        // stored record refer to one uid. A null aValue becomes the text "null".
        map["uids"] = mTransBean?.aValue.toString()
        vm?.getHxUserInfo(map)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, Observer {
            it?.let { it ->
                it.hxUserInfo?.let {
                    // Only the first returned user is used. An empty list leaves the title and the
                    // store untouched.
                    if (it.isNotEmpty()) {
                        val hxUserInfoBean: UserInfoBean = it[0]
                        // Null fields become empty strings, so the saved record never gets null
                        // avatar, name or type from this path.
                        val url: String = hxUserInfoBean.photoURL ?: ""
                        val nickname: String = hxUserInfoBean.nickName ?: ""
                        val type: String = hxUserInfoBean.utype ?: ""
                        sTitle(nickname)
                        // Update-or-insert: an existing record for this uid is reused, otherwise a
                        // new one keyed by aValue is created before the fields are copied in.
                        var realmHXUser: HXUser? =
                            findHxUserFirstData(mTransBean?.aValue.toString())
                        if (realmHXUser == null) {
                            realmHXUser = HXUser()
                            realmHXUser.uid = mTransBean?.aValue
                        }
                        realmHXUser.avatar = url
                        realmHXUser.name = nickname
                        realmHXUser.type = type
                        realmHXUser.save()
                    }
                }
            }
        })
    }

    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chat
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        findViewById<View>(R.id.toolbarLine)?.gone()
        KeyboardUtils.fixAndroidBug5497(this)
        KeyboardUtils.fixSoftInputLeaks(this)
        val bundle = Bundle()
        // These arguments read mTransBean, so they carry null values if it has not yet been set by
        // fetchData.
        bundle.putString("conversationId", mTransBean?.aValue)
        bundle.putInt("chatType", 1)
        val faceId = mTransBean?.bValue
        bundle.putString(
            "history_msg_id", faceId
        )
        bundle.putBoolean("isRoaming", false)
        chatFragment.arguments = bundle
        addFragment()
    }

    override fun onDestroy() {
        super.onDestroy()
        val mEventBusBean = EventMessageBean()
        // Posted after super.onDestroy on every destroy, including when fetchData finished the
        // activity early.
        mEventBusBean.status = "2"
        EventBus.getDefault().post(mEventBusBean)
    }
}
