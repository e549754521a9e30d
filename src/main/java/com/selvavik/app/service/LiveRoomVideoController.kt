package com.selvavik.app.service

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.selvavik.app.view.MyTextView
import com.selvavik.app.view.player.ILiveRoomVideoControllerCallback
import com.selvavik.app.view.player.MyBaseVideoView

/**
 * The controls drawn over the player: play/pause on a tap of the picture, and a button that asks
 * the screen to go full screen or back.
 */
class LiveRoomVideoController(context: Context, private val callback: ILiveRoomVideoControllerCallback) :
    FrameLayout(context) {

    private var fullScreen = false
    private val fullScreenButton = MyTextView(context).apply {
        text = "全屏"
        setPadding(24, 12, 24, 12)
    }

    init {
        addView(fullScreenButton, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END or Gravity.BOTTOM))
        fullScreenButton.setOnClickListener {
            fullScreen = !fullScreen
            fullScreenButton.text = if (fullScreen) "退出全屏" else "全屏"
            if (fullScreen) callback.fullScreen() else callback.closeFullScreen()
        }
        setOnClickListener {
            (parent as? MyBaseVideoView)?.let { player -> if (player.isPlaying) player.pause() else player.start() }
        }
    }
}
