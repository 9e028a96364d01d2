/*
 * Backs ExperimentValues with four boolean flags, read from the measurement package's flag source
 * and defaulting to false. The flags are built once in the static initializer. Each getter calls
 * PhenotypeFlag.get, which reads the provider again only after the shared generation counter
 * moves, and then unboxes the result.
 */
package app.data;

public final class ExperimentValuesImpl implements ExperimentValues {
    public static final PhenotypeFlag<Boolean> experimentFlag;
    public static final PhenotypeFlag<Boolean> firstFlag;
    public static final PhenotypeFlag<Boolean> secondFlag;
    public static final PhenotypeFlag<Boolean> thirdFlag;

    static {
        // One factory serves all four flags, so they share one source uri.
        FlagFactory factory = new FlagFactory(FlagSource.forPackage("com.google.android.gms.measurement"));
        experimentFlag = factory.booleanFlag("measurement.experiment.enabled", false);
        firstFlag = factory.booleanFlag("measurement.experiment.first_enabled", false);
        secondFlag = factory.booleanFlag("measurement.experiment.second_enabled", false);
        thirdFlag = factory.booleanFlag("measurement.experiment.third_enabled", false);
    }

    @Override
    public final boolean getExperimentEnabled() {
        return experimentFlag.get().booleanValue();
    }

    @Override
    public final boolean isFirstEnabled() {
        return firstFlag.get().booleanValue();
    }

    @Override
    public final boolean isSecondEnabled() {
        return secondFlag.get().booleanValue();
    }

    @Override
    public final boolean isThirdEnabled() {
        return thirdFlag.get().booleanValue();
    }
}
