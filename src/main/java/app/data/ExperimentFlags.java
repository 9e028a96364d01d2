package app.data;

public final class ExperimentFlags implements Supplier<ExperimentValues> {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    public final Supplier<ExperimentValues> supplier;

    public static boolean initialize() {
        INSTANCE.get().isFirstEnabled();
        return true;
    }

    public ExperimentFlags() {
        this.supplier = androidx.emoji2.text.l.k(new ConstantSupplier<ExperimentValues>(new ExperimentValuesImpl()));
    }

    @Override
    public final ExperimentValues get() {
        return this.supplier.get();
    }
}
