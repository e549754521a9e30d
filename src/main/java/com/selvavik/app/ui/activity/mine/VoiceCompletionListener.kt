package com.selvavik.app.ui.activity.mine

import android.media.MediaPlayer

/**
 * End of the question's own clip. It holds nothing: the bar and label are reset by the slide
 * animation's end listener in VoicePlayClickListener.
 */
class VoiceCompletionListener : MediaPlayer.OnCompletionListener {
    override fun onCompletion(mp: MediaPlayer?) = Unit
}
