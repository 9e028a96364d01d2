package io.realm;

/**
 * Stands in for Realm's generated proxy interface of GeoPoint: its fields' getters.
 */
public interface app_model_GeoPointRealmProxyInterface {
    String realmGet$name();

    double realmGet$latitude();

    double realmGet$longitude();

    String realmGet$englishName();

    int realmGet$sunrise();

    int realmGet$sunTransit();

    int realmGet$sunset();

    int realmGet$moonrise();

    int realmGet$moonTransit();

    int realmGet$moonset();
}
