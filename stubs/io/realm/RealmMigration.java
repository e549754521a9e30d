// Stand-in for Realm Java (io.realm.RealmMigration): runs when a Realm is opened with a higher schema version
// than the one its data was last kept under.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
