/*
 * Runs a lesson-plan search screen with cascading filter spinners that are filled from server
 * calls, a from/to date pair and a "completed" checkbox; the search card sends all of them to the
 * lesson-plan search endpoint and pushes a result list fragment. Picking a department loads the
 * teacher and class lists. Picking a teacher loads subjects, and picking a class loads divisions.
 * Each list is rebuilt with an "--All--" row with id 0 at index 0, so spinner positions map
 * straight onto ids. The selected ids live in shared string fields where "0" means no filter.
 * Organization and batch come from the logged-in user until they are changed in a dialog opened
 * from the activity's batch button; applying it reloads departments, which restarts the cascade.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard.LessonPlanSearchListFragment;
import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.Utils.SpinnerCustomized;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.Batch_List_Response;
import com.bravonia.madhavvidhyasankul.response.CWHWSearchResponse;
import com.bravonia.madhavvidhyasankul.response.EmpLessonSubjectListResponse;
import com.bravonia.madhavvidhyasankul.response.Get_Organization_List_Response_Table;
import com.bravonia.madhavvidhyasankul.response.LessonPlanSearchListResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.circular_new.DepartmentListResponse;
import com.bravonia.madhavvidhyasankul.response.circular_new.GetClassListResponse;
import com.bravonia.madhavvidhyasankul.response.circular_new.GetDivisionListResponse;
import com.bravonia.madhavvidhyasankul.response.circular_new.GetEmployeeListResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Every server call below is asynchronous, so the order of loading is driven by spinner selection
 * callbacks and not by the order of calls in a method.
 */
public class LessonPlanSearchFragment extends BaseFragment {

    /**
     * Assigned in onCreateView from the activity singleton; the lifecycle methods below
     * dereference it, so they depend on onCreateView having run first.
     */
    MainActivity mActivity;
    /**
     * Clicking this card validates both date fields and then runs the search with whatever filter
     * ids are currently selected.
     */
    @BindView(R.id.cvSearch)
    CardView cvSearch;

    //region Add Filter
    @BindView(R.id.spnTeacherList)
    Spinner spnTeacherList;
    @BindView(R.id.spnDeptList)
    Spinner spnDeptList;
    @BindView(R.id.spnSubject)
    Spinner spnSubject;
    @BindView(R.id.spnDivision)
    Spinner spnDivision;
    @BindView(R.id.spnClass)
    Spinner spnClass;
    @BindView(R.id.chkCompleted)
    AppCompatCheckBox chkCompleted;
    @BindView(R.id.acetFromDate)
    AppCompatEditText acetFromDate;
    @BindView(R.id.acetToDate)
    AppCompatEditText acetToDate;
    //endregion

    Methods methods;
    /**
     * Loaded in onViewCreated; get_Org_list reads the group id from it and callTeacherList reads
     * the user's source id from it to preselect a teacher.
     */
    Login_Response_Table userBean;

    /**
     * Filled only by callOrganizationListForOrg, with an "--All--" entry whose OrgId is "0" placed
     * first.
     */
    ArrayList<CWHWSearchResponse.OrganizationList> organizationListArrayListForOrg = new ArrayList<>();
    /**
     * Each object list is kept parallel to the matching name list declared below: entry i of the
     * name list is the title of entry i here. The selection listeners read ids by spinner
     * position, so both lists must always be cleared and refilled together.
     */
    ArrayList<GetClassListResponse> classListArrayList = new ArrayList<>();
    ArrayList<GetEmployeeListResponse.EmployeeList> teacherListArrayList = new ArrayList<>();
    ArrayList<GetDivisionListResponse> divisionListArrayList = new ArrayList<>();
    ArrayList<EmpLessonSubjectListResponse.SubjectList> subjectListArrayList = new ArrayList<>();
    ArrayList<DepartmentListResponse> departmentList = new ArrayList<>();


