package com.selvavik.app.ext

/**
 * Result of yes or no: Success carries the block's value, OtherWise means the block did not run.
 */
sealed class BooleanExt<out T>

/**
 * Single shared instance; every reference points to this same object.
 */
object OtherWise : BooleanExt<Nothing>()

/**
 * Carries the value for the true branch of BooleanExt.
 */
class Success<T>(val data: T): BooleanExt<T>()

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) Success(block()) else OtherWise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return if (this) OtherWise else Success(block())
}

inline infix fun <T> Boolean.ensure(block: () -> T): BooleanExt<T> = yes(block)

/**
 * Returns the value from yes or no, or runs block only when that block was skipped.
 */
inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T{
    return when(this){
        is Success -> data
        OtherWise -> block()
    }
}
