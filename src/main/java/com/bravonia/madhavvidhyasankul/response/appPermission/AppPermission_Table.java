/*
 * One task permission of a user: 1 in Create, Update or Delete allows that action on the
 * task's screen. Stored at sign-in.
 */
package com.bravonia.madhavvidhyasankul.response.appPermission;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class AppPermission_Table extends BaseModel {

    private Long UserId;
    private Long TaskId;
    private int Create;
    private int Update;
    private int Delete;

    public Long getUserId() {
        return UserId;
    }

    public int getCreate() {
        return Create;
    }

    public int getUpdate() {
        return Update;
    }

    public int getDelete() {
        return Delete;
    }
}
