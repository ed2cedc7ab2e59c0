/*
 * Shows one circular of the search results: fetches it by its id from the server and shows its
 * title, dates, creator, assignee and description (HTML rendered as styled text).
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.CircularSearchListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Loads and fills in one pass: onCreateView starts the request, and the success callback writes
 * all six text views. Nothing is cached, so each view creation fetches the circular again.
 */
public class CircularSearchDetailsFragment extends BaseFragment {
    @BindView(R.id.txtCircularName)
    AppCompatTextView txtCircularName;
    @BindView(R.id.txtCircularCreated)
    AppCompatTextView txtCircularCreated;
    @BindView(R.id.txtCircularStart)
    AppCompatTextView txtCircularStart;
    @BindView(R.id.txtCircularCreator)
    AppCompatTextView txtCircularCreator;
    @BindView(R.id.txtCircularAssignee)
    AppCompatTextView txtCircularAssignee;
    @BindView(R.id.txtCircularDescription)
    AppCompatTextView txtCircularDescription;

    /** The circular's id and the search's date range travel in the arguments. */
    public static CircularSearchDetailsFragment newInstance(String circularId, String fromDate, String toDate) {
        // The keys must match what is read back; only "CircularId" is read in this class.
        Bundle args = new Bundle();
        args.putString("CircularId", circularId);
        args.putString("fromDate", fromDate);
        args.putString("toDate", toDate);
        CircularSearchDetailsFragment fragment = new CircularSearchDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_circular_search_details, container, false);
        ButterKnife.bind(this, view);
        setTitle("Circular Details");
        // The request starts before the view is returned; the callback runs later and writes into
        // the views bound just above.
        getCircularDetails(getArguments().getString("CircularId"));
        return view;
    }

    void getCircularDetails(String circularId) {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            // Shown before the request and hidden first thing in both callbacks.
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getCircularDetails(circularId, new Callback<CircularSearchListResponse>() {
                @Override
                public void success(CircularSearchListResponse response, Response rawResponse) {
                    methods.isProgressHide();
                    // Needs statusCode 1 and at least one entry, and shows only the first entry.
                    // Status 1 with an empty list falls through to the message branch.
                    if (response.statusCode == 1 && response.CircularSearchList.size() > 0) {
                        CircularSearchListResponse.CircularSearchList circular = response.CircularSearchList.get(0);
                        // Html.fromHtml turns the markup into styled text. The name, creator and
                        // description go through it; the assignee does not.
                        txtCircularName.setText(Html.fromHtml(circular.CircularName));
                        // Each label string is put before its value; the created time goes through
                        // convertBatchDate and the start date through convertDateFormat4.
                        txtCircularCreated.setText(mActivity.getString(R.string.tr_created) + methods.convertBatchDate(circular.CreatedDateTime));
                        txtCircularStart.setText(mActivity.getString(R.string.tr_start_date) + methods.convertDateFormat4(circular.StartDate));
                        // TextUtils.concat keeps the styling of the Spanned creator name. Joining
                        // with + would make a plain String and drop it.
                        txtCircularCreator.setText(TextUtils.concat(mActivity.getString(R.string.tr_created_by), Html.fromHtml(circular.CreatedUserName)));
                        // The assignee name is added as plain text, so any markup in it shows as
                        // typed.
                        txtCircularAssignee.setText(mActivity.getString(R.string.tr_assignee) + circular.AssigneeName);
                        txtCircularDescription.setText(Html.fromHtml(circular.Description));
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
        // Sets the title again when the screen shows after being hidden by another one that set
        // its own title.
        if (!hidden) {
            setTitle("Circular Details");
        }
    }
}
