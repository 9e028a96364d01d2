/*
 * A single-method contract for reading one boolean value on demand.
 */
package app.data;

public interface BooleanValue {
    boolean get();
}
