// Stand-in for Realm Java (io.realm.RealmModel): the marker of a class whose objects a Realm can store.
package io.realm;

public interface RealmModel {
}
