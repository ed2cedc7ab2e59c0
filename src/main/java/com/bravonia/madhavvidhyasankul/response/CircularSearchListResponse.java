/*
 * The circulars of the user's organisation and batch in a date range (getCircularSearchList),
 * or the one circular asked for by its id with its description (getCircularDetails).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.io.Serializable;
import java.util.ArrayList;

public class CircularSearchListResponse {
    public long statusCode;
    public String message;
    public ArrayList<CircularSearchList> CircularSearchList = new ArrayList<>();

    public static class CircularSearchList implements Serializable {
        public String CircularId;
        public String CreatedDateTime;
        public String StartDate;
        public String CircularName;
        public String CreatedUserName;
        public String AssigneeName;
        public String Description;
    }
}
