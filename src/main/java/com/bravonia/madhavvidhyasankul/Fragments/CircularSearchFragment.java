/*
 * Searches the circulars of the user's organisation and batch in a date range (the last month
 * unless changed; both dates are required) and opens CircularSearchListFragment with those found.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.CircularSearchListFragment;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.CircularSearchListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Supplies only the title and the request. The date form, its checks, the progress display and the
 * connection test come from DateRangeSearchFragment.
 */
public class CircularSearchFragment extends DateRangeSearchFragment {
    @Override
    protected String title() {
        return "Circular Search";
    }

    @Override
    protected void callSearchDataList(final String fromDate, final String toDate) {
        // Organisation and batch come from the signed-in user, and both dates are converted from
        // dd/MM/yyyy by convertDateFormat before they are sent.
        WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getCircularSearchList(
                Common_Methods.getLoginUser(mActivity).getOrgId(), Common_Methods.getLoginUser(mActivity).getBatchId(),
                methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate),
                new Callback<CircularSearchListResponse>() {
                    @Override
                    public void success(CircularSearchListResponse response, Response rawResponse) {
                        // The progress shown by the base class before calling this method is
                        // hidden here, on both paths.
                        methods.isProgressHide();
                        if (response.statusCode == 1) {
                            CircularSearchListFragment fragment = new CircularSearchListFragment();
                            // The list gets the results along with the dates as typed, not the
                            // converted ones.
                            fragment.setArguments(response.CircularSearchList, fromDate, toDate);
                            mActivity.pushFragmentDontIgnoreCurrent(fragment, 3);
                        } else {
                            // For any statusCode other than 1, the form stays open with the
                            // server's message.
                            methods.showSnackbar(mActivity.rl_main, response.message);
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