    /**
     * Display titles handed to the ArrayAdapters; the spinners show exactly these strings, in the
     * same order as the object lists above.
     */
    ArrayList<String> orgnizationNameListForOrg = new ArrayList<>();
    ArrayList<String> classNameList = new ArrayList<>();
    ArrayList<String> teacherNameList = new ArrayList<>();
    ArrayList<String> divisionNameList = new ArrayList<>();
    ArrayList<String> subjectNameList = new ArrayList<>();
    ArrayList<String> departmentNameList = new ArrayList<>();

    /**
     * Current filter ids as strings, with "0" meaning "--All--" or no selection.
     * selectedDepartmentId and selectedClassId are passed through Long.parseLong in later calls,
     * so they must always hold numeric text.
     */
    private String selectedOrgnizationIdForOrg = "0", selectedTeacherId = "0", selectedDepartmentId = "0", selectedSubjectId = "0", selectedClassId = "0", selectedDivisionId = "0";
    private final int selectedStatusId = 2;


    /**
     * Found inside filterDialog in onViewCreated, so they are null until that method has built the
     * dialog; get_Bach_list writes into sp_batch.
     */
    SpinnerCustomized sp_org, sp_batch;
    /**
     * Parallel lists filled by get_Org_list: titles for the dialog spinner and the matching ids as
     * strings, with the same index for the same organization.
     */
    ArrayList<String> orgList = new ArrayList<>();
    ArrayList<String> orgIdList = new ArrayList<>();
    /**
     * Parallel lists filled by get_Bach_list for the organization most recently requested, titles
     * and ids at matching indexes.
     */
    ArrayList<String> batchList = new ArrayList<>();
    ArrayList<String> batchIdList = new ArrayList<>();
    AppCompatButton acbCancel, acbApply;
    /**
     * Built once in onViewCreated and reused; openChangeDialog only re-attaches adapters and
     * listeners and shows it again.
     */
    Dialog filterDialog;
    /**
     * organizationID is the organization committed by the dialog and stays "0" until Apply is
     * pressed; batchId is the batch sent with every search request.
     */
    String organizationID = "0", batchId = "0";
    /**
     * Set to true only when Apply succeeds in the dialog; onViewCreated reads it so that a
     * recreated view keeps the dialog's organization and batch instead of going back to the login
     * user's own.
     */
    boolean isOrgSelected = false;
    /**
     * Mirrors the checkbox as the text "true" or "false" and is sent unchanged with the search.
     */
    private String strIsCompleted = "false";
    /**
     * Organization id used by the department, class, division, teacher, subject and batch
     * requests; it is parsed as a long in several of them, so it must hold numeric text.
     */
    String requestOrgId;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * onActivityCreated, onResume and onHiddenChanged apply the same three activity calls, so the
     * title bar is restored whenever this screen becomes visible again, for example after
     * returning from the result list; keep all three copies in step.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        mActivity.setTitle("Lesson Plan Search", 2, false, false, false, false, false, false, false, false, false,false,false,false,false,true);
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        mActivity.setTitle("Lesson Plan Search", 2, false, false, false, false, false, false, false, false, false,false,false,false,false,true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind must run before any @BindView field is used; onViewCreated relies on
        // this having already happened.
        View v = inflater.inflate(R.layout.fragment_lessonplan_search, container, false);
        ButterKnife.bind(this, v);
        // Taken here so that onViewCreated and onActivityCreated, which come after this method,
        // have an activity to call; the response callbacks use it too, since getActivity() is
        // null when a response arrives after the screen was removed.
        mActivity = MainActivity.getInstance();
        methods = new Methods(mActivity);

        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached for later callbacks; the branch below reads the login user again directly for the
        // batch and organization defaults.
        userBean = Common_Methods.getLoginUser(mActivity);

        // On first creation isOrgSelected is false, so the search starts with the user's own batch
        // and organization; after a successful Apply, a recreated view keeps the dialog's choice.
        if(isOrgSelected){
            batchId=select_batch_id;
            requestOrgId=organizationID;
        }else {
            batchId= Common_Methods.getLoginUser(mActivity).getBatchId();
            requestOrgId=Common_Methods.getLoginUser(mActivity).getOrgId();
        }

        // The two requests run at the same time and each one shows and hides the progress
        // indicator on its own. get_Org_list also loads batches so the dialog has data ready, and
        // callDepartmentList starts the filter cascade.
        get_Org_list();
        callDepartmentList();

        // The field itself is passed to openDatePicker; the search later reads the field's text
        // back and converts it with methods.convertDateFormat.
        acetFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(acetFromDate);
            }
        });

        // Keeps strIsCompleted in step with the checkbox as a string, because the search endpoint
        // takes the flag as text.
        chkCompleted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    strIsCompleted = "true";
                } else {
                    strIsCompleted = "false";
                }

            }
        });



        acetToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(acetToDate);
            }
        });

        // Only the two dates are required; every other filter already has the default "0", so the
        // search can run with no spinner touched.
        cvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field stops the search with a snackbar message; the to-date is checked
                // only after the from-date is present.
                if (acetFromDate.getText().toString().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select From Date");
                } else if (acetToDate.getText().toString().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select To Date");
                } else {
                    callSearchDataList();

                }
            }
        });

        // The dialog is created once here and not per click. Because it is not cancelable, only
        // its own Cancel and Apply buttons close it. The full-size window with a transparent
        // background lets the layout draw its own panel.
        filterDialog = new Dialog(mActivity);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setCancelable(false);
        filterDialog.setContentView(R.layout.dialog_change_org);
        Objects.requireNonNull(filterDialog.getWindow())
                .setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(filterDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        // These lookups search the dialog's content, so setContentView above must run before them
        // or they return null.
        sp_org = filterDialog.findViewById(R.id.sp_org);
        sp_batch = filterDialog.findViewById(R.id.sp_batch);
        acbCancel = filterDialog.findViewById(R.id.acbCancel);
        acbApply = filterDialog.findViewById(R.id.acbApply);

        // The button belongs to the activity, and this listener stays attached to it while the
        // activity lives; every click rebuilds the dialog spinners through openChangeDialog.
        mActivity.ib_School_Batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChangeDialog();

            }
        });

    }

    //dialog
    void openChangeDialog(){

        // The adapter wraps orgList as it is at the moment of the click; if get_Org_list has not
        // returned yet, the spinner is empty.
        ArrayAdapter<String> orgAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, orgList);
        orgAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        sp_org.setAdapter(orgAdapter);
        // The listener is attached after the first selection, and the loop below may move the
        // selection. The spinner reports its final position, which then loads the batches for that
        // organization.
        sp_org.setSelection(0);
        sp_org.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // This stores only the pending choice; it becomes organizationID when Apply is
                // pressed, so cancelling leaves the committed organization unchanged.
                select_organization_id = orgIdList.get(position);
                get_Bach_list(select_organization_id,true);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Preselects the committed organization. For example, with orgIdList ["5","7"] and
        // organizationID "7", index 0 does not match and resets to 0, then index 1 matches, is
        // selected, and the loop breaks. With no match, including the initial "0", the first
        // organization stays selected.
        for (int i = 0; i < orgIdList.size(); i++) {
            if (orgIdList.get(i).equalsIgnoreCase(organizationID)) {
                sp_org.setSelection(i);
                break;
            } else {
                sp_org.setSelection(0);
            }
        }

        // Apply needs a batch: select_batch_id is "0" until the batch spinner has reported a
        // selection.
        acbApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select_batch_id.equalsIgnoreCase(String.valueOf(0))){
                    methods.showSnackbar(mActivity.rl_main, "Please Select Batch");
                }else {
                    // Commits the pending organization and batch and sets isOrgSelected so a
                    // recreated view keeps them. It then reloads departments, which in turn
                    // refreshes teachers, classes and the lists below them for the new
                    // organization.
                    isOrgSelected=true;
                    organizationID = select_organization_id;
                    batchId=select_batch_id;
                    requestOrgId=organizationID;
                    callDepartmentList();
                    filterDialog.dismiss();
                }

            }
        });

        acbCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                filterDialog.dismiss();
            }
        });


        filterDialog.show();
    }

    /**
     * Fetches the organizations in the user's group and fills orgList and orgIdList at matching
     * indexes. On success it loads batches for requestOrgId, so sp_batch already has an adapter
     * before the dialog is first opened.
     */
    public void get_Org_list() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);
                WebApiClient.getInstance(mActivity).getWebApi_gson().get_Org_list(userBean.getOrgGroupId(), new Callback<List<Get_Organization_List_Response_Table>>() {

                    @Override
                    public void success(List<Get_Organization_List_Response_Table> response,
                                        Response rawResponse) {
                        try {
                            methods.isProgressHide();
                            // Only HTTP status 200 refreshes the lists; any other status leaves
                            // them as they were, and the progress indicator is still hidden.
                            if (rawResponse.getStatus() == 200) {

                                orgList.clear();
                                orgIdList.clear();
                                for (int i = 0; i < response.size(); i++) {
                                    orgList.add(response.get(i).getDisplayTitle());
                                    orgIdList.add(String.valueOf(response.get(i).getId()));

                                }
                                get_Bach_list(requestOrgId,true);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Errors are passed to the activity's errorType handler; the lists keep
                        // their previous contents.
                        mActivity.errorType(error);
                        methods.isProgressHide();
                    }
                });
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pending choices inside the dialog, both "0" until a dialog spinner reports a selection; they
     * are separate from organizationID and batchId, which change only on Apply.
     */
    String select_organization_id = String.valueOf(0), select_batch_id = String.valueOf(0);

    /**
     * Fetches the batches for the given organization and rebuilds the batch spinner, then tries to
     * keep the batch picked earlier. If select_batch_id is still in the new list, the spinner
     * moves to it. Otherwise the selection stays at index 0, and the listener sets select_batch_id
     * to that first batch once the spinner reports it.
     */
    public void get_Bach_list(String organization_id, boolean isFilterApply) {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(getActivity());
                WebApiClient.getInstance(mActivity).getWebApi_gson().get_Batch_list(organization_id, new Callback<List<Batch_List_Response>>() {
                    @Override
                    public void success(List<Batch_List_Response> response, Response rawResponse) {
                        methods.isProgressHide();
                        if (rawResponse.getStatus() == 200) {
                            // Both lists are cleared together so that a batch title and its id
                            // keep the same index for the listener below.
                            batchList.clear();
                            batchIdList.clear();
                            for (int i = 0; i < response.size(); i++) {
                                batchList.add(response.get(i).getTitle());
                                batchIdList.add(String.valueOf(response.get(i).getId()));
                            }
                            ArrayAdapter<String> batchAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, batchList);
                            batchAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                            sp_batch.setAdapter(batchAdapter);
                            sp_batch.setSelection(0);
                            sp_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    select_batch_id = batchIdList.get(position);

                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {

                                }
                            });
                            // For example, with batchIdList ["11","12"] and select_batch_id "12",
                            // index 1 is selected and the callback returns; with "99", nothing
                            // matches and index 0 stays selected.
                            for (int i = 0; i < batchIdList.size(); i++) {
                                if (batchIdList.get(i).equalsIgnoreCase(select_batch_id)) {
                                    sp_batch.setSelection(i);
                                    select_batch_id = batchIdList.get(i);
                                    return;
                                }
                            }

                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        mActivity.errorType(error);
                        methods.isProgressHide();
                    }
                });
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends batchId together with the class, department, subject, division, completed flag and
     * teacher filters, and both dates converted by methods.convertDateFormat. On statusCode 1, the
     * lesson plan list from the response is handed to a new LessonPlanSearchListFragment, which
     * the activity then pushes with mode 3.
     */
    void callSearchDataList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header()
                    .getLessonPlanSearchList(batchId,selectedClassId,
                            selectedDepartmentId,selectedSubjectId,
                            selectedDivisionId,strIsCompleted,
                            selectedTeacherId,methods.
                                    convertDateFormat(acetFromDate.getText().toString()),
                            methods.convertDateFormat(acetToDate.getText().toString()),
                           "API_KEY_PLACEHOLDER",new Callback<LessonPlanSearchListResponse>() {
                                @Override
                                public void success(LessonPlanSearchListResponse searchListResponse, Response response) {
                                 methods.isProgressHide();
                                    // The service reports its outcome in statusCode: 1 has
                                    // results, -101 means nothing matched and shows the no-data
                                    // message, and any other value shows the generic error
                                    // message.
                                    if(searchListResponse.statusCode==1){
                                        LessonPlanSearchListFragment searchListFragment=new LessonPlanSearchListFragment();
                                        searchListFragment.setArguments(searchListResponse.getLessonPlanLists);
                                        mActivity.pushFragmentDontIgnoreCurrent(searchListFragment, 3);

                                    }
                                    else if(searchListResponse.statusCode==-101){
                                        methods.showSnackbar(mActivity.rl_main, mActivity.getResources().getString(R.string.no_data_found_msg));
                                    }
                                    else {
                                        methods.showSnackbar(mActivity.rl_main, mActivity.getResources().getString(R.string.something_went_wrong));
                                    }

                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // The progress indicator is hidden before the error is passed
                                    // on, so a failed search does not leave it showing.
                                    methods.isProgressHide();
                                    mActivity.errorType(error);
                                }
                            });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    /**
     * Loads the employees of requestOrgId in the chosen department. The group, organization,
     * department and user ids are all converted with Long.parseLong, so each must be numeric text.
     * The list gets an "--All--" row with sourceId 0 first, and the logged-in user is then
     * preselected if present.
     */
    void callTeacherList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header()
                    .getEmployeeList(Long.parseLong(Common_Methods.getLoginUser(mActivity).getOrgGroupId()),
                            Long.parseLong(requestOrgId), Long.parseLong(selectedDepartmentId),"API_KEY_PLACEHOLDER",
                            Long.parseLong(Common_Methods.getLoginUser(mActivity).getUserId()),
                            new Callback<GetEmployeeListResponse>() {
                                @Override
                                public void success(GetEmployeeListResponse datalistResponse, Response response) {

                                    methods.isProgressHide();
                                    teacherListArrayList.clear();
                                    teacherNameList.clear();
                                    // This "--All--" row, with sourceId 0, is what lets
                                    // selectedTeacherId become "0" and clear the subject filter.
                                    GetEmployeeListResponse.EmployeeList employeeListIndex = new GetEmployeeListResponse.EmployeeList();
                                    employeeListIndex.sourceId = 0;
                                    employeeListIndex.sourceTitle = "--All--";
                                    employeeListIndex.sourceTypeId = "0";
                                    employeeListIndex.sourceTypeTitle = "--All--";
                                    teacherListArrayList.add(employeeListIndex);
                                    if (datalistResponse.employeeLists.size() > 0) {
                                        teacherListArrayList.addAll(datalistResponse.employeeLists);

                                    }
                                    // Preselect the logged-in user in the teacher list
                                    int sp_Position = 0;
                                    // One pass both finds the position to preselect and builds the
                                    // names. For example, for [All(0), A(31), B(42)] and a user
                                    // source id of 42, sp_Position becomes 2; if no id matches,
                                    // position 0, "--All--", stays selected. If an id occurs
                                    // twice, the last match wins.
                                    for (int i = 0; i < teacherListArrayList.size(); i++) {
                                        if (teacherListArrayList.get(i).sourceId == Long.parseLong(userBean.getUserSourceId())) {
                                            sp_Position = i;
                                        }
                                        teacherNameList.add(teacherListArrayList.get(i).sourceTitle);
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_paytype_spinner, teacherNameList);
                                    dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                                    spnTeacherList.setAdapter(dataAdapter);
                                    // Selecting a position here makes the listener below fire for
                                    // it, so the preselected teacher's subjects load without user
                                    // action.
                                    spnTeacherList.setSelection(sp_Position);
                                    spnTeacherList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                            selectedTeacherId = String.valueOf(teacherListArrayList.get(position).sourceId);

                                            // "--All--" resets the subject spinner locally to a
                                            // single "--All--" row without a request; any real
                                            // teacher fetches that teacher's subjects.
                                            if (selectedTeacherId.equalsIgnoreCase("0")) {
                                                subjectNameList.clear();
                                                subjectListArrayList.clear();
                                                setDefaultDataFromTeacher();
                                            } else {

                                                callSubjectList();
                                            }

                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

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

    /**
     * Fetches dropdown data for the user in requestOrgId and rebuilds
     * organizationListArrayListForOrg with an "--All--" entry, OrgId "0", first, followed by the
     * returned organizations, then builds their titles in orgnizationNameListForOrg.
     */
    void callOrganizationListForOrg() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header()
                    .ClassworkHomeworkDropDownListv2("0", Common_Methods.getLoginUser(mActivity).getUserSourceId(), "2",
                            Common_Methods.getLoginUser(mActivity).getOrgGroupId(),
                            requestOrgId, "0", "API_KEY_PLACEHOLDER", Common_Methods.getLoginUser(mActivity).getUserId(),
                            Common_Methods.getLoginUser(mActivity).getUserSourceId(), new Callback<CWHWSearchResponse>() {
                                @Override
                                public void success(CWHWSearchResponse datalistResponse, Response response) {

                                    methods.isProgressHide();
                                    organizationListArrayListForOrg.clear();
                                    orgnizationNameListForOrg.clear();
                                    CWHWSearchResponse.OrganizationList allOrganization = new CWHWSearchResponse.OrganizationList();
                                    allOrganization.OrgId = "0";
                                    allOrganization.OrganizationTitle = "--All--";
                                    organizationListArrayListForOrg.add(allOrganization);
                                    // A non-empty response list is appended after the "--All--"
                                    // entry; an empty one leaves only that entry.
                                    if (datalistResponse.OrganizationList.size() > 0) {
                                        organizationListArrayListForOrg.addAll(datalistResponse.OrganizationList);
                                    }

                                    for (int i = 0; i < organizationListArrayListForOrg.size(); i++) {
                                        orgnizationNameListForOrg.add(organizationListArrayListForOrg.get(i).OrganizationTitle);
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_paytype_spinner, orgnizationNameListForOrg);
                                    dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);

                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    methods.isProgressHide();
                                    mActivity.errorType(error);

                                }
                            });

        }
    }

    /**
     * Loads the departments of requestOrgId and rebuilds the department spinner with "--All--",
     * sourceId 0, first. Once the adapter is set, the spinner reports its initial position, so the
     * teacher and class lists load for "--All--" without any user action.
     */
    void callDepartmentList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson()
                    .getDepartmentList(Long.parseLong(requestOrgId),
                            Long.parseLong(Common_Methods.getLoginUser(mActivity).getUserId()),
                            new Callback<List<DepartmentListResponse>>() {
                                @Override
                                public void success(List<DepartmentListResponse> departmentListResponses, Response response) {
                                    methods.isProgressHide();
                                    departmentList.clear();
                                    departmentNameList.clear();
                                    DepartmentListResponse departments = new DepartmentListResponse();
                                    departments.sourceId = 0;
                                    departments.sourceTitle = "--All--";
                                    departments.sourceTypeId = 0;
                                    departments.sourceTypeTitle = "--All--";
                                    departmentList.add(departments);

                                    // An empty response still leaves the "--All--" row, so the
                                    // spinner always has position 0 for the listener to read.
                                    if (departmentListResponses.size() > 0) {
                                        departmentList.addAll(departmentListResponses);
                                    }

                                    for (int i = 0; i < departmentList.size(); i++) {
                                        departmentNameList.add(departmentList.get(i).sourceTitle);
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, departmentNameList);
                                    dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                                    spnDeptList.setAdapter(dataAdapter);
                                    spnDeptList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Every department change reloads both dependent
                                            // lists. Their new adapters restart at position 0, so
                                            // the teacher, class, subject and division filters
                                            // follow the new department.
                                            selectedDepartmentId = String.valueOf(departmentList.get(position).sourceId);
                                            callTeacherList();
                                            callClassList();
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

    /**
     * Loads the classes of requestOrgId for selectedDepartmentId, which must already be set, and
     * rebuilds the class spinner with "--All--", sourceId 0, first.
     */
    void callClassList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson()
                    .getClassList(Long.parseLong(requestOrgId),Long.parseLong(selectedDepartmentId),
                            Long.parseLong(Common_Methods.getLoginUser(mActivity).getUserId()),
                            new Callback<List<GetClassListResponse>>() {
                                @Override
                                public void success(List<GetClassListResponse> classListResponses, Response response) {
                                    methods.isProgressHide();
                                    classListArrayList.clear();
                                    classNameList.clear();
                                    GetClassListResponse classlist = new GetClassListResponse();
                                    classlist.sourceId = 0;
                                    classlist.sourceTitle = "--All--";
                                    classlist.sourceTypeId = 0;
                                    classlist.sourceTypeTitle = "--All--";
                                    classListArrayList.add(classlist);
                                    if (classListResponses.size() > 0) {
                                        classListArrayList.addAll(classListResponses);
                                    }

                                    for (int i = 0; i < classListArrayList.size(); i++) {
                                        classNameList.add(classListArrayList.get(i).sourceTitle);
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, classNameList);
                                    dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                                    spnClass.setAdapter(dataAdapter);
                                    spnClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            selectedClassId = String.valueOf(classListArrayList.get(position).sourceId);

                                            // "--All--" resets the division spinner locally to a
                                            // single "--All--" row; any real class fetches its
                                            // divisions from the server.
                                            if (selectedClassId.equalsIgnoreCase("0")) {
                                                divisionNameList.clear();
                                                divisionListArrayList.clear();
                                                setDefaultDataFromDivision();
                                            } else {
                                                calldivisionList();
                                            }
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

    /**
     * Loads the divisions of the selected class. It is only called with a non-zero
     * selectedClassId, and rebuilds the division spinner with "--All--", sourceId 0, first.
     */
    void calldivisionList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson()
                    .getDivisionList(Long.parseLong(requestOrgId), Long.parseLong(selectedClassId),
                            Long.parseLong(Common_Methods.getLoginUser(mActivity).getUserId()),
                            new Callback<List<GetDivisionListResponse>>() {
                                @Override
                                public void success(List<GetDivisionListResponse> divisionListResponses, Response response) {
                                    methods.isProgressHide();
                                    divisionListArrayList.clear();
                                    divisionNameList.clear();
                                    GetDivisionListResponse divisionlist = new GetDivisionListResponse();
                                    divisionlist.sourceId = 0;
                                    divisionlist.sourceTitle = "--All--";
                                    divisionlist.sourceTypeId = 0;
                                    divisionlist.sourceTypeTitle = "--All--";
                                    divisionListArrayList.add(divisionlist);
                                    if (divisionListResponses.size() > 0) {
                                        divisionListArrayList.addAll(divisionListResponses);
                                    }

                                    for (int i = 0; i < divisionListArrayList.size(); i++) {
                                        divisionNameList.add(divisionListArrayList.get(i).sourceTitle);
                                    }

                                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, divisionNameList);
                                    dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                                    spnDivision.setAdapter(dataAdapter);
                                    spnDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                            // Ids are read by position from divisionListArrayList,
                                            // which holds the same rows as the adapter's name
                                            // list.
                                            selectedDivisionId = String.valueOf(divisionListArrayList.get(position).sourceId);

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

    /**
     * Loads the subjects taught by selectedTeacherId in requestOrgId and rebuilds the subject
     * spinner with "--All--", SubjectId "0", first. Unlike the other lists, the id here is already
     * text and is stored without conversion.
     */
    void callSubjectList() {
        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson()
                    .getSubjectListForLessonPlan(selectedTeacherId,
                            requestOrgId, new Callback<EmpLessonSubjectListResponse>() {
                                @Override
                                public void success(EmpLessonSubjectListResponse subjectListResponses, Response response) {
                                    methods.isProgressHide();
                                        subjectListArrayList.clear();
                                        subjectNameList.clear();
                                       EmpLessonSubjectListResponse.SubjectList SubjectsIndex = new EmpLessonSubjectListResponse.SubjectList();
                                        SubjectsIndex.SubjectId = "0";
                                        SubjectsIndex.SubjectName = "--All--";
                                        subjectListArrayList.add(SubjectsIndex);
                                        // SubjectList is read directly from the response and
                                        // appended after the "--All--" row when it is non-empty.
                                        if (subjectListResponses.SubjectList.size() > 0) {
                                            subjectListArrayList.addAll(subjectListResponses.SubjectList);
                                        }

                                        for (int i = 0; i < subjectListArrayList.size(); i++) {
                                            subjectNameList.add(subjectListArrayList.get(i).SubjectName);
                                        }

                                        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_paytype_spinner, subjectNameList);
                                        dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                                        spnSubject.setAdapter(dataAdapter);
                                        spnSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                            @Override
                                            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                                // SubjectId is stored as returned, so the search
                                                // receives it as the same text.
                                                selectedSubjectId = subjectListArrayList.get(position).SubjectId;
                                            }

                                            @Override
                                            public void onNothingSelected(AdapterView<?> adapterView) {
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

    /**
     * Resets the subject spinner to a single "--All--" row with no request. It sets a new adapter
     * but no new listener, so any listener attached earlier by callSubjectList reads the rebuilt
     * one-row list.
     */
    public void setDefaultDataFromTeacher() {
        subjectNameList.clear();
        subjectListArrayList.clear();
        EmpLessonSubjectListResponse.SubjectList SubjectsIndex = new EmpLessonSubjectListResponse.SubjectList();
        SubjectsIndex.SubjectId = "0";
        SubjectsIndex.SubjectName = "--All--";
        subjectListArrayList.add(SubjectsIndex);
        // The loop runs over the one row just added, so the spinner shows only "--All--".
        for (int i = 0; i < subjectListArrayList.size(); i++) {
            subjectNameList.add(subjectListArrayList.get(i).SubjectName);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.row_paytype_spinner, subjectNameList);
        dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        spnSubject.setAdapter(dataAdapter);
    }

    /**
     * Resets the division spinner to a single "--All--" row with sourceId 0 and makes no request;
     * the listener attached earlier by calldivisionList, if any, reads the rebuilt list.
     */
    public void setDefaultDataFromDivision() {
        divisionNameList.clear();
        divisionListArrayList.clear();
        GetDivisionListResponse divisionIndex = new GetDivisionListResponse();
        divisionIndex.sourceId = 0;
        divisionIndex.sourceTitle = "--All--";
        divisionIndex.sourceTypeId = 0;
        divisionIndex.sourceTypeTitle = "--All--";
        divisionListArrayList.add(divisionIndex);
        for (int i = 0; i < divisionListArrayList.size(); i++) {
            divisionNameList.add(divisionListArrayList.get(i).sourceTitle);
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.row_paytype_spinner, divisionNameList);
        dataAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        spnDivision.setAdapter(dataAdapter);
    }

    /**
     * When the fragment is shown again after being hidden, it restores the same title bar setup as
     * onResume.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mActivity.hideTitleBar(false);
            mActivity.drawerdisable(true);
            mActivity.setTitle("Lesson Plan Search", 2, false, false, false, false, false, false, false, false, false,false,false,false,false,true);

        }
    }

}
