/*
 * Read-only view of four boolean experiment settings.
 */
package app.data;

public interface ExperimentValues {
    boolean getExperimentEnabled();

    boolean isFirstEnabled();

    boolean isSecondEnabled();

    boolean isThirdEnabled();
}
