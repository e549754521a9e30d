/*
 * Builds the signed-in user's profile screen, with tappable entries that open orders, Q&A, chat,
 * settings, coupons, balance, membership, attention, shares and phone binding. onCreateV wires
 * every click handler once. Each onResume asks MineViewModel for user info while logged in. The
 * observer caches the returned member bean, copies its credit into the shared G_MY_CREDIT, and
 * redraws the header. Click handlers read the cached bean, so until the first response arrives
 * they fall back to "0" credit or a null phone.
 */
package com.selvavik.app.ui.fragment

import android.content.Intent
import android.os.Bundle

import com.blankj.utilcode.util.ActivityUtils
import com.selvavik.app.R
import com.selvavik.app.base.BaseVmFragment
import com.selvavik.app.entity.MemberInfoBean
import com.selvavik.app.entity.TransBean
import com.selvavik.app.ext.goComeInMiniProgram
import com.selvavik.app.ext.startEditUserInfoActivity
import com.selvavik.app.ext.startGoodsOrderListActivity
import com.selvavik.app.ext.startOnLineReminderListActivity
import com.selvavik.app.ext.startQaProblemList
import com.selvavik.app.ext.startResellerBalanceListActivity
import com.selvavik.app.ext.goChat
import com.selvavik.app.ext.G_SERVICE
import com.selvavik.app.ext.isLogin
import com.selvavik.app.ext.G_MY_CREDIT
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.ui.activity.BalanceListActivity
import com.selvavik.app.ui.activity.AttentionListActivity
import com.selvavik.app.ui.activity.EWShareUserListActivity
import com.selvavik.app.ui.activity.EditNameActivity
import com.selvavik.app.ui.activity.MemberDetailsActivity
import com.selvavik.app.ui.activity.OrderListActivity
import com.selvavik.app.ui.activity.SettingActivity
import com.selvavik.app.ui.activity.UserCouponActivity

import kotlinx.android.synthetic.main.fragment_ew_mine.*

class EWMineFragment : BaseVmFragment<MineViewModel>() {
    // Latest member bean taken from liveData; it is null until the first response, so every reader
    // uses safe calls.
    private var mMemberInfoBean: MemberInfoBean? = null


    override fun createVm(): MineViewModel {
        return MineViewModel()
    }

    override fun onShow(show: Boolean) {

    }

    override fun onCreateV(savedInstanceState: Bundle?) {
        initListener()
    }

    private fun initListener() {
        mCivHeadView.singleClickListener {
            startEditUserInfoActivity()
        }

        mLlButton1.singleClickListener {
            startGoodsOrderListActivity(mActivity)
        }

        mLlButton2.singleClickListener {
            ActivityUtils.startActivity(OrderListActivity::class.java)
        }

        mLlButton3.singleClickListener {
            startQaProblemList(mActivity, "-999", "我的问答", "1")
        }

        onKF.singleClickListener {
            mActivity.goChat(G_SERVICE)
        }

        onMasterAdd.singleClickListener {
            goComeInMiniProgram(mActivity)
        }

        mLlSetting.singleClickListener {
            ActivityUtils.startActivity(SettingActivity::class.java)
        }

        // With ?. a view that is absent from the synthetic lookup gets no listener instead of
        // throwing.
        onLineReminder?.singleClickListener {
            startOnLineReminderListActivity(requireActivity())
        }

        mLlYhq.singleClickListener {
            ActivityUtils.startActivity(Intent(mActivity, UserCouponActivity::class.java).apply {
                putExtra("isShowBottomLayout", false)
            })
        }

        mTvBalance?.singleClickListener {
            ActivityUtils.startActivity(BalanceListActivity::class.java)
        }

        mTvVip.singleClickListener {
            ActivityUtils.startActivity(Intent(mActivity, MemberDetailsActivity::class.java).apply {
                putExtra("data", TransBean())
            })
        }

        mTvTaiJi.singleClickListener {
            // Before member info loads, or if credit is null, the credit passed on is "0".
            startResellerBalanceListActivity(mActivity, mMemberInfoBean?.credit ?: "0")
        }

        mLlAttention?.singleClickListener {
            ActivityUtils.startActivity(AttentionListActivity::class.java)
        }

        mLlMyShare?.singleClickListener {
            ActivityUtils.startActivity(mActivity, EWShareUserListActivity::class.java)
        }

        mLlBindPhone?.singleClickListener {
            // Started for a result with request code 1001; the "value" extra is null if member
            // info has not loaded yet.
            startActivityForResult(Intent(mActivity, EditNameActivity::class.java).apply {
                putExtra("key", "phone")
                putExtra("value", mMemberInfoBean?.cellPhone)
            }, 1001)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refetches on each resume, so the header reflects edits made in screens opened from here.
        refreshMemberInfo()
    }

    fun refreshMemberInfo() {
        // When logged out no request is sent and the previously drawn values stay on screen.
        if (isLogin()) {
            vm?.getUserInfo()
        }
    }

    override fun initObserver() {
        super.initObserver()

        // The observer is bound to this fragment's lifecycle; a null emission or null
        // memberInfoBean is ignored, and the cache and view stay unchanged.
        vm?.liveData?.observe(this) {
            it?.memberInfoBean?.run {
                mMemberInfoBean = this

                // Publishes credit to a global so code outside this fragment can read it.
                G_MY_CREDIT = credit.toString()

                showMemberInfo()
            }
        }
    }

    private fun showMemberInfo() {
        mCivHeadView.loadAvatar(mMemberInfoBean?.photoURL)

        mTvName.text = mMemberInfoBean?.nickName

        // Example: puzzleGrade 3, memberType "2", puzzleValue 50 gives "V3尊享会员  解惑值50"; any other
        // memberType, including null (null.equals is false), omits 尊享, and null fields print as
        // "null".
        val strVip =
            "V" + mMemberInfoBean?.puzzleGrade + (if (mMemberInfoBean?.memberType.equals("2")) "尊享" else "") + "会员  解惑值" + mMemberInfoBean?.puzzleValue
        mTvVip.text = strVip

        // String templates print "null" if the bean or balance is null.
        mTvBalance.text = "余额¥${mMemberInfoBean?.balance}"

        mTvTaiJi.text = "太极珠\t${mMemberInfoBean?.credit}"
    }

    override fun getLayoutId() = R.layout.fragment_ew_mine

    override fun fetchData() {

    }
}
