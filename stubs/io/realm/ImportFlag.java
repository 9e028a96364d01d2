package io.realm;

/**
 * Stands in for Realm's import flags io.realm.ImportFlag. The replacement's data is read-only, so no
 * flag applies.
 */
public enum ImportFlag {
}
