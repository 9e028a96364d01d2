package io.realm;

/**
 * Stands in for Realm's import flags (io.realm.v_2). The replacement's data is read-only, so no
 * flag applies.
 */
public enum v_2 {
}
