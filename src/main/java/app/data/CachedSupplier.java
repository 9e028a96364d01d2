package app.data;

public final class CachedSupplier implements Supplier {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    // Wraps a supplier of one fixed FeatureConfigImpl.
    public final Supplier<FeatureConfig> delegate = androidx.emoji2.text.l.k(new ConstantSupplier(new FeatureConfigImpl()));

    @Override
    public final Object get() {
        return (FeatureConfig) this.delegate.get();
    }
}
