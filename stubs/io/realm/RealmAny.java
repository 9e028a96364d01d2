package io.realm;

/**
 * Stands in for Realm's query argument value io.realm.RealmAny.
 */
public final class RealmAny {
    public final Object value;

    RealmAny(Object value) {
        this.value = value;
    }

    public static RealmAny valueOf(Integer value) {
        return new RealmAny(value);
    }
}
