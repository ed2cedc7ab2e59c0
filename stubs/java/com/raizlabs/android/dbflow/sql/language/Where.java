/*
 * Stand-in for DBFlow's Where (DBFlow is not served): runs the Select or Delete with its
 * conditions joined by AND, reading each row back into a new model object.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class Where<T> {

    private final From<T> from;
    private final List<Operator<?>> conditions = new ArrayList<>();

    Where(From<T> from) {
        this.from = from;
    }

    public Where<T> and(Operator<?> condition) {
        conditions.add(condition);
        return this;
    }

    public T querySingle() {
        List<T> rows = queryList();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public List<T> queryList() {
        List<T> rows = new ArrayList<>();
        SQLiteDatabase db = FlowManager.getDatabaseFor(from.table);
        List<Field> fields = FlowManager.columns(from.table);
        try (Cursor cursor = db.query('"' + from.table.getSimpleName() + '"', null, selection(), args(),
                null, null, null)) {
            while (cursor.moveToNext()) {
                T row = from.table.getDeclaredConstructor().newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(row, read(cursor, index, field.getType()));
                    }
                }
                rows.add(row);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return rows;
    }

    public void query() {
        // Only a Delete runs here, so on a Select this stub does nothing, whereas DBFlow's query()
        // runs the statement and hands back its cursor.
        if (from.delete) {
            FlowManager.getDatabaseFor(from.table).delete('"' + from.table.getSimpleName() + '"', selection(), args());
        }
    }

    private String selection() {
        StringBuilder sql = new StringBuilder();
        for (Operator<?> condition : conditions) {
            sql.append(sql.length() == 0 ? "" : " AND ").append(condition.sql());
        }
        return sql.length() == 0 ? null : sql.toString();
    }

    private String[] args() {
        List<String> args = new ArrayList<>();
        for (Operator<?> condition : conditions) {
            if (condition.value != null) {
                args.add(condition.arg());
            }
        }
        return args.toArray(new String[0]);
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        } else if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        } else if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        return cursor.getString(index);
    }
}
