/*
 * A serializable Supplier that returns the value it was built with, possibly null, on every call,
 * with value-based equality, hashing and a Suppliers.ofInstance-style text form.
 */
package app.data;

import com.google.common.base.Supplier;

import java.io.Serializable;
import java.util.Arrays;

import org.checkerframework.checker.nullness.compatqual.NullableDecl;

import text.Formatter;

public final class ConstantSupplier<T> implements Serializable, Supplier {

    @NullableDecl
    public final T value;

    public ConstantSupplier(@NullableDecl T t) {
        this.value = t;
    }

    @Override
    public final T get() {
        return this.value;
    }

    @Override
    public final boolean equals(@NullableDecl Object obj) {
        if (!(obj instanceof ConstantSupplier)) {
            return false;
        }
        ConstantSupplier constantSupplier = (ConstantSupplier) obj;
        T t = this.value;
        Object obj2 = constantSupplier.value;
        // Null-safe comparison: two nulls match, and a null never matches a non-null value.
        if (t == obj2 || (t != null && t.equals(obj2))) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash of a one-element array is 31 plus the value's hash, or 31 when the value is
        // null.
        return Arrays.hashCode(new Object[]{this.value});
    }

    @Override
    public final String toString() {
        String valueText = String.valueOf(this.value);
        int length = valueText.length();
        // Capacity 22 covers the 21 characters of "Suppliers.ofInstance(" plus the closing
        // parenthesis.
        return Formatter.concat(new StringBuilder(length + 22), "Suppliers.ofInstance(", valueText, ")");
    }
}
