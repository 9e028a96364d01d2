package app.data;

import android.os.Bundle;

/** <p>Receives a service call's result; null when the call failed.</p> */

public interface ResultCallback {
    /**
     * Implementations must accept a null result, which means the call failed.
     */
    void sendResult(Bundle result);
}
