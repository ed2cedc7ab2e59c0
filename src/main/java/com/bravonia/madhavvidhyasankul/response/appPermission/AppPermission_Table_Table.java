/*
 * The property class that DBFlow's processor would generate for AppPermission_Table, written by hand in
 * its style with only the properties the code uses.
 */
package com.bravonia.madhavvidhyasankul.response.appPermission;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class AppPermission_Table_Table {

    public static final Property<Long> UserId = new Property<Long>(AppPermission_Table.class, "UserId");
    public static final Property<Long> TaskId = new Property<Long>(AppPermission_Table.class, "TaskId");

    private AppPermission_Table_Table() {
    }
}
