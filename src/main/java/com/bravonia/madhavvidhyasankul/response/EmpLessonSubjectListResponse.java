/*
 * The subjects a teacher teaches in an organisation (getSubjectListForLessonPlan).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class EmpLessonSubjectListResponse {
    public List<SubjectList> SubjectList = new ArrayList<>();

    public static class SubjectList {
        public String SubjectId;
        public String SubjectName;
    }
}
