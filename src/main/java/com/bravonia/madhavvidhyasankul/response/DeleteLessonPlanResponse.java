/*
 * The answer to deleting a lesson plan (deleteLessonPlan): StatusCode "1" when it is gone.
 */
package com.bravonia.madhavvidhyasankul.response;

public class DeleteLessonPlanResponse {
    public String StatusCode;
    public String Message;
}
