/*
 * Realm-stored user record keyed by uid, which the helpers store lower-cased. Its name field also
 * carries read and confirm markers.
 */
package com.selvavik.app.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class HXUser : RealmObject(), Serializable {

    @PrimaryKey
    var uid:String?=null  //用户id,以小写保存

    var name:String?=null //昵称

    var avatar:String?=null //头像

    var type:String?=null //类型

    //返回小写的uid,为空时返回空字符串
    fun getLowerCaseUid() = uid?.toLowerCase() ?: ""
}
