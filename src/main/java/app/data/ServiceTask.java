package app.data;

/** <p>A call on a {@link ServiceHolder}'s service; {@link #sendFailure} answers when the call cannot be made.</p> */

public abstract class ServiceTask implements Runnable {
    public final ServiceHolder holder;
    public final long timestamp;
    public final boolean reportErrors;

    protected ServiceTask(ServiceHolder holder, boolean reportErrors) {
        this.holder = holder;
        this.timestamp = System.currentTimeMillis();
        this.reportErrors = reportErrors;
    }

    /**
     * Does nothing by default; subclasses override it to tell their caller the call failed.
     */
    public void sendFailure() {
    }
}
