/*
 * Exposes two boolean flags, both defaulting to false, built once at class load from one
 * FlagFactory. isChecked and checkState read the flag's current value on every call.
 */
package app.data;

public final class SdkFlagsImpl implements Checkable {
    public static final PhenotypeFlag<Boolean> checkedFlag;
    public static final PhenotypeFlag<Boolean> stateFlag;

    static {
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        checkedFlag = factory.booleanFlag("measurement.sdk.checked", false);
        stateFlag = factory.booleanFlag("measurement.sdk.check_state", false);
    }

    @Override
    public final boolean isChecked() {
        return checkedFlag.get().booleanValue();
    }

    @Override
    public final boolean checkState() {
        return stateFlag.get().booleanValue();
    }
}
