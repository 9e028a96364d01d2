/*
 * Lite protocol-buffer message that holds a name, a value, a timestamp, a score, an extra number
 * and a nested list of further records. Presence of each scalar is tracked in bitField0_, one bit
 * per field. The static setters set these bits and the clear methods reset them, while the getters
 * return the stored value whether or not its bit is set. The repeated items list starts as a
 * shared empty list and is copied to a mutable one before the first write. A default instance is
 * created and registered when the class loads, and dynamicMethod answers the runtime's generic
 * requests.
 */
package app.data;

import java.util.List;
import java.util.Objects;

public final class MeasurementRecord extends GeneratedMessageLite<MeasurementRecord, MeasurementRecordBuilder> implements MessageHolder {
    private static final MeasurementRecord DEFAULT_INSTANCE;
    /**
     * Presence bits are 1 for name, 2 for value, 4 for timestamp, 8 for extra and 0x10 for score;
     * for example, setting name and score gives 0x11.
     */
    private int bitField0_;
    private float extra_;
    private String name_ = "";
    private double score_;
    private ProtobufList<MeasurementRecord> items_ = (ProtobufList<MeasurementRecord>) (ProtobufList) ProtoArrayList.EMPTY;
    private long timestamp_;
    private String value_ = "";

    public static MeasurementRecord getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static MeasurementRecordBuilder newBuilder() {
        return DEFAULT_INSTANCE.newBuilderForType();
    }

    public static void setName(MeasurementRecord measurementRecord, String str) {
        // A null string is rejected before any state changes.
        Objects.requireNonNull(str);
        measurementRecord.bitField0_ |= 1;
        measurementRecord.name_ = str;
    }

    public static void setValue(MeasurementRecord measurementRecord, String str) {
        Objects.requireNonNull(str);
        measurementRecord.bitField0_ |= 2;
        measurementRecord.value_ = str;
    }

    public static void addItem(MeasurementRecord measurementRecord, MeasurementRecord item) {
        ProtobufList<MeasurementRecord> items = measurementRecord.items_;
        // The shared empty list or a frozen list is never written to; it is replaced with a
        // mutable copy first.
        if (!items.isMutable()) {
            measurementRecord.items_ = GeneratedMessageLite.mutableCopy(items);
        }
        measurementRecord.items_.add(item);
    }

    public static void addAllItems(MeasurementRecord measurementRecord, Iterable iterable) {
        ProtobufList<MeasurementRecord> items = measurementRecord.items_;
        if (!items.isMutable()) {
            measurementRecord.items_ = GeneratedMessageLite.mutableCopy(items);
        }
        // Appends every element of the iterable to the now-mutable list.
        MessageBase.addAll(iterable, measurementRecord.items_);
    }

    public static void clearItems(MeasurementRecord measurementRecord) {
        // Restores the shared empty list rather than emptying the current one.
        measurementRecord.items_ = (ProtobufList<MeasurementRecord>) (ProtobufList) ProtoArrayList.EMPTY;
    }

    public final int getItemsCount() {
        return this.items_.size();
    }

    @Override
    public final Object dynamicMethod(int i, Object obj, Object obj2) {
        // Dispatches by code: 1 returns byte 1, 3 the message info, 4 a new record, 5 a new
        // builder and 6 the default instance; any other code returns null.
        int i2 = i - 1;
        if (i2 == 0) {
            return (byte) 1;
        }
        if (i2 != 2) {
            return i2 != 3 ? i2 != 4 ? i2 != 5 ? null : DEFAULT_INSTANCE : new MeasurementRecordBuilder(null) : new MeasurementRecord();
        }
        return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", "", "", "", "", "", MeasurementRecord.class});
    }

    public static void clearValue(MeasurementRecord measurementRecord) {
        measurementRecord.bitField0_ &= ~2;
        // Restores the default instance's value text.
        measurementRecord.value_ = DEFAULT_INSTANCE.value_;
    }

    public static void setTimestamp(MeasurementRecord measurementRecord, long timestamp) {
        measurementRecord.bitField0_ |= 4;
        measurementRecord.timestamp_ = timestamp;
    }

    public static void clearTimestamp(MeasurementRecord measurementRecord) {
        measurementRecord.bitField0_ &= ~4;
        // Zero is both the cleared value and the value of an unset timestamp.
        measurementRecord.timestamp_ = 0L;
    }

    public static void setScore(MeasurementRecord measurementRecord, double score) {
        measurementRecord.bitField0_ |= 0x10;
        measurementRecord.score_ = score;
    }

    public static void clearScore(MeasurementRecord measurementRecord) {
        measurementRecord.bitField0_ &= ~0x10;
        measurementRecord.score_ = 0.0;
    }

    public final boolean hasScore() {
        return (this.bitField0_ & 0x10) != 0;
    }

    public final double getScore() {
        return this.score_;
    }

    public final List<MeasurementRecord> getItemsList() {
        return this.items_;
    }

    public final boolean hasName() {
        return (this.bitField0_ & 1) != 0;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean hasValue() {
        return (this.bitField0_ & 2) != 0;
    }

    public final String getValue() {
        return this.value_;
    }

    public final boolean hasTimestamp() {
        return (this.bitField0_ & 4) != 0;
    }

    public final long getTimestamp() {
        return this.timestamp_;
    }

    public final boolean hasExtra() {
        return (this.bitField0_ & 8) != 0;
    }

    public final float getExtra() {
        return this.extra_;
    }

    static {
        MeasurementRecord measurementRecord = new MeasurementRecord();
        DEFAULT_INSTANCE = measurementRecord;
        GeneratedMessageLite.registerDefaultInstance(MeasurementRecord.class, measurementRecord);
    }

}
