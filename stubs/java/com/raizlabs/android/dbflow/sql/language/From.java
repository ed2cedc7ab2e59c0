/*
 * Stand-in for DBFlow's From (DBFlow is not served): the table of a Select or Delete, which may
 * be queried as it is or narrowed with where().
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<T> {

    final Class<T> table;
    final boolean delete;

    From(Class<T> table, boolean delete) {
        this.table = table;
        this.delete = delete;
    }

    @SafeVarargs
    public final Where<T> where(Operator<?>... conditions) {
        Where<T> where = new Where<>(this);
        for (Operator<?> condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public T querySingle() {
        return new Where<>(this).querySingle();
    }

    public List<T> queryList() {
        return new Where<>(this).queryList();
    }

    public void query() {
        new Where<>(this).query();
    }
}
