/*
 * Shows a teacher's profile screen. The teacher id comes from the aValue of a TransBean passed as
 * the "data" extra. That id drives a details request through MasterViewModel, and the result fills
 * a header plus an Epoxy controller holding the info and a selectable list of services. Click
 * listeners set in onCreateV handle follow, share, more reviews, the appreciated-master screen and
 * the consulting order. Follow and detail results arrive on MasterViewModel's liveData, and share
 * data arrives on a separate MineViewModel's liveData. fetchData must set mTransBean before any
 * request, because every request reads its aValue.
 */
package com.selvavik.app.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmActivity
import com.selvavik.app.dialog.ShareDialog
import com.selvavik.app.entity.EvaluateItemBean
import com.selvavik.app.entity.MasterInfoBean
import com.selvavik.app.entity.MasterServiceItemBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.entity.UserShareBean
import com.selvavik.app.epoxy.controller.EWMasterDetailsController
import com.selvavik.app.ext.hideLoading2
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.needLoginIISuccessCallback
import com.selvavik.app.ext.showLoading2
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MasterViewModel
import com.selvavik.app.mvvm.vm.MineViewModel
import kotlinx.android.synthetic.main.activity_ew_master_details.*
import java.util.HashMap

class EWMasterDetailsActivity : BaseVmActivity<MasterViewModel>() {
    /**
     * Latest details from the observer. Its isFans string decides the follow icon, and it is
     * flipped locally after a successful follow post.
     */
    internal var mMasterInfoBean: MasterInfoBean? = null
    internal var mTransBean: TransBean? = null
    private var mMasterEvaluateList: List<EvaluateItemBean>? = null
    /**
     * Non-currentPost loads append their products here rather than replacing the list. This list
     * is the source for the selection rebuild in updateServiceItem.
     */
    private var mMasterServiceList = ArrayList<MasterServiceItemBean>()
    /**
     * Null until the user taps a service. The consult button refuses to continue while its dpid is
     * empty.
     */
    private var checkServiceBean: MasterServiceItemBean? = null
    /**
     * Holds the flag of the latest details request, so the observer knows whether to refresh only
     * the info or the info and the service list.
     */
    private var currentPost: Boolean = false
    /**
     * Cached only after a fetch whose path is non-empty. Later share taps then open the dialog
     * without another request.
     */
    private var shareUserBean: UserShareBean?=null

    private val controller by lazy {
        EWMasterDetailsController()
    }
    private val mineViewModel: MineViewModel by lazy {
        MineViewModel()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_ew_master_details
    }

