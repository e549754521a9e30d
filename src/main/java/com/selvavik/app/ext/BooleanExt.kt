package com.selvavik.app.ext

/**
 * Result of yes or no: Success carries the block's value, OtherWise means the block did not run.
 */
sealed class BooleanExt<out T>
