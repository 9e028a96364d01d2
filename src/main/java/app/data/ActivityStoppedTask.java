/*
 * Forwards an activity-stopped event to the dispatcher's listener. The owner and activity are
 * stored when the task is built, and run wraps the activity and passes it with the inherited
 * timestamp.
 */
package app.data;

import dynamic.ObjectWrapper;
import android.app.Activity;

import java.util.Objects;

public final class ActivityStoppedTask extends ScheduledTask {

    public final ActivityOwner owner;
    public final Activity activity;

    public ActivityStoppedTask(ActivityOwner owner, Activity activity) {
        super(owner.dispatcher, true);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void run() {
        ActivityListener listener = this.owner.dispatcher.listener;
        // The listener is looked up at run time, not at construction, and this throws
        // NullPointerException if none is set.
        Objects.requireNonNull(listener, "null reference");
        ObjectWrapper wrapper = new ObjectWrapper(this.activity);
        listener.onActivityStopped(wrapper, this.timestamp);
    }
}
