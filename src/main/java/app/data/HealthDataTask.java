/*
 * Queued service call that logs one named health value to the measurement service.
 */
package app.data;

import java.util.Objects;

import dynamic.ObjectWrapper;

public final class HealthDataTask extends ServiceTask {
    public final String name;
    public final ServiceHolder service;
    public final Object value;

    public HealthDataTask(ServiceHolder serviceHolder, String name, Object value) {
        super(serviceHolder, false);
        this.service = serviceHolder;
        this.name = name;
        this.value = value;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.measurementService;
        // Fails with NullPointerException if the holder has no service when the task runs.
        Objects.requireNonNull(measurementService, "null reference");
        // Passes level 5 and the task's wrapped value, with wrapped nulls for the two remaining
        // arguments.
        measurementService.logHealthData(5, this.name, new ObjectWrapper<>(this.value), new ObjectWrapper<>(null), new ObjectWrapper<>(null));
    }
}
