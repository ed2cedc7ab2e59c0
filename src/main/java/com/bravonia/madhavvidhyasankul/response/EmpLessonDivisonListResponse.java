/*
 * The divisions of a class that the employee teaches (getDivisionListForLessonPlan).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class EmpLessonDivisonListResponse {
    public List<DivisionList> DivisionList = new ArrayList<>();

    public static class DivisionList {
        public String DivisionId;
        public String DivisionTitle;
    }
}
