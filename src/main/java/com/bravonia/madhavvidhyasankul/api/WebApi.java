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

import com.bravonia.madhavvidhyasankul.response.inquiry.AddUpdateAdmissionInquiryResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.DeleteAdmissionInquiryResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryDetailsListResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryListResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryStatusListResponse;

import com.bravonia.madhavvidhyasankul.Fragments.My_Request.GetMyApprovedRequestResponse;
import com.bravonia.madhavvidhyasankul.Fragments.My_Request.GetWorkFlowListResponse;
import com.bravonia.madhavvidhyasankul.Fragments.My_Request.MyRequestActionResponse;

import com.bravonia.madhavvidhyasankul.response.circular_new.*;

public interface WebApi {

    // sign-in
    @POST("/api/login")
    void login(@Body JsonObject body, Callback<LoginResponse> callback);

    // organisations, batches, classes and subjects (shared by inquiries, lesson plans and searches)
    @GET("/api/get_Org_list")
    void get_Org_list(@Query("OrgGroupId") String orgGroupId, Callback<List<Get_Organization_List_Response_Table>> callback);

    /**
     * The answer is a bare JSON array, not an object, as the List callback type requires. A null
     * OrgId leaves the parameter out of the URL.
     */
    @GET("/api/get_Batch_list")
    void get_Batch_list(@Query("OrgId") String orgId, Callback<List<Batch_List_Response>> callback);

    /**
     * Takes the same two text filters as getSubjectListForLessonPlan, and the answer is parsed
     * into one EmpLessonClassListResponse object rather than a list.
     */
    @GET("/api/getClassListForLessonPlan")
    void getClassListForLessonPlan(@Query("UserSourceId") String userSourceId, @Query("OrgId") String orgId,
                                   Callback<EmpLessonClassListResponse> callback);

    /**
     * Same filters as the class call above. A null UserSourceId or OrgId is simply not sent, so
     * the server sees the filter as missing.
     */
    @GET("/api/getSubjectListForLessonPlan")
    void getSubjectListForLessonPlan(@Query("UserSourceId") String userSourceId, @Query("OrgId") String orgId,
                                     Callback<EmpLessonSubjectListResponse> callback);

    // student profile
    @GET("/api/get_Login_Profilev3")
    void get_Login_Profilev3(@QueryMap HashMap<String, String> parameters, Callback<UserProfileResponse_Table> callback);

    /**
     * The JsonObject goes out as the JSON request body, and the answer comes back as a raw
     * JsonObject. Callers read its fields by name, with no typed response class.
     */
    @POST("/api/getStudentInfo")
    void getStudentInfo(@Body JsonObject body, Callback<JsonObject> callback);

    /**
     * Like getStudentInfo, the body and answer are both raw JsonObjects. The field names the
     * server expects are those the caller puts into the body.
     */
    @POST("/api/changePassword")
    void changePassword(@Body JsonObject body, Callback<JsonObject> callback);

    // inquiries
    @GET("/api/getadmissioninquirystatuslist")
    void getadmissioninquirystatuslist(@Query("OrgGroupId") long orgGroupId, @Query("UserId") long userId, @Query("ApiKey") String key,
                                       Callback<GetAdmissionInquiryStatusListResponse> callback);

    /**
     * OrgGroupId, OrgId, BatchId and StatusId are numbers and always sent. FromDate, ToDate and
     * InquiryNumber are text and are dropped from the URL when null.
     */
    @GET("/api/getadmissioninquirylist")
    void getadmissioninquirylist(@Query("OrgGroupId") long orgGroupId, @Query("OrgId") long orgId, @Query("BatchId") long batchId,
                                 @Query("StatusId") int statusId, @Query("FromDate") String fromDate, @Query("ToDate") String toDate,
                                 @Query("InquiryNumber") String inquiryNumber, @Query("ApiKey") String key,
                                 Callback<GetAdmissionInquiryListResponse> callback);

    /**
     * One inquiry's details, looked up by its id. The key travels as the ApiKey query parameter,
     * as in the other inquiry calls.
     */
    @GET("/api/getadmissioninquirydetaillist")
    void getadmissioninquirydetaillist(@Query("AdmissionInquiryId") long admissionInquiryId, @Query("ApiKey") String key,
                                       Callback<GetAdmissionInquiryDetailsListResponse> callback);