    override fun createVm(): MasterViewModel {
        return MasterViewModel()
    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        sTitle("老师详情")
        commonRightImageLayout.visible()
        // The first tap requests share data with muid and act "1". The dialog itself is opened
        // from the MineViewModel observer once data arrives.
        commonRightImageLayout.singleClickListener {
                if (shareUserBean == null) {
                    showLoading2()
                    val map: MutableMap<String, String> = HashMap()
                    map["muid"] = mTransBean?.aValue.toString()
                    map["act"] = "1"
                    mineViewModel.getUserShareData(map)
                } else {
                    showShareDialog()
                }

            }

        recycleView.setControllerAndBuildModels(controller)

        controller.setOnEWMasterClickListener(object : EWMasterDetailsController.OnEWMasterClickListener {
            // Marks only the tapped dpid as checked. For dpids A, B, C, tapping B gives isCheck 0,
            // 1, 0. A new list is handed to the controller so it rebuilds its models.
            override fun updateServiceItem(bean: MasterServiceItemBean) {
                val list = ArrayList<MasterServiceItemBean>()
                mMasterServiceList.forEach {
                    it?.isCheck = if (TextUtils.equals(it?.dpid, bean.dpid)) 1 else 0
                    list.add(it)
                }
                checkServiceBean = bean
                controller.setServiceList(list)

            }

            override fun goMoreEvaluate() {
                val intent = Intent(this@EWMasterDetailsActivity, EWMasterMoreEvaluateActivity::class.java)
                val bean = TransBean()
                bean.aValue = mTransBean?.aValue.toString()
                intent.putExtra("data", bean)
                ActivityUtils.startActivity(intent)
            }

        })
        mLlLywd?.singleClickListener {
            val intent = Intent(this@EWMasterDetailsActivity, AppreciatedMasterActivity::class.java)
            intent.putExtra("MASTER_ID", mTransBean?.aValue)
            ActivityUtils.startActivity(intent)
        }
        //关注
        ll_follow.singleClickListener {
            // Runs only after login succeeds. act carries the current isFans value, or "" if no
            // details have loaded yet; did is the teacher id.
            needLoginIISuccessCallback(this@EWMasterDetailsActivity) {
                val map: MutableMap<String, String> = HashMap()
                map["act"] = mMasterInfoBean?.isFans ?: ""
                map["type"] = "99"
                map["did"] = mTransBean?.aValue.toString()
                vm?.postFans(map)
            }
        }

        //资询咨询
        mLlZxzx?.singleClickListener {
            // With no service chosen, the screen shows a toast and scrolls to position 1. A
            // ClassCastException is caught in case the layout manager is not a
            // LinearLayoutManager.
            if (TextUtils.isEmpty(checkServiceBean?.dpid)) {
                showShortMsg("请选择服务")
                //滚动定位到 “选咨询服务”
                try {
                    (recycleView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(1, 0)
                } catch (e: ClassCastException) {
                    e.printStackTrace()
                }
                return@singleClickListener
            }
            val intent = Intent(this@EWMasterDetailsActivity, ConfirmMasterOrderActivity::class.java)
            val bean = TransBean()
            bean.aValue = mTransBean?.aValue.toString()//老师ID
            // dpid is non-empty here because of the check above, so toString gives the real id.
            bean.bValue = checkServiceBean?.dpid.toString()//服务产品ID
            bean.cValue = "" //UID
            intent.putExtra("data", bean)
            ActivityUtils.startActivity(intent)
        }
        // Loading is hidden only when a userShareBean arrives. An empty path leaves shareUserBean
        // null, so the next tap fetches again.
        mineViewModel.liveData?.observe(this, Observer {
            it?.userShareBean?.run {
                hideLoading2()
                if (!this.path.isNullOrEmpty()) {
                    shareUserBean = this
                    showShareDialog()
                } else {
                    showShortMsg("分享数据异常")
                }
            }
        })

    }


    //显示分享弹框
    private fun showShareDialog() {
        // The dialog is shown first and filled afterwards. It gets the name, summary, share path
        // (passed twice) and photo URL, and null fields become "null" through toString.
        val dialog = ShareDialog.getInstance(this)
        dialog.shareListener { integer ->
            if (!ActivityUtils.isActivityAlive(this@EWMasterDetailsActivity)) {
                return@shareListener
            }
            runOnUiThread {
                val status = integer
                if (status == null || status != 0) {
                    if (status != null) {
                        !((status as Int) != 0 && status != null && status < 0)
                    }
                }
            }
        }
        dialog.show()
        dialog.setShareData(mMasterInfoBean?.byName.toString(),
            mMasterInfoBean?.summary.toString(),
            shareUserBean?.path?:"",
            (shareUserBean?.path?:"").toString(),
            mMasterInfoBean?.photoURL.toString())

    }

    override fun fetchData() {
        super.fetchData()
        // Without the extra, the screen toasts and closes without sending any request.
        mTransBean = intent.getSerializableExtra("data") as TransBean?
        if (mTransBean == null) {
            ToastUtils.showShort("数据异常")
            finish()
            return
        }
        getMasterDetails(false)

    }

    private fun getMasterDetails(currentPost: Boolean) {
        showLoading2()
        // Stored before the request because the observer reads this field, not the argument, when
        // the result comes back.
        this.currentPost = currentPost
        val map: MutableMap<String, String> = HashMap()
        map["muid"] = mTransBean?.aValue.toString()
        vm?.getMasterDetails(map, currentPost)
    }

    override fun initObserver() {
        super.initObserver()
        vm?.liveData?.observe(this, androidx.lifecycle.Observer {
            it?.apply {
                fans?.run {
                    // A true fans value means the follow post succeeded. "0" flips to "1" and
                    // anything else to "0"; for example "0" becomes "1" and the icon switches to
                    // dt_sc2.
                    if (this) {
                        val text1 = mMasterInfoBean?.isFans
                        mMasterInfoBean?.isFans = if (text1 == "0") {
                            "1"
                        } else {
                            "0"
                        }
                        setAttention(true)
                    }
                }
                masterDetailsBean?.run {
                    hideLoading2()
                    mMasterInfoBean = this
                    showMasterInfo()
                    sTitle("${mMasterInfoBean?.byName}老师详情")

                    // currentPost true only pushes new info to the controller. Otherwise the
                    // load-state view is hidden, every product is reset to unchecked and appended,
                    // and info and services are set together.
                    if (currentPost) {
                        controller.setMasterInfoBean(mMasterInfoBean)
                    } else {
                        hideViewLoadSir()
                        products?.forEach {
                            it?.isCheck = 0
                            mMasterServiceList.add(it)
                        }
                        controller.setMasterInfoAndService(mMasterInfoBean, mMasterServiceList)
                    }
                }

            }
        })
    }

    private fun setAttention(isFansClick: Boolean = false) {
        // "0" means not following and shows dt_sc1. Any other value, including null, shows dt_sc2.
        if (mMasterInfoBean?.isFans == "0") {
            iv_follow.setImageResource(R.mipmap.dt_sc1)
        } else {
            iv_follow.setImageResource(R.mipmap.dt_sc2)
        }
    }

    private fun showMasterInfo() {
        // Runs on the UI thread. It fills the header views from mMasterInfoBean and then refreshes
        // the follow icon.
        runOnUiThread {
            mCirHeadViews.loadAvatar(mMasterInfoBean?.IDphotos)
            mTvMasterName.text = mMasterInfoBean?.byName
            mTvYear.text = mMasterInfoBean?.hiredate
            mTvDetailFansNum.text = mMasterInfoBean?.fansNum
            mTvTime.text = mMasterInfoBean?.featured
            setAttention()
        }

    }

}
