// Stand-in for Realm Java: the data behind one Realm name, kept in memory for the life of the process
// (one table per model class, rows in insertion order, keyed by the @PrimaryKey field where the class has one).
package io.realm;

import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new HashMap<>();

    private final Map<Class<?>, LinkedHashMap<Object, RealmModel>> tables = new HashMap<>();
    private long schemaVersion;

    private RealmStore(long schemaVersion) {
        this.schemaVersion = schemaVersion;
    }

    /** The store of the configuration's Realm name; a higher schema version than the stored one runs the migration. */
    static RealmStore open(RealmConfiguration configuration) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(configuration.getRealmFileName());
            if (store == null) {
                store = new RealmStore(configuration.getSchemaVersion());
                STORES.put(configuration.getRealmFileName(), store);
                return store;
            }
        }
        synchronized (store) {
            long oldVersion = store.schemaVersion;
            long newVersion = configuration.getSchemaVersion();
            if (oldVersion < newVersion) {
                RealmMigration migration = configuration.getMigration();
                if (migration == null) {
                    throw new IllegalStateException("Migration is required due to the schema version change ("
                            + oldVersion + " -> " + newVersion + ") and no migration is set");
                }
                migration.migrate(new DynamicRealm(store), oldVersion, newVersion);
                store.schemaVersion = newVersion;
            }
        }
        return store;
    }

    /** The stored (managed) objects of a class, in insertion order. Call while holding this store's lock. */
    <E extends RealmModel> List<E> rows(Class<E> clazz) {
        LinkedHashMap<Object, RealmModel> table = tables.get(clazz);
        if (table == null) {
            return Collections.emptyList();
        }
        List<E> rows = new ArrayList<>(table.size());
        for (RealmModel row : table.values()) {
            rows.add(clazz.cast(row));
        }
        return rows;
    }

    /** Stores a copy of the object, or, for a primary key already stored, writes its values into that row. */
    void insertOrUpdate(RealmModel object) {
        Class<?> clazz = object.getClass();
        LinkedHashMap<Object, RealmModel> table = tables.computeIfAbsent(clazz, c -> new LinkedHashMap<>());
        Field primaryKey = primaryKey(clazz);
        Object key = primaryKey == null ? new Object() : get(primaryKey, object);
        RealmModel row = table.get(key);
        if (row == null) {
            table.put(key, copy(object));
        } else if (row != object) {
            copyValues(object, row);
        }
    }

    boolean delete(RealmModel row) {
        LinkedHashMap<Object, RealmModel> table = tables.get(row.getClass());
        // by identity: a model's own equals() may say nothing about which row it is
        if (table == null || !table.values().removeIf(stored -> stored == row)) {
            return false;
        }
        if (row instanceof RealmObject) {
            ((RealmObject) row).deletedFromRealm = true;
        }
        return true;
    }

    void deleteAll(Class<?> clazz) {
        LinkedHashMap<Object, RealmModel> table = tables.remove(clazz);
        if (table != null) {
            for (RealmModel row : table.values()) {
                if (row instanceof RealmObject) {
                    ((RealmObject) row).deletedFromRealm = true;
                }
            }
        }
    }

    /** A new, unmanaged object of the same class holding the same values. */
    @SuppressWarnings("unchecked")
    static <E extends RealmModel> E copy(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyValues(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException(object.getClass().getName() + " needs a constructor without arguments", e);
        }
    }

    private static void copyValues(RealmModel from, RealmModel to) {
        for (Field field : fields(from.getClass())) {
            try {
                field.set(to, field.get(from));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The field a query names. */
    static Field field(Class<?> clazz, String fieldName) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(fieldName)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Object get(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    /** The persisted fields of a model class: its own and its superclasses' below RealmObject, less static and transient ones. */
    private static List<Field> fields(Class<?> clazz) {
        synchronized (FIELDS) {
            List<Field> fields = FIELDS.get(clazz);
            if (fields == null) {
                fields = new ArrayList<>();
                for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                    for (Field field : c.getDeclaredFields()) {
                        int modifiers = field.getModifiers();
                        if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                            continue;
                        }
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
                FIELDS.put(clazz, fields);
            }
            return fields;
        }
    }
}
