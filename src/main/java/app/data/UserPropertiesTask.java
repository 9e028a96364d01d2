/*
 * Queued service call that fetches user properties for an app id and origin, optionally including
 * internal ones, and delivers the result to a callback.
 */
package app.data;

import java.util.Objects;

public final class UserPropertiesTask extends ServiceTask {
    public final String appId;
    public final ResultCallback callback;
    public final boolean includeInternal;
    public final String origin;
    public final ServiceHolder service;

    public UserPropertiesTask(ServiceHolder serviceHolder, String appId, String origin, boolean includeInternal, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.service = serviceHolder;
        this.appId = appId;
        this.origin = origin;
        this.includeInternal = includeInternal;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.measurementService;
        // Throws NullPointerException if the holder has no service when the task runs.
        Objects.requireNonNull(measurementService, "null reference");
        // The arguments pass through unchanged, in the order they were given to the constructor.
        measurementService.getUserProperties(this.appId, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void sendFailure() {
        // On failure, the callback receives null instead of properties.
        this.callback.sendResult(null);
    }
}
