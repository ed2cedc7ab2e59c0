/*
 * The employee's lesson plans in a batch and date range (getSearchLessonPlanListv3): StatusCode 1
 * with the plans; dates are yyyy-MM-dd'T'HH:mm:ss, IsCompleted "true" or "false".
 */
package com.bravonia.madhavvidhyasankul.response;

import java.io.Serializable;
import java.util.List;

public class GetEmpLessonPlanListResponse {
    public int StatusCode;
    public List<SearchLessonPlanListv3> SearchLessonPlanListv3;

    public static class SearchLessonPlanListv3 implements Serializable {
        public String LessonPlanId;
        public String TopicName;
        public String SubjectName;
        public String ClassDivision;
        public String StartDate;
        public String EndDate;
        public String IsCompleted;
    }
}
