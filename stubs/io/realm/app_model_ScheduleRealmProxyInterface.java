package io.realm;

import app.model.GeoPoint;

/**
 * Stands in for Realm's generated proxy interface of Schedule: its fields' getters.
 */
public interface app_model_ScheduleRealmProxyInterface {
    GeoPoint B();

    int b();

    int G();

    int i();

    int a();

    int y();

    int e();

    int j();

    int g();

    int h();

    int p();

    int r();

    int n();

    int I();
}
