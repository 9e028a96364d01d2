package io.realm.internal;

import io.realm.r0_2;

/**
 * Stands in for Realm's OsObjectStore: runs file work for a configuration under one lock.
 */
public final class OsObjectStore {
    public static void a(r0_2 configuration, Runnable fileWork) {
        synchronized (OsObjectStore.class) {
            fileWork.run();
        }
    }
}
