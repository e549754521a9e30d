/*
 * Immutable bundle of an alert, a QuesTopBean config and level list.
 */
package com.selvavik.app.entity

data class QuesBankBean(val alert:String, val config:QuesTopBean, val list:List<QuesLevelBean>)
