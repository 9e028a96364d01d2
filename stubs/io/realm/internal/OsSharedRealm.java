package io.realm.internal;

import io.realm.exceptions.RealmException;
import io.realm.RealmConfiguration;
import io.realm.RealmList;
import io.realm.RealmModel;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

/**
 * Stands in for Realm's OsSharedRealm: the objects of an opened data file (gzip text, format in
 * the data's README), one row and one proxy per line, with sorted indexes built on first query.
 */
public final class OsSharedRealm {
    /** A version of the data; only the live one, {@code LIVE}, is opened. */
    public static final class VersionID {
        /**
         * Realm's VersionID holds a version and an index, but this stub has only this one marker.
         */
        public static final VersionID LIVE = new VersionID();

        private VersionID() {
        }
    }

    public final RealmConfiguration configuration;
    public final OsSchemaInfo schema = new OsSchemaInfo();
    final Map<Class<?>, List<Row>> tables = new HashMap<>();
    final Map<Class<?>, ColumnInfo> columns = new HashMap<>();
    final Map<String, Row[]> indexes = new HashMap<>();

    /**
     * Unlike Realm's native handle, this stub reads the whole file into memory here, and a missing
     * or unreadable file throws RealmException.
     */
    public OsSharedRealm(RealmConfiguration configuration) {
        this.configuration = configuration;
        load();
    }

    /** Reads the file again. */
    public synchronized void refresh() {
        // Realm's refresh moves the same objects to the newest version, but here every row and
        // proxy is rebuilt, so objects obtained before keep the old rows.
        tables.clear();
        columns.clear();
        indexes.clear();
        schema.tables.clear();
        load();
    }

    private void load() {
        RealmProxyMediator mediator = configuration.mediator;
        Map<String, String> pool = new HashMap<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                new GZIPInputStream(new FileInputStream(configuration.canonicalPath), 1 << 16), StandardCharsets.UTF_8),
                1 << 16)) {
            Class<? extends RealmModel> table = null;
            ColumnInfo info = null;
            List<Row> rows = null;
            for (String line; (line = in.readLine()) != null; ) {
                if (line.isEmpty()) {
                    continue;
                }
                String[] cells = split(line, pool);
                if (line.charAt(0) == '#') {
                    OsObjectSchemaInfo objectInfo = new OsObjectSchemaInfo(cells[0].substring(1),
                            Arrays.copyOfRange(cells, 1, cells.length));
                    schema.tables.put(objectInfo.name, objectInfo);
                    table = mediator.getClazz(objectInfo.name);
                    info = mediator.createColumnInfo(table, schema);
                    rows = new ArrayList<>();
                    columns.put(table, info);
                    tables.put(table, rows);
                } else if (rows == null) {
                    throw new RealmException("A row before any table in " + configuration.canonicalPath);
                } else {
                    Row row = new Row(info, cells);
                    row.object = mediator.newInstance(table, this, row, info, false, Collections.<String>emptyList());
                    rows.add(row);
                }
            }
        } catch (IOException e) {
            throw new RealmException("Could not read " + configuration.canonicalPath, e);
        }
    }

    /** Splits on tabs, keeping empty cells; the two characters \n stand for a line break. */
    private static String[] split(String line, Map<String, String> pool) {
        List<String> cells = new ArrayList<>();
        int start = 0;
        while (true) {
            int end = line.indexOf('\t', start);
            String cell = line.substring(start, end < 0 ? line.length() : end);
            if (cell.indexOf('\\') >= 0) {
                cell = cell.replace("\\n", "\n");
            }
            String shared = pool.putIfAbsent(cell, cell);
            cells.add(shared != null ? shared : cell);
            if (end < 0) {
                return cells.toArray(new String[0]);
            }
            start = end + 1;
        }
    }

    public synchronized List<Row> rows(Class<?> table) {
        List<Row> rows = tables.get(table);
        if (rows == null) {
            throw new IllegalArgumentException(table.getSimpleName() + " is not part of the schema for this Realm");
        }
        return rows;
    }

    public synchronized ColumnInfo columns(Class<?> table) {
        rows(table);
        return columns.get(table);
    }

    /** The table's rows sorted by a column, as numbers or as text. */
    public synchronized Row[] index(Class<?> table, String column, boolean numeric) {
        String key = table.getName() + '.' + column + '.' + numeric;
        Row[] index = indexes.get(key);
        if (index == null) {
            index = rows(table).toArray(new Row[0]);
            Arrays.sort(index, numeric ? Comparator.comparingLong((Row row) -> row.getLong(column))
                    : Comparator.comparing((Row row) -> row.getString(column)));
            indexes.put(key, index);
        }
        return index;
    }

    /** The objects of a table whose column holds the value: the links between tables. */
    public <E> RealmList<E> linked(Class<E> table, String column, Object value) {
        TableQuery query = new TableQuery(this, table);
        query.addCondition(column, value, true, value, true);
        RealmList<E> objects = new RealmList<>();
        for (Row row : query.findRows()) {
            objects.add(table.cast(row.object));
        }
        return objects;
    }
}
