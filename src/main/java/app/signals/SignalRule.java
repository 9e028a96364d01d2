package app.signals;

/** <p>A rule given to {@link SignalConfig}, which keeps none.</p> */

public interface SignalRule {
}
