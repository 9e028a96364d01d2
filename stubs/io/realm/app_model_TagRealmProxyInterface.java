package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Tag: its fields' getters.
 */
public interface app_model_TagRealmProxyInterface {
    String realmGet$monthDay();

    String realmGet$content();
}
