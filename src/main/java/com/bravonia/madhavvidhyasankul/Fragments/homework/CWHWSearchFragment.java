/*
 * Searches the signed-in user's classwork and homework in a date range (the last month unless
 * changed; both dates are required) and opens CWHWSearchListFragment with the entries found.
 */
package com.bravonia.madhavvidhyasankul.Fragments.homework;

import com.bravonia.madhavvidhyasankul.Fragments.DateRangeSearchFragment;
import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.CWHWSearchListFragment;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.CWHWSearchDataResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * This subclass provides only title() and callSearchDataList; everything else comes from
 * DateRangeSearchFragment.
 */
public class CWHWSearchFragment extends DateRangeSearchFragment {
    @Override
    protected String title() {
        return "CW/HW Search";
    }

    @Override
    protected void callSearchDataList(final String fromDate, final String toDate) {
        // The user id comes from the stored login, and both dates are converted with
        // convertDateFormat before sending. The original strings are kept for the next screen.
        WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getClassworkHomeworkSearchList(
                Common_Methods.getLoginUser(mActivity).getUserId(), methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate),
                new Callback<CWHWSearchDataResponse>() {
                    @Override
                    public void success(CWHWSearchDataResponse response, Response rawResponse) {
                        // The progress indicator is hidden in both callbacks; this method itself
                        // never shows it.
                        methods.isProgressHide();
                        // Only statusCode 1 opens the results. Any other code shows the server's
                        // message and stays on this screen.
                        if (response.statusCode == 1) {
                            CWHWSearchListFragment fragment = new CWHWSearchListFragment();
                            // The list screen gets the dates as this method received them, not in
                            // the converted form.
                            fragment.setArguments(response.ClassWorkHomeWorkSearchList, fromDate, toDate);
                            mActivity.pushFragmentDontIgnoreCurrent(fragment, 3);
                        } else {
                            methods.showSnackbar(mActivity.rl_main, response.message);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        methods.isProgressHide();
                        // Retrofit failures go to the activity's errorType handler.
                        mActivity.errorType(error);
                    }
                });
    }
}
