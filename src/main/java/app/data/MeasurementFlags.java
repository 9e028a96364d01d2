/*
 * Reports whether redundant engagement removal is enabled, reading a boolean flag that defaults to
 * false. The static initializer registers three flags with one factory scoped to a measurement
 * package, but keeps only this one.
 */
package app.data;

public final class MeasurementFlags implements EngagementRemovalFlags {
    public static final PhenotypeFlag<Boolean> engagementRemovalFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        factory.booleanFlag("measurement.collection.efficient_engagement_reporting_enabled_2", true);
        engagementRemovalFlag = factory.booleanFlag("measurement.collection.redundant_engagement_removal_enabled", false);
        factory.longFlag("measurement.id.collection.redundant_engagement_removal_enabled", 0L);
    }

    @Override
    public final boolean isRedundantEngagementRemovalEnabled() {
        // Reads the flag on every call rather than caching the value in this class.
        return engagementRemovalFlag.get().booleanValue();
    }
}
