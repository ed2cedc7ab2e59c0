/*
 * The answer of geteSubjectsList: a provider's subjects for a standard, stream and medium.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GeteSubjectsListResponse {
    public int statusCode;
    @SerializedName("statusMessage")
    public String statusMessgae;
    public List<eSubjectsOutList> eSubjectsOutList;

    public static class eSubjectsOutList {
        public int id;
        public String title;
    }
}
