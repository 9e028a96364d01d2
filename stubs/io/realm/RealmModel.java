package io.realm;

/**
 * Stands in for Realm's model interface io.realm.RealmModel, which every model class implements.
 */
public interface RealmModel {
}
