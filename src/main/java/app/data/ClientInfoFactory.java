/*
 * Empty ClientInfoConfig implementation that adds no members of its own.
 */
package app.data;

public final class ClientInfoFactory implements ClientInfoConfig {
}
