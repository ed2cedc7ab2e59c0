/*
 * Searches the circulars of the user's organisation and batch in a date range (the last month
 * unless changed; both dates are required) and opens CircularSearchListFragment with those found.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.CircularSearchListFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.CircularSearchListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CircularSearchFragment extends BaseFragment {
    @BindView(R.id.acetFromDate)
    AppCompatEditText acetFromDate;
    @BindView(R.id.acetToDate)
    AppCompatEditText acetToDate;
    @BindView(R.id.btnSearch)
    Button btnSearch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showTitle();
        acetFromDate.setText(getDateBeforeMonth());
        acetToDate.setText(getCurrentDate());
        acetFromDate.setOnClickListener(v -> openDatePicker(acetFromDate));
        acetToDate.setOnClickListener(v -> openDatePicker(acetToDate));
        btnSearch.setOnClickListener(v -> {
            if (acetFromDate.getText().toString().isEmpty()) {
                methods.showSnackbar(mActivity.rl_main, "Please Select From Date");
            } else if (acetToDate.getText().toString().isEmpty()) {
                methods.showSnackbar(mActivity.rl_main, "Please Select To Date");
            } else {
                callSearchDataList(acetFromDate.getText().toString(), acetToDate.getText().toString());
            }
        });
    }

    void callSearchDataList(final String fromDate, final String toDate) {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getCircularSearchList(
                    Common_Methods.getLoginUser(mActivity).getOrgId(), Common_Methods.getLoginUser(mActivity).getBatchId(),
                    methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate),
                    new Callback<CircularSearchListResponse>() {
                        @Override
                        public void success(CircularSearchListResponse response, Response response2) {
                            methods.isProgressHide();
                            if (response.statusCode == 1) {
                                CircularSearchListFragment fragment = new CircularSearchListFragment();
                                fragment.setArguments(response.CircularSearchList, fromDate, toDate);
                                mActivity.pushFragmentDontIgnoreCurrent(fragment, 3);
                            } else {
                                methods.showSnackbar(mActivity.rl_main, response.message);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            methods.isProgressHide();
                            mActivity.errorType(error);
                        }
                    });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showTitle();
        }
    }

    /** This screen is a drawer entry: its title, with the drawer usable. */
    void showTitle() {
        setTitle("Circular Search");
        mActivity.drawerdisable(false);
    }
}
