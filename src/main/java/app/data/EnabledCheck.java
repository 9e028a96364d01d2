/*
 * Declares a single boolean query with no arguments.
 */
package app.data;

public interface EnabledCheck {
    boolean isEnabled();
}
