/*
 * One dashboard permission of a user (its Id is the dashboard item's id), stored at sign-in
 * under the user's id in Current_UserId.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class DashBoardResponse_Table extends BaseModel {

    private String Id;
    private String Current_UserId;

    public String getId() {
        return Id;
    }

    public void setCurrent_UserId(String current_UserId) {
        this.Current_UserId = current_UserId;
    }
}
