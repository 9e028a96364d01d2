package app.data;

import dynamic.ObjectWrapper;

/** <p>The measurement service that the service tasks call; the holder is handed one by its binder.</p> */

public interface MeasurementService {
    /**
     * Results come back through the callback, since the call returns nothing.
     */
    void getUserProperties(String appId, String origin, boolean includeInternal, ResultCallback callback);

    void logHealthData(int level, String name, ObjectWrapper value, ObjectWrapper second, ObjectWrapper third);

    void getCurrentScreenClass(ResultCallback callback);
}
