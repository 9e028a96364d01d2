/*
 * Supplies one ClientInfoConfig, shared through the static INSTANCE, by memoizing a constant
 * supplier built around a ClientInfoFactory.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CachedProvider implements Supplier<ClientInfoConfig> {
    public static final CachedProvider INSTANCE = new CachedProvider();
    public final Supplier<ClientInfoConfig> delegate;

    public CachedProvider() {
        ClientInfoFactory factory = new ClientInfoFactory();
        ConstantSupplier constSupplier = new ConstantSupplier<>(factory);
        // Guava's memoize calls the wrapped supplier on the first get only and returns the same
        // result afterwards, thread-safely.
        this.delegate = Suppliers.memoize(constSupplier);
    }

    @Override
    public final ClientInfoConfig get() {
        return this.delegate.get();
    }
}
