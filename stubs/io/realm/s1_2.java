package io.realm;

import app.model.GeoPoint;

/**
 * Stands in for Realm's generated proxy interface of Schedule (io.realm.s1_2): its fields by letter.
 */
public interface s1_2 {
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
