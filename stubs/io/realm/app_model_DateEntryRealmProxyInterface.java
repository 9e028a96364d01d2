package io.realm;

import app.model.Account;

/**
 * Stands in for Realm's generated proxy interface of DateEntry: its fields' getters.
 */
public interface app_model_DateEntryRealmProxyInterface {
    RealmList a();

    String M();

    int s();

    int b();

    boolean A();

    int C();

    Account D();

    String q();

    String m();

    RealmList o();

    String f();

    boolean F();
}