    /** Adds an inquiry (id 0) or updates one. ExtraN are the values the form does not collect, named by position. */
    @GET("/api/addupdateadmissioninquiry")
    void addupdateadmissioninquiry(@Query("AdmissionInquiryId") long admissionInquiryId, @Query("FirstName") String firstName,
                                   @Query("MiddleName") String middleName, @Query("LastName") String lastName,
                                   @Query("ClassId") int classId, @Query("BatchId") int batchId, @Query("DateOfBirth") String dateOfBirth,
                                   @Query("OrgId") long orgId, @Query("Extra9") String extra9, @Query("Extra10") String extra10,
                                   @Query("Extra11") String extra11, @Query("Extra12") String extra12, @Query("Extra13") String extra13,
                                   @Query("Extra14") String extra14, @Query("Extra15") String extra15, @Query("ContactNo") String contactNo,
                                   @Query("ContactEmail") String contactEmail, @Query("Remark") String remark,
                                   @Query("Extra19") int extra19, @Query("Extra20") int extra20, @Query("Extra21") int extra21,
                                   @Query("Extra22") String extra22, @Query("Extra23") double extra23, @Query("Extra24") String extra24,
                                   @Query("Extra25") String extra25, @Query("GenderId") int genderId, @Query("Extra27") String extra27,
                                   @Query("Extra28") String extra28, @Query("UserId") long userId,
                                   @Query("AdmissionInquiryDate") String admissionInquiryDate, @Query("InquiryNumber") int inquiryNumber,
                                   @Query("HandledBy") String handledBy, @Query("OrgGroupId") long orgGroupId,
                                   @Query("InquiryStatusMasterId") long inquiryStatusId, @Query("Extra35") int extra35,
                                   @Query("Extra36") int extra36, @Query("Extra37") int extra37, @Query("Extra38") int extra38,
                                   @Query("Extra39") String extra39, @Query("Extra40") String extra40, @Query("Extra41") String extra41,
                                   @Query("Extra42") long extra42, @Query("ApiKey") String key,
                                   Callback<AddUpdateAdmissionInquiryResponse> callback);

    /**
     * Deletes one inquiry by id. The outcome comes back in DeleteAdmissionInquiryResponse, not in
     * the list responses.
     */
    @GET("/api/deleteadmissioninquiry")
    void deleteadmissioninquiry(@Query("AdmissionInquiryId") long admissionInquiryId, @Query("ApiKey") String key,
                                Callback<DeleteAdmissionInquiryResponse> callback);

    // my requests
    /** The user's requests; 0 or null in a filter (workflow, status, dates, request id) means any. */
    @GET("/api/getMyApprovalRequest")
    void getMyApprovalRequest(@Query("ApiKey") String key, @Query("WorkFlowId") int workFlowId, @Query("StatusId") int statusId,
                              @Query("FromDate") String fromDate, @Query("ToDate") String toDate, @Query("UserId") String userId,
                              @Query("UserTypeId") String userTypeId, @Query("UserSourceId") String userSourceId,
                              @Query("ApprovalRequestId") int approvalRequestId, Callback<GetMyApprovedRequestResponse> callback);

    /**
     * OrgId is text here, while several other calls take an organisation id as a long. A null
     * OrgId is left out rather than sent as zero.
     */
    @GET("/api/getApprovalWorkFlowList")
    void getApprovalWorkFlowList(@Query("ApiKey") String key, @Query("OrgId") String orgId, Callback<GetWorkFlowListResponse> callback);

    /** Submits a new request (id 0) or changes one; either way it waits for approval again. */
    @GET("/api/addUpdateMyApprovalRequest")
    void addUpdateMyApprovalRequest(@Query("ApiKey") String key, @Query("ApprovalRequestId") int approvalRequestId,
                                    @Query("WorkFlowId") int workFlowId, @Query("Remark") String remark, @Query("UserId") String userId,
                                    @Query("UserTypeId") String userTypeId, @Query("UserSourceId") String userSourceId,
                                    Callback<MyRequestActionResponse> callback);

