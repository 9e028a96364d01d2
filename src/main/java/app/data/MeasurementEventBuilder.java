package app.data;

import proto.ExtensionRegistryLite;

public final class MeasurementEventBuilder extends MessageBuilder<MeasurementEvent, MeasurementEventBuilder> {

    public MeasurementEventBuilder() {
        super(MeasurementEvent.getDefaultInstance());
    }

    public final MeasurementEventBuilder setTimestamp(long value) {
        if (this.needsCopy) {
            ensureMutable();
            this.needsCopy = false;
        }
        MeasurementEvent.setTimestamp(this.message, value);
        return this;
    }

    public final MeasurementEventBuilder setName(String str) {
        if (this.needsCopy) {
            ensureMutable();
            this.needsCopy = false;
        }
        MeasurementEvent.setName(this.message, str);
        return this;
    }

    public final MeasurementEventBuilder setDurationMillis(long value) {
        if (this.needsCopy) {
            ensureMutable();
            this.needsCopy = false;
        }
        MeasurementEvent.setDurationMillis(this.message, value);
        return this;
    }

    public MeasurementEventBuilder(ExtensionRegistryLite registry) {
        super(MeasurementEvent.getDefaultInstance());
    }
}
