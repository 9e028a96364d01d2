/*
 * Gathers range conditions from raw predicates and answers them by binary-searching the realm's
 * sorted index on the first condition's column, then filtering that slice by the other conditions;
 * field names are checked only on the first findRows after a change.
 */
package io.realm.internal;

import io.realm.internal.objectstore.OsKeyPathMapping;
import io.realm.RealmAny;

import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for Realm's TableQuery: range conditions on a table's columns, run over the table's
 * sorted index of the first condition's column.
 */
public final class TableQuery {
    /**
     * Stands in for Realm's RealmAnyNativeFunctionsImpl: adds a condition written as text,
     * "field < $0" or "field > $0".
     */
    public static final class RealmAnyNativeFunctionsImpl {
        public void callRawPredicate(TableQuery query, OsKeyPathMapping mapping, String predicate,
                                     RealmAny... arguments) {
            // Only the three-token forms "field < $n" and "field > $n" are accepted, both as
            // strict bounds, and the mapping is ignored, whereas Realm passes the whole text and
            // mapping to its query language parser, which takes many more operators and compound
            // predicates.
            String[] tokens = predicate.trim().split("\\s+");
            if (tokens.length != 3 || !tokens[2].startsWith("$")) {
                throw new IllegalArgumentException("Unsupported predicate: " + predicate);
            }
            Object value = arguments[Integer.parseInt(tokens[2].substring(1))].value;
            if (tokens[1].equals("<")) {
                query.addCondition(tokens[0], null, false, value, false);
            } else if (tokens[1].equals(">")) {
                query.addCondition(tokens[0], value, false, null, false);
            } else {
                throw new IllegalArgumentException("Unsupported predicate: " + predicate);
            }
        }
    }

    /** A column's range; a null bound is open. */
    static final class Condition {
        final String column;
        final Object low;
        final boolean lowIncluded;
        final Object high;
        final boolean highIncluded;

        Condition(String column, Object low, boolean lowIncluded, Object high, boolean highIncluded) {
            this.column = column;
            this.low = low;
            this.lowIncluded = lowIncluded;
            this.high = high;
            this.highIncluded = highIncluded;
        }

        boolean numeric() {
            return (low != null ? low : high) instanceof Number;
        }

        boolean matches(Row row) {
            if (low != null) {
                int c = compare(row, column, low);
                if (c < 0 || (c == 0 && !lowIncluded)) {
                    return false;
                }
            }
            if (high != null) {
                int c = compare(row, column, high);
                return c < 0 || (c == 0 && highIncluded);
            }
            return true;
        }
    }

    public final RealmAnyNativeFunctionsImpl realmAnyNativeFunctions = new RealmAnyNativeFunctionsImpl();
    /** Whether the conditions were checked against the table's columns. */
    public boolean queryValidated = true;
    final OsSharedRealm realm;
    final Class<?> table;
    final List<Condition> conditions = new ArrayList<>();

    public TableQuery(OsSharedRealm realm, Class<?> table) {
        this.realm = realm;
        this.table = table;
    }

    /** A field name as a predicate may hold it. */
    public static String escapeFieldName(String field) {
        if (!field.matches("[A-Za-z_$][A-Za-z0-9_$]*")) {
            throw new IllegalArgumentException("Invalid field name: " + field);
        }
        return field;
    }

    public void addCondition(String column, Object low, boolean lowIncluded, Object high, boolean highIncluded) {
        conditions.add(new Condition(column, low, lowIncluded, high, highIncluded));
        queryValidated = false;
    }

    /** The rows that meet every condition, in the order of the first condition's column. */
    public List<Row> findRows() {
        if (!queryValidated) {
            for (Condition condition : conditions) {
                if (realm.columns(table).getColumnIndex(condition.column) < 0) {
                    throw new IllegalArgumentException("Invalid query: field '" + condition.column + "' not found in '"
                            + table.getSimpleName() + "'.");
                }
            }
            queryValidated = true;
        }
        if (conditions.isEmpty()) {
            return new ArrayList<>(realm.rows(table));
        }
        Condition first = conditions.get(0);
        Row[] index = realm.index(table, first.column, first.numeric());
        int from = first.low == null ? 0 : bound(index, first.column, first.low, !first.lowIncluded);
        int to = first.high == null ? index.length : bound(index, first.column, first.high, first.highIncluded);
        List<Row> rows = new ArrayList<>();
        for (int i = from; i < to; i++) {
            boolean all = true;
            for (int j = 1; j < conditions.size() && all; j++) {
                all = conditions.get(j).matches(index[i]);
            }
            if (all) {
                rows.add(index[i]);
            }
        }
        return rows;
    }

    /** The first position whose row is above the value (above or equal when not strict). */
    static int bound(Row[] index, String column, Object value, boolean strict) {
        int low = 0;
        int high = index.length;
        while (low < high) {
            int middle = (low + high) >>> 1;
            int c = compare(index[middle], column, value);
            if (c > 0 || (c == 0 && !strict)) {
                high = middle;
            } else {
                low = middle + 1;
            }
        }
        return low;
    }

    static int compare(Row row, String column, Object value) {
        if (value instanceof Number) {
            return Long.compare(row.getLong(column), ((Number) value).longValue());
        }
        return row.getString(column).compareTo(value.toString());
    }
}
