package app.data;

public final class AndroidIdFlag implements FlagValue {
    public static final Flag<Boolean> deleteFeatureFlag;

    static {
        FlagUri forPackage = FlagUri.forPackage("com.google.android.gms.measurement");
        FlagFactory flagFactoryImpl = new FlagFactory(forPackage);
        deleteFeatureFlag = flagFactoryImpl.defineBoolean("measurement.androidId.delete_feature", true);
        flagFactoryImpl.defineBoolean("measurement.log_androidId_enabled", false);
    }

    @Override
    public final boolean get() {
        return deleteFeatureFlag.get().booleanValue();
    }
}
