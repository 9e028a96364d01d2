package io.realm;

import io.realm.internal.OsSharedRealm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Realm's per-path cache io.realm.RealmCache: one opened instance per file and realm
 * class, counted per thread by {@link ReferenceCounter}.
 */
public final class RealmCache {
    /** The caches of the process. */
    public static final List<WeakReference<RealmCache>> cachesList = new ArrayList<>();

    /** The opened instance of one realm class, with each thread's count of references. */
    public static final class ReferenceCounter {
        volatile int total;
        BaseRealm instance;
        public final ThreadLocal<Integer> localCount = new ThreadLocal<Integer>() {
            @Override
            public void set(Integer count) {
                Integer old = get();
                synchronized (ReferenceCounter.this) {
                    total += (count == null ? 0 : count) - (old == null ? 0 : old);
                }
                super.set(count);
            }
        };

        public BaseRealm getRealmInstance() {
            return instance;
        }

        /**
         * True for every thread once any instance is open; Realm checks for the calling thread's
         * own instance.
         */
        public boolean hasInstanceAvailableForThread() {
            return instance != null;
        }
    }

    final String path;
    final Map<Class<?>, ReferenceCounter> counters = new HashMap<>();
    /** The configuration the instances were opened with. */
    public RealmConfiguration configuration;

    RealmCache(String path) {
        this.path = path;
    }

    /** The cache of a path; made when absent and create is set, else null. */
    public static RealmCache getCache(String path, boolean create) {
        synchronized (cachesList) {
            for (Iterator<WeakReference<RealmCache>> it = cachesList.iterator(); it.hasNext(); ) {
                RealmCache cache = it.next().get();
                if (cache == null) {
                    it.remove();
                } else if (cache.path.equals(path)) {
                    return cache;
                }
            }
            if (!create) {
                return null;
            }
            RealmCache cache = new RealmCache(path);
            cachesList.add(new WeakReference<>(cache));
            return cache;
        }
    }

    /** The counter of a realm class; only the live version is opened. */
    public synchronized ReferenceCounter getRefCounter(Class<? extends BaseRealm> clazz,
                                                         OsSharedRealm.VersionID version) {
        // The version is ignored; Realm keys its counters by class and version.
        ReferenceCounter counter = counters.get(clazz);
        if (counter == null) {
            counter = new ReferenceCounter();
            counters.put(clazz, counter);
        }
        return counter;
    }

    /** The references counted over all threads and realm classes. */
    public synchronized int getTotalGlobalRefCount() {
        int count = 0;
        for (ReferenceCounter counter : counters.values()) {
            count += counter.total;
        }
        return count;
    }

    /** Checks that a later open asks for the configuration the instance was opened with. */
    public void validateConfiguration(RealmConfiguration configuration) {
        if (!configuration.equals(this.configuration)) {
            throw new IllegalArgumentException("The Realm at " + path
                    + " is already open with a different configuration.");
        }
    }

    /** Opens the instance of a realm class for the counter. */
    public synchronized void createInstance(Class<? extends BaseRealm> clazz, ReferenceCounter counter,
                                            OsSharedRealm.VersionID version) {
        // Realm also opens DynamicRealm instances here.
        if (clazz != Realm.class) {
            throw new IllegalArgumentException("Only Realm instances are supported: " + clazz);
        }
        Realm realm = new Realm(new OsSharedRealm(configuration));
        realm.cache = this;
        counter.instance = realm;
    }
}
