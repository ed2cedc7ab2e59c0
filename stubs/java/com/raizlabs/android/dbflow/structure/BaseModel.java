/*
 * Stand-in for DBFlow's BaseModel (DBFlow is not served): save() writes the model's fields as a
 * row of its table (replacing the row with the same primary key, if the model has one).
 */
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.config.FlowManager;

import java.lang.reflect.Field;

public class BaseModel {

    public void save() {
        SQLiteDatabase db = FlowManager.getDatabaseFor(getClass());
        ContentValues values = new ContentValues();
        Field generated = null;
        try {
            for (Field field : FlowManager.columns(getClass())) {
                PrimaryKey key = field.getAnnotation(PrimaryKey.class);
                Object value = field.get(this);
                if (key != null && key.autoincrement() && value instanceof Number && ((Number) value).longValue() == 0) {
                    generated = field;
                } else {
                    put(values, '"' + field.getName() + '"', value);
                }
            }
            // DBFlow's save() checks whether the row exists and then updates or inserts it; this
            // stub inserts with REPLACE instead, so SQLite deletes any row clashing on a key or
            // unique column and writes a new one.
            long rowId = db.insertWithOnConflict('"' + getClass().getSimpleName() + '"', null, values,
                    SQLiteDatabase.CONFLICT_REPLACE);
            if (generated != null) {
                generated.set(this, generated.getType() == int.class || generated.getType() == Integer.class
                        ? (Object) (int) rowId : (Object) rowId);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void put(ContentValues values, String column, Object value) {
        if (value == null) {
            values.putNull(column);
        } else if (value instanceof Boolean) {
            values.put(column, (Boolean) value ? 1 : 0);
        } else if (value instanceof Number && !(value instanceof Double || value instanceof Float)) {
            values.put(column, ((Number) value).longValue());
        } else if (value instanceof Number) {
            values.put(column, ((Number) value).doubleValue());
        } else {
            values.put(column, value.toString());
        }
    }
}
