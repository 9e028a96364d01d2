package app.data;

public final class ScreenFlagsImpl implements ScreenFlags {
    public static final Flag<Boolean> manualScreenFlag;
    public static final Flag<Boolean> disablingFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagUri.forPackage("com.google.android.gms.measurement"));
        manualScreenFlag = factory.defineBoolean("measurement.sdk.screen.manual_screen_view_logging", true);
        disablingFlag = factory.defineBoolean("measurement.sdk.screen.disabling_automatic_reporting", true);
    }

    @Override
    public final boolean isManualScreenViewEnabled() {
        return manualScreenFlag.get().booleanValue();
    }

    @Override
    public final boolean isDisablingAutomaticReporting() {
        return disablingFlag.get().booleanValue();
    }

    @Override
    public final boolean FAKE_FLAG() {
        return true;
    }

}
