package com.selvavik.app.ext

inline fun <T> Boolean.yes(block: () -> T): BooleanExt<T> {
    return if (this) Success(block()) else OtherWise
}

inline fun <T> Boolean.no(block: () -> T): BooleanExt<T> {
    return if (this) OtherWise else Success(block())
}

/**
 * Returns the value from yes or no, or runs block only when that block was skipped.
 */
inline infix fun <T> BooleanExt<T>.otherwise(block: () -> T): T{
    return when(this){
        is Success -> data
        OtherWise -> block()
    }
}
