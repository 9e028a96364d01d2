package io.realm;

import app.model.GeoPoint;

/**
 * Stands in for Realm's generated proxy interface of Schedule: its fields' getters.
 */
public interface app_model_ScheduleRealmProxyInterface {
    GeoPoint realmGet$city();

    int realmGet$solar();

    int realmGet$moonrise();

    int realmGet$moonTransit();

    int realmGet$sunrise();

    int realmGet$moonset();

    int realmGet$transit();

    int realmGet$sunset();

    int realmGet$civilDawn();

    int realmGet$civilDusk();

    int realmGet$nauticalDawn();

    int realmGet$nauticalDusk();

    int realmGet$astroDawn();

    int realmGet$astroDusk();
}
