package app.data;

public final class CachedProvider implements Supplier<ClientInfoConfig> {
    public static final CachedProvider INSTANCE = new CachedProvider();
    public final Supplier<ClientInfoConfig> delegate;

    public CachedProvider() {
        ClientInfoFactory factory = new ClientInfoFactory();
        ConstantSupplier constSupplier = new ConstantSupplier<>(factory);
        this.delegate = androidx.emoji2.text.l.k(constSupplier);
    }

    @Override
    public final ClientInfoConfig get() {
        return this.delegate.get();
    }
}
