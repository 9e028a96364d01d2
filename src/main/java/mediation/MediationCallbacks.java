package mediation;

/** <p>The callbacks a custom event adapter reports to.</p> */

public interface MediationCallbacks {
}
