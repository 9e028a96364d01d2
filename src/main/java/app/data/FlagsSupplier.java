/*
 * Singleton supplier that always yields the same AndroidIdFlag, which is created once when
 * INSTANCE is built and memoized after that.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class FlagsSupplier implements Supplier {

    public static final FlagsSupplier INSTANCE = new FlagsSupplier();
    public final Supplier<FlagValue> supplier;

    public FlagsSupplier() {
        this.supplier = Suppliers.memoize(new ConstantSupplier<FlagValue>(new AndroidIdFlag()));
    }

    @Override
    public final Object get() {
        // The return type is raw, so callers must cast the result to FlagValue.
        return this.supplier.get();
    }
}
