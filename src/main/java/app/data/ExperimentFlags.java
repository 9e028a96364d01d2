/*
 * Process-wide, memoized access to one ExperimentValuesImpl, which is created with the singleton
 * and returned unchanged by every get.
 */
package app.data;

import com.google.common.base.Supplier;
import com.google.common.base.Suppliers;

public final class ExperimentFlags implements Supplier<ExperimentValues> {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
    public final Supplier<ExperimentValues> supplier;

    public static boolean initialize() {
        // Reading one setting forces the values object to be created; the read result is discarded
        // and true is always returned.
        INSTANCE.get().isFirstEnabled();
        return true;
    }

    public ExperimentFlags() {
        this.supplier = Suppliers.memoize(new ConstantSupplier<ExperimentValues>(new ExperimentValuesImpl()));
    }

    @Override
    public final ExperimentValues get() {
        return this.supplier.get();
    }
}
