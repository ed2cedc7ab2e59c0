/*
 * One department of an organisation (getDepartmentList).
 */
package com.bravonia.madhavvidhyasankul.response.circular_new;

public class DepartmentListResponse {
    public long sourceId;
    public String sourceTitle;
    public long sourceTypeId;
    public String sourceTypeTitle;
}
