package io.realm;

import app.model.Account;

/**
 * Stands in for Realm's generated proxy interface of DateEntry: its fields' getters.
 */
public interface app_model_DateEntryRealmProxyInterface {
    RealmList realmGet$schedules();

    String realmGet$yearGanji();

    int realmGet$lunar();

    int realmGet$solar();

    boolean realmGet$holiday();

    int realmGet$weekday();

    Account realmGet$eclipse();

    String realmGet$monthGanji();

    String realmGet$dayGanji();

    RealmList realmGet$contacts();

    String realmGet$auspicious();

    boolean realmGet$leap();
}
