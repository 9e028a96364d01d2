package io.realm.internal;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Realm's column info io.realm.internal.ColumnInfo: the position of each column in a
 * table's rows.
 */
public final class ColumnInfo {
    final Map<String, Integer> columns = new HashMap<>();

    public ColumnInfo(OsObjectSchemaInfo info) {
        for (int i = 0; i < info.columns.length; i++) {
            columns.put(info.columns[i], i);
        }
    }

    /** The column's position, -1 when the table has no such column. */
    public int getColumnIndex(String column) {
        Integer index = columns.get(column);
        return index == null ? -1 : index;
    }
}
