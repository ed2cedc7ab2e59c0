/*
 * The answer of geteProvidersList: its status and message, and the e-content providers with
 * their title and logo.
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.List;

public class GeteProviderListResponse {
    public int statusCode;
    public String statusMessage;
    public List<eProviderOutList> eProviderOutList;

    public static class eProviderOutList {
        public int id;
        public String title;
        public String imagePath;
    }
}
