/*
 * Content observer that clears its owner's cached config values on any change and then runs the
 * owner's listeners.
 */
package app.data;

import android.database.ContentObserver;

public final class ObserverBridge extends ContentObserver {
    public final ContentConfigCache owner;

    public ObserverBridge(ContentConfigCache contentConfigCache) {
        super(null);
        this.owner = contentConfigCache;
    }

    @Override
    public final void onChange(boolean selfChange) {
        synchronized (this.owner.lock) {
            // Dropping the cache and incrementing the shared generation counter happen together
            // under the owner's lock, before any listener runs.
            this.owner.values = null;
            PhenotypeFlag.generationCounter.incrementAndGet();
        }
        synchronized (this.owner) {
            for (Task task : this.owner.listeners) {
                task.run();
            }
        }
    }
}
