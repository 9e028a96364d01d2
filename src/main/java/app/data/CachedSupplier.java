/*
 * Raw-typed singleton supplier returning one memoized FeatureConfigImpl as a plain Object, so
 * callers cast the result; every get() yields that same instance.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CachedSupplier implements Supplier {
    public static final CachedSupplier INSTANCE = new CachedSupplier();
    // Wraps a supplier of one fixed FeatureConfigImpl.
    public final Supplier<FeatureConfig> delegate = Suppliers.memoize(new ConstantSupplier(new FeatureConfigImpl()));

    @Override
    public final Object get() {
        return this.delegate.get();
    }
}
