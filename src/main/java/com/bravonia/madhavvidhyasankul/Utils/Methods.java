/*
 * Per-screen helpers: the progress dialog shown while the school API answers, the snackbar that
 * reports a result, and the date text conversions between the screens (dd/MM/yyyy) and the API
 * (yyyy-MM-dd, date-times as yyyy-MM-dd'T'HH:mm:ss).
 */
package com.bravonia.madhavvidhyasankul.Utils;

import android.app.ProgressDialog;
import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class Methods {

    /** Dates as the screens show them. */
    public static final String UI_DATE = "dd/MM/yyyy";
    static final String API_DATE = "yyyy-MM-dd";
    static final String API_DATE_TIME = "yyyy-MM-dd'T'HH:mm:ss";

    private final Context context;
    private ProgressDialog progressDialog;

    public Methods(Context context) {
        this.context = context;
    }

    public void isProgressShow(Context activity) {
        isProgressHide();
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void isProgressHide() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    public void showSnackbar(View anchor, String message) {
        Snackbar.make(anchor, message == null ? "" : message, Snackbar.LENGTH_LONG).show();
    }

    /** A screen date (dd/MM/yyyy) as the API takes it (yyyy-MM-dd). */
    public String convertDateFormat(String uiDate) {
        return Common_Methods.convertDateFormat(uiDate, UI_DATE, API_DATE);
    }

    /** An API date-time as a screen date. */
    public String convertDateFormat3(String apiDateTime) {
        return Common_Methods.convertDateFormat(apiDateTime, API_DATE_TIME, UI_DATE);
    }

    /** An API date-time as a screen date, as convertDateFormat3. */
    public String convertDateFormat4(String apiDateTime) {
        return convertDateFormat3(apiDateTime);
    }

    /** An API date-time as a date with the month's name, for example 05 Dec 2026. */
    public String convertBatchDate(String apiDateTime) {
        return Common_Methods.convertDateFormat(apiDateTime, API_DATE_TIME, "dd MMM yyyy");
    }
}
