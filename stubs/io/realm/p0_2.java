package io.realm;

import io.realm.internal.OsSharedRealm;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stands in for Realm's per-path cache (io.realm.p0_2): one opened instance per file and realm
 * class, counted per thread by {@link c_2}.
 */
public final class p0_2 {
    /** The caches of the process. */
    public static final List<WeakReference<p0_2>> e = new ArrayList<>();

    /** The opened instance of one realm class, with each thread's count of references. */
    public static final class c_2 {
        volatile int total;
        a_2 instance;
        public final ThreadLocal<Integer> a = new ThreadLocal<Integer>() {
            @Override
            public void set(Integer count) {
                Integer old = get();
                synchronized (c_2.this) {
                    total += (count == null ? 0 : count) - (old == null ? 0 : old);
                }
                super.set(count);
            }
        };

        public a_2 b() {
            return instance;
        }

        public boolean d() {
            return instance != null;
        }
    }

    final String path;
    final Map<Class<?>, c_2> counters = new HashMap<>();
    /** The configuration the instances were opened with. */
    public r0_2 c;

    p0_2(String path) {
        this.path = path;
    }

    /** The cache of a path; made when absent and create is set, else null. */
    public static p0_2 c(String path, boolean create) {
        synchronized (e) {
            for (Iterator<WeakReference<p0_2>> it = e.iterator(); it.hasNext(); ) {
                p0_2 cache = it.next().get();
                if (cache == null) {
                    it.remove();
                } else if (cache.path.equals(path)) {
                    return cache;
                }
            }
            if (!create) {
                return null;
            }
            p0_2 cache = new p0_2(path);
            e.add(new WeakReference<>(cache));
            return cache;
        }
    }

    /** The counter of a realm class; only the live version is opened. */
    public synchronized c_2 d(Class<? extends a_2> clazz, OsSharedRealm.a_2 version) {
        c_2 counter = counters.get(clazz);
        if (counter == null) {
            counter = new c_2();
            counters.put(clazz, counter);
        }
        return counter;
    }

    /** The references counted over all threads and realm classes. */
    public synchronized int e() {
        int count = 0;
        for (c_2 counter : counters.values()) {
            count += counter.total;
        }
        return count;
    }

    /** Checks that a later open asks for the configuration the instance was opened with. */
    public void f(r0_2 configuration) {
        if (!configuration.equals(c)) {
            throw new IllegalArgumentException("The Realm at " + path
                    + " is already open with a different configuration.");
        }
    }

    /** Opens the instance of a realm class for the counter. */
    public synchronized void b(Class<? extends a_2> clazz, c_2 counter, OsSharedRealm.a_2 version) {
        if (clazz != Realm.class) {
            throw new IllegalArgumentException("Only Realm instances are supported: " + clazz);
        }
        Realm realm = new Realm(new OsSharedRealm(c));
        realm.cache = this;
        counter.instance = realm;
    }
}
