/*
 * Resets the play icon in QaProblemDetailActivity once voice playback finishes, so the button
 * shows its idle image again.
 */
package com.selvavik.app.ui.activity.mine

import android.media.MediaPlayer
import com.selvavik.app.R
import com.selvavik.app.view.MyImageView

class QaProblemDetailPlayCompletion(private val parent: QaProblemDetailPlayClick) : MediaPlayer.OnCompletionListener {
    override fun onCompletion(p0: MediaPlayer?) {
        parent.activity.findViewById<MyImageView>(R.id.voice_bf).setImageResource(R.mipmap.yy_bf)
    }
}
