/*
 * Empty EventConfig implementation with no members of its own.
 */
package app.data;

public final class EventConfigImpl implements EventConfig {
}
