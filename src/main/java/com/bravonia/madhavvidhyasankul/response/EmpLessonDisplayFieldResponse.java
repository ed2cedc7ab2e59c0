/*
 * The lesson-plan inputs an organisation shows or hides (getDisplayFieldList): Selected "true"
 * shows the input of that DisplayFieldId.
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.List;

public class EmpLessonDisplayFieldResponse {
    public List<DisplayFieldList> DisplayFieldList;

    public static class DisplayFieldList {
        public String DisplayFieldId;
        public String Selected;
    }
}
