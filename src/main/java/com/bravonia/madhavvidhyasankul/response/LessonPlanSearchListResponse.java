/*
 * The lesson plans that match a lesson-plan search (getLessonPlanSearchList): statusCode 1 with
 * the plans, -101 when none matches.
 */
package com.bravonia.madhavvidhyasankul.response;

import java.io.Serializable;
import java.util.ArrayList;

public class LessonPlanSearchListResponse {
    public int statusCode;
    public ArrayList<GetLessonPlanList> getLessonPlanLists = new ArrayList<>();

    public static class GetLessonPlanList implements Serializable {
        public String TopicName;
        public String SubjectName;
        public String ClassDivision;
        public String TeacherName;
        public String StartDate;
        public String EndDate;
        public String IsCompleted;
    }
}
