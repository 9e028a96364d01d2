/*
 * A ThreadPoolExecutor with a queue bounded at 100 that makes each worker take and release a
 * shared lock just before running a task. Any thread holding that lock therefore holds back the
 * start of new tasks until it releases the lock. poolSize offers a thread count derived from the
 * CPU entries in sysfs.
 */
package app.concurrent;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Pattern;

public class LockingThreadPoolExecutor extends ThreadPoolExecutor {
    public ReentrantLock lock;

    /**
     * Twice the CPU count plus one: 4 matching cpu entries give 9.
     */
    public static final int poolSize;
    // Counts the CPU cores listed in sysfs, falling back to the runtime's processor count.
    static {
        Pattern cpuPattern = Pattern.compile("cpu[0-9]+");
        int cpuCount = 0;

        try {
            File cpuDir = new File("/sys/devices/system/cpu/");
            // listFiles returns null when the directory is missing or cannot be read, which leaves
            // the count at 0 and triggers the runtime fallback.
            File[] cpuFiles = cpuDir.listFiles(new PatternFileFilter(cpuPattern));
            if (cpuFiles != null) {
                cpuCount = cpuFiles.length;
            }
        } catch (SecurityException e) {
        }

        if (cpuCount <= 0) {
            cpuCount = Runtime.getRuntime().availableProcessors();
        }

        poolSize = cpuCount > 0 ? 1 + cpuCount * 2 : 1;
    }

    public LockingThreadPoolExecutor(int corePoolSize, int maximumPoolSize) {
        // Idle threads above the core size end right away. Once the maximum thread count is
        // reached and 100 tasks are queued, further submissions are rejected by the default
        // handler.
        super(corePoolSize, maximumPoolSize, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(100));
        this.lock = new ReentrantLock();
    }

    @Override
    public void beforeExecute(Thread thread, Runnable runnable) {
        super.beforeExecute(thread, runnable);
        // Blocks here while another thread holds the lock, then releases it at once so workers
        // never keep it.
        this.lock.lock();
        this.lock.unlock();
    }
}
