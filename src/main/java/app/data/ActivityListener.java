/*
 * Receives pause and stop events for a wrapped activity, each with a timestamp.
 */
package app.data;

import dynamic.ObjectWrapper;

public interface ActivityListener {
    void onActivityPaused(ObjectWrapper activity, long timestamp);

    void onActivityStopped(ObjectWrapper activity, long timestamp);
}
