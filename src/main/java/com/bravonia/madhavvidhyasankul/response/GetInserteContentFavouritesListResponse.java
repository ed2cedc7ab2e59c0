/*
 * The answer of getInserteContentFavourites.
 */
package com.bravonia.madhavvidhyasankul.response;

public class GetInserteContentFavouritesListResponse {
    public int statusCode;
    public String statusMessage;
}
