package app.signals;

/** <p>The configuration of a mediated ad; the caller hands it in.</p> */

public interface MediationConfig {
}
