package io.realm;

/**
 * Stands in for Realm's query argument value (io.realm.k0_2).
 */
public final class k0_2 {
    public final Object a;

    k0_2(Object value) {
        a = value;
    }

    public static k0_2 b(Integer value) {
        return new k0_2(value);
    }
}
