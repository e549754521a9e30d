package com.selvavik.app.entity

/**
 * 贴吧陪聊老师
 */
data class BbsChooseMasterBean(var ByName: String?, var Number: Int?, var PhotoURL: String?, var Resume: String?
                               , var UID: String?)
