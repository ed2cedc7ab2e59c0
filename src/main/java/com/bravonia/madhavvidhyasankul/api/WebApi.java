/*
 * The school API's calls (Retrofit 1: each method returns void and answers through its Callback).
 * Every path is /api/<name>; the replacement server in stubs/server serves them.
 */
package com.bravonia.madhavvidhyasankul.api;

import com.bravonia.madhavvidhyasankul.response.*;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.http.*;
// imports: student profile

// imports: inquiries

// imports: my requests

// imports: lesson plans and searches

// imports: transport, classwork/homework and circulars

public interface WebApi {

    // sign-in
    @POST("/api/login")
    void login(@Body JsonObject body, Callback<LoginResponse> callback);

    // organisations, batches, classes and subjects (shared by inquiries, lesson plans and searches)
    @GET("/api/get_Org_list")
    void get_Org_list(@Query("OrgGroupId") String orgGroupId, Callback<List<Get_Organization_List_Response_Table>> callback);

    @GET("/api/get_Batch_list")
    void get_Batch_list(@Query("OrgId") String orgId, Callback<List<Batch_List_Response>> callback);

    @GET("/api/getClassListForLessonPlan")
    void getClassListForLessonPlan(@Query("UserSourceId") String userSourceId, @Query("OrgId") String orgId,
                                   Callback<EmpLessonClassListResponse> callback);

    @GET("/api/getSubjectListForLessonPlan")
    void getSubjectListForLessonPlan(@Query("UserSourceId") String userSourceId, @Query("OrgId") String orgId,
                                     Callback<EmpLessonSubjectListResponse> callback);

    // student profile (issue 7)

    // inquiries (issue 4)

    // my requests (issue 11)

    // lesson plans and searches (issues 5, 6)
    @GET("/api/getDisplayFieldList")
    void getDisplayFieldList(@Query("OrgId") String orgId, Callback<EmpLessonDisplayFieldResponse> callback);

    @GET("/api/getDivisionListForLessonPlan")
    void getDivisionListForLessonPlan(@Query("UserSourceId") String userSourceId, @Query("OrgId") String orgId,
                                      @Query("ClassId") String classId, Callback<EmpLessonDivisonListResponse> callback);

    @GET("/api/getTopicListForLessonPlan")
    void getTopicListForLessonPlan(@Query("ClassId") String classId, @Query("OrgId") String orgId,
                                   @Query("SubjectId") String subjectId, Callback<EmpTopicListResponse> callback);

    @GET("/api/getSubTopicListForLessonPlan")
    void getSubTopicListForLessonPlan(@Query("ClassId") String classId, @Query("OrgId") String orgId,
                                      @Query("SubjectId") String subjectId, @Query("TopicId") String topicId,
                                      Callback<EmpLessonPlanSubTopicListResponse> callback);

    @GET("/api/getSubTopicPredefineList")
    void getSubTopicPredefineList(@Query("SubTopicName") String subTopicName, @Query("SubTopicId") String subTopicId,
                                  Callback<PredefineSubTopicForLessonPlan> callback);

    /** LessonPlanId "0" adds a plan; another id updates the fields given (a null one is not sent). */
    @GET("/api/addLessonPlanV2")
    void addLessonPlanV2(@Query("AssessmentQuestion") String assessmentQuestion, @Query("BatchId") String batchId,
                         @Query("UserId") String userId, @Query("DivisionId") String divisionId,
                         @Query("TeacherId") String teacherId, @Query("EndDate") String endDate,
                         @Query("EssentialMaterial") String essentialMaterial, @Query("GuidedPractice") String guidedPractice,
                         @Query("IndependentPractice") String independentPractice,
                         @Query("IndicativeHomework") String indicativeHomework, @Query("IsCompleted") String isCompleted,
                         @Query("LearningExperience") String learningExperience, @Query("LessonPlanId") String lessonPlanId,
                         @Query("PeriodNo") String periodNo, @Query("Objective") String objective,
                         @Query("OrgId") String orgId, @Query("StartDate") String startDate,
                         @Query("SubTopic") String subTopic, @Query("Summary") String summary,
                         @Query("TeacherExample") String teacherExample, @Query("ToolsTechniques") String toolsTechniques,
                         @Query("TopicId") String topicId, @Query("Session") String session,
                         @Query("TrainingMethod") String trainingMethod, @Query("PeriodCount") String periodCount,
                         Callback<AddLessonPlanResponse> callback);

    /** StatusId 0 all, 1 completed, 2 not completed; SubjectId "0" any subject. */
    @GET("/api/getSearchLessonPlanListv3")
    void getSearchLessonPlanListv3(@Query("UserId") String userId, @Query("BatchId") long batchId,
                                   @Query("FromDate") String fromDate, @Query("SubjectId") String subjectId,
                                   @Query("ToDate") String toDate, @Query("StatusId") int statusId,
                                   Callback<GetEmpLessonPlanListResponse> callback);

    @GET("/api/deleteLessonPlan")
    void deleteLessonPlan(@Query("LessonPlanId") long lessonPlanId, @Query("OrgId") long orgId,
                          Callback<DeleteLessonPlanResponse> callback);

    @POST("/api/getIsCompletedUpdate")
    void getIsCompletedUpdate(@Body JsonObject body, Callback<JsonObject> callback);


    // transport alerts, classwork/homework and circular search (issues 8, 9)

}
