/*
 * The e-content calls of the school API (Retrofit 1), paths /api/<name>.
 */
package com.bravonia.madhavvidhyasankul.api;

import com.bravonia.madhavvidhyasankul.response.GetDeleteeContentFavouritesListResponse;
import com.bravonia.madhavvidhyasankul.response.GetInserteContentFavouritesListResponse;
import com.bravonia.madhavvidhyasankul.response.GeteContentChaptersListResponse;
import com.bravonia.madhavvidhyasankul.response.GeteProviderListResponse;
import com.bravonia.madhavvidhyasankul.response.GeteSubjectsListResponse;
import com.bravonia.madhavvidhyasankul.response.eContentFavouriteResponse;
import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Query;

/**
 * Each call is asynchronous in Retrofit 1's way: the method returns void and the Callback gets
 * either the Gson-parsed answer or a RetrofitError. WebApiClient builds this interface only
 * through getWebApi_gson_With_Header_eContent, so every call carries the Accept: application/json
 * header.
 */
public interface eContentWebApi {

    /**
     * This is the only GET call: the title travels as the Title query parameter, not in a body.
     */
    @GET("/api/geteProvidersList")
    void geteProvidersList(@Query("Title") String title, Callback<GeteProviderListResponse> callback);

    /**
     * Each POST call sends its JsonObject as the JSON request body through the Gson converter; the
     * caller chooses which keys it holds.
     */
    @POST("/api/geteSubjectsList")
    void geteSubjectsList(@Body JsonObject body, Callback<GeteSubjectsListResponse> callback);

    @POST("/api/geteContentChapter")
    void geteContentChapter(@Body JsonObject body, Callback<GeteContentChaptersListResponse> callback);

    /**
     * Insert and delete answer with only a status code and a message, with no updated list.
     */
    @POST("/api/getInserteContentFavourites")
    void getInserteContentFavourites(@Body JsonObject body, Callback<GetInserteContentFavouritesListResponse> callback);

    @POST("/api/getDeleteeContentFavourites")
    void getDeleteeContentFavourites(@Body JsonObject body, Callback<GetDeleteeContentFavouritesListResponse> callback);

    @POST("/api/geteContentFavourites")
    void geteContentFavourites(@Body JsonObject body, Callback<eContentFavouriteResponse> callback);
}
