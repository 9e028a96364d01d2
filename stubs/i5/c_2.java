package i5;

import io.realm.internal.OsObjectSchemaInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stands in for Realm's column info (i5.c_2): the position of each column in a table's rows.
 */
public final class c_2 {
    final Map<String, Integer> columns = new HashMap<>();

    public c_2(OsObjectSchemaInfo info) {
        for (int i = 0; i < info.columns.length; i++) {
            columns.put(info.columns[i], i);
        }
    }

    /** The column's position, -1 when the table has no such column. */
    public int a(String column) {
        Integer index = columns.get(column);
        return index == null ? -1 : index;
    }
}
