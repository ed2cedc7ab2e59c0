/*
 * Stand-in for DBFlow's Operator (DBFlow is not served): one "column = value" condition, its
 * value passed to SQLite as a parameter.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Operator<T> {

    final String column;
    final Object value;

    public Operator(String column, Object value) {
        this.column = column;
        this.value = value;
    }

    String sql() {
        return '"' + column + '"' + (value == null ? " IS NULL" : " = ?");
    }

    String arg() {
        return value instanceof Boolean ? ((Boolean) value ? "1" : "0") : String.valueOf(value);
    }
}
