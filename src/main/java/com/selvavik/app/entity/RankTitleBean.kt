/*
 * Pairs content with a mutable isCheck flag, and both affect equals and hashCode.
 */
package com.selvavik.app.entity

data class RankTitleBean(
    val content:String,
    var isCheck:Boolean
)
