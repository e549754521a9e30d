/*
 * Realm-stored record that keeps one content string per user key; the user key is its primary key.
 */
package com.selvavik.app.db

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey
import java.io.Serializable

open class HXUnSendText : RealmObject(), Serializable {

    @PrimaryKey
    var userkey:String?=null

    var content:String?=null
}
