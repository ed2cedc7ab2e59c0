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
    @GET("/api/get_Login_Profilev3")
    void get_Login_Profilev3(@QueryMap HashMap<String, String> parameters, Callback<UserProfileResponse_Table> callback);

    @POST("/api/getStudentInfo")
    void getStudentInfo(@Body JsonObject body, Callback<JsonObject> callback);

    @POST("/api/changePassword")
    void changePassword(@Body JsonObject body, Callback<JsonObject> callback);

    // inquiries (issue 4)

    // my requests (issue 11)

    // lesson plans and searches (issues 5, 6)

    // transport alerts, classwork/homework and circular search (issues 8, 9)

}
