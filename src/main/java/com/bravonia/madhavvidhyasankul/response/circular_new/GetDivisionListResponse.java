/*
 * One division of a class (getDivisionList).
 */
package com.bravonia.madhavvidhyasankul.response.circular_new;

public class GetDivisionListResponse {
    public long sourceId;
    public String sourceTitle;
    public long sourceTypeId;
    public String sourceTypeTitle;
}