    /**
     * Deletion answers with the same MyRequestActionResponse as addUpdateMyApprovalRequest, so a
     * caller can read both outcomes through one response type.
     */
    @GET("/api/deleteMyApprovalRequest")
    void deleteMyApprovalRequest(@Query("ApiKey") String key, @Query("ApprovalRequestId") int approvalRequestId,
                                 Callback<MyRequestActionResponse> callback);

    // lesson plans and searches
    @GET("/api/getDisplayFieldList")
    void getDisplayFieldList(@Query("OrgId") String orgId, Callback<EmpLessonDisplayFieldResponse> callback);

    /**
     * Adds ClassId to the two filters of getClassListForLessonPlan. All three are text, so any of
     * them left null is not sent.
     */
    @GET("/api/getDivisionListForLessonPlan")
    void getDivisionListForLessonPlan(@Query("UserSourceId") String userSourceId, @Query("OrgId") String orgId,
                                      @Query("ClassId") String classId, Callback<EmpLessonDivisonListResponse> callback);

    /**
     * The argument order is ClassId, OrgId, SubjectId, unlike the division call's UserSourceId,
     * OrgId, ClassId. Callers must pass positional arguments in this order.
     */
    @GET("/api/getTopicListForLessonPlan")
    void getTopicListForLessonPlan(@Query("ClassId") String classId, @Query("OrgId") String orgId,
                                   @Query("SubjectId") String subjectId, Callback<EmpTopicListResponse> callback);

    /**
     * Takes the topic call's three filters in the same order, with TopicId added last.
     */
    @GET("/api/getSubTopicListForLessonPlan")
    void getSubTopicListForLessonPlan(@Query("ClassId") String classId, @Query("OrgId") String orgId,
                                      @Query("SubjectId") String subjectId, @Query("TopicId") String topicId,
                                      Callback<EmpLessonPlanSubTopicListResponse> callback);

    /**
     * The lookup sends both the sub-topic's name and its id. Either one left null is omitted from
     * the URL.
     */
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

    /**
     * Both ids are longs, so both are always sent; an id of 0 goes out as "0".
     */
    @GET("/api/deleteLessonPlan")
    void deleteLessonPlan(@Query("LessonPlanId") long lessonPlanId, @Query("OrgId") long orgId,
                          Callback<DeleteLessonPlanResponse> callback);

    /**
     * Despite its get prefix this is a POST with a JSON body, and it answers with a raw JsonObject
     * read by field name.
     */
    @POST("/api/getIsCompletedUpdate")
    void getIsCompletedUpdate(@Body JsonObject body, Callback<JsonObject> callback);


    /**
     * Every filter and the key are text, so each null one is dropped from the URL. That gives ten
     * optional query parameters in all.
     */
    @GET("/api/getLessonPlanSearchList")
    void getLessonPlanSearchList(@Query("BatchId") String batchId, @Query("ClassId") String classId,
                                 @Query("DepartmentId") String departmentId, @Query("SubjectId") String subjectId,
                                 @Query("DivisionId") String divisionId, @Query("IsCompleted") String isCompleted,
                                 @Query("TeacherId") String teacherId, @Query("FromDate") String fromDate,
                                 @Query("ToDate") String toDate, @Query("ApiKey") String apiKey,
                                 Callback<LessonPlanSearchListResponse> callback);

    /**
     * All four ids are longs and always sent, so a caller wanting no department filter must pick a
     * number for DepartmentId. The ApiKey is text.
     */
    @GET("/api/getEmployeeList")
    void getEmployeeList(@Query("OrgGroupId") long orgGroupId, @Query("OrgId") long orgId,
                         @Query("DepartmentId") long departmentId, @Query("ApiKey") String apiKey,
                         @Query("UserId") long userId, Callback<GetEmployeeListResponse> callback);

