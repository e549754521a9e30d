package com.selvavik.app.ext

/**
 * Single shared instance; every reference points to this same object.
 */
object OtherWise : BooleanExt()
