package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Account: its fields' getters.
 */
public interface app_model_AccountRealmProxyInterface {
    String k();

    String u();

    String E();

    String t();

    long b();

    String c();
}
