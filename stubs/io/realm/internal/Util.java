package io.realm.internal;

import io.realm.w0;

/**
 * Stands in for Realm's io.realm.internal.Util.
 */
public final class Util {
    /** The model class of a proxy class; a model class is returned as it is. */
    @SuppressWarnings("unchecked")
    public static Class<? extends w0> a(Class<? extends w0> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            return (Class<? extends w0>) clazz.getSuperclass();
        }
        return clazz;
    }

    /** Whether the text is null or empty. */
    public static boolean b(String text) {
        return text == null || text.isEmpty();
    }
}
