package app.data;

public final class SdkFlagsSupplier implements Supplier<Checkable> {

    public static final SdkFlagsSupplier INSTANCE = new SdkFlagsSupplier();
    public final Supplier<Checkable> supplier;

    public SdkFlagsSupplier() {
        this.supplier = androidx.emoji2.text.l.k(new ConstantSupplier<Checkable>(new SdkFlagsImpl()));
    }

    @Override
    public final Checkable get() {
        return this.supplier.get();
    }
}
