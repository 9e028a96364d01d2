/*
 * Packages one action request, its argument bundle and result callback, as a client operation for
 * its owning client. runAction hands both, with the inherited token, to the client's service;
 * cancelAction delivers a null result instead.
 */
package app.data;

import android.os.Bundle;

import java.util.Objects;

public final class ActionTask extends ClientOperation {
    public final Bundle args;
    public final ResultCallback callback;
    public final ActionClient owner;

    public ActionTask(ActionClient client, Bundle bundle, ResultCallback resultCallback) {
        super(client, true);
        this.owner = client;
        this.args = bundle;
        this.callback = resultCallback;
    }

    @Override
    public final void runAction() {
        ActionService service = this.owner.service;
        Objects.requireNonNull(service, "null reference");
        service.performAction(this.args, this.callback, this.token);
    }

    @Override
    public final void cancelAction() {
        this.callback.sendResult(null);
    }
}
