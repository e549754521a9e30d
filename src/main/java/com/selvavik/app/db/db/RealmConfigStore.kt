package com.selvavik.app.db.db

import com.selvavik.app.HxMigration
import io.realm.RealmConfiguration
import io.realm.RealmModel

/**
 * Names the Realm each model class is kept in. All of the app's models share one Realm, which HxMigration
 * carries from one schema version to the next.
 */
object RealmConfigStore {

    private val configuration: RealmConfiguration by lazy {
        RealmConfiguration.Builder()
            .name("selvavik.realm")
            .schemaVersion(1)
            .migration(HxMigration())
            .build()
    }

    fun fetchConfiguration(modelClass: Class<out RealmModel>): RealmConfiguration? = configuration
}
