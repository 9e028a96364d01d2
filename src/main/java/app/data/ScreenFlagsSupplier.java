/*
 * Singleton supplier that returns one ScreenFlagsImpl, created together with INSTANCE; because it
 * memoizes a constant supplier, every get returns that same object.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ScreenFlagsSupplier implements Supplier<ScreenFlags> {

    public static final ScreenFlagsSupplier INSTANCE = new ScreenFlagsSupplier();
    public final Supplier<ScreenFlags> supplier;

    public ScreenFlagsSupplier() {
        this.supplier = Suppliers.memoize(new ConstantSupplier<ScreenFlags>(new ScreenFlagsImpl()));
    }

    @Override
    public final ScreenFlags get() {
        return this.supplier.get();
    }
}
