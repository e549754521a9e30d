/*
 * Realm migration whose migrate body is empty, so no version changes anything.
 */
package com.selvavik.app

import io.realm.DynamicRealm
import io.realm.RealmMigration

class HxMigration : RealmMigration {
    override fun migrate(realm: DynamicRealm, oldVersion: Long, newVersion: Long) {
    }
}
