/*
 * Looks up the stored unsent text for a user key. It opens the Realm configured for HXUnSendText,
 * or the default Realm if none is configured. It returns a detached copy, or null for an empty
 * key, no match or any exception.
 */
@file:JvmName("HXUnSendTextKt")

package com.selvavik.app.db

import android.text.TextUtils
import com.selvavik.app.db.db.RealmConfigStore
import com.selvavik.app.db.db.realm
import io.realm.Realm

fun findUnSendTextData(userkey: String? = null): HXUnSendText? {
    if (TextUtils.isEmpty(userkey)) return null
    var model: HXUnSendText? = null
    try {
        model = (RealmConfigStore.fetchConfiguration(HXUnSendText::class.java)?.let { realm(it) }
            ?: Realm.getDefaultInstance()).use { realm ->
            realm.where(HXUnSendText::class.java).run {
                equalTo("userkey", userkey)
                findFirst()?.takeIf { it.isValid }?.let {
                    // copyFromRealm detaches the object, so it stays readable after use{} closes
                    // the Realm.
                    realm.copyFromRealm(it)
                }
            }
        }
    } catch (e: Exception) {
    }
    return model
}
