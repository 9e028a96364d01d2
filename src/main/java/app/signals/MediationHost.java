package app.signals;

/** <p>The host of a mediated ad; the caller hands it in.</p> */

public interface MediationHost {
}
