package com.selvavik.app.epoxy.controller

const val GOODS_CLICK = 0
const val IMG_CLICK = 1
const val VOICE_CLICK = 2
const val USER_INFO_CLICK = 3
/**
 * Kept apart from the 0 to 3 click codes so it cannot be mistaken for a click.
 */
const val CONTINUOUS_PLAY = 111
