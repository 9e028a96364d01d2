package app.data;

/** <p>A client of the action service (null until one is handed in).</p> */

public final class ActionClient {
    /**
     * Volatile so a service handed in on one thread is seen by the threads that read it.
     */
    public volatile ActionService service;

    public ActionClient(ActionService service) {
        this.service = service;
    }
}
