package app.signals;

import com.google.common.util.concurrent.ListenableFuture;

/** <p>Gives signals of type {@code T} through a future.</p> */

public interface SignalSource<T> {
    /**
     * Returns a future; callers wait on it or listen to it for the signals.
     */
    ListenableFuture<T> fetchSignals();
}
