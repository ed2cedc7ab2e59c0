/*
 * The property class that DBFlow's processor would generate for TeacherProfile, written by hand in
 * its style with only the properties the code uses.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.raizlabs.android.dbflow.sql.language.property.Property;

public final class TeacherProfile_Table {

    public static final Property<String> UserId = new Property<String>(TeacherProfile.class, "UserId");

    private TeacherProfile_Table() {
    }
}
