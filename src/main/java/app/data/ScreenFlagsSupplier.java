package app.data;

public final class ScreenFlagsSupplier implements Supplier<ScreenFlags> {

    public static final ScreenFlagsSupplier INSTANCE = new ScreenFlagsSupplier();
    public final Supplier<ScreenFlags> supplier;

    public ScreenFlagsSupplier() {
        this.supplier = androidx.emoji2.text.l.k(new ConstantSupplier<ScreenFlags>(new ScreenFlagsImpl()));
    }

    @Override
    public final ScreenFlags get() {
        return this.supplier.get();
    }
}
