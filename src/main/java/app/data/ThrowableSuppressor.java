package app.data;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import refs.ReferenceMap;

public final class ThrowableSuppressor extends SuppressionStrategy {
    public final ReferenceMap suppressedMap = new ReferenceMap();

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        if (suppressed != throwable) {
            ReferenceMap referenceMap = this.suppressedMap;
            // drop entries whose throwables have been collected
            ReferenceQueue queue = (ReferenceQueue) referenceMap.queue;
            while (true) {
                Reference reference = queue.poll();
                if (reference == null) {
                    break;
                }
                ((ConcurrentHashMap) referenceMap.entries).remove(reference);
                queue = (ReferenceQueue) referenceMap.queue;
            }
            List list = (List) ((ConcurrentHashMap) referenceMap.entries).get(new ThrowableRef(throwable, null));
            if (list == null) {
                list = new Vector(2);
                List list2 = (List) ((ConcurrentHashMap) referenceMap.entries).putIfAbsent(new ThrowableRef(throwable, (ReferenceQueue) referenceMap.queue), list);
                if (list2 != null) {
                    list = list2;
                }
            }
            list.add(suppressed);
            return;
        }
        throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
}
