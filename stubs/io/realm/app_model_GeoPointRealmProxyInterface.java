package io.realm;

/**
 * Stands in for Realm's generated proxy interface of GeoPoint: its fields' getters.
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
