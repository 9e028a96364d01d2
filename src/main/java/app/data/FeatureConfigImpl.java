/*
 * Empty FeatureConfig implementation with no members of its own.
 */
package app.data;

public final class FeatureConfigImpl implements FeatureConfig {
}
