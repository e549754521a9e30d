/*
 * Looks up one AdminRemarkRealm by uid and returns a detached copy, or null for an empty uid, no
 * match, an invalid object or any exception.
 */
@file:JvmName("AdminRemarkRealmKt")

package com.selvavik.app.util

import android.text.TextUtils
import com.selvavik.app.db.db.RealmConfigStore
import com.selvavik.app.db.db.realm
import io.realm.Realm
import io.realm.RealmObject

fun Any.adminOnlyFindRemark(uid: String? = null): AdminRemarkRealm? =
    if (TextUtils.isEmpty(uid)) null
    else try {
        (RealmConfigStore.fetchConfiguration(AdminRemarkRealm::class.java)?.realm()
            ?: Realm.getDefaultInstance())?.use { realm ->
            realm.where(AdminRemarkRealm::class.java)?.apply {
                // The uid is lowercased before matching, so only records stored with lowercase
                // uids are found.
                equalTo("uid", uid?.toLowerCase())
            }?.findFirst()?.takeIf { RealmObject.isValid(it) }?.let { realm.copyFromRealm(it) }
        }
    } catch (e: Exception) {
        null
    }
