/*
 * The signed-in employee's profile, stored at sign-in.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.raizlabs.android.dbflow.structure.BaseModel;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;

public class TeacherProfile extends BaseModel {

    /**
     * UserId is the primary key, so saving a profile for the same user again replaces its row
     * rather than adding one.
     */
    @PrimaryKey
    private String UserId;
    private String EmployeeName;

    public String getEmployeeName() {
        return EmployeeName;
    }
}
