/*
 * The signed-in user's classwork and homework entries in a date range
 * (getClassworkHomeworkSearchList).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.io.Serializable;
import java.util.ArrayList;

public class CWHWSearchDataResponse {
    public long statusCode;
    public String message;
    /**
     * This list starts empty, so a reply without this key reads as no entries rather than null.
     */
    public ArrayList<ClassWorkHomeWorkSearchList> ClassWorkHomeWorkSearchList = new ArrayList<>();

    /**
     * Serializable, so one entry can be put whole into an Intent or Bundle extra.
     */
    public static class ClassWorkHomeWorkSearchList implements Serializable {
        public String ClassworkId;
        /**
         * The dates are text as the server sends them and must be parsed before any comparison or
         * sorting.
         */
        public String CreatedDateTime;
        public String HomeWorkEndDate;
        public String Homework;
        public String Classwork;
        public String OrgName;
        public String TeacherName;
        public String SubjectName;
        public String ClassName;
        public String DivisionName;
    }
}
