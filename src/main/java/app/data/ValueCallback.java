/*
 * Declares an empty type with no methods for implementers to supply.
 */
package app.data;

public interface ValueCallback {
}
