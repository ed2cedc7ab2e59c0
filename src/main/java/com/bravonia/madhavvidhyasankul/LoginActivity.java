/*
 * The sign-in screen: sends the user name and password to the school API; on success it stores
 * the signed-in user, the user's permission and dashboard rows, the teacher profile (employee) or
 * the cached student profile, then opens MainActivity. A refused sign-in shows the server's
 * message and stays.
 */
package com.bravonia.madhavvidhyasankul;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.DashBoardResponse_Table;
import com.bravonia.madhavvidhyasankul.response.LoginResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.TeacherProfile;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table;
import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Delete;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoginActivity extends AppCompatActivity {

    EditText etUserName;
    EditText etPassword;
    TextView tvMessage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        etUserName = findViewById(R.id.et_user_name);
        etPassword = findViewById(R.id.et_password);
        tvMessage = findViewById(R.id.tv_message);
        Button btnSignIn = findViewById(R.id.btn_sign_in);
        btnSignIn.setOnClickListener(v -> signIn());
    }

    private void signIn() {
        JsonObject body = new JsonObject();
        // The user name is trimmed, but the password is sent exactly as typed, so spaces around it
        // count.
        body.addProperty("UserName", etUserName.getText().toString().trim());
        body.addProperty("Password", etPassword.getText().toString());
        // Clears the last refusal or error before the new request, so only this attempt's message
        // is shown.
        tvMessage.setText("");
        WebApiClient.getInstance(this).getWebApi_gson().login(body, new Callback<LoginResponse>() {
            @Override
            public void success(LoginResponse res, Response response) {
                // A reply that arrives with a statusCode other than 1, or with no user, counts as
                // a refused sign-in. Its message is shown and nothing is stored.
                if (res.statusCode != 1 || res.user == null) {
                    tvMessage.setText(res.message);
                    return;
                }
                // Stores before MainActivity starts, so screens that read the signed-in user
                // through Common_Methods.getLoginUser find this one.
                saveUser(res);
                startActivity(new Intent(LoginActivity.this, MainActivity.class));
                // Finishing removes the sign-in screen, so back from MainActivity does not return
                // here.
                finish();
            }

            @Override
            public void failure(RetrofitError error) {
                // Network and HTTP failures both land here; Retrofit's own message is shown.
                tvMessage.setText(error.getMessage());
            }
        });
    }

    /** Replaces whatever an earlier sign-in stored with the rows of this user. */
    private void saveUser(LoginResponse res) {
        // All five tables are emptied first, so getLoginUser's querySingle can only return this
        // user. Rows from an earlier user's permissions, dashboard or profile do not remain.
        new Delete().from(Login_Response_Table.class).query();
        new Delete().from(AppPermission_Table.class).query();
        new Delete().from(DashBoardResponse_Table.class).query();
        new Delete().from(TeacherProfile.class).query();
        new Delete().from(UserProfileResponse_Table.class).query();
        res.user.save();
        for (AppPermission_Table permission : res.permissions) {
            permission.save();
        }
        for (DashBoardResponse_Table item : res.dashboard) {
            // Each dashboard row is stamped with this user's id before it is saved.
            item.setCurrent_UserId(res.user.getUserId());
            item.save();
        }
        // Either profile may be absent from the reply, and only the ones present are saved. The
        // student profile gets the user id set, like the dashboard rows.
        if (res.teacherProfile != null) {
            res.teacherProfile.save();
        }
        if (res.profile != null) {
            res.profile.setUserId(res.user.getUserId());
            res.profile.save();
        }
    }
}
