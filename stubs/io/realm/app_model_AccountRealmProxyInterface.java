package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Account: its fields' getters, still under the
 * obfuscated letters the code calls ({@link ModelProxies} reads each letter's column).
 */
public interface app_model_AccountRealmProxyInterface {
    String k();

    String u();

    String E();

    String t();

    long b();

    String c();
}
