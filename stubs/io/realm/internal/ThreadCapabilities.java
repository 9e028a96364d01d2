package io.realm.internal;

import android.os.Looper;

/**
 * Stands in for Realm's thread capabilities: whether the calling thread has a Looper.
 */
public final class ThreadCapabilities {
    public final boolean looper;

    ThreadCapabilities(boolean mayUseLooper) {
        looper = mayUseLooper && Looper.myLooper() != null;
    }

    public static ThreadCapabilities forThread(boolean mayUseLooper) {
        return new ThreadCapabilities(mayUseLooper);
    }

    public static ThreadCapabilities forLooperThread() {
        return new ThreadCapabilities(true);
    }
}
