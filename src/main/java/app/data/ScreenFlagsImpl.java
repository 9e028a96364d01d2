/*
 * Screen-reporting switches backed by two phenotype flags that are created once, when the class
 * loads; both flags default to true.
 */
package app.data;

public final class ScreenFlagsImpl implements ScreenFlags {
    public static final PhenotypeFlag<Boolean> manualScreenFlag;
    public static final PhenotypeFlag<Boolean> disablingFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        manualScreenFlag = factory.booleanFlag("measurement.sdk.screen.manual_screen_view_logging", true);
        disablingFlag = factory.booleanFlag("measurement.sdk.screen.disabling_automatic_reporting", true);
    }

    @Override
    public final boolean isManualScreenViewEnabled() {
        // Reads the flag's current value on each call.
        return manualScreenFlag.get().booleanValue();
    }

    @Override
    public final boolean isDisablingAutomaticReporting() {
        return disablingFlag.get().booleanValue();
    }

    @Override
    public final boolean FAKE_FLAG() {
        // Returns a constant that does not depend on any flag.
        return true;
    }

}
