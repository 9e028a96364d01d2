/*
 * Builder for MeasurementRecord messages, seeded from MeasurementRecord's default instance.
 */
package app.data;

import proto.ExtensionRegistryLite;

public final class MeasurementRecordBuilder extends MessageBuilder<MeasurementRecord, MeasurementRecordBuilder> {

    public MeasurementRecordBuilder(ExtensionRegistryLite registry) {
        // The base constructor asks that default instance for a fresh mutable copy to write into.
        super(MeasurementRecord.getDefaultInstance());
    }
}
