/*
 * The property class that DBFlow's processor would generate for DashBoardResponse_Table, written by hand in
 * its style with only the properties the code uses.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class DashBoardResponse_Table_Table {

    public static final Property<String> Current_UserId = new Property<String>(DashBoardResponse_Table.class, "Current_UserId");

    private DashBoardResponse_Table_Table() {
    }
}
