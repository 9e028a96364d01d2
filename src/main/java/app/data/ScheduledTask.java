package app.data;

/** <p>An activity event for a dispatcher, stamped with the time it was made.</p> */

public abstract class ScheduledTask implements Runnable {
    public final ActivityDispatcher dispatcher;
    public final long timestamp;
    public final boolean reportErrors;

    protected ScheduledTask(ActivityDispatcher dispatcher, boolean reportErrors) {
        this.dispatcher = dispatcher;
        // Wall-clock time at construction, not when the task runs; it jumps if the clock is
        // changed.
        this.timestamp = System.currentTimeMillis();
        this.reportErrors = reportErrors;
    }
}
