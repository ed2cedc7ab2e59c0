/*
 * The admission-inquiry statuses of an organisation group (getadmissioninquirystatuslist).
 */
package com.bravonia.madhavvidhyasankul.response.inquiry;

import java.util.ArrayList;
import java.util.List;

public class GetAdmissionInquiryStatusListResponse {
    public List<Status> statusList = new ArrayList<>();

    public static class Status {
        public int StatusId;
        public String StatusTitle;
    }
}
