/*
 * One stored section of the student's further information (its title), numbered by the database.
 */
package com.bravonia.madhavvidhyasankul.response.studentprofile;

import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.structure.BaseModel;

public class StudentMoreProfileListTable extends BaseModel {

    /**
     * There is no setter: the database gives the number by autoincrement when the row is saved, so
     * getIdVal reads 0 before that.
     */
    @PrimaryKey(autoincrement = true)
    private int idVal;
    private String displayTitle;
    /**
     * userId has a setter but no getter; queries reach this column through
     * StudentMoreProfileListTable_Table.userId.
     */
    private String userId;

    public int getIdVal() {
        return idVal;
    }

    public String getDisplayTitle() {
        return displayTitle;
    }

    public void setDisplayTitle(String displayTitle) {
        this.displayTitle = displayTitle;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
