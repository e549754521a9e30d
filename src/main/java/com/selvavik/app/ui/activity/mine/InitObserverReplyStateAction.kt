/*
 * Applies a loaded post detail's reply state to the activity. When isReply is "1", it shows the
 * bottom reply bar with the reply count. It also wires the bar so that a tap shows a short message
 * if no replies remain, or otherwise clears dataBean and replayBean and opens the keyboard. It
 * then marks loading as done and, for a master, writes the used-up-replies notice into the input
 * hint and label.
 */
package com.selvavik.app.ui.activity.mine

import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.KeyboardUtils
import com.selvavik.app.R
import com.selvavik.app.ext.IS_MASTER
import com.selvavik.app.ext.showShortMsg
import com.selvavik.app.ext.singleClickListener
import com.selvavik.app.ext.visible
import com.selvavik.app.mvvm.vm.MineViewModel
import com.selvavik.app.view.MyEditText
import com.selvavik.app.view.MyTextView

internal class InitObserverReplyStateAction(
    private val callbacks: InitObserverCallbacks,
    private val model: MineViewModel.MineUiModel?,
) : () -> Unit {
    override fun invoke() {
        // A null model or detail fails this check, so the bar is neither shown nor wired.
        if (model?.tieDetailBean?.isReply == "1") {
            callbacks.activity.findViewById<ConstraintLayout>(R.id.bottom_layout).visible()
            callbacks.activity.findViewById<MyTextView>(R.id.hf_count).text =
                model?.tieDetailBean?.replyNum
            callbacks.activity.findViewById<ConstraintLayout>(R.id.bottom_layout).singleClickListener {
                // The remaining-reply check reads tieBean at tap time, not when the handler is
                // set.
                if (callbacks.activity.tieBean?.surplusReplyNumber == "0") {
                    callbacks.activity.showShortMsg("")
                } else {
                    callbacks.activity.dataBean = null
                    callbacks.activity.replayBean = null
                    KeyboardUtils.showSoftInput(callbacks.activity)
                }
            }
        }
        // This is set whether or not the reply bar was shown.
        callbacks.activity.loadSuccess = true
        if (callbacks.activity.IS_MASTER) {
            if (callbacks.activity.tieBean?.surplusReplyNumber == "0") {
                callbacks.activity.findViewById<MyEditText>(R.id.edit_text).hint = "本帖回复次数已用完"
                callbacks.activity.findViewById<MyTextView>(R.id.hf_0).text = "本帖回复次数已用完"
            }
        }
    }
}
