/*
 * Toggles playback of the activity's voice clip on click, keeping the play/pause icon, seconds
 * label and a sliding marker in step. When the shared player is already playing, it removes the
 * voiceRun callback, cancels the animation, stops playback and resets the marker and label.
 * Otherwise it starts playback, seeds currentPlaySecond with the clip length and posts voiceRun at
 * once on a Handler. It then animates s_layout 152 dp to the right over the clip length in
 * seconds.
 */
package com.selvavik.app.ui.activity.mine

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Handler
import android.view.View
import android.view.animation.LinearInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import com.selvavik.app.R
import com.selvavik.app.easeui.widget.chatrow.EaseChatRowVoicePlayer
import com.selvavik.app.ext.getDp
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyLinearLayout
import com.selvavik.app.view.MyTextView

class VoicePlayClickListener(private val activity: QaProblemDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        // speed_layout is made visible on every click, in both branches.
        activity.findViewById<ConstraintLayout>(R.id.speed_layout)?.visible()
        val voicePlayer = EaseChatRowVoicePlayer.getInstance(activity)
        if (voicePlayer.isPlaying) {
            if (activity.voiceHandler != null) {
                activity.voiceHandler?.removeCallbacks(activity.voiceRun)
                // voiceHandler is nulled here so that the next start creates a fresh Handler.
                activity.voiceHandler = null
            }
            if (activity.objAnim != null) {
                activity.objAnim!!.cancel()
            }
            // Cleared whether or not an animator existed, so the start branch always builds a new
            // one.
            activity.objAnim = null
            activity.findViewById<MyImageView>(R.id.voice_bf).setImageResource(R.mipmap.yy_bf)
            EaseChatRowVoicePlayer.getInstance(activity).stop()
            activity.findViewById<MyLinearLayout>(R.id.s_layout)?.translationX = 0F
            activity.findViewById<MyTextView>(R.id.s_second).text = "${activity.getVoiceLength()}s"
            activity.currentPlaySecond = 0
        } else {
            if (activity.voiceHandler == null) {
                // A no-argument Handler binds to the calling thread's Looper, which is the main
                // thread for a click.
                activity.voiceHandler = Handler()
            }
            activity.findViewById<MyImageView>(R.id.voice_bf).setImageResource(R.mipmap.yy_zt)
            EaseChatRowVoicePlayer.getInstance(activity).play(activity.getVoicePath(), VoiceCompletionListener())
            // The clip length is truncated to an Int as the starting value of currentPlaySecond.
            activity.currentPlaySecond = activity.getVoiceLength().toInt()
            activity.findViewById<MyTextView>(R.id.s_second).text = "${activity.getVoiceLength()}s"
            activity.voiceHandler?.postDelayed(activity.voiceRun, 0)
            activity.objAnim = ObjectAnimator.ofFloat(
                activity.findViewById<MyLinearLayout>(R.id.s_layout), "translationX", 0F, getDp(152).toFloat()
            )
            activity.objAnim?.interpolator = LinearInterpolator()
            // The duration is getVoiceLength() * 1000 ms; for example, a 12 s clip moves the
            // marker 152 dp over 12000 ms.
            activity.objAnim?.setDuration(activity.getVoiceLength() * 1000)?.start()
            activity.objAnim?.addListener(object : AnimatorListenerAdapter() {
                // onAnimationEnd also fires after cancel(), so the stop branch resets the marker
                // and label through this listener too.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    activity.findViewById<MyLinearLayout>(R.id.s_layout)?.translationX = 0F
                    activity.findViewById<MyTextView>(R.id.s_second).text = "${activity.getVoiceLength()}s"
                }
            })
        }
    }
}
