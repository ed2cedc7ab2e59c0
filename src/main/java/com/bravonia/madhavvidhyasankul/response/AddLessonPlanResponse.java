/*
 * The answer to saving a lesson plan (addLessonPlanV2).
 */
package com.bravonia.madhavvidhyasankul.response;

public class AddLessonPlanResponse {
    public String StatusCode;
    public String Message;
}