    /**
     * All nine parameters are text, including Type and the ids. Any one left null is omitted
     * rather than sent empty.
     */
    @GET("/api/ClassworkHomeworkDropDownListv2")
    void ClassworkHomeworkDropDownListv2(@Query("ClassId") String classId, @Query("EmployeeId") String employeeId,
                                         @Query("Type") String type, @Query("OrgGroupId") String orgGroupId,
                                         @Query("OrgId") String orgId, @Query("DivisionId") String divisionId,
                                         @Query("ApiKey") String apiKey, @Query("UserId") String userId,
                                         @Query("UserSourceId") String userSourceId,
                                         Callback<CWHWSearchResponse> callback);

    /**
     * Takes longs and answers with a bare array. This is the first of three calls, with
     * getClassList and getDivisionList, that each add one more id to narrow the list.
     */
    @GET("/api/getDepartmentList")
    void getDepartmentList(@Query("OrgId") long orgId, @Query("UserId") long userId,
                           Callback<List<DepartmentListResponse>> callback);

    /**
     * Takes the department id alongside OrgId and UserId; the answer is a bare array of classes.
     */
    @GET("/api/getClassList")
    void getClassList(@Query("OrgId") long orgId, @Query("DepartmentId") long departmentId,
                      @Query("UserId") long userId, Callback<List<GetClassListResponse>> callback);

    /**
     * Takes a ClassId instead of a department id; the answer is a bare array of divisions.
     */
    @GET("/api/getDivisionList")
    void getDivisionList(@Query("OrgId") long orgId, @Query("ClassId") long classId,
                         @Query("UserId") long userId, Callback<List<GetDivisionListResponse>> callback);

    /**
     * Title, SubjectId, dates, key and BatchId are all text, so a search can leave any of them out
     * by passing null.
     */
    @GET("/api/getAssignmentSearchList")
    void getAssignmentSearchList(@Query("Title") String title, @Query("SubjectId") String subjectId,
                                 @Query("FromDate") String fromDate, @Query("ToDate") String toDate,
                                 @Query("ApiKey") String apiKey, @Query("BatchId") String batchId,
                                 Callback<AssignmentSearchListResponse> callback);

    /**
     * Takes only OrgId, and the answer is a bare array, unlike the wrapped response objects of
     * most calls here.
     */
    @GET("/api/empAssignmentSubjectListV1")
    void empAssignmentSubjectListV1(@Query("OrgId") String orgId, Callback<List<AssignmentSubjectList>> callback);

    // transport alerts, classwork/homework and circular search
    @GET("/api/getsendalertbusrouteV2")
    void getsendalertbusrouteV2(@Query("OrgGroupId") String orgGroupId, @Query("OrgGroupBatchId") String orgGroupBatchId,
                                @Query("UserId") String userId, @Query("Token") String token,
                                Callback<BusRouteListResponse> callback);

    /**
     * Sends both the route id and the transport id as text; either one left null is omitted.
     */
    @GET("/api/getBusRouteStudentList")
    void getBusRouteStudentList(@Query("BusRouteId") String busRouteId, @Query("TransportId") String transportId,
                                Callback<BusRouteStudentListResponse> callback);

    /**
     * The answer is parsed into BusRouteStudentListResponse, the same type as the student list
     * above, so both calls are read through the same fields.
     */
    @POST("/api/sendTransportAlert")
    void sendTransportAlert(@Body JsonObject body, Callback<BusRouteStudentListResponse> callback);

    /**
     * Filters only by user and date range, all as text.
     */
    @GET("/api/getClassworkHomeworkSearchList")
    void getClassworkHomeworkSearchList(@Query("UserId") String userId, @Query("FromDate") String fromDate, @Query("ToDate") String toDate,
                                        Callback<CWHWSearchDataResponse> callback);

    /**
     * Filters by organisation, batch and date range, all as text and each optional through null.
     */
    @GET("/api/getCircularSearchList")
    void getCircularSearchList(@Query("OrgId") String orgId, @Query("BatchId") String batchId,
                               @Query("FromDate") String fromDate, @Query("ToDate") String toDate,
                               Callback<CircularSearchListResponse> callback);

    /**
     * One circular's details are parsed into the same CircularSearchListResponse as the search
     * above. Callers read them from that list-shaped response.
     */
    @GET("/api/getCircularDetails")
    void getCircularDetails(@Query("CircularId") String circularId, Callback<CircularSearchListResponse> callback);


}
