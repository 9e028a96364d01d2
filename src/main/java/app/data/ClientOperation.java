package app.data;

import android.util.Log;

/** <p>An action on a client's service, with the token (its start time) the service gets; cancelled when it cannot run.</p> */

public abstract class ClientOperation implements Runnable {
    public final ActionClient client;
    public final long token;
    public final boolean reportErrors;

    protected ClientOperation(ActionClient client, boolean reportErrors) {
        this.client = client;
        // Stamped when the operation is built, not when it runs, so time spent waiting in a queue
        // is not reflected.
        this.token = System.currentTimeMillis();
        this.reportErrors = reportErrors;
    }

    public abstract void runAction();

    public abstract void cancelAction();

    @Override
    public final void run() {
        try {
            runAction();
        } catch (RuntimeException e) {
            if (this.reportErrors) {
                Log.w("ClientOperation", "Action failed", e);
            }
            cancelAction();
        }
    }
}
