package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Contact (io.realm.k1_2): its fields by letter.
 */
public interface k1_2 {
    String c();

    String x();

    String H();

    String d();

    int J();

    String v();

    String z();
}
