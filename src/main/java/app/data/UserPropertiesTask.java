package app.data;

import java.util.Objects;

public final class UserPropertiesTask extends ServiceTask {
    public final String appId;
    public final ResultCallback callback;
    public final boolean includeInternal;
    public final String origin;
    public final ServiceHolder service;

    public UserPropertiesTask(ServiceHolder serviceHolder, String str, String str2, boolean z, ResultCallback resultCallback) {
        super(serviceHolder, true);
        this.service = serviceHolder;
        this.appId = str;
        this.origin = str2;
        this.includeInternal = z;
        this.callback = resultCallback;
    }

    @Override
    public final void run() {
        MeasurementService measurementService = this.service.measurementService;
        Objects.requireNonNull(measurementService, "null reference");
        measurementService.getUserProperties(this.appId, this.origin, this.includeInternal, this.callback);
    }

    @Override
    public final void sendFailure() {
        this.callback.sendResult(null);
    }
}
