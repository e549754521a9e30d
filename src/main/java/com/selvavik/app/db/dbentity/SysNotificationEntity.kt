/*
 * Realm-persisted record of one system notification, keyed by sysId, holding its title, content,
 * read flag, owning user, creation timestamp and an extra parameter string.
 */
package com.selvavik.app.db.dbentity

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SysNotificationEntity: RealmObject() {
    @PrimaryKey
    var sysId: String = ""//系统通知id 同数据库id
    var content: String? = null//系统通知内容
    var isRead: String? = null//是否已经阅读
    var userId: String? = null
    var createTime: Long = 0//创建时间，用时间戳
    var title: String? = null//标题
    var extraStr:String? = null//附带参数

    override fun hashCode(): Int {
        return super.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return false
    }
}
