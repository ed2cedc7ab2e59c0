/*
 * One admission inquiry with its class and status (getadmissioninquirydetaillist).
 */
package com.bravonia.madhavvidhyasankul.response.inquiry;

import java.util.ArrayList;
import java.util.List;

public class GetAdmissionInquiryDetailsListResponse {
    public int statusCode;
    public String message;
    /**
     * Starts as an empty list rather than null, so an answer that fills in no details can still be
     * looped over as it is.
     */
    public List<Detail> admissionInquiryDetail = new ArrayList<>();

    public static class Detail {
        public int inquiryNumber;
        public String firstName;
        public String middleName;
        public String lastName;
        public String studentName;
        public String dateOfBirth;
        public int genderId;
        /**
         * classId is kept as text, though genderId and inquiryStatusMasterId beside it are
         * numbers.
         */
        public String classId;
        public String className;
        /**
         * contactNo and remark start as empty strings rather than null; every other String in
         * Detail starts null until filled.
         */
        public String contactNo = "";
        public String contactEmail;
        public String remark = "";
        public String admissionInquiryDate;
        public String createdDateTime;
        public long inquiryStatusMasterId;
        public String statusName;
        public String highlightColor;
    }
}
