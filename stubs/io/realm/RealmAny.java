package io.realm;

/**
 * Stands in for Realm's query argument value io.realm.RealmAny.
 */
public final class RealmAny {
    public final Object a;

    RealmAny(Object value) {
        a = value;
    }

    public static RealmAny b(Integer value) {
        return new RealmAny(value);
    }
}
