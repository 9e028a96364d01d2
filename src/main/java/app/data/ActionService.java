/*
 * Contract for one action that takes bundled arguments, a result callback and a long token.
 */
package app.data;

import android.os.Bundle;

public interface ActionService {
    void performAction(Bundle args, ResultCallback callback, long token);
}
