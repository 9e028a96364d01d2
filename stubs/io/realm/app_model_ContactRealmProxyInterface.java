package io.realm;

/**
 * Stands in for Realm's generated proxy interface of Contact: its fields' getters.
 */
public interface app_model_ContactRealmProxyInterface {
    String realmGet$name();

    String realmGet$text();

    String realmGet$englishName();

    String realmGet$agency();

    int realmGet$type();

    String realmGet$shortName();

    String realmGet$country();
}
