// Stand-in for Realm Java (io.realm.DynamicRealm): the Realm handed to a RealmMigration while it runs.
package io.realm;

public class DynamicRealm {

    final RealmStore store;

    DynamicRealm(RealmStore store) {
        this.store = store;
    }
}
