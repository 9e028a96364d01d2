package app.signals;

/** <p>The configuration a signal source is built with; the caller hands it in.</p> */

public interface ConfigContext {
}
