package app.signals;

import android.os.Bundle;
import android.os.RemoteException;

/** <p>A listener in another process told of mediation events; the caller hands it in.</p> */

public interface RemoteMediationListener {
    /**
     * Throws RemoteException when the listener's process is gone.
     */
    void onFailed(Bundle details) throws RemoteException;
}
