/*
 * The topics of a class's subject (getTopicListForLessonPlan).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class EmpTopicListResponse {
    public List<TopicList> TopicList = new ArrayList<>();

    public static class TopicList {
        public String TopicId;
        public String TopicTitle;
    }
}
