/*
 * The answer of geteContentChapter: one row per topic of a subject, with its chapter, its video
 * and whether the user has it among the favourites.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GeteContentChaptersListResponse {
    public int statusCode;
    @SerializedName("statusMessage")
    public String statusMessgae;
    public List<eContentChapterOutList> eContentChapterOutList;

    public static class eContentChapterOutList implements Serializable {
        public String chapterNumber;
        public String chapterName;
        public String topicId;
        public String topicTitle;
        public String description;
        public String topicVideoURL;
        public boolean isFavourite;
    }
}
