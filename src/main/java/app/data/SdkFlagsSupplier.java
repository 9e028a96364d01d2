/*
 * Singleton supplier that holds a single SdkFlagsImpl, created with INSTANCE and returned
 * unchanged by every get through a memoized constant supplier.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class SdkFlagsSupplier implements Supplier<Checkable> {

    public static final SdkFlagsSupplier INSTANCE = new SdkFlagsSupplier();
    public final Supplier<Checkable> supplier;

    public SdkFlagsSupplier() {
        this.supplier = Suppliers.memoize(new ConstantSupplier<Checkable>(new SdkFlagsImpl()));
    }

    @Override
    public final Checkable get() {
        return this.supplier.get();
    }
}
