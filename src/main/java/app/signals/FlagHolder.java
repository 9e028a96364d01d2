/*
 * Immutable holder exposing a single boolean flag fixed at construction.
 */
package app.signals;

public final class FlagHolder {
    public final boolean enabled;

    public FlagHolder(boolean enabled) {
        this.enabled = enabled;
    }

}
