/*
 * Realm-persisted remark record keyed by uid, which holds the target id, name, photo URL, content,
 * extra detail text and time as nullable strings.
 */
package com.selvavik.app.util

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class AdminRemarkRealm : RealmObject(), java.io.Serializable {
    /**
     * Realm allows at most one stored record per uid value, and adminOnlyFindRemark looks records
     * up by this field.
     */
    @PrimaryKey
    var uid: String? = null
    var toid: String? = null
    var name: String? = null
    var photourl: String? = null
    var content: String? = null
    open var extra: String? = null // 详细备注 内容
    var time: String? = null
}
