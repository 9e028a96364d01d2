/*
 * Defines a protobuf-lite message for a measurement event carrying a timestamp, name, origin,
 * duration, float and double value. Static setters and clear methods change a given instance
 * directly and record presence in bitField, which the has methods read. MeasurementEventBuilder
 * calls these setters on its own instance. A default instance is registered when the class loads
 * and is returned by getDefaultInstance and by dynamicMethod.
 */
package app.data;

import java.util.Objects;

public final class MeasurementEvent extends GeneratedMessageLite<MeasurementEvent, MeasurementEventBuilder> implements MessageHolder {

    private static final MeasurementEvent DEFAULT_INSTANCE;
    /**
     * Presence bits: 1 timestamp, 2 name, 4 origin, 8 duration, 32 double value.
     */
    private int bitField;
    private long timestamp_;
    private long durationMillis_;
    private float floatValue_;
    private double doubleValue_;
    private String name_ = "";
    private String origin_ = "";

    static {
        MeasurementEvent defaultInstance = new MeasurementEvent();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(MeasurementEvent.class, defaultInstance);
    }

    public static MeasurementEventBuilder newBuilder() {
        // Builders start from the default instance and copy it on their first change.
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setName(MeasurementEvent message, String value) {
        // Null is rejected before the bit is set, so a failing call leaves the message unchanged.
        Objects.requireNonNull(value);
        message.bitField |= 2;
        message.name_ = value;
    }

    public static void setOrigin(MeasurementEvent message, String value) {
        Objects.requireNonNull(value);
        message.bitField |= 4;
        message.origin_ = value;
    }

    // Answers the protobuf-lite runtime's requests by operation index.
    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Shifts the one-based operation index to zero-based cases; for example, i = 6 reaches
        // case 5 and returns the default, and unknown indices return null.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objArr = new Object[7];
                objArr[0] = "";
                objArr[1] = "";
                objArr[2] = "";
                objArr[3] = "";
                objArr[4] = "";
                objArr[5] = "";
                objArr[6] = "";
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);
            case 3:
                return new MeasurementEvent();
            case 4:
                // Passes a null registry; that constructor ignores the argument.
                return new MeasurementEventBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public static MeasurementEvent getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setTimestamp(MeasurementEvent message, long value) {
        message.bitField |= 1;
        message.timestamp_ = value;
    }

    public static void clearOrigin(MeasurementEvent message) {
        // -5 is ~4, so only the origin bit is cleared; the value goes back to the default's empty
        // string.
        message.bitField &= -5;
        message.origin_ = DEFAULT_INSTANCE.origin_;
    }

    public static void setDurationMillis(MeasurementEvent message, long value) {
        message.bitField |= 8;
        message.durationMillis_ = value;
    }

    public static void clearDurationMillis(MeasurementEvent message) {
        // -9 is ~8, which clears only the duration bit.
        message.bitField &= -9;
        message.durationMillis_ = 0L;
    }

    public static void setDoubleValue(MeasurementEvent message, double value) {
        message.bitField |= 32;
        message.doubleValue_ = value;
    }

    public static void clearDoubleValue(MeasurementEvent message) {
        // -33 is ~32, which clears only the double-value bit.
        message.bitField &= -33;
        message.doubleValue_ = 0.0;
    }

    /**
     * Returns 0.0 when unset, so use hasDoubleValue to tell that apart from an explicit zero.
     */
    public final double getDoubleValue() {
        return this.doubleValue_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField & 1) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasOrigin() {
        return (this.bitField & 4) != 0;
    }

    public final String getOrigin() {
        return this.origin_;
    }

    public final boolean hasDurationMillis() {
        return (this.bitField & 8) != 0;
    }

    public final long getDurationMillis() {
        return this.durationMillis_;
    }

    public final boolean hasDoubleValue() {
        return (this.bitField & 32) != 0;
    }
}
