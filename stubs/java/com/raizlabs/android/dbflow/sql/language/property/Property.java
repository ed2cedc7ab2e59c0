/*
 * Stand-in for DBFlow's Property (DBFlow is not served): a named column of a model's table, from
 * which conditions are made. The X_Table classes beside the models hold these.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> {

    private final String name;

    /** table is the model class, as the generated X_Table classes pass it. */
    public Property(Class<?> table, String name) {
        this.name = name;
    }

    /** The condition "column = value"; a null value matches rows where the column is null. */
    public Operator<T> eq(T value) {
        return new Operator<>(name, value);
    }
}
