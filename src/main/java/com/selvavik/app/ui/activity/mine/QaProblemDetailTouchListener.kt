/*
 * Hands each touch on the press-to-speak view to the voice recorder view, with a fresh completion
 * callback. It reports the touch as unhandled when that view is absent.
 */
package com.selvavik.app.ui.activity.mine

import android.view.MotionEvent
import android.view.View
import com.selvavik.app.R
import com.selvavik.app.easeui.widget.EaseVoiceRecorderView

class QaProblemDetailTouchListener(val activity: QaProblemDetailActivity) : View.OnTouchListener {
    override fun onTouch(p0: View?, p1: MotionEvent?): Boolean {
        return activity.findViewById<EaseVoiceRecorderView>(R.id.voice_recorder)?.onPressToSpeakBtnTouch(p0,
                p1, QaProblemDetailVoiceRecordCallback(this)) ?: false
    }
}
