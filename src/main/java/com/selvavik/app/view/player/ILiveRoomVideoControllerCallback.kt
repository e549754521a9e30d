package com.selvavik.app.view.player

/**
 * What the video controller asks of the screen that shows the player.
 */
interface ILiveRoomVideoControllerCallback {
    fun fullScreen()
    fun closeFullScreen()
}
