/*
 * Checks ThreadGuard, which records the Looper of the thread that constructs it and reports
 * whether that is the main thread. A guard built on a HandlerThread named like an IntentService is
 * also flagged isIntentService.
 */
package threading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThreadGuardTest {
    @Test
    public void looperThreadIsMainThread() {
        ThreadGuard guard = new ThreadGuard();
        // Robolectric runs the test on the main looper's thread, so a guard built here sees the
        // main looper.
        assertTrue(guard.looper == Looper.getMainLooper());
        assertTrue(guard.isMainThread());
    }

    @Test
    public void intentServiceThreadWithLooperIsNotMainThread() throws Exception {
        HandlerThread thread = new HandlerThread("IntentService[Sync]");
        thread.start();
        try {
            AtomicReference<ThreadGuard> guard = new AtomicReference<>();
            new android.os.Handler(thread.getLooper()).post(() -> guard.set(new ThreadGuard()));
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            // The posted task runs only when the thread's looper is idled, so guard is set before
            // the asserts read it.
            org.robolectric.Shadows.shadowOf(thread.getLooper()).idle();
            assertTrue(guard.get().isIntentService);
            assertFalse(guard.get().isMainThread());
        } finally {
            // Quitting in finally keeps the looper thread from outliving a failed test.
            thread.quit();
        }
    }

    @Test
    public void threadWithoutLooperIsNotMainThread() throws Exception {
        AtomicReference<ThreadGuard> guard = new AtomicReference<>();
        Thread thread = new Thread(() -> guard.set(new ThreadGuard()), "worker");
        thread.start();
        // join ensures the guard was built before it is read.
        thread.join();
        assertNull(guard.get().looper);
        assertFalse(guard.get().isMainThread());
    }
}
