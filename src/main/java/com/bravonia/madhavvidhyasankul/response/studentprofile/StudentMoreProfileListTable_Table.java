/*
 * The property class that DBFlow's processor would generate for StudentMoreProfileListTable, written by hand in
 * its style with only the properties the code uses.
 */
package com.bravonia.madhavvidhyasankul.response.studentprofile;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class StudentMoreProfileListTable_Table {

    public static final Property<String> userId = new Property<String>(StudentMoreProfileListTable.class, "userId");

    private StudentMoreProfileListTable_Table() {
    }
}
