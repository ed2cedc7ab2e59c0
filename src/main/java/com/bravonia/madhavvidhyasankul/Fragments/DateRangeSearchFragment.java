/*
 * The plainest search form: a from/to date range (the last month unless changed; both dates are
 * required) and a Search button. Each search screen that extends it asks the server for its own
 * results in that range and opens their list. It is a drawer entry, so the drawer stays usable.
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

import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;

public abstract class DateRangeSearchFragment extends BaseFragment {
    @BindView(R.id.acetFromDate)
    AppCompatEditText acetFromDate;
    @BindView(R.id.acetToDate)
    AppCompatEditText acetToDate;
    @BindView(R.id.btnSearch)
    Button btnSearch;

    /** The screen's title. */
    protected abstract String title();

    /** Asks the server for the results between the two dates (dd/MM/yyyy) and opens their list. */
    protected abstract void callSearchDataList(String fromDate, String toDate);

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
            } else if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);
                callSearchDataList(acetFromDate.getText().toString(), acetToDate.getText().toString());
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            showTitle();
        }
    }

    void showTitle() {
        setTitle(title());
        mActivity.drawerdisable(false);
    }
}
