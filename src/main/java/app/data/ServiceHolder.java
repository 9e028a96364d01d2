package app.data;

import android.util.Log;

/** <p>Holds the measurement service (null until one is handed in) and runs tasks against it.</p> */

public final class ServiceHolder {
    /**
     * Volatile, so a service set on one thread is seen on the others.
     */
    public volatile MeasurementService measurementService;

    public ServiceHolder(MeasurementService measurementService) {
        this.measurementService = measurementService;
    }

    public final void execute(ServiceTask task) {
        try {
            task.run();
        } catch (RuntimeException e) {
            if (task.reportErrors) {
                Log.w("ServiceHolder", "Service call failed", e);
            }
            // Sent on every runtime failure, whether it was logged or not.
            task.sendFailure();
        }
    }
}
