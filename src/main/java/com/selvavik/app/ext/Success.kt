package com.selvavik.app.ext

/**
 * Carries the value for the true branch of BooleanExt.
 */
class Success<T>(val data: T): BooleanExt<T>()
