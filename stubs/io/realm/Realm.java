package io.realm;

import android.content.Context;

import io.realm.internal.OsSchemaInfo;
import io.realm.internal.OsSharedRealm;

/**
 * Stands in for Realm's io.realm.Realm: an opened data file, queried through {@link #where}.
 */
public class Realm extends BaseRealm {
    public static final Object initLock = new Object();
    /** The tables of the opened file. */
    public final OsSchemaInfo schema;

    public Realm(OsSharedRealm sharedRealm) {
        super(sharedRealm);
        schema = sharedRealm.schema;
    }

    /** Remembers the application context that configurations take their folder from. */
    public static synchronized void init(Context context, String userAgent) {
        // Unlike Realm, this sets no default configuration.
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        BaseRealm.applicationContext = application != null ? application : context;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }
}
