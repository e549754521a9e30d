/*
 * Reads and writes HXUser records by lower-cased uid, and reuses that table as a marker store. The
 * name field holds "1" for a read voice item, or the id of the last confirmed notice. Each write
 * builds a fresh HXUser with only uid and name set and passes it to save(). The @JvmName wrappers
 * let Java callers pass the receiver as an argument.
 */
@file:JvmName("HXUserKt")

package com.selvavik.app.db

import android.text.TextUtils
import com.selvavik.app.db.db.RealmConfigStore
import com.selvavik.app.db.db.realm
import com.selvavik.app.db.db.save
import io.realm.Realm

@JvmName("findHxUserFirstDataOf") fun findHxUserFirstData(any: Any, uid: String?) = any.findHxUserFirstData(uid)

fun Any.findHxUserFirstData(uid: String? = null): HXUser? {
    if (TextUtils.isEmpty(uid)) return null
    var model: HXUser? = null
    try {
        model = (RealmConfigStore.fetchConfiguration(HXUser::class.java)?.let { realm(it) }
            ?: Realm.getDefaultInstance()).use { realm ->
            realm.where(HXUser::class.java).run {
                // Lowercasing matches the lower-case uid written by the setters, so "AB" and "ab"
                // find the same record.
                equalTo("uid", uid?.toLowerCase())
                findFirst()?.takeIf { it.isValid }?.let {
                    realm.copyFromRealm(it)
                }
            }
        }
    } catch (e: Exception) {
    }
    return model
}

/**
 * 是否已读
 */
@JvmName("findClassVoiceStatusReadOf") fun findClassVoiceStatusRead(any: Any, cid: String?) = any.findClassVoiceStatusRead(cid)

fun Any.findClassVoiceStatusRead(cid: String? = null): Boolean {
    val hxUser = findHxUserFirstData(cid)
    if (hxUser != null) {
        // Counts as read only when name is exactly "1"; any other stored value, such as a notice
        // id, counts as unread.
        return hxUser.name == "1"
    }
    return false
}

/**
 * 保存已读标记
 */
@JvmName("setClassVoiceStatusReadOf") fun setClassVoiceStatusRead(any: Any, cid: String?) = any.setClassVoiceStatusRead(cid)

fun Any.setClassVoiceStatusRead(cid: String? = null) {
    if (TextUtils.isEmpty(cid)) return
    HXUser().apply {
        uid = cid?.toLowerCase()
        name = "1"
    }.save()
}

/**
 * 当前点击公告的标记是否与newDoid一致--这里用name存储
 */
fun Any.isMasterClickConfirmInfo(oid: String? = null, newDoid: String): Boolean {
    // True only when a record exists and its non-empty name equals newDoid; a missing record or an
    // empty name gives false.
    val hxUser = findHxUserFirstData(oid)
    if (hxUser != null && !TextUtils.isEmpty(hxUser.name)) {
        if (hxUser.name == newDoid) return true
        saveMasterClickConfirmInfo(oid, "")
    }
    return false
}

/**
 * 保存点击公告信息标记
 */
fun Any.saveMasterClickConfirmInfo(oid: String? = null, doid: String? = null) {
    if (TextUtils.isEmpty(oid)) return
    if (TextUtils.isEmpty(doid)) return
    HXUser().apply {
        uid = oid?.toLowerCase()
        name = doid ?: ""
    }.save()
}
