package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Account (io.realm.o1_2): its fields by letter.
 */
public interface o1_2 {
    String k();

    String u();

    String E();

    String t();

    long b();

    String c();
}
