/*
 * The organisation dropdown of the classwork/homework searches (ClassworkHomeworkDropDownListv2).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class CWHWSearchResponse {
    public List<OrganizationList> OrganizationList = new ArrayList<>();

    public static class OrganizationList {
        public String OrgId;
        public String OrganizationTitle;
    }
}
