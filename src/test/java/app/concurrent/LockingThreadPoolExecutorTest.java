/*
 * Checks the executor's pool size against a core count read from the system's cpu directory. It
 * also checks that holding the executor's lock keeps submitted tasks from running until the lock
 * is released, and that the name filter needs a whole-name match.
 */
package app.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.Test;

public class LockingThreadPoolExecutorTest {
    @Test
    public void poolSizeIsTwoThreadsPerCorePlusOne() {
        File[] cpus = new File("/sys/devices/system/cpu/").listFiles(new PatternFileFilter(Pattern.compile("cpu[0-9]+")));
        // Falls back to the runtime's processor count when the directory is unreadable or has no
        // cpuN entries; e.g. 4 cores give 9.
        int cores = cpus != null && cpus.length > 0 ? cpus.length : Runtime.getRuntime().availableProcessors();
        assertEquals(1 + 2 * cores, LockingThreadPoolExecutor.poolSize);
    }

    @Test
    public void heldLockKeepsTasksFromStartingUntilReleased() throws Exception {
        LockingThreadPoolExecutor executor = new LockingThreadPoolExecutor(2, 2);
        try {
            CountDownLatch ran = new CountDownLatch(1);
            executor.lock.lock();
            Future<?> future;
            try {
                future = executor.submit(ran::countDown);
                // The task must not run within 300 ms while the lock is held.
                assertFalse(ran.await(300, TimeUnit.MILLISECONDS));
            } finally {
                executor.lock.unlock();
            }
            assertTrue(ran.await(5, TimeUnit.SECONDS));
            future.get(5, TimeUnit.SECONDS);
            assertTrue(future.isDone());
        } finally {
            executor.shutdownNow();
        }
    }

    @Test
    public void filterMatchesTheWholeNameOnly() {
        PatternFileFilter filter = new PatternFileFilter(Pattern.compile("cpu[0-9]+"));
        assertTrue(filter.accept(new File("/sys/devices/system/cpu/cpu12")));
        assertFalse(filter.accept(new File("/sys/devices/system/cpu/cpufreq")));
        // The filter tests only the last path element, so a matching parent directory does not
        // count.
        assertFalse(filter.accept(new File("/sys/devices/system/cpu0/online")));
    }
}
