package io.realm.internal;

/**
 * Stands in for Realm's OsObjectSchemaInfo: a table's name and its columns.
 */
public final class OsObjectSchemaInfo {
    public final String name;
    public final String[] columns;

    public OsObjectSchemaInfo(String name, String... columns) {
        this.name = name;
        this.columns = columns;
    }
}
