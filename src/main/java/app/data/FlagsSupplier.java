package app.data;

public final class FlagsSupplier implements Supplier {

    public static final FlagsSupplier INSTANCE = new FlagsSupplier();
    public final Supplier<FlagValue> supplier;

    public FlagsSupplier() {
        this.supplier = androidx.emoji2.text.l.k(new ConstantSupplier<FlagValue>(new AndroidIdFlag()));
    }

    @Override
    public final Object get() {
        return (FlagValue) this.supplier.get();
    }
}
