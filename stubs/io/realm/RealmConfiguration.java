// Stand-in for Realm Java (io.realm.RealmConfiguration): names a Realm (all configurations with the same name
// share its data, kept in memory for the life of the process), its schema version and its migration.
package io.realm;

public class RealmConfiguration {

    static final String DEFAULT_REALM_NAME = "default.realm";

    private final String realmFileName;
    private final long schemaVersion;
    private final RealmMigration migration;

    private RealmConfiguration(Builder builder) {
        this.realmFileName = builder.name;
        this.schemaVersion = builder.schemaVersion;
        this.migration = builder.migration;
    }

    public String getRealmFileName() {
        return realmFileName;
    }

    public long getSchemaVersion() {
        return schemaVersion;
    }

    public RealmMigration getMigration() {
        return migration;
    }

    public static class Builder {
        private String name = DEFAULT_REALM_NAME;
        private long schemaVersion = 0;
        private RealmMigration migration;

        public Builder() {
        }

        public Builder name(String filename) {
            if (filename == null || filename.isEmpty()) {
                throw new IllegalArgumentException("A non-empty filename must be provided");
            }
            this.name = filename;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            if (schemaVersion < 0) {
                throw new IllegalArgumentException("Realm schema version numbers must be 0 (zero) or higher. Yours was: " + schemaVersion);
            }
            this.schemaVersion = schemaVersion;
            return this;
        }

        public Builder migration(RealmMigration migration) {
            if (migration == null) {
                throw new IllegalArgumentException("A non-null migration must be provided");
            }
            this.migration = migration;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
