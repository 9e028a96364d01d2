package io.realm.internal;

import io.realm.RealmConfiguration;

/**
 * Stands in for Realm's OsObjectStore: runs file work for a configuration under one lock.
 */
public final class OsObjectStore {
    public static void callWithLock(RealmConfiguration configuration, Runnable fileWork) {
        // This locks within this process only; Realm's lock also covers other processes.
        synchronized (OsObjectStore.class) {
            fileWork.run();
        }
    }
}
