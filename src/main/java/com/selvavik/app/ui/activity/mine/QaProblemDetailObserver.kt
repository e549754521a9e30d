/*
 * Turns each MineViewModel UI state for QaProblemDetailActivity into toasts, dialogs, view updates
 * and refresh calls. The fields are checked in a fixed order within one onChanged call, so one
 * state can set off several actions. An accepted answer ends the call early. Post detail fills the
 * header, the reply entry, the list controller and the previous/next buttons. The loading page and
 * empty-list handling run last.
 */
package com.selvavik.app.ui.activity.mine

import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.selvavik.app.R
import com.selvavik.app.dialog.CommonDialog
import com.selvavik.app.ext.G_BALANCE
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.loadAvatar
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.thisUidIsMe
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEpoxyRecyclerView
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import java.util.HashMap

/**
 * Keeps the activity so that the helper listeners built here, which take this observer, can reach
 * it.
 */
class QaProblemDetailObserver(internal val activity: QaProblemDetailActivity) : Observer<MineViewModel.MineUiModel> {
    override fun onChanged(it: MineViewModel.MineUiModel) {
        // A successful like or unlike on a reply shows a toast and reloads the page.
        if (it.tieReplyLikeStatus == true) {
            ToastUtils.showShort("操作成功")
            activity.refresh()
        }
        // This branch returns, so pay, detail, reply and loading-page fields in the same state go
        // unhandled.
        if (it.acceptStatus == true) {
            activity.refresh()
            // The follow-up dialog opens only when an accepted user id is present. The refresh
            // happens either way.
            if (!TextUtils.isEmpty(it.acceptUid)) {
                val dialog = CommonDialog.getInstance()
                dialog.showInActivity(activity)
                dialog.title("采纳成功，是否赞赏/下单老师，进行深度沟通？")
                dialog.enterText("确定")
                dialog.cancelText("取消")
                dialog.setOnClick(QaProblemDetailAcceptClick(this, it))
            }
            return
        }
        // Stores the pay result on the activity and sets the global balance, falling back to "0"
        // when none is given, before the pay dialog is shown with the amount.
        it.tieReplyPay?.let {
            activity.refreshRankingOrder = it
            activity.G_BALANCE = it.balance?:"0"
            activity.payDialog?.show()
            activity.payDialog?.setPrice(it.amount)
        }
        it.mineBean?.let {
            activity.setCredit("${it.Credit}")
        }
        // Turns the returned order into a credit payment request of type BM for that order id.
        it.taiPay?.let {
            val params = HashMap<String, String>()
            params["type"] = "BM"
            params["doid"] = it.doid
            activity.vm?.creditOrderPay(params)
        }
        if (it.taiPaySuccess == true) {
            activity.addTimesDialog?.dismiss()
            ToastUtils.showShort("追加成功")
            activity.refresh()
        }
//        获取贴子详情
        it.tieDetailBean?.let {
            // Stores the post so that handlers such as the voice button can read its reply
            // counters.
            activity.tieBean = it
            activity.findViewById<MyImageView>(R.id.icon)?.loadAvatar(it.photoURL)
            activity.findViewById<MyTextView>(R.id.nickname)?.text =it.nickName
            activity.findViewById<MyTextView>(R.id.type)?.text ="${it.credit}太极铢"
            activity.findViewById<MyTextView>(R.id.reply_count)?.text ="${it.surplusReplyNumber}次"

//            自己的贴子
            if (activity.thisUidIsMe(it.UID)){
                // Reply counts are compared as strings, so only exactly "0" counts as used up.
                if(it.surplusReplyNumber=="0") {
//                    指定了老师时，回复入口置灰
                    if((it.DesignatedTeacher==null||it.DesignatedTeacher == "").not()){
                        activity.findViewById<MyTextView>(R.id.SurplusReplyNumber0).setOnClickListener(
                                QaProblemDetailReplyClosedClick)
                        activity.findViewById<MyTextView>(R.id.SurplusReplyNumber0)
                                .setBackgroundResource(R.drawable.gray_bg_2f5)
                        activity.findViewById<MyTextView>(R.id.SurplusReplyNumber0).text =
                                "回复次数已用完"
                    }
                }else {
                    // While replies remain, the used-up notice is hidden.
                    activity.findViewById<MyTextView>(R.id.SurplusReplyNumber0)?.gone()
                }
            }
            activity.controller.setData(it)
            // When isReply is "0", the bottom reply bar is hidden, but only if it is visible at
            // the moment.
            if (it.isReply == "0" && activity.findViewById<ConstraintLayout>(R.id.bottom_layout).visibility==View.VISIBLE)
                activity.findViewById<ConstraintLayout>(R.id.bottom_layout)?.gone()
            // The up button gets a listener only when the post is not first in a non-empty
            // tieList. Otherwise it is tinted as unavailable. With size 3 and position 0, it is
            // tinted.
            if (activity.position != 0 && activity.tieList?.isNotEmpty() == true) {
                activity.findViewById<MyImageView>(R.id.toTop).singleClickListener(
                       block = QaProblemDetailScrollTop(this))
            } else {
                activity.findViewById<MyImageView>(R.id.toTop).backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#4D656565"))
            }
            // The down button works unless the post is last. With size 3, position 2 equals 3 - 1,
            // so it is tinted, while position 1 gets a listener.
            if (activity.position != (activity.tieList?.size ?: 0) - 1 && activity.tieList?.isNotEmpty() == true) {
                activity.findViewById<MyImageView>(R.id.toBtm).singleClickListener(
                       block = QaProblemDetailScrollBottom(this)
                )
            } else {
                activity.findViewById<MyImageView>(R.id.toBtm).backgroundTintList =
                    ColorStateList.valueOf(Color.parseColor("#4D656565"))
            }
        }
//      回复老师
        if (it.replyStatus == true) {
            activity.showShortMsg("回复成功", activity, QaProblemDetailReplyDone(this))
            activity.refresh()
        }

//        顶楼
        if (it.replyFloorStatus == true) {
            activity.showShortMsg("回复成功", activity, QaProblemDetailReplyFloorDone(this))
            activity.refresh()

        }
//        回复次数为零提示充值
        if (it.replyTimesUseUp!=null) {
            // Any non-null replyTimesUseUp, whatever its value, opens the prompt to pay for more
            // replies.
            activity.showPayOfReplyTimesZero()

        }


//        处理加载页/无数据页
        activity.hideViewLoadSir(QaProblemDetailHideLoading(this, it))
//            没有回复数据时
        if (it.tieDetailBean == null || it.tieDetailBean?.replyNum == "0"
                || it.tieDetailBean?.replyList==null || it.tieDetailBean?.replyList?.size==0
        ) {
            // Posting to the list view runs the empty-list step after its pending work. It runs
            // when the post is missing, or when it has no replies by count or by list.
            activity.findViewById<MyEpoxyRecyclerView>(R.id.recycler_view)?.post(QaProblemDetailRecyclerRunnable(this))
        }
    }
}
