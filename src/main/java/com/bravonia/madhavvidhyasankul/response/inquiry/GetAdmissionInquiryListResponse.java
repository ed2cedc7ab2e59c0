/*
 * The admission inquiries that match the list's filter (getadmissioninquirylist).
 */
package com.bravonia.madhavvidhyasankul.response.inquiry;

import java.util.ArrayList;

public class GetAdmissionInquiryListResponse {
    /**
     * Declared as ArrayList rather than List, and starts empty, so it is not null unless something
     * assigns null to it.
     */
    public ArrayList<AdmissionInquiryListOut> admissionInquiryLists = new ArrayList<>();

    public static class AdmissionInquiryListOut {
        /**
         * The field names start with capitals, unlike the other responses; ContactNo alone starts
         * as an empty string.
         */
        public long AdmissionInquiryId;
        public int InquiryNumber;
        public String StudentName;
        public String ContactNo = "";
        public String HandledBy;
        public String StatusName;
        public String HighlightColor;
        public String AdmissionInquiryDate;
    }
}
