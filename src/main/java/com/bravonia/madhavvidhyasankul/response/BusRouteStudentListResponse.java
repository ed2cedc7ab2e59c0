/*
 * The students of one bus route, to whom a transport alert can be sent
 * (getBusRouteStudentList), and the server's answer to the alert (sendTransportAlert).
 */
package com.bravonia.madhavvidhyasankul.response;

import java.util.ArrayList;
import java.util.List;

public class BusRouteStudentListResponse {
    public long statusCode;
    public String message;
    public List<StudentList> StudentList = new ArrayList<>();

    public static class StudentList {
        public String StudentId;
        public String StudentName;
    }
}
