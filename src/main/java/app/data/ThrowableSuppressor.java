/*
 * Records suppressed throwables for each throwable in a map keyed by weak identity references, and
 * prunes entries whose throwable has been collected.
 */
package app.data;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.util.List;
import java.util.Vector;

import refs.ReferenceMap;

public final class ThrowableSuppressor extends SuppressionStrategy {
    public final ReferenceMap suppressedMap = new ReferenceMap();

    @Override
    public final void addSuppressed(Throwable throwable, Throwable suppressed) {
        // A throwable cannot suppress itself; that case throws IllegalArgumentException with the
        // suppressed throwable as its cause.
        if (suppressed != throwable) {
            ReferenceMap referenceMap = this.suppressedMap;
            // drop entries whose throwables have been collected
            ReferenceQueue queue = referenceMap.queue;
            while (true) {
                // Each reference in the queue belongs to a collected throwable, so its map entry
                // is removed.
                Reference reference = queue.poll();
                if (reference == null) {
                    break;
                }
                referenceMap.entries.remove(reference);
                queue = referenceMap.queue;
            }
            // The lookup key has no queue, so it is never enqueued; only stored keys are
            // registered with the queue.
            List list = referenceMap.entries.get(new ThrowableRef(throwable, null));
            if (list == null) {
                list = new Vector(2);
                // If a list was stored between the lookup and this insert, that list is used
                // instead.
                List existing = referenceMap.entries.putIfAbsent(new ThrowableRef(throwable, referenceMap.queue), list);
                if (existing != null) {
                    list = existing;
                }
            }
            list.add(suppressed);
            return;
        }
        throw new IllegalArgumentException("Self suppression is not allowed.", suppressed);
    }
}
