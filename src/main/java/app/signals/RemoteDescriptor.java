package app.signals;

import android.os.RemoteException;

/** <p>An adapter in another process that describes itself; the caller hands it in.</p> */

public interface RemoteDescriptor {
    /**
     * Crosses a process boundary, so it throws RemoteException when that process is gone.
     */
    String describe() throws RemoteException;
}
