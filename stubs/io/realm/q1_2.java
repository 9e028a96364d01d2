package io.realm;

/**
 * Stands in for Realm's generated proxy interface of GeoPoint (io.realm.q1_2): its fields by letter.
 */
public interface q1_2 {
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
