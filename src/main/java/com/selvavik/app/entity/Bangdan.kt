package com.selvavik.app.entity

//榜单显示实体类
data class Bangdan(var Subtitle:String?,var Title:String?,var type:Int?)
