/*
 * Stand-in for DBFlow's FlowManager (DBFlow is not served from a registry). It opens the one
 * SQLite database that holds every model's table and makes each table, a column per field, the
 * first time a model class is used.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FlowManager {

    private static SQLiteDatabase database;
    private static final Set<Class<?>> created = new HashSet<>();

    private FlowManager() {
    }

    /** Opens (or makes) the app database; called once by the Application. */
    public static synchronized void init(Context context) {
        database = context.openOrCreateDatabase("AppDatabase.db", Context.MODE_PRIVATE, null);
        created.clear();
    }

    /** The database with the table of the given model class, made if it is not there yet. */
    public static synchronized SQLiteDatabase getDatabaseFor(Class<?> table) {
        if (database == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        if (created.add(table)) {
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"" + table.getSimpleName() + "\" (");
            List<Field> fields = columns(table);
            for (int i = 0; i < fields.size(); i++) {
                Field field = fields.get(i);
                sql.append(i == 0 ? "" : ", ").append('"').append(field.getName()).append("\" ").append(sqlType(field.getType()));
                if (field.isAnnotationPresent(com.raizlabs.android.dbflow.annotation.PrimaryKey.class)) {
                    sql.append(field.getAnnotation(com.raizlabs.android.dbflow.annotation.PrimaryKey.class).autoincrement()
                            ? " PRIMARY KEY AUTOINCREMENT" : " PRIMARY KEY");
                }
            }
            database.execSQL(sql.append(')').toString());
        }
        return database;
    }

    /** The stored fields of a model: every instance field of the class and its model superclasses. */
    public static List<Field> columns(Class<?> table) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = table; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int mod = field.getModifiers();
                if (!Modifier.isStatic(mod) && !Modifier.isTransient(mod) && !field.isSynthetic()
                        && !sqlType(field.getType()).isEmpty()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    private static String sqlType(Class<?> type) {
        if (type == String.class) {
            return "TEXT";
        }
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return "REAL";
        }
        return "";
    }
}
