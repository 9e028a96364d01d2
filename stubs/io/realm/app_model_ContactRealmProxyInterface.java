package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Contact: its fields' getters.
 */
public interface app_model_ContactRealmProxyInterface {
    String c();

    String x();

    String H();

    String d();

    int J();

    String v();

    String z();
}
