package app.signals;

import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimedSignalFetcher implements SignalSource<SignalBundle> {
    public final ScheduledExecutorService executor;

    public TimedSignalFetcher(ConfigContext config, ScheduledExecutorService executor, Context context) {
        this.executor = executor;
    }

    @Override
    public SignalFuture<SignalBundle> fetchSignals() {
        // An empty bundle, bounded by the configured timeout in milliseconds.
        SignalFuture raw = SignalFutures.immediate(new Bundle());
        // The cast unboxes, so a missing or non-Long setting throws here rather than when the
        // future runs.
        long timeout = (Long)ConfigRoot.settings.store.get(SignalKeys.FETCH_TIMEOUT);
        
        // The executor supplied at construction schedules the timeout; the constructor ignores
        // config and context.
        SignalFuture withTimeout = SignalFutures.withTimeout(raw, timeout, TimeUnit.MILLISECONDS, executor);
        
        // Runs on the direct executor, wrapping the Bundle once the timeout-bounded future
        // settles.
        return SignalFutures.transform(withTimeout, (SignalFunction<Bundle, SignalBundle>) SignalBundle::new, SignalExecutors.DIRECT);
    }
}
