/*
 * Checks that fetchSignals reads its timeout from the static settings store when it is called. It
 * throws NullPointerException if the timeout key is absent; otherwise it returns a future that
 * completes with a bundle.
 */
package app.signals;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TimedSignalFetcherTest {
    private final ScheduledThreadPoolExecutor executor = new ScheduledThreadPoolExecutor(1);

    @After
    public void tearDown() {
        // The store is static, so the key must be removed or later tests would see it; shutdownNow
        // stops the executor's thread.
        ConfigRoot.settings.store.remove(SignalKeys.FETCH_TIMEOUT);
        executor.shutdownNow();
    }

    @Test
    public void fetchSignalsGivesBundleAndFailsAtCallWithoutTimeoutSetting() throws Exception {
        // Only the executor is given; the other two arguments are null.
        TimedSignalFetcher fetcher = new TimedSignalFetcher(null, executor, null);
        assertThrows(NullPointerException.class, fetcher::fetchSignals);

        ConfigRoot.settings.store.put(SignalKeys.FETCH_TIMEOUT, 2500L);
        // Waits at most one second for the future to complete.
        SignalBundle signals = fetcher.fetchSignals().get(1, TimeUnit.SECONDS);
        assertNotNull(signals.bundle);
    }
}
