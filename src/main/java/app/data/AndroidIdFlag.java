/*
 * Exposes one boolean phenotype flag through FlagValue; its flags are registered once, when the
 * class loads, against a flag source for a fixed measurement package.
 */
package app.data;

public final class AndroidIdFlag implements FlagValue {
    public static final PhenotypeFlag<Boolean> deleteFeatureFlag;

    static {
        FlagSource forPackage = FlagSource.forPackage("com.google.android.gms.measurement");
        FlagFactory flagFactoryImpl = new FlagFactory(forPackage);
        deleteFeatureFlag = flagFactoryImpl.booleanFlag("measurement.androidId.delete_feature", true);
        flagFactoryImpl.booleanFlag("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean get() {
        // Reads the flag's current value on each call; the registered default is true.
        return deleteFeatureFlag.get().booleanValue();
    }
}
