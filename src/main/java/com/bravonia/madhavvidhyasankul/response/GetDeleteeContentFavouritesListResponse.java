/*
 * The answer of getDeleteeContentFavourites.
 */
package com.bravonia.madhavvidhyasankul.response;

public class GetDeleteeContentFavouritesListResponse {
    public int statusCode;
    public String statusMessage;
}
