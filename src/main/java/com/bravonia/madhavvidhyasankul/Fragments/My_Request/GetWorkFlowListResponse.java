/*
 * The approval workflows of an organisation that a request can go through (getApprovalWorkFlowList).
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import java.util.ArrayList;
import java.util.List;

public class GetWorkFlowListResponse {
    public List<WorkFlow> workFlowList = new ArrayList<>();

    public static class WorkFlow {
        public int WorkFlowId;
        public String WorkFlowName;
    }
}
