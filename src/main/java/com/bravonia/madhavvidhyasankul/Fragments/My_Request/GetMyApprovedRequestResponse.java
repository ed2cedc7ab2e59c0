/*
 * The signed-in user's approval requests (getMyApprovalRequest). StatusId 1 is approved, 2
 * rejected, 3 pending; ActionRemark is the approver's remark.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GetMyApprovedRequestResponse {
    public List<MyApprovalRequestGetList> myApprovalRequestGetLists = new ArrayList<>();

    public static class MyApprovalRequestGetList implements Serializable {
        public int ApprovalRequestId;
        public int WorkFlowId;
        public String WorkFlowName;
        public String Remark = "";
        public int StatusId;
        public String Status;
        public String ActionRemark = "";
        public String CreatedDateTime;
    }
}
