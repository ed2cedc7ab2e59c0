/*
 * The employees of an organisation's department (getEmployeeList).
 */
package com.bravonia.madhavvidhyasankul.response.circular_new;

import java.util.ArrayList;
import java.util.List;

public class GetEmployeeListResponse {
    /**
     * Starts empty, so code that reads it before anything fills it finds no employees rather than
     * null.
     */
    public List<EmployeeList> employeeLists = new ArrayList<>();

    public static class EmployeeList {
        public long sourceId;
        public String sourceTitle;
        /**
         * Held as a String here, while the class and division responses hold sourceTypeId as a
         * long.
         */
        public String sourceTypeId;
        public String sourceTypeTitle;
    }
}
