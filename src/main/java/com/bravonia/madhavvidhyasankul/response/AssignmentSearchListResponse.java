/*
 * The assignments that match an assignment search (getAssignmentSearchList): statusCode 1 with
 * the assignments, -101 or 0 when none matches, else an error with its message.
 */
package com.bravonia.madhavvidhyasankul.response;

import java.io.Serializable;
import java.util.ArrayList;

public class AssignmentSearchListResponse {
    public int statusCode;
    public String message;
    public ArrayList<AssignmentSearchList> assignmentSearchLists = new ArrayList<>();

    public static class AssignmentSearchList implements Serializable {
        public String title;
        public String subjectTitle;
        public String classDivision;
        public String startDate;
        public String endDate;
    }
}
