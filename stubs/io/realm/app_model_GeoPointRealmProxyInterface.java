package io.realm;

/**
 * Stands in for Realm's generated proxy interface of GeoPoint: its fields' getters, still under the
 * obfuscated letters the code calls ({@link ModelProxies} reads each letter's column).
 */
public interface app_model_GeoPointRealmProxyInterface {
    String c();

    double w();

    double l();

    String f();

    int g();

    int i();

    int h();

    int e();

    int j();

    int a();
}
