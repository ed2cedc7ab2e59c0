/*
 * The sub-topics of a topic (getSubTopicListForLessonPlan).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class EmpLessonPlanSubTopicListResponse {
    /**
     * The list starts empty, so a reply without SubTopicList gives no sub-topics rather than null.
     */
    public List<SubTopicList> SubTopicList = new ArrayList<>();

    public static class SubTopicList {
        public String SubTopicId;
        public String SubTopicTitle;
    }
}
