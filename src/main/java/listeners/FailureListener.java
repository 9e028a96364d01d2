package listeners;

import failure.LoadFailure;

/** <p>Told when an ad fails to load.</p> */

public interface FailureListener {
    /**
     * Receives the failure that stopped the ad from loading.
     */
    void onFailure(LoadFailure failure);
}
