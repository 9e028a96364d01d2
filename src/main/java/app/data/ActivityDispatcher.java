package app.data;

/** <p>Hands activity events to its listener (null until one is handed in).</p> */

public final class ActivityDispatcher {
    /**
     * Volatile so a listener handed in on one thread is seen by the threads that dispatch.
     */
    public volatile ActivityListener listener;

    public ActivityDispatcher(ActivityListener listener) {
        this.listener = listener;
    }
}
