package io.realm;

import android.content.Context;

import io.realm.internal.OsSharedRealm;

/**
 * Stands in for Realm's base realm class io.realm.BaseRealm. The replacement's realms are read-only
 * and shared by all threads.
 */
public abstract class BaseRealm {
    /** The application context, remembered by {@link Realm#init}. */
    public static volatile Context applicationContext;
    public final OsSharedRealm sharedRealm;
    /** Keeps the path's cache alive while the instance is in use. */
    RealmCache cache;

    BaseRealm(OsSharedRealm sharedRealm) {
        this.sharedRealm = sharedRealm;
    }

    /** Checks that the instance is open. */
    public void checkIfValid() {
        // Unlike Realm, this checks neither closing nor the owning thread.
        if (sharedRealm == null) {
            throw new IllegalStateException("This Realm instance is not open.");
        }
    }

    /** Checks the instance before a refresh; any thread may use it, so it only has to be open. */
    public void checkAllowQueriesOnUiThread() {
        checkIfValid();
    }

    /** Whether a write transaction is open: the data is read-only, so never. */
    public boolean isInTransaction() {
        return false;
    }
}
