package io.realm.internal;

import io.realm.RealmModel;

/**
 * Stands in for Realm's io.realm.internal.Util.
 */
public final class Util {
    /** The model class of a proxy class; a model class is returned as it is. */
    @SuppressWarnings("unchecked")
    public static Class<? extends RealmModel> getOriginalModelClass(Class<? extends RealmModel> clazz) {
        if (RealmObjectProxy.class.isAssignableFrom(clazz)) {
            return (Class<? extends RealmModel>) clazz.getSuperclass();
        }
        return clazz;
    }

    /** Whether the text is null or empty. */
    public static boolean isEmptyString(String text) {
        return text == null || text.isEmpty();
    }
}
