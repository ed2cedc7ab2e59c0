/*
 * The sign-in call's answer: statusCode 1 with the user and the rows stored for it, or another
 * status with the server's message.
 */
package com.bravonia.madhavvidhyasankul.response;

import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table;

import java.util.ArrayList;
import java.util.List;

public class LoginResponse {
    public int statusCode;
    public String message;
    public Login_Response_Table user;
    public List<AppPermission_Table> permissions = new ArrayList<>();
    public List<DashBoardResponse_Table> dashboard = new ArrayList<>();
    public TeacherProfile teacherProfile;
    public UserProfileResponse_Table profile;
}
