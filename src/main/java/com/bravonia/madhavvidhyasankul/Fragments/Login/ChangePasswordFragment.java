/*
 * Changes the signed-in user's password: the current password, the new one and its confirmation.
 * A confirmation that differs is refused here; the server checks the current password and stores
 * the new one, and its message is shown. On success the screen closes.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.google.gson.JsonObject;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Finds its views with findViewById rather than ButterKnife, so the fields are set only inside
 * onCreateView.
 */
public class ChangePasswordFragment extends BaseFragment {

    EditText etCurrentPassword;
    EditText etNewPassword;
    EditText etConfirmPassword;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        etCurrentPassword = view.findViewById(R.id.etCurrentPassword);
        etNewPassword = view.findViewById(R.id.etNewPassword);
        etConfirmPassword = view.findViewById(R.id.etConfirmPassword);
        // The button needs no field, because its listener is set at once.
        view.findViewById(R.id.btnChangePassword).setOnClickListener(v -> changePassword());
        setTitle("Change Password");
        return view;
    }

    void changePassword() {
        String newPassword = etNewPassword.getText().toString();
        // Compares the texts exactly, untrimmed and case-sensitive, so "abc" and "abc " differ.
        // Two empty fields are equal and pass, and nothing here checks length or that the new
        // password differs from the current one.
        if (!newPassword.equals(etConfirmPassword.getText().toString())) {
            methods.showSnackbar(mActivity.rl_main, getString(R.string.password_mismatch));
            return;
        }
        // The mismatch is checked before the connection, so it is reported even when offline.
        if (!ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            return;
        }
        // All three fields are sent as typed, without trimming.
        JsonObject body = new JsonObject();
        body.addProperty("UserId", Common_Methods.getLoginUser(mActivity).getUserId());
        body.addProperty("OldPassword", etCurrentPassword.getText().toString());
        body.addProperty("NewPassword", newPassword);
        methods.isProgressShow(mActivity);
        // Uses getWebApi_Header and takes the reply as a raw JsonObject, not a typed response.
        WebApiClient.getInstance(mActivity).getWebApi_Header().changePassword(body, new Callback<JsonObject>() {
            @Override
            public void success(JsonObject res, Response response) {
                methods.isProgressHide();
                // statusMessage is read from the raw object and shown on success and on refusal
                // alike.
                methods.showSnackbar(mActivity.rl_main, res.get("statusMessage").getAsString());
                if (res.get("statusCode").getAsInt() == 1) {
                    // Closes this screen only when statusCode is 1; otherwise the fields stay
                    // filled for another try.
                    mActivity.getSupportFragmentManager().popBackStack();
                }
            }

            @Override
            public void failure(RetrofitError error) {
                methods.isProgressHide();
                mActivity.errorType(error);
            }
        });
    }
}
