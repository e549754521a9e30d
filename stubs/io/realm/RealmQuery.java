// Stand-in for Realm Java (io.realm.RealmQuery): conditions on the fields of one model class, matched against
// the stored objects when the query is run.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        Field field = RealmStore.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was STRING, expected "
                    + field.getType().getSimpleName() + ".");
        }
        conditions.add(row -> Objects.equals(RealmStore.get(field, row), value));
        return this;
    }

    /** The first stored object that meets every condition, or null. */
    public E findFirst() {
        List<E> found = find(1);
        return found.isEmpty() ? null : found.get(0);
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm, find(Integer.MAX_VALUE));
    }

    private List<E> find(int limit) {
        realm.checkOpen();
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (E row : realm.store.rows(clazz)) {
                if (found.size() >= limit) {
                    break;
                }
                boolean matches = true;
                for (Condition condition : conditions) {
                    if (!condition.matches(row)) {
                        matches = false;
                        break;
                    }
                }
                if (matches) {
                    found.add(row);
                }
            }
        }
        return found;
    }
}
