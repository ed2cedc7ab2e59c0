/*
 * A sub-topic's predefined objective and summary (getSubTopicPredefineList); StatusCode "1" when
 * the sub-topic has them.
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.List;

public class PredefineSubTopicForLessonPlan {
    public String StatusCode;
    public List<GetSubTopicPredifineList> GetSubTopicPredifineList;

    public static class GetSubTopicPredifineList {
        public String Objective;
        public String Summary;
    }
}
