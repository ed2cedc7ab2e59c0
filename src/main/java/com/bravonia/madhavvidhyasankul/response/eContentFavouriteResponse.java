/*
 * The answer of geteContentFavourites: the user's favourite topics of a provider.
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.List;

public class eContentFavouriteResponse {
    public int statusCode;
    public List<EContentFavoriteOut> eContentFavoriteOutList;

    public static class EContentFavoriteOut {
        public int topicId;
        public String topicTitle;
        public String chapterName;
        public String topicVideoURL;
    }
}
