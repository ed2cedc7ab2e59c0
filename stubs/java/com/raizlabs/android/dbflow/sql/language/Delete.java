/*
 * Stand-in for DBFlow's Delete (DBFlow is not served): new Delete().from(Model.class)
 * .where(..).and(..).query() removes the matching rows.
 */
package com.raizlabs.android.dbflow.sql.language;

public class Delete {

    public <T> From<T> from(Class<T> table) {
        return new From<>(table, true);
    }
}
