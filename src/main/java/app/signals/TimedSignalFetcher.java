/*
 * Produces signal bundles asynchronously: fetchSignals wraps an already-completed empty Bundle in
 * a timeout read from the global settings store, then converts it to a SignalBundle, and the
 * injected scheduled executor enforces that timeout.
 */
package app.signals;

import android.content.Context;
import android.os.Bundle;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedSignalFetcher implements SignalSource<SignalBundle> {
    public final ScheduledExecutorService executor;

    public TimedSignalFetcher(ConfigContext config, ScheduledExecutorService executor, Context context) {
        this.executor = executor;
    }

    @Override
    public ListenableFuture<SignalBundle> fetchSignals() {
        // An empty bundle, bounded by the configured timeout in milliseconds.
        ListenableFuture<Bundle> raw = Futures.immediateFuture(new Bundle());
        // Unboxing the cast Long throws if the stored value is missing or is not a Long.
        long timeout = (Long)ConfigRoot.settings.store.get(SignalKeys.FETCH_TIMEOUT);
        
        ListenableFuture<Bundle> withTimeout = Futures.withTimeout(raw, timeout, TimeUnit.MILLISECONDS, executor);
        
        // The direct executor runs the SignalBundle constructor on whichever thread completes the
        // timed future.
        return Futures.transform(withTimeout, SignalBundle::new, MoreExecutors.directExecutor());
    }
}
