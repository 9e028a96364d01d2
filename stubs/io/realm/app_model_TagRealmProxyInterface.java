package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Tag: its fields' getters.
 */
public interface app_model_TagRealmProxyInterface {
    String K();

    String d();
}
