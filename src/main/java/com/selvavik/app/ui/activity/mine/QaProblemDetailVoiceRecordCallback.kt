/*
 * Switches QaProblemDetailActivity from recording to playback once a voice clip is recorded. It
 * hides the mic image and the press-to-speak text, shows the speed layout and play button, and
 * sets both side buttons to their true style. It then stores the file path on the activity and
 * shows the length the activity reports, in seconds.
 */
package com.selvavik.app.ui.activity.mine

import com.blankj.utilcode.util.LogUtils
import com.selvavik.app.R
import com.selvavik.app.easeui.widget.EaseVoiceRecorderView
import com.selvavik.app.ext.gone
import com.selvavik.app.ext.visible
import com.selvavik.app.view.MyImageView
import com.selvavik.app.view.MyTextView
import androidx.constraintlayout.widget.ConstraintLayout

class QaProblemDetailVoiceRecordCallback(private val parent: QaProblemDetailTouchListener) :
    EaseVoiceRecorderView.EaseVoiceRecorderCallback {
    override fun onVoiceRecordComplete(voiceFilePath: String?, voiceTimeLength: Long) {
        parent.activity.findViewById<MyImageView>(R.id.voice_png).setImageResource(R.mipmap.yy_bf)
        parent.activity.findViewById<MyImageView>(R.id.voice_png)?.gone()
        parent.activity.findViewById<ConstraintLayout>(R.id.speed_layout)?.visible()
        parent.activity.findViewById<MyTextView>(R.id.press_speak)?.gone()
        parent.activity.changeLeftBtnStyle(true)
        parent.activity.changeRightBtnStyle(true)
        parent.activity.findViewById<MyImageView>(R.id.voice_bf)?.visible()
        LogUtils.e("timelength", voiceTimeLength.toString())
        LogUtils.e("voiceFilePath", "$voiceFilePath")
        // The path is forced non-null, so a null path from the recorder throws here before the
        // length is shown.
        parent.activity.setVoicePath(voiceFilePath!!)
        // The length is read back from the activity after setVoicePath, not taken from
        // voiceTimeLength, so that call must come first.
        parent.activity.findViewById<MyTextView>(R.id.s_second).text = "${parent.activity.getVoiceLength()}s"
    }
}
