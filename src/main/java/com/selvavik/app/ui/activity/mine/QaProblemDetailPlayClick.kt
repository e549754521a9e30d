package com.selvavik.app.ui.activity.mine

import android.view.View
import com.selvavik.app.R
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.view.MyImageView

/**
 * Plays the recorded clip; QaProblemDetailPlayCompletion puts the play icon back at its end.
 */
class QaProblemDetailPlayClick(val activity: QaProblemDetailActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.findViewById<MyImageView>(R.id.voice_bf).setImageResource(R.mipmap.yy_zt)
        EaseChatRowVoicePlayer.getInstance(activity).play(activity.getVoicePath(), QaProblemDetailPlayCompletion(this))
    }
}
