/*
 * Exposes one boolean switch for redundant engagement removal.
 */
package app.data;

public interface EngagementRemovalFlags {
    boolean isRedundantEngagementRemovalEnabled();
}
