/*
 * Checks that each task passes its arguments to its service, client or listener, and that a task
 * with nothing to call answers its callback with null. A fake MeasurementService records every
 * call as an Object array whose first element names the method, so the assertions compare whole
 * argument lists in call order. The callback writes into a one-slot array that starts at the
 * marker bundle. If the marker is still there after the successful calls, none of them invoked the
 * callback.
 */
package app.data;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.os.Bundle;

import dynamic.ObjectWrapper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ServiceTasksTest {
    /**
     * Filled in the order the fake service receives calls, so index 0 is the first task executed.
     */
    final List<Object[]> calls = new ArrayList<>();
    final Bundle marker = new Bundle();
    /**
     * A one-element array so the lambda below can assign to it; it holds the last result the
     * callback saw and starts at marker, so a null here can only come from a task answering a
     * failure.
     */
    final Bundle[] answer = {marker};
    final ResultCallback callback = result -> answer[0] = result;

    final MeasurementService service = new MeasurementService() {
        @Override
        public void getUserProperties(String appId, String origin, boolean includeInternal, ResultCallback cb) {
            calls.add(new Object[]{"user", appId, origin, includeInternal, cb});
        }

        @Override
        public void logHealthData(int level, String name, ObjectWrapper value, ObjectWrapper second, ObjectWrapper third) {
            // Reads the wrapped values directly, so HealthDataTask must pass wrappers even for its
            // empty second and third values; a null wrapper would throw here.
            calls.add(new Object[]{"health", level, name, value.wrapped, second.wrapped, third.wrapped});
        }

        @Override
        public void getCurrentScreenClass(ResultCallback cb) {
            calls.add(new Object[]{"screen", cb});
        }
    };

    @Test
    public void serviceTasksCallTheirServiceOrAnswerNullOnFailure() {
        ServiceHolder holder = new ServiceHolder(service);
        holder.execute(new UserPropertiesTask(holder, "app", "origin", true, callback));
        holder.execute(new HealthDataTask(holder, "steps", 12L));
        holder.execute(new ScreenClassTask(holder, callback));
        assertArrayEquals(new Object[]{"user", "app", "origin", true, callback}, calls.get(0));
        // The task is given only "steps" and 12L, so the level 5 and the two null values are
        // supplied by HealthDataTask itself.
        assertArrayEquals(new Object[]{"health", 5, "steps", 12L, null, null}, calls.get(1));
        assertArrayEquals(new Object[]{"screen", callback}, calls.get(2));
        assertSame(marker, answer[0]);

        // A holder with no service: each task must skip the call and answer its callback with
        // null.
        ServiceHolder unbound = new ServiceHolder(null);
        unbound.execute(new UserPropertiesTask(unbound, "app", "origin", false, callback));
        assertNull(answer[0]);
        // Resetting to marker means the next null can only have come from ScreenClassTask.
        answer[0] = marker;
        unbound.execute(new ScreenClassTask(unbound, callback));
        assertNull(answer[0]);
    }

    @Test
    public void actionTaskPassesItsTokenOrCancels() {
        List<Object[]> actions = new ArrayList<>();
        // The client's sink records the args, callback and token of each request it is given.
        ActionClient client = new ActionClient((args, cb, token) -> actions.add(new Object[]{args, cb, token}));
        Bundle args = new Bundle();
        ActionTask task = new ActionTask(client, args, callback);
        task.run();
        // The token passed on is the task's own token field, the same object that the test can
        // read.
        assertArrayEquals(new Object[]{args, callback, task.token}, actions.get(0));
        assertSame(marker, answer[0]);
        // A client with a null sink: running the task answers the callback with null.
        new ActionTask(new ActionClient(null), args, callback).run();
        assertNull(answer[0]);
    }

    @Test
    public void activityTasksPassActivityAndTimestamp() {
        List<Object[]> events = new ArrayList<>();
        ActivityOwner owner = new ActivityOwner(new ActivityDispatcher(new ActivityListener() {
            @Override
            public void onActivityPaused(ObjectWrapper activity, long timestamp) {
                events.add(new Object[]{"paused", activity.wrapped, timestamp});
            }

            @Override
            public void onActivityStopped(ObjectWrapper activity, long timestamp) {
                events.add(new Object[]{"stopped", activity.wrapped, timestamp});
            }
        }));
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        ScheduledTask paused = new ActivityPausedTask(owner, activity);
        ScheduledTask stopped = new ActivityStoppedTask(owner, activity);
        paused.run();
        stopped.run();
        // Each event carries the timestamp field of the task that sent it, so paused and stopped
        // can report different times.
        assertArrayEquals(new Object[]{"paused", activity, paused.timestamp}, events.get(0));
        assertArrayEquals(new Object[]{"stopped", activity, stopped.timestamp}, events.get(1));
    }
}
