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
import com.bravonia.madhavvidhyasankul.response.inquiry.AddUpdateAdmissionInquiryResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.DeleteAdmissionInquiryResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryDetailsListResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryListResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryStatusListResponse;

// imports: my requests
import com.bravonia.madhavvidhyasankul.Fragments.My_Request.GetMyApprovedRequestResponse;
import com.bravonia.madhavvidhyasankul.Fragments.My_Request.GetWorkFlowListResponse;
import com.bravonia.madhavvidhyasankul.Fragments.My_Request.MyRequestActionResponse;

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
    @GET("/api/getadmissioninquirystatuslist")
    void getadmissioninquirystatuslist(@Query("OrgGroupId") long orgGroupId, @Query("UserId") long userId, @Query("ApiKey") String key,
                                       Callback<GetAdmissionInquiryStatusListResponse> callback);

    @GET("/api/getadmissioninquirylist")
    void getadmissioninquirylist(@Query("OrgGroupId") long orgGroupId, @Query("OrgId") long orgId, @Query("BatchId") long batchId,
                                 @Query("StatusId") int statusId, @Query("FromDate") String fromDate, @Query("ToDate") String toDate,
                                 @Query("InquiryNumber") String inquiryNumber, @Query("ApiKey") String key,
                                 Callback<GetAdmissionInquiryListResponse> callback);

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

    @GET("/api/deleteadmissioninquiry")
    void deleteadmissioninquiry(@Query("AdmissionInquiryId") long admissionInquiryId, @Query("ApiKey") String key,
                                Callback<DeleteAdmissionInquiryResponse> callback);

    // my requests (issue 11)
    /** The user's requests; 0 or null in a filter (workflow, status, dates, request id) means any. */
    @GET("/api/getMyApprovalRequest")
    void getMyApprovalRequest(@Query("ApiKey") String key, @Query("WorkFlowId") int workFlowId, @Query("StatusId") int statusId,
                              @Query("FromDate") String fromDate, @Query("ToDate") String toDate, @Query("UserId") String userId,
                              @Query("UserTypeId") String userTypeId, @Query("UserSourceId") String userSourceId,
                              @Query("ApprovalRequestId") int approvalRequestId, Callback<GetMyApprovedRequestResponse> callback);

    @GET("/api/getApprovalWorkFlowList")
    void getApprovalWorkFlowList(@Query("ApiKey") String key, @Query("OrgId") String orgId, Callback<GetWorkFlowListResponse> callback);

    /** Submits a new request (id 0) or changes one; either way it waits for approval again. */
    @GET("/api/addUpdateMyApprovalRequest")
    void addUpdateMyApprovalRequest(@Query("ApiKey") String key, @Query("ApprovalRequestId") int approvalRequestId,
                                    @Query("WorkFlowId") int workFlowId, @Query("Remark") String remark, @Query("UserId") String userId,
                                    @Query("UserTypeId") String userTypeId, @Query("UserSourceId") String userSourceId,
                                    Callback<MyRequestActionResponse> callback);

    @GET("/api/deleteMyApprovalRequest")
    void deleteMyApprovalRequest(@Query("ApiKey") String key, @Query("ApprovalRequestId") int approvalRequestId,
                                 Callback<MyRequestActionResponse> callback);

    // lesson plans and searches (issues 5, 6)

    // transport alerts, classwork/homework and circular search (issues 8, 9)

}
