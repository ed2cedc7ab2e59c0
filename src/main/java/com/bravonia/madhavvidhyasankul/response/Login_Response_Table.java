/*
 * The signed-in user, as the sign-in call returns it and as it is stored (one row) until the
 * next sign-in. Every id is text, as the screens parse or compare it.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.raizlabs.android.dbflow.structure.BaseModel;

public class Login_Response_Table extends BaseModel {

    private String UserId;
    private String UserSourceTypeId;
    private String UserSourceId;
    private String BatchId;
    private String OrgGroupBatchId;
    private String OrgId;
    private String OrgGroupId;
    private String AcademicId;

    public String getUserId() {
        return UserId;
    }

    public String getUserSourceTypeId() {
        return UserSourceTypeId;
    }

    public String getUserSourceId() {
        return UserSourceId;
    }

    public String getBatchId() {
        return BatchId;
    }

    public String getOrgGroupBatchId() {
        return OrgGroupBatchId;
    }

    public String getOrgId() {
        return OrgId;
    }

    public String getOrgGroupId() {
        return OrgGroupId;
    }

    public String getAcademicId() {
        return AcademicId;
    }
}
