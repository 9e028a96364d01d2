/*
 * Writes warnings with their causes to the platform log under one fixed tag.
 */
package logging;

import android.util.Log;

/** <p>The ads code's log.</p> */

public final class AdLog {
    public static final String TAG = "Ads";

    private AdLog() {
    }

    public static void log(String message, Throwable cause) {
        Log.w(TAG, message, cause);
    }
}
