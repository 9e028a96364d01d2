package app.data;

public final class CachedEventSupplier implements Supplier<EventConfig> {
    public static final CachedEventSupplier INSTANCE = new CachedEventSupplier();
    // Wraps a supplier of one fixed EventConfigImpl.
    public final Supplier<EventConfig> delegate = androidx.emoji2.text.l.k(new ConstantSupplier(new EventConfigImpl()));

    @Override
    public final EventConfig get() {
        return this.delegate.get();
    }
}
