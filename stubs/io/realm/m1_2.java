package io.realm;

import app.model.Account;

/**
 * Stands in for Realm's generated proxy interface of DateEntry (io.realm.m1_2): its fields by letter.
 */
public interface m1_2 {
    t0_2 a();

    String M();

    int s();

    int b();

    boolean A();

    int C();

    Account D();

    String q();

    String m();

    t0_2 o();

    String f();

    boolean F();
}
