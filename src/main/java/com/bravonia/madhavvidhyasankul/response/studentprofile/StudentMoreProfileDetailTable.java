/*
 * One stored title and value pair of a section of the student's further information, kept under
 * the section's number (idVal) and title (displayTitleId).
 */
package com.bravonia.madhavvidhyasankul.response.studentprofile;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class StudentMoreProfileDetailTable extends BaseModel {

    @PrimaryKey(autoincrement = true)
    private int id;
    private int idVal;
    private String displayTitleId;
    private String userId;
    private String displayTitle;
    private String displayValue;

    public void setIdVal(int idVal) {
        this.idVal = idVal;
    }

    public void setDisplayTitleId(String displayTitleId) {
        this.displayTitleId = displayTitleId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public String getDisplayValue() {
        return displayValue;
    }

    public void setDisplayValue(String displayValue) {
        this.displayValue = displayValue;
    }
}
