/*
 * The property class that DBFlow's processor would generate for UserProfileResponse_Table, written by hand in
 * its style with only the properties the code uses.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class UserProfileResponse_Table_Table {

    public static final Property<String> UserId = new Property<String>(UserProfileResponse_Table.class, "UserId");

    private UserProfileResponse_Table_Table() {
    }
}
