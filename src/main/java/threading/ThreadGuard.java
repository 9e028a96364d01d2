package threading;

import android.os.Looper;

import support.LooperSupport;

/** <p>Remembers the looper of the creating thread and whether that thread belongs to an IntentService.</p> */

public class ThreadGuard
    implements LooperSupport {
    public final Looper looper;
    public final boolean isIntentService;

    /**
     * Must be constructed on the thread it describes; both values are captured once and never
     * refreshed.
     */
    public ThreadGuard() {
        this.looper = Looper.myLooper();
        final String name = Thread.currentThread().getName();
        this.isIntentService = (name != null && name.startsWith("IntentService["));
    }

    @Override
    public boolean isMainThread()
    {
        return this.looper != null && !this.isIntentService;
    }
}
