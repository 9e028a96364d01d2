package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;

/**
 * Stands in for Realm's base realm class io.realm.BaseRealm. The replacement's realms are read-only
 * and shared by all threads.
 */
public abstract class BaseRealm {
    /** The application context, remembered by {@link Realm#l}. */
    public static volatile Context p;
    public final OsSharedRealm m;
    /** Keeps the path's cache alive while the instance is in use. */
    RealmCache cache;

    BaseRealm(OsSharedRealm sharedRealm) {
        m = sharedRealm;
    }

    /** Checks that the instance is open. */
    public void b() {
        if (m == null) {
            throw new IllegalStateException("This Realm instance is not open.");
        }
    }

    /** Checks the instance before a refresh; any thread may use it, so it only has to be open. */
    public void a() {
        b();
    }

    /** Whether a write transaction is open: the data is read-only, so never. */
    public boolean h() {
        return false;
    }
}
