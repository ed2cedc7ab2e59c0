/*
 * The property class that DBFlow's processor would generate for StudentMoreProfileDetailTable, written by hand in
 * its style with only the properties the code uses.
 */
package com.bravonia.madhavvidhyasankul.response.studentprofile;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class StudentMoreProfileDetailTable_Table {

    public static final Property<String> displayTitleId = new Property<String>(StudentMoreProfileDetailTable.class, "displayTitleId");
    public static final Property<String> userId = new Property<String>(StudentMoreProfileDetailTable.class, "userId");

    private StudentMoreProfileDetailTable_Table() {
    }
}
