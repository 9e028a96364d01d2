/*
 * Weak map key for a throwable, hashed and compared by identity, so it can sit in a map without
 * keeping the throwable alive.
 */
package app.data;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class ThrowableRef extends WeakReference<Throwable> {
    public final int identityHash;

    public ThrowableRef(Throwable throwable, ReferenceQueue<Throwable> referenceQueue) {
        super(throwable, referenceQueue);
        // The hash is saved now so it stays fixed after the referent is collected.
        this.identityHash = System.identityHashCode(throwable);
    }

    @Override
    public final int hashCode() {
        return this.identityHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null || obj.getClass() != ThrowableRef.class) {
            return false;
        }
        // This check lets a cleared reference still match itself when it is removed from a map.
        if (this == obj) {
            return true;
        }
        ThrowableRef throwableRef = (ThrowableRef) obj;
        if (this.identityHash == throwableRef.identityHash && get() == throwableRef.get()) {
            return true;
        }
        return false;
    }
}
