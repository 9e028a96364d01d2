/*
 * Three boolean switches related to screen reporting.
 */
package app.data;

public interface ScreenFlags {
    boolean FAKE_FLAG();

    boolean isDisablingAutomaticReporting();

    boolean isManualScreenViewEnabled();
}
