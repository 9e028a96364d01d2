package refs;

import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/** <p>Lists kept per weakly held key; the queue gets the keys' references once their objects are collected.</p> */

public final class ReferenceMap {
    /**
     * Starts with 16 buckets and a load factor of 0.75, sized for about ten threads writing at
     * once.
     */
    public final ConcurrentHashMap<Object, List<Throwable>> entries = new ConcurrentHashMap<>(16, 0.75f, 10);
    public final ReferenceQueue<Throwable> queue = new ReferenceQueue<>();
}
