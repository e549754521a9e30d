package com.selvavik.app.view.player

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView

/**
 * A player over android.widget.VideoView with an optional controller view on top. It reports the
 * play state (STATE_*) and the player state (PLAYER_*) to its listener.
 */
open class MyBaseVideoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attributeSet, defStyleAttr) {

    companion object {
        const val STATE_IDLE = 0
        const val STATE_PREPARED = 2
        const val STATE_PLAYING = 3
        const val STATE_PAUSED = 4
        const val STATE_PLAYBACK_COMPLETED = 5
        const val PLAYER_NORMAL = 10
        const val PLAYER_FULL_SCREEN = 11
    }

    interface OnStateChangeListener {
        fun onPlayStateChanged(playState: Int)
        fun onPlayerStateChanged(playerState: Int)
    }

    protected val videoView = VideoView(context)
    private var controller: View? = null
    private var listener: OnStateChangeListener? = null
    private var looping = false
    private var playRequested = false
    var isFullScreen = false
        private set

    init {
        addView(videoView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER))
        videoView.setOnPreparedListener { player: MediaPlayer ->
            player.isLooping = looping
            listener?.onPlayStateChanged(STATE_PREPARED)
            if (playRequested) listener?.onPlayStateChanged(STATE_PLAYING)
        }
        videoView.setOnCompletionListener { listener?.onPlayStateChanged(STATE_PLAYBACK_COMPLETED) }
    }

    fun setUrl(url: String) = setSource(Uri.parse(url))

    fun setSource(uri: Uri) {
        videoView.setVideoURI(uri)
    }

    fun setVideoController(controller: View?) {
        this.controller?.let { removeView(it) }
        this.controller = controller
        controller?.let { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }
    }

    fun setOnStateChangeListener(listener: OnStateChangeListener) {
        this.listener = listener
    }

    fun setLooping(looping: Boolean) {
        this.looping = looping
    }

    fun seekTo(position: Int) = videoView.seekTo(position)

    fun start() {
        playRequested = true
        videoView.start()
        listener?.onPlayStateChanged(STATE_PLAYING)
    }

    fun pause() {
        playRequested = false
        videoView.pause()
        listener?.onPlayStateChanged(STATE_PAUSED)
    }

    val isPlaying: Boolean
        get() = videoView.isPlaying

    fun release() {
        playRequested = false
        videoView.stopPlayback()
        listener?.onPlayStateChanged(STATE_IDLE)
    }

    fun startFullScreen() {
        isFullScreen = true
        listener?.onPlayerStateChanged(PLAYER_FULL_SCREEN)
    }

    fun stopFullScreen() {
        isFullScreen = false
        listener?.onPlayerStateChanged(PLAYER_NORMAL)
    }
}
