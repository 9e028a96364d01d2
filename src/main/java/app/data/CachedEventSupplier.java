/*
 * Process-wide singleton supplier whose get() returns the EventConfigImpl built with the class,
 * cached by the memoizing delegate, so every call yields that same object.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class CachedEventSupplier implements Supplier<EventConfig> {
    public static final CachedEventSupplier INSTANCE = new CachedEventSupplier();
    // Wraps a supplier of one fixed EventConfigImpl.
    public final Supplier<EventConfig> delegate = Suppliers.memoize(new ConstantSupplier(new EventConfigImpl()));

    @Override
    public final EventConfig get() {
        return this.delegate.get();
    }
}
