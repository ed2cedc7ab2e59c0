/*
 * Shows an assignment search form for the logged-in user and opens a result list with the matches.
 * When the view is created, it fills a default date range and loads the organization dropdown;
 * choosing an organization loads that organization's subjects into the subject dropdown. Both
 * dropdowns start with an '--All--' entry whose id is "0". The search button requires both dates
 * and then sends the title, the selected subject id, both dates and the user's batch id to the
 * server, pushing AssignmentSearchListFragment when results come back. Each bean list and its
 * display-name list are filled in the same order, because spinner positions index straight into
 * the bean lists.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.AssignmentSearchListFragment;
import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.AssignmentSearchListResponse;
import com.bravonia.madhavvidhyasankul.response.AssignmentSubjectList;
import com.bravonia.madhavvidhyasankul.response.CWHWSearchResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;

import java.util.ArrayList;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AssignmentSearchFragment extends BaseFragment {
    @BindView(R.id.spnSubject)
    Spinner spnSubject;
    @BindView(R.id.spnOrganization)
    Spinner spnOrganization;
    @BindView(R.id.acetFromDate)
    AppCompatEditText acetFromDate;
    @BindView(R.id.cvSearch)
    CardView cvSearch;
    @BindView(R.id.edtTitle)
    AppCompatEditText edtTitle;
    @BindView(R.id.acetToDate)
    AppCompatEditText acetToDate;
    MainActivity mActivity;
    /**
     * Beans behind spnSubject. Entry i matches entry i of subjectNameList and spinner position i,
     * with the '--All--' placeholder always at index 0 after a response.
     */
    ArrayList<AssignmentSubjectList> subjectListArrayList = new ArrayList<>();
    ArrayList<CWHWSearchResponse.OrganizationList> organizationListArrayList = new ArrayList<>();
    /**
     * Beans behind spnOrganization, kept in step with orgnizationNameListForOrg in the same way,
     * with the placeholder at index 0.
     */
    ArrayList<CWHWSearchResponse.OrganizationList> organizationListArrayListForOrg = new ArrayList<>();
    ArrayList<String> subjectNameList = new ArrayList<>();
    ArrayList<String> orgnizationNameList = new ArrayList<>();
    ArrayList<String> orgnizationNameListForOrg = new ArrayList<>();
    /**
     * Subject id sent with the search. "0" is also the id given to the '--All--' placeholder, so
     * it is the value sent until a subject selection is reported.
     */
    private String selectedSubjectId = "0";
    /**
     * Organization id passed to the subject list request, taken from the organization spinner's
     * selection.
     */
    private String selectedOrgnizationIdForOrg = "0";
    Methods methods;
    Login_Response_Table userBean;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_assignment_search, container, false);
        // Fills the @BindView fields from rootView. The listeners set in onViewCreated use these
        // fields, so binding has to happen here first.
        ButterKnife.bind(this, rootView);
        methods = new Methods(mActivity);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity and userBean are read by every request, snackbar and callback below, so they
        // are set before any of them start.
        mActivity = MainActivity.getInstance();
        userBean = Common_Methods.getLoginUser(mActivity);

        // The subject list is not requested directly: it is fetched from the organization
        // spinner's selection listener, which this call attaches.
        callOrganizationListForOrg();
        // The default range is filled in before the click listeners are set, so a search can run
        // without opening either picker.
        acetFromDate.setText(getDateBeforeMonth());
        acetToDate.setText(getCurrentDate());
        acetFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker( acetFromDate);
            }
        });
        acetToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(acetToDate);
            }
        });
        cvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only empty text blocks the search. Whatever either field holds is otherwise
                // passed on to convertDateFormat unchanged.
                if (acetFromDate.getText().toString().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select From Date");
                } else if (acetToDate.getText().toString().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select To Date");
                } else {
                    callSearchDataList();
                }
            }
        });
    }

    /**
     * Sends the trimmed title, selectedSubjectId, both dates converted by
     * methods.convertDateFormat and the user's batch id. The progress indicator shown first is
     * hidden in both callbacks, so every path through the request closes it.
     */
    void callSearchDataList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getAssignmentSearchList(
                    edtTitle.getText().toString().trim(), selectedSubjectId, methods.convertDateFormat(acetFromDate.getText().toString()), methods.convertDateFormat(acetToDate.getText().toString()), "YOUR_API_KEY", userBean.getBatchId(), new Callback<AssignmentSearchListResponse>() {
                        @Override
                        public void success(AssignmentSearchListResponse response, Response rawResponse) {
                            methods.isProgressHide();
                            // statusCode 1 means results. The list is handed to a new
                            // AssignmentSearchListFragment through setArguments and pushed with
                            // pushFragmentDontIgnoreCurrent, so this form stays beneath it.
                            if (response.statusCode == 1) {
                                AssignmentSearchListFragment assignmentSearchListFragment = new AssignmentSearchListFragment();
                                assignmentSearchListFragment.setArguments(response.assignmentSearchLists);
                                mActivity.pushFragmentDontIgnoreCurrent(assignmentSearchListFragment, 3);
                            } else if (response.statusCode == -101 || response.statusCode == 0) {
                                methods.showSnackbar(mActivity.rl_main, getActivity().getResources().getString(R.string.no_data_found_msg));
                            } else {
                                methods.showSnackbar(mActivity.rl_main, response.message);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            methods.isProgressHide();
                            // Network and HTTP errors are passed to the activity's errorType for
                            // display.
                            mActivity.errorType(error);
                        }
                    });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Title, title bar and drawer state are reapplied on every resume. onHiddenChanged and
        // onActivityCreated repeat the same title call, so the header is also restored when the
        // fragment is shown again after being hidden.
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        mActivity.setTitle("Assignment Search", 2,
                false, false, false, false, false, false, false, false, false, false, false, false, false, false);

    }

    /**
     * Requests the organization dropdown data, passing the login user's source, org group, org and
     * user ids together with fixed literal arguments. It then attaches the selection listener that
     * drives the subject request.
     */
    void callOrganizationListForOrg() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().ClassworkHomeworkDropDownListv2(
                    "0", Common_Methods.getLoginUser(mActivity).getUserSourceId(), "2", Common_Methods.getLoginUser(mActivity).getOrgGroupId(), Common_Methods.getLoginUser(mActivity).getOrgId(),
                    "0", "YOUR_API_KEY", Common_Methods.getLoginUser(mActivity).getUserId(), Common_Methods.getLoginUser(mActivity).getUserSourceId(), new Callback<CWHWSearchResponse>() {
                        @Override
                        public void success(CWHWSearchResponse organizationResponse, Response response) {
                            methods.isProgressHide();
                            // Both lists are cleared first, so a repeated response replaces the
                            // entries instead of appending to them. The placeholder then goes in
                            // at index 0, followed by the response. For example, two organizations
                            // in the response give three spinner rows: '--All--' and then the two
                            // titles.
                            organizationListArrayListForOrg.clear();
                            orgnizationNameListForOrg.clear();
                            CWHWSearchResponse.OrganizationList allOrganization = new CWHWSearchResponse.OrganizationList();
                            allOrganization.OrgId = "0";
                            allOrganization.OrganizationTitle = "--All--";
                            organizationListArrayListForOrg.add(allOrganization);
                            // An empty response leaves only the placeholder, so the spinner still
                            // offers '--All--' with OrgId "0".
                            if (organizationResponse.OrganizationList.size() > 0) {
                                organizationListArrayListForOrg.addAll(organizationResponse.OrganizationList);
                            }
                            for (int i = 0; i < organizationListArrayListForOrg.size(); i++) {
                                // Names are copied in bean order, which keeps spinner position p
                                // equal to index p in organizationListArrayListForOrg.
                                orgnizationNameListForOrg.add(organizationListArrayListForOrg.get(i).OrganizationTitle);
                            }

                            ArrayAdapter<String> organizationAdapter = new ArrayAdapter<String>(
                                    getActivity(), R.layout.row_paytype_spinner, orgnizationNameListForOrg);
                            organizationAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                            spnOrganization.setAdapter(organizationAdapter);
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            methods.isProgressHide();
                            mActivity.errorType(error);

                        }
                    });

        }

        // Attached whether or not the request above was sent. Every reported selection stores that
        // entry's OrgId and starts a fresh subject request for it.
        spnOrganization.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                selectedOrgnizationIdForOrg = organizationListArrayListForOrg.get(position).OrgId;
                callSubjectList();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Requests the subjects for selectedOrgnizationIdForOrg through the client without the header,
     * unlike the other two requests in this form.
     */
    void callSubjectList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().empAssignmentSubjectListV1(
                    selectedOrgnizationIdForOrg, new Callback<List<AssignmentSubjectList>>() {
                        @Override
                        public void success(List<AssignmentSubjectList> response, Response rawResponse) {
                            methods.isProgressHide();
                            // Same pattern as the organization list: clear both lists, insert an
                            // '--All--' bean with every id field set to zero, then append the
                            // response. Position 0 therefore maps to subject id "0".
                            subjectListArrayList.clear();
                            subjectNameList.clear();
                            AssignmentSubjectList allSubject = new AssignmentSubjectList();
                            allSubject.setIdVal(0);
                            allSubject.setOrderIndex("0");
                            allSubject.setSubjectId("0");
                            allSubject.setSubjectTitle("--All--");
                            subjectListArrayList.add(allSubject);
                            if (response.size() > 0) {
                                subjectListArrayList.addAll(response);
                            }

                            for (int i = 0; i < subjectListArrayList.size(); i++) {
                                subjectNameList.add(subjectListArrayList.get(i).getSubjectTitle());
                            }

                            // A new adapter is built from subjectNameList on each response and
                            // replaces the spinner's previous adapter.
                            ArrayAdapter<String> subjectAdapter = new ArrayAdapter<String>(
                                    getActivity(), R.layout.row_paytype_spinner, subjectNameList);
                            subjectAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                            spnSubject.setAdapter(subjectAdapter);
                            spnSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    // Reads subjectListArrayList at the reported position, which
                                    // lines up because subjectNameList was built from that list in
                                    // the same order.
                                    selectedSubjectId = subjectListArrayList.get(position).getSubjectId();
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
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
        // Only the case of becoming visible is handled. Hiding leaves the activity's title and bar
        // as they are.
        if (!hidden) {
            mActivity.setTitle("Assignment Search", 2,
                    false, false, false, false, false, false, false, false, false, false, false, false, false, false);
            mActivity.hideTitleBar(false);

        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Applies the same title and title bar state as onResume once the activity exists.
        super.onActivityCreated(savedInstanceState);
        mActivity.setTitle("Assignment Search", 2,
                false, false, false, false, false, false, false, false, false, false, false, false, false, false);
        mActivity.hideTitleBar(false);
    }
}
