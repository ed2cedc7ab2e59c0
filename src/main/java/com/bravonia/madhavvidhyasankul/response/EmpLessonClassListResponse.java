/*
 * The classes of an organisation that the employee teaches (getClassListForLessonPlan).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class EmpLessonClassListResponse {
    public List<ClassList> ClassList = new ArrayList<>();

    public static class ClassList {
        public String ClassId;
        public String ClassTitle;
    }
}
