/*
 * Queued service call that asks the measurement service for the current screen class and answers
 * through a callback.
 */
package app.data;

import java.util.Objects;

public final class ScreenClassTask extends ServiceTask {
    public final ResultCallback callback;
    public final ServiceHolder service;

    public ScreenClassTask(ServiceHolder serviceHolder, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.service = serviceHolder;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.measurementService;
        // Throws NullPointerException if the holder has no service when the task runs.
        Objects.requireNonNull(measurementService, "null reference");
        measurementService.getCurrentScreenClass(this.callback);
    }

    @Override
    public final void sendFailure() {
        // On failure, the callback receives null instead of a screen class.
        this.callback.sendResult(null);
    }
}
