/*
 * The answer of getStudentInfo: the sections of the student's further information, each with
 * its title and value pairs.
 */
package com.bravonia.madhavvidhyasankul.response.studentprofile;

import java.util.List;

public class StudentMoreProfileResponse {
    public int statusCode;
    public List<ConfigurationList> configurationList;

    public static class ConfigurationList {
        public String displayTitle;
        public List<StudentProfileDetailsList> studentProfileDetailsList;
    }

    public static class StudentProfileDetailsList {
        public String displayTitle;
        public String displayValue;
    }
}
