package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Account: its fields' getters.
 * {@code t()} reads no column of the data file, so it keeps its letter.
 */
public interface app_model_AccountRealmProxyInterface {
    String realmGet$time();

    String realmGet$location();

    String realmGet$memo();

    String t();

    long realmGet$solar();

    String realmGet$name();
}
