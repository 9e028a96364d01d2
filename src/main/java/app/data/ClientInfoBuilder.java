/*
 * Builds ClientInfo messages, starting from the shared default instance.
 */
package app.data;

public final class ClientInfoBuilder extends MessageBuilder<ClientInfo, ClientInfoBuilder> {
    public ClientInfoBuilder() {
        super(ClientInfo.getDefaultInstance());
    }
}
