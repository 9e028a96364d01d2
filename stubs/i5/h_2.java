package i5;

import android.os.Looper;

/**
 * Stands in for Realm's thread capabilities (i5.h_2): whether the calling thread has a Looper.
 */
public final class h_2 {
    public final boolean looper;

    h_2(boolean mayUseLooper) {
        looper = mayUseLooper && Looper.myLooper() != null;
    }

    public static h_2 a(boolean mayUseLooper) {
        return new h_2(mayUseLooper);
    }

    public static h_2 b() {
        return new h_2(true);
    }
}
