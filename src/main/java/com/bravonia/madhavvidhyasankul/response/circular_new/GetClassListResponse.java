/*
 * One class of an organisation's department (getClassList).
 */
package com.bravonia.madhavvidhyasankul.response.circular_new;

public class GetClassListResponse {
    public long sourceId;
    public String sourceTitle;
    public long sourceTypeId;
    public String sourceTypeTitle;
}
