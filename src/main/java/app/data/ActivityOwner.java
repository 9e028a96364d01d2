/*
 * Pins one ActivityDispatcher for good; only that dispatcher's listener field can still change.
 */
package app.data;

public final class ActivityOwner {
    public final ActivityDispatcher dispatcher;

    public ActivityOwner(ActivityDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
