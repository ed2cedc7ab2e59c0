/*
 * One organisation (school) of the user's organisation group (get_Org_list).
 */
package com.bravonia.madhavvidhyasankul.response;

public class Get_Organization_List_Response_Table {
    private long Id;
    private String DisplayTitle;

    public long getId() {
        return Id;
    }

    public String getDisplayTitle() {
        return DisplayTitle;
    }
}
