package com.selvavik.app.db.db

import android.os.Handler
import android.os.Looper
import io.realm.Realm
import io.realm.RealmConfiguration
import io.realm.RealmModel
import io.realm.RealmQuery

fun realm(config: RealmConfiguration): Realm = Realm.getInstance(config)

@JvmName("realmOfConfiguration") // same JVM signature as realm(config)
fun RealmConfiguration.realm(): Realm = Realm.getInstance(this)

/** The Realm that keeps objects of this class: the one RealmConfigStore names for it, else the default Realm. */
@PublishedApi
internal fun realmFor(modelClass: Class<out RealmModel>): Realm =
    RealmConfigStore.fetchConfiguration(modelClass)?.realm() ?: Realm.getDefaultInstance()

/** Stores the object; one already stored under the same primary key is replaced. */
fun <T : RealmModel> T.save() {
    realmFor(javaClass).use { realm ->
        realm.executeTransaction { it.insertOrUpdate(this) }
    }
}

fun <T : RealmModel> List<T>.saveAll() {
    if (isEmpty()) return
    realmFor(first().javaClass).use { realm ->
        realm.executeTransaction { it.insertOrUpdate(this) }
    }
}

/** Deletes the stored objects of this object's class that the query matches. */
fun <T : RealmModel> T.delete(query: RealmQuery<T>.() -> Unit) {
    val modelClass = javaClass
    realmFor(modelClass).use { realm ->
        realm.executeTransaction { it.where(modelClass).apply(query).findAll().deleteAllFromRealm() }
    }
}

inline fun <reified T : RealmModel> Any.deleteAll() {
    realmFor(T::class.java).use { realm ->
        realm.executeTransaction { it.delete(T::class.java) }
    }
}

/**
 * Reads every stored object of the class and hands detached copies to [block] on this thread's looper (the
 * main looper where this thread has none), after the caller has returned.
 */
inline fun <reified T : RealmModel> Any.queryAllAsync(crossinline block: (List<T>) -> Unit) {
    queryAllAsync(T::class.java) { block(it) }
}

@PublishedApi
internal fun <T : RealmModel> queryAllAsync(modelClass: Class<T>, block: (List<T>) -> Unit) {
    Handler(Looper.myLooper() ?: Looper.getMainLooper()).post {
        val found = realmFor(modelClass).use { realm -> realm.copyFromRealm(realm.where(modelClass).findAll()) }
        block(found)
    }
}
