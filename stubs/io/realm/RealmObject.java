// Stand-in for Realm Java (io.realm.RealmObject): base class of the stored models. An object read from a Realm
// stays valid until its row is deleted; an object the app created itself is always valid.
package io.realm;

public abstract class RealmObject implements RealmModel {

    transient boolean deletedFromRealm;

    public final boolean isValid() {
        return !deletedFromRealm;
    }

    public static <E extends RealmModel> boolean isValid(E object) {
        if (object instanceof RealmObject) {
            return ((RealmObject) object).isValid();
        }
        return object != null;
    }
}
