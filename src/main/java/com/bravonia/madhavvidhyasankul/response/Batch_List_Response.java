/*
 * One batch (academic year) of an organisation (get_Batch_list).
 */
package com.bravonia.madhavvidhyasankul.response;

public class Batch_List_Response {
    private long Id;
    private String Title;

    public long getId() {
        return Id;
    }

    public String getTitle() {
        return Title;
    }
}
