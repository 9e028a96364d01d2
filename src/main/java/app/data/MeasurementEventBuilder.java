/*
 * Builds MeasurementEvent messages by changing the builder's own instance through the message's
 * static setters. Each setter first checks isBuilt and, if it is set, calls copyOnWrite and clears
 * the flag before writing. Each setter returns this, so calls can be chained.
 */
package app.data;

import proto.ExtensionRegistryLite;

public final class MeasurementEventBuilder extends MessageBuilder<MeasurementEvent, MeasurementEventBuilder> {

    public MeasurementEventBuilder() {
        super(MeasurementEvent.getDefaultInstance());
    }

    public final MeasurementEventBuilder setTimestamp(long value) {
        if (this.isBuilt) {
            // Runs before the write below; clearing isBuilt afterwards lets later setters skip the
            // copy until the next build.
            copyOnWrite();
            this.isBuilt = false;
        }
        MeasurementEvent.setTimestamp(this.instance, value);
        return this;
    }

    public final MeasurementEventBuilder setName(String str) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MeasurementEvent.setName(this.instance, str);
        return this;
    }

    public final MeasurementEventBuilder setDurationMillis(long value) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MeasurementEvent.setDurationMillis(this.instance, value);
        return this;
    }

    /**
     * The registry argument is ignored, so this behaves the same as the no-argument constructor.
     */
    public MeasurementEventBuilder(ExtensionRegistryLite registry) {
        super(MeasurementEvent.getDefaultInstance());
    }
}
