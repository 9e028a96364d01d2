package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stands in for Realm's OsSchemaInfo: the tables of an opened file, by name; {@code keyPathMapping}
 * is the key-path mapping that queries pass on.
 */
public final class OsSchemaInfo {
    public final OsKeyPathMapping keyPathMapping = new OsKeyPathMapping();
    final Map<String, OsObjectSchemaInfo> tables = new LinkedHashMap<>();

    /** The table of that name, null when the file has none. */
    public OsObjectSchemaInfo getObjectSchemaInfo(String name) {
        return tables.get(name);
    }
}
