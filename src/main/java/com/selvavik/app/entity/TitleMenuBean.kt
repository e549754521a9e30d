/*
 * A title menu entry whose data-class equality compares all five values, including isSelect.
 */
package com.selvavik.app.entity

data class TitleMenuBean(val index:Int,val content:String,val chart:String,val chartValue:String,var isSelect:Boolean)
