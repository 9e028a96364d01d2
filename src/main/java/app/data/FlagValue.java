/*
 * One-method contract that yields a boolean flag value each time it is asked.
 */
package app.data;

public interface FlagValue {
    boolean get();
}
