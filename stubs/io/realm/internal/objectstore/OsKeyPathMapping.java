package io.realm.internal.objectstore;

/**
 * Stands in for Realm's OsKeyPathMapping, which maps a query's field paths to columns. The
 * replacement's columns carry the models' field names, so it maps nothing.
 */
public final class OsKeyPathMapping {
}
