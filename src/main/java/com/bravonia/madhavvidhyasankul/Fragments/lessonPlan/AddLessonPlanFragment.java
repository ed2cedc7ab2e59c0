/*
 * Builds a screen for entering a lesson plan and sending it to the server for one or more
 * divisions. On view creation it requests the organization list and the display-field settings;
 * the settings response turns optional inputs on or off and then starts a chain of requests in
 * which each spinner's selection listener loads the next spinner: class, division, subject, topic,
 * sub-topic. Every spinner's model list keeps a "--Select--" row with id "0" at index 0, and its
 * name list is built from it in the same order, so a spinner position is also an index into the
 * model list. Submitting checks the selections and dates, then sends one request per id in
 * divisionIdList and shows the server's message after the request with the last index. A
 * full-screen dialog lets the user pick another organization and batch, which sets requestOrgId
 * and restarts the request chain.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.Utils.SpinnerCustomized;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.AddLessonPlanResponse;
import com.bravonia.madhavvidhyasankul.response.Batch_List_Response;
import com.bravonia.madhavvidhyasankul.response.EmpLessonClassListResponse;
import com.bravonia.madhavvidhyasankul.response.EmpLessonDisplayFieldResponse;
import com.bravonia.madhavvidhyasankul.response.EmpLessonDivisonListResponse;
import com.bravonia.madhavvidhyasankul.response.EmpLessonPlanSubTopicListResponse;
import com.bravonia.madhavvidhyasankul.response.EmpLessonSubjectListResponse;
import com.bravonia.madhavvidhyasankul.response.EmpTopicListResponse;
import com.bravonia.madhavvidhyasankul.response.Get_Organization_List_Response_Table;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.PredefineSubTopicForLessonPlan;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Holds all state in instance fields shared by the request callbacks and listeners, so every
 * callback reads whatever selection is current when it runs; the views below are null until
 * ButterKnife.bind runs in onCreateView.
 */
public class AddLessonPlanFragment extends BaseFragment {

    /**
     * Spinners of the cascade; each is refilled with a new ArrayAdapter by its own request method,
     * and the listener set there stores the picked id and either loads the next level or resets it
     * to the placeholder.
     */
    @BindView(R.id.acsClass)
    AppCompatSpinner acsClass;

    @BindView(R.id.acsDivision)
    AppCompatSpinner acsDivision;

    @BindView(R.id.acsSubject)
    AppCompatSpinner acsSubject;

    @BindView(R.id.acsTopic)
    AppCompatSpinner acsTopic;

    @BindView(R.id.acsSubTopic)
    AppCompatSpinner acsSubTopic;

    /**
     * Labels paired with the edit texts below; callDisplayFieldList always shows or hides a label
     * together with its input.
     */
    @BindView(R.id.objective)
    AppCompatTextView objective;

    @BindView(R.id.learningexperience)
    AppCompatTextView learningexperience;

    @BindView(R.id.summary)
    AppCompatTextView summary;

    @BindView(R.id.essentialmaterial)
    AppCompatTextView essentialmaterial;

    @BindView(R.id.toolstechniques)
    AppCompatTextView toolstechniques;

    @BindView(R.id.indicativehomework)
    AppCompatTextView indicativehomework;

    @BindView(R.id.assessmentquestion)
    AppCompatTextView assessmentquestion;

    @BindView(R.id.teacherexample)
    AppCompatTextView teacherexample;

    @BindView(R.id.guidepractice)
    AppCompatTextView guidepractice;

    @BindView(R.id.independentpractice)
    AppCompatTextView independentpractice;

    @BindView(R.id.subtopic)
    AppCompatTextView subtopic;

    @BindView(R.id.subtopicselect)
    AppCompatTextView subtopicselect;

    @BindView(R.id.actvAssignToDivision)
    AppCompatTextView actvAssignToDivision;

    /**
     * Inputs whose text is read only when a request is sent in addEditedLessonPlan; a hidden input
     * is still read and sent with whatever text it holds, including empty text.
     */
    @BindView(R.id.acedtObjective)
    AppCompatEditText acedtObjective;

    @BindView(R.id.acedtLearningExp)
    AppCompatEditText acedtLearningExp;

    @BindView(R.id.acedtIndePract)
    AppCompatEditText acedtIndePract;

    @BindView(R.id.acedtGuidedPract)
    AppCompatEditText acedtGuidedPract;

    @BindView(R.id.acedtTeachExa)
    AppCompatEditText acedtTeachExa;

    @BindView(R.id.acedtAssQue)
    AppCompatEditText acedtAssQue;

    @BindView(R.id.acedtIndicativeHome)
    AppCompatEditText acedtIndicativeHome;

    @BindView(R.id.acedtToolsTechniques)
    AppCompatEditText acedtToolsTechniques;

    @BindView(R.id.acedtEssentialMat)
    AppCompatEditText acedtEssentialMat;

    @BindView(R.id.acedtSummary)
    AppCompatEditText acedtSummary;

    /**
     * Sub-topic text; filled from the selected sub-topic and cleared when the placeholder is
     * picked, and sent without trimming, unlike the other inputs.
     */
    @BindView(R.id.acedtSubTopic)
    AppCompatEditText acedtSubTopic;

    /**
     * Free-text period, session, training method and period count values; none of them is
     * validated before sending.
     */
    @BindView(R.id.acedtPeriodNo)
    AppCompatEditText acedtPeriodNo;

    @BindView(R.id.acetSession)
    AppCompatEditText acetSession;

    @BindView(R.id.acetTrainingMethod)
    AppCompatEditText acetTrainingMethod;

    @BindView(R.id.acetPeriodCount)
    AppCompatEditText acetPeriodCount;

    /**
     * Start and end dates; both must be non-empty and pass isValidFromAndToDates, and each is
     * passed through methods.convertDateFormat before it is sent.
     */
    @BindView(R.id.acetFromDate)
    AppCompatEditText acetFromDate;

    @BindView(R.id.acetToDate)
    AppCompatEditText acetToDate;
    /**
     * acbCreateLeave submits for every id in divisionIdList; acbCreateEditedLeave sits inside
     * cvCreateEditedLeave, which onCreateView hides.
     */
    @BindView(R.id.acbCreateLeave)
    AppCompatButton acbCreateLeave;

    @BindView(R.id.acbCreateEditedLeave)
    AppCompatButton acbCreateEditedLeave;

    @BindView(R.id.periodno)
    AppCompatTextView periodNo;

    @BindView(R.id.cvCreateEditedLeave)
    CardView cvCreateEditedLeave;

    /**
     * The checkbox only drives strIsCompleted through its change listener; the request reads that
     * string, not the box.
     */
    @BindView(R.id.chkCompleted)
    AppCompatCheckBox chkCompleted;

    /**
     * Lists the class's other divisions with checkboxes; ticking one adds its id to divisionIdList
     * so the plan is also sent for it.
     */
    @BindView(R.id.rvDivisionList)
    RecyclerView rvDivisionList;

    /**
     * Container shown or hidden together with the sub-topic spinner and its label by
     * callDisplayFieldList.
     */
    @BindView(R.id.rlSubTopic)
    RelativeLayout rlSubTopic;

    /**
     * Model lists for the spinners; after each rebuild index 0 is the placeholder with id "0", and
     * positions reported by a spinner index straight into these lists.
     */
    ArrayList<EmpLessonClassListResponse.ClassList> lessonplanClassList = new ArrayList<>();
    ArrayList<EmpLessonDivisonListResponse.DivisionList> lessonplanDivisionList = new ArrayList<>();
    ArrayList<EmpLessonSubjectListResponse.SubjectList> lessonplanSubjectList = new ArrayList<>();
    ArrayList<EmpTopicListResponse.TopicList> lessonplanTopicList = new ArrayList<>();
    ArrayList<EmpLessonPlanSubTopicListResponse.SubTopicList> lessonplanSubTopicList = new ArrayList<>();

    /**
     * Display names built from the model lists above in the same order, used as the data of each
     * spinner's ArrayAdapter.
     */
    ArrayList<String> empClassNameList = new ArrayList<>();
    ArrayList<String> empDivisionNameList = new ArrayList<>();
    ArrayList<String> empSubjectNameList = new ArrayList<>();
    ArrayList<String> empTopicNameList = new ArrayList<>();
    ArrayList<String> empSubTopicNameList = new ArrayList<>();

    /**
     * Created in onCreateView before any request starts, because every request method uses it for
     * the progress indicator and snackbars.
     */
    Methods methods;

    /**
     * Ids stored by the spinner listeners; "0" means the placeholder is selected, which the submit
     * buttons reject for class, division, subject and topic. Those four start on "0" too, since no
     * listener runs until the class list has arrived.
     */
    private String selectedClassId = "0";
    private String selectedSubTopicId;
    private String selectedSubTopicName;
    private String selectedDivisionId = "0";
    private String DisplayFieldId;
    private String selectedSubjectId = "0";
    private String selectedTopicId = "0";
    /**
     * Sent verbatim as "true" or "false"; kept in step with chkCompleted by its change listener.
     */
    private String strIsCompleted = "false";

    /**
     * divisionIdList holds the ids to submit: the spinner's division first, then any divisions
     * ticked in the list; divisionArrayList holds the other divisions of the class shown in
     * rvDivisionList. Both are rebuilt each time a division is picked.
     */
    private final List<String> divisionIdList = new ArrayList<>();
    private final List<EmpLessonDivisonListResponse.DivisionList> divisionArrayList = new ArrayList<>();
    /**
     * Sent unchanged as the lesson plan id with every request from this screen.
     */
    private final String lessonPlanId = "0";
    /**
     * Logged-in user, read in onCreateView; supplies the org group for the organization request
     * and the user and source ids sent with each saved plan, and its batch until Apply sets one.
     */
    Login_Response_Table userBean;

    /**
     * requestOrgId is the organization used by every list request and sent with each saved plan;
     * select_organization_id and select_batch_id hold the dialog's current picks, and
     * select_batch_id starts as the login batch.
     */
    String requestOrgId, select_organization_id = "0", select_batch_id = "0";
    /**
     * sp_batch is assigned in openChangeDialog and read by fillBatchSpinner, so it must stay a
     * field; the dialog's organization spinner is a local that shadows sp_org.
     */
    SpinnerCustomized sp_org, sp_batch;
    /**
     * Fills sp_batch from batchList; set by openChangeDialog and run again by get_Bach_list when
     * the batches that the dialog asked for arrive.
     */
    Runnable fillBatchSpinner;
    private final int selectedStatusId = 2;
    /**
     * Parallel lists: orgList and orgIdList are rebuilt by get_Org_list, batchList and batchIdList
     * by get_Bach_list, and index i in a name list matches index i in its id list.
     */
    ArrayList<String> orgList = new ArrayList<>();
    ArrayList<String> orgIdList = new ArrayList<>();
    ArrayList<String> batchList = new ArrayList<>();
    ArrayList<String> batchIdList = new ArrayList<>();
    /**
     * Set only when Apply succeeds; isOrgSelected makes a later onCreateView keep the applied
     * organization instead of the login one, and batchId is sent with each saved plan.
     */
    String organizationID = "0", batchId = "0";
    boolean isOrgSelected = false;

    /**
     * Starts the sub-topic name as a non-null empty string before any sub-topic is picked.
     */
    public AddLessonPlanFragment(){
        selectedSubTopicName = "";
    }

    /**
     * ButterKnife.bind must run before any view is touched and methods must exist before the
     * requests start, since both are used by everything that follows.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_add_lesson_plan, container, false);
        ButterKnife.bind(this, rootView);

        methods = new Methods(mActivity);
        // The title flags passed here differ from those in onHiddenChanged, so the toolbar state
        // depends on which of the two ran last.
        mActivity.setTitle("Add Lesson Plan", 2, false, false, false, false, false, false, false, false, false, false, false, false, false, true);

        // Needed before get_Org_list, which reads the org group id from it, and before any submit.
        userBean = Common_Methods.getLoginUser(mActivity);

        // On first creation isOrgSelected is false and the login organization is used; after Apply
        // it is true and the applied organization is kept if the view is rebuilt.
        if (isOrgSelected) {
            Log.e("organizationID", organizationID);

            requestOrgId = organizationID;
        } else {
            requestOrgId = Common_Methods.getLoginUser(mActivity).getOrgId();
        }

        // Starting from the login batch lets the dialog preselect it when its batch list contains
        // that id.
        select_batch_id = Common_Methods.getLoginUser(mActivity).getBatchId();

        // Both requests run at the same time with no order between them; the organization list
        // only fills the dialog data, while the display-field request goes on to load the class
        // spinner.
        get_Org_list();
        callDisplayFieldList();

        // Leaves acbCreateLeave as the reachable submit button; nothing here shows the card again.
        cvCreateEditedLeave.setVisibility(View.GONE);

        // Seeds the division spinner with only its placeholder so it shows "--Select--" until a
        // class is picked; the subject, topic and sub-topic spinners are seeded the same way
        // below.
        EmpLessonDivisonListResponse.DivisionList divisionList = new EmpLessonDivisonListResponse.DivisionList();
        divisionList.DivisionId = "0";
        divisionList.DivisionTitle = "--Select--";
       lessonplanDivisionList.add(divisionList);

        for (int i=0; i<lessonplanDivisionList.size(); i ++){
            empDivisionNameList.add(lessonplanDivisionList.get(i).DivisionTitle);
        }

        // Row layout for the closed spinner and a separate layout for dropdown rows; every spinner
        // on this screen uses the same pair.
        ArrayAdapter divisionSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empDivisionNameList);
        divisionSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
        acsDivision.setAdapter(divisionSpinnerAdapter);

        EmpLessonSubjectListResponse.SubjectList subjectList = new EmpLessonSubjectListResponse.SubjectList();
        subjectList.SubjectId = "0";
        subjectList.SubjectName = "--Select--";
       lessonplanSubjectList.add(subjectList);

        for (int i=0; i<lessonplanSubjectList.size(); i ++){
            empSubjectNameList.add(lessonplanSubjectList.get(i).SubjectName);
        }

        ArrayAdapter subjectSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empSubjectNameList);
        subjectSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
        acsSubject.setAdapter(subjectSpinnerAdapter);

        EmpTopicListResponse.TopicList topicList = new EmpTopicListResponse.TopicList();
        topicList.TopicId = "0";
        topicList.TopicTitle = "--Select--";
       lessonplanTopicList.add(topicList);

        for (int i=0; i<lessonplanTopicList.size(); i ++){
            empTopicNameList.add(lessonplanTopicList.get(i).TopicTitle);
        }

        ArrayAdapter topicSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empTopicNameList);
        topicSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
        acsTopic.setAdapter(topicSpinnerAdapter);

        // With only the placeholder present, the sub-topic spinner has no listener yet;
        // callSubTopicList attaches it once real sub-topics arrive.
        EmpLessonPlanSubTopicListResponse.SubTopicList subTopicList = new EmpLessonPlanSubTopicListResponse.SubTopicList();
        subTopicList.SubTopicId = "0";
        subTopicList.SubTopicTitle = "--Select--";
       lessonplanSubTopicList.add(subTopicList);

        for (int i=0; i<lessonplanSubTopicList.size(); i ++){
            empSubTopicNameList.add(lessonplanSubTopicList.get(i).SubTopicTitle);
        }

        ArrayAdapter subTopicSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empSubTopicNameList);
        subTopicSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
        acsSubTopic.setAdapter(subTopicSpinnerAdapter);

        // Both date fields open a picker on click; their text is only read back when a submit
        // button is pressed.
        acetFromDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(acetFromDate);
            }
        });

        acetToDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openDatePicker(acetToDate);
            }
        });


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

        // Checks run in order class, division, subject, topic, start date, end date, and only the
        // first failing one shows its message; the sub-topic spinner is not required.
        acbCreateLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // "0" is the id of every placeholder row, so a match means the spinner is still on
                // "--Select--".
                if (selectedClassId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Class");
                } else if (selectedDivisionId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Division");
                } else if (selectedSubjectId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Subject");
                }  else if (selectedTopicId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Topic");
                } else if (acetFromDate.getText().toString().trim().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Start Date");
                } else if (acetToDate.getText().toString().trim().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select End Date");
                } else {
                    // isValidData repeats the empty-date checks and adds the from/to date check,
                    // so it can still stop the submit here.
                    if (isValidData()){
                        if (ConnectionUtil.isInternetAvailable(mActivity)) {
                            // The progress indicator is shown once for the whole batch of
                            // requests, while each response hides it, so it goes away when the
                            // first response arrives.
                            methods.isProgressShow(mActivity);
                            // Example: spinner division D1 with D3 ticked gives divisionIdList
                            // [D1, D3], so two requests are sent with i 0 and 1 and size 2; only
                            // the callback for i 1 shows the message dialog, whatever order the
                            // responses arrive in.
                            for (int i = 0; i < divisionIdList.size(); i++) {

                                addEditedLessonPlan(divisionIdList.get(i), i, divisionIdList.size());
                            }

                        } else {
                            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                        }
                    }
                }

            }
        });

        // Uses the same validation chain as acbCreateLeave; only the loop below differs.
        acbCreateEditedLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedClassId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Class");
                } else if (selectedDivisionId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Division");
                } else if (selectedSubjectId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Subject");
                }  else if (selectedTopicId.equalsIgnoreCase("0")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Topic");
                } else if (acetFromDate.getText().toString().trim().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Start Date");
                } else if (acetToDate.getText().toString().trim().equalsIgnoreCase("")) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select End Date");
                } else {
                    if (isValidData()){
                        if (ConnectionUtil.isInternetAvailable(mActivity)) {
                            methods.isProgressShow(mActivity);
                            for (int i = 0; i < divisionIdList.size(); i++) {

                                // The currently selected division is skipped here
                                if (!selectedDivisionId.equalsIgnoreCase(divisionIdList.get(i))) {
                                    // The index passed is still the position in divisionIdList, so
                                    // which callback shows the dialog depends on that position,
                                    // not on how many requests were sent.
                                    addEditedLessonPlan(divisionIdList.get(i), i, divisionIdList.size());
                                }
                            }

                        } else {
                            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                        }
                    }
                }

            }
        });

        // Set each time the view is created; setOnClickListener replaces any earlier listener on
        // the activity's button.
        mActivity.ib_School_Batch.setOnClickListener(v -> openChangeDialog());

        return rootView;
    }

    /**
     * Returns true only when both dates are non-empty and isValidFromAndToDates accepts the pair;
     * each failure shows its own message and returns false.
     */
    boolean isValidData() {

        // The start date is checked before the end date, so with both empty only the start-date
        // message and focus appear.
        if (acetFromDate.getText().toString().trim().length() > 0) {
            if (acetToDate.getText().toString().trim().length() > 0) {
                if (!isValidFromAndToDates(acetFromDate.getText().toString().trim(), acetToDate.getText().toString().trim())) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Valid From Date and To Date");
                    return false;
                } else {
                    return true;
                }

            } else {
                methods.showSnackbar(mActivity.rl_main, getString(R.string.alert_invalidToDateSelection));
                acetToDate.requestFocus();
                acetToDate.setHighlightColor(getResources().getColor(R.color.colorPrimary));
                return false;
            }
        } else {
            methods.showSnackbar(mActivity.rl_main, getString(R.string.alert_invalidFromDateSelection));
            acetFromDate.requestFocus();
            acetFromDate.setHighlightColor(getResources().getColor(R.color.colorPrimary));
            return false;
        }
    }

    /**
     * Called both when the fragment is hidden and when it is shown again, and it sets the title in
     * both cases.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mActivity.setTitle("Add Lesson Plan", 2, false, true, false, false, false, false, false, false, false, false, false, false, false, true);
    }

    /**
     * Builds the organization and batch picker. Choosing an organization requests its batches,
     * whose arrival fills the batch spinner from batchList, and Apply stores the picks and
     * restarts the request chain under the new organization.
     */
    void openChangeDialog() {
        Dialog filterDialog = new Dialog(mActivity);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog, so only Cancel or Apply
        // dismiss it.
        filterDialog.setCancelable(false);
        filterDialog.setContentView(R.layout.dialog_change_org);
        // Full-screen window with a transparent background so the layout's own drawing shows;
        // requireNonNull throws if the dialog has no window.
        Objects.requireNonNull(filterDialog.getWindow()).setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        filterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        SpinnerCustomized sp_org = filterDialog.findViewById(R.id.sp_org);
        sp_batch = filterDialog.findViewById(R.id.sp_batch);
        AppCompatButton acbCancel = filterDialog.findViewById(R.id.acbCancel);
        AppCompatButton acbApply = filterDialog.findViewById(R.id.acbApply);

        ArrayAdapter adapter = new ArrayAdapter(mActivity, R.layout.row_paytype_spinner, orgList);
        adapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        sp_org.setAdapter(adapter);

        // Starts on the first organization; the loop below moves to the previously chosen one when
        // its id is in orgIdList.
        sp_org.setSelection(0);

        sp_org.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // orgIdList is parallel to orgList, so the spinner position is the index of the
                // picked organization's id.
                select_organization_id = orgIdList.get(position);

                // Either branch requests the batches of the picked organization, which replace
                // batchList and batchIdList and refill the batch spinner when the response
                // arrives, and the batch spinner is put back on its first row.
                if (!select_organization_id.equalsIgnoreCase(userBean.getOrgId())) {
                    get_Bach_list(select_organization_id, true);
                } else {
                    get_Bach_list(select_organization_id, true);
                    sp_batch.setSelection(0);
                }
                sp_batch.setSelection(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // If no id matches, for example while select_organization_id is still "0", the selection
        // stays at 0.
        for (int i = 0; i < orgIdList.size(); i++) {
            if (orgIdList.get(i).equalsIgnoreCase(select_organization_id)) {
                sp_org.setSelection(i);
                break;
            }
        }

        // Fills the batch spinner from batchList as it is when it runs: once 300 ms after the
        // dialog opens, and again by get_Bach_list each time the batches of the picked
        // organization arrive.
        fillBatchSpinner = new Runnable() {
            @Override
            public void run() {
                ArrayAdapter adapter = new ArrayAdapter(mActivity, R.layout.row_paytype_spinner, batchList);
                adapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                sp_batch.setAdapter(adapter);
                sp_batch.setSelection(0);

                sp_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        // batchIdList is parallel to batchList, so the position picks the matching
                        // id.
                        select_batch_id = batchIdList.get(position);
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });

                // Example: batchIdList ["5", "7"] with select_batch_id "7" moves the spinner to
                // position 1; with no match the selection stays at 0, and the listener then takes
                // the first batch of the new list, as the adapter is new.
                for (int i = 0; i < batchIdList.size(); i++) {
                    if (batchIdList.get(i).equalsIgnoreCase(select_batch_id)) {
                        sp_batch.setSelection(i);
                        select_batch_id = batchIdList.get(i);
                        break;
                    }
                }
            }
        };
        new Handler().postDelayed(fillBatchSpinner, 300);

        // Apply needs a batch other than "0". On success it stores the picks, switches
        // requestOrgId, empties the class and division model and name lists and gives their
        // spinners empty adapters, puts the class back on the placeholder, and calls
        // callDisplayFieldList, whose success reloads the class spinner for the new organization.
        acbApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (select_batch_id.equalsIgnoreCase(String.valueOf(0)))
                    methods.showSnackbar(mActivity.rl_main, "Please Select Batch");
                else {
                    isOrgSelected = true;
                    organizationID = select_organization_id;
                    batchId = select_batch_id;
                    requestOrgId = organizationID;
                    lessonplanClassList.clear();
                    lessonplanDivisionList.clear();
                    empClassNameList.clear();
                    empDivisionNameList.clear();
                    acsClass.setAdapter(new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empClassNameList));
                    acsDivision.setAdapter(new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empDivisionNameList));
                    selectedClassId = "0";
                    callDisplayFieldList();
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
     * Requests the organizations of the user's org group. Only an HTTP 200 rebuilds the parallel
     * name and id lists; any other status leaves them as they were, and exceptions inside the
     * callback are printed and swallowed.
     */
    public void get_Org_list() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {

                // Hidden in both success and failure callbacks, so the indicator does not stay up
                // after the response.
                methods.isProgressShow(mActivity);

                WebApiClient.getInstance(mActivity).getWebApi_gson().get_Org_list(userBean.getOrgGroupId(), new Callback<List<Get_Organization_List_Response_Table>>() {
                    @Override
                    public void success(List<Get_Organization_List_Response_Table> get_organization_list_response_tables, Response response) {
                        try {
                            methods.isProgressHide();

                            if (response.getStatus() == 200) {

                                orgList.clear();
                                orgIdList.clear();

                                // One entry per organization in both lists keeps name and id at
                                // the same index for the dialog spinner.
                                for (int i = 0; i < get_organization_list_response_tables.size(); i++) {

                                    orgList.add(get_organization_list_response_tables.get(i).getDisplayTitle());
                                    orgIdList.add(String.valueOf(get_organization_list_response_tables.get(i).getId()));
                                }

                                // Requests batches for select_organization_id, which is still "0"
                                // until the dialog picks an organization.
                                get_Bach_list(select_organization_id, false);

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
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
     * Requests the batches of one organization; an HTTP 200 response replaces batchList and
     * batchIdList, and any other status leaves both as they were. isFilterApply is true when the
     * dialog asks, and the response then also refills the dialog's batch spinner.
     */
    public void get_Bach_list(String organizationId, boolean isFilterApply) {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {

                methods.isProgressShow(mActivity);

                WebApiClient.getInstance(mActivity).getWebApi_gson().get_Batch_list(organizationId, new Callback<List<Batch_List_Response>>() {
                    @Override
                    public void success(List<Batch_List_Response> batch_list_responses, Response response) {
                        methods.isProgressHide();

                        if (response.getStatus() == 200) {

                            // Both lists are cleared together so their indexes keep matching.
                            batchList.clear();
                            batchIdList.clear();

                            for (int i = 0; i < batch_list_responses.size(); i++) {
                                batchList.add(batch_list_responses.get(i).getTitle());
                                batchIdList.add(String.valueOf(batch_list_responses.get(i).getId()));
                            }

                            // The dialog asked for these batches, so its spinner shows them now.
                            if (isFilterApply) {
                                fillBatchSpinner.run();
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
     * Loads the classes for the user's source id and requestOrgId, rebuilds the class spinner with
     * its placeholder first, and attaches the listener that drives the division level.
     */
    void callClassList() {

        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getClassListForLessonPlan(Common_Methods.getLoginUser(mActivity).getUserSourceId(), requestOrgId,new Callback<EmpLessonClassListResponse>() {
                @Override
                public void success(EmpLessonClassListResponse classListResponse, Response response) {
                    methods.isProgressHide();

                    // The placeholder is put back after every clear, keeping the rule that index 0
                    // has id "0".
                    EmpLessonClassListResponse.ClassList classList = new EmpLessonClassListResponse.ClassList();
                    classList.ClassId = "0";
                    classList.ClassTitle = "--Select--";
                    lessonplanClassList.clear();
                    lessonplanClassList.add(classList);

                    // An empty class list leaves only the placeholder, so no class can be picked
                    // and the chain stops here.
                    if (classListResponse.ClassList.size() > 0) {
                        lessonplanClassList.addAll(classListResponse.ClassList);
                    }

                    empClassNameList.clear();

                    for (int i=0; i<lessonplanClassList.size(); i ++){
                        empClassNameList.add(lessonplanClassList.get(i).ClassTitle);
                    }

                    // A new adapter is set on every load, so the spinner always shows the name
                    // list just rebuilt.
                    ArrayAdapter classSpinnerAdapter = new ArrayAdapter(mActivity, R.layout.add_lesson_plan_row_item, empClassNameList);
                    classSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                    acsClass.setAdapter(classSpinnerAdapter);

                    acsClass.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Valid because empClassNameList was built from lessonplanClassList in
                            // the same order.
                            selectedClassId = lessonplanClassList.get(position).ClassId;

                            // Picking the placeholder resets only the division spinner to
                            // "--Select--"; the levels below keep what they last showed.
                            if (selectedClassId.equalsIgnoreCase("0")) {
                                empDivisionNameList.clear();
                                lessonplanDivisionList.clear();

                                EmpLessonDivisonListResponse.DivisionList divisionList = new EmpLessonDivisonListResponse.DivisionList();
                                divisionList.DivisionId = "0";
                                divisionList.DivisionTitle = "--Select--";
                               lessonplanDivisionList.add(divisionList);

                                for (int i=0; i<lessonplanDivisionList.size(); i ++){
                                    empDivisionNameList.add(lessonplanDivisionList.get(i).DivisionTitle);
                                }

                                ArrayAdapter divisionSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empDivisionNameList);
                                divisionSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                                acsDivision.setAdapter(divisionSpinnerAdapter);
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
     * Loads which optional inputs are enabled for requestOrgId and shows or hides each input with
     * its label. Entries whose id is not matched, and inputs with no entry, keep their current
     * visibility. A successful response always goes on to callClassList, even when the list is
     * null or empty.
     */
    void callDisplayFieldList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getDisplayFieldList(requestOrgId, new Callback<EmpLessonDisplayFieldResponse>() {
                @Override
                public void success(EmpLessonDisplayFieldResponse empLessonDisplayFieldResponse, Response response) {
                    methods.isProgressHide();

                    if (empLessonDisplayFieldResponse.DisplayFieldList != null && empLessonDisplayFieldResponse.DisplayFieldList.size() > 0) {

                        for (int i = 0; i < empLessonDisplayFieldResponse.DisplayFieldList.size(); i ++) {


                            // Each fixed id controls one input and its label; the id for the
                            // sub-topic spinner also hides its container, and the next one
                            // controls the free-text sub-topic input. Selected is compared with
                            // "true" ignoring case, and any other value hides the pair.
                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("201")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtObjective.setVisibility(View.VISIBLE);
                                    objective.setVisibility(View.VISIBLE);
                                } else {
                                    acedtObjective.setVisibility(View.GONE);
                                    objective.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("202")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtLearningExp.setVisibility(View.VISIBLE);
                                    learningexperience.setVisibility(View.VISIBLE);
                                } else {
                                    acedtLearningExp.setVisibility(View.GONE);
                                    learningexperience.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("203")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtSummary.setVisibility(View.VISIBLE);
                                    summary.setVisibility(View.VISIBLE);
                                } else {
                                    acedtSummary.setVisibility(View.GONE);
                                    summary.setVisibility(View.GONE);
                                }
                            }
                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("204")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtEssentialMat.setVisibility(View.VISIBLE);
                                    essentialmaterial.setVisibility(View.VISIBLE);
                                } else {
                                    acedtEssentialMat.setVisibility(View.GONE);
                                    essentialmaterial.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("205")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtToolsTechniques.setVisibility(View.VISIBLE);
                                    toolstechniques.setVisibility(View.VISIBLE);
                                } else {
                                    acedtToolsTechniques.setVisibility(View.GONE);
                                    toolstechniques.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("206")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtIndicativeHome.setVisibility(View.VISIBLE);
                                    indicativehomework.setVisibility(View.VISIBLE);
                                } else {
                                    acedtIndicativeHome.setVisibility(View.GONE);
                                    indicativehomework.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("207")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtAssQue.setVisibility(View.VISIBLE);
                                    assessmentquestion.setVisibility(View.VISIBLE);
                                } else {
                                    acedtAssQue.setVisibility(View.GONE);
                                    assessmentquestion.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("208")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtTeachExa.setVisibility(View.VISIBLE);
                                    teacherexample.setVisibility(View.VISIBLE);
                                } else {
                                    acedtTeachExa.setVisibility(View.GONE);
                                    teacherexample.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("209")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtGuidedPract.setVisibility(View.VISIBLE);
                                    guidepractice.setVisibility(View.VISIBLE);
                                } else {
                                    acedtGuidedPract.setVisibility(View.GONE);
                                    guidepractice.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("210")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtIndePract.setVisibility(View.VISIBLE);
                                    independentpractice.setVisibility(View.VISIBLE);
                                } else {
                                    acedtIndePract.setVisibility(View.GONE);
                                    independentpractice.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("211")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acsSubTopic.setVisibility(View.VISIBLE);
                                    subtopicselect.setVisibility(View.VISIBLE);
                                    rlSubTopic.setVisibility(View.VISIBLE);
                                } else {
                                    acsSubTopic.setVisibility(View.GONE);
                                    subtopicselect.setVisibility(View.GONE);
                                    rlSubTopic.setVisibility(View.GONE);
                                }
                            }

                            if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).DisplayFieldId.equalsIgnoreCase("212")) {
                                if (empLessonDisplayFieldResponse.DisplayFieldList.get(i).Selected.equalsIgnoreCase("true")) {
                                    acedtSubTopic.setVisibility(View.VISIBLE);
                                    subtopic.setVisibility(View.VISIBLE);
                                } else {
                                    acedtSubTopic.setVisibility(View.GONE);
                                    subtopic.setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                    // Runs only after a successful settings response, so if that request fails the
                    // class spinner is never filled for this organization.
                    callClassList();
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
     * Loads the divisions of the selected class and rebuilds the division spinner. Its listener
     * stores the picked id, loads subjects or resets them to the placeholder, and rebuilds
     * divisionIdList and the tick list.
     */
    void calldivisionList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getDivisionListForLessonPlan(Common_Methods.getLoginUser(mActivity).getUserSourceId(), requestOrgId, selectedClassId, new Callback<EmpLessonDivisonListResponse>() {
                @Override
                public void success(EmpLessonDivisonListResponse divisonListResponse, Response response) {
                    methods.isProgressHide();

                    empDivisionNameList.clear();
                    lessonplanDivisionList.clear();

                    EmpLessonDivisonListResponse.DivisionList divisionList = new EmpLessonDivisonListResponse.DivisionList();
                    divisionList.DivisionId = "0";
                    divisionList.DivisionTitle = "--Select--";
                    lessonplanDivisionList.add(divisionList);

                    // With an empty response only the placeholder remains, and the tick list built
                    // later is empty as well.
                    if (divisonListResponse.DivisionList.size() > 0) {
                        lessonplanDivisionList.addAll(divisonListResponse.DivisionList);
                    }

                    for (int i=0; i<lessonplanDivisionList.size(); i ++){
                        empDivisionNameList.add(lessonplanDivisionList.get(i).DivisionTitle);
                    }

                    ArrayAdapter divisionSpinnerAdapter = new ArrayAdapter(mActivity, R.layout.add_lesson_plan_row_item, empDivisionNameList);
                    divisionSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                    acsDivision.setAdapter(divisionSpinnerAdapter);

                    acsDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // The position indexes lessonplanDivisionList, whose index 0 is the
                            // placeholder with id "0".
                            selectedDivisionId = lessonplanDivisionList.get(position).DivisionId;

                            // On the placeholder the subject spinner is reset, and divisionIdList
                            // ends up as just ["0"]; the submit buttons reject that through the
                            // selectedDivisionId check.
                            if (selectedDivisionId.equalsIgnoreCase("0")){
                                empSubjectNameList.clear();
                                lessonplanSubjectList.clear();

                                EmpLessonSubjectListResponse.SubjectList subjectList = new EmpLessonSubjectListResponse.SubjectList();
                                subjectList.SubjectId = "0";
                                subjectList.SubjectName = "--Select--";
                               lessonplanSubjectList.add(subjectList);

                                for (int i=0; i<lessonplanSubjectList.size(); i ++){
                                    empSubjectNameList.add(lessonplanSubjectList.get(i).SubjectName);
                                }

                                ArrayAdapter subjectSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empSubjectNameList);
                                subjectSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                                acsSubject.setAdapter(subjectSpinnerAdapter);

                                divisionIdList.clear();
                                divisionArrayList.clear();


                                divisionIdList.add(selectedDivisionId);

                                // Filters the raw response, not lessonplanDivisionList, so the
                                // placeholder never appears in the tick list.
                                for (int k = 0; k < divisonListResponse.DivisionList.size(); k++) {

                                    if (!divisonListResponse.DivisionList.get(k).DivisionId.equalsIgnoreCase(selectedDivisionId)) {
                                        divisionArrayList.add(divisonListResponse.DivisionList.get(k));
                                    }
                                }

                                rvDivisionList.setLayoutManager(new LinearLayoutManager(mActivity));
                                DivisionAdapter divisionAdapter = new DivisionAdapter(divisionArrayList);
                                rvDivisionList.setAdapter(divisionAdapter);
                            } else {
                                callSubjectList();
                            }

                            // The selected division is always included; the others are offered in the list
                            divisionIdList.clear();
                            divisionArrayList.clear();


                            divisionIdList.add(selectedDivisionId);

                            for (int i = 0; i < divisonListResponse.DivisionList.size(); i++) {

                                if (!divisonListResponse.DivisionList.get(i).DivisionId.equalsIgnoreCase(selectedDivisionId)) {
                                    divisionArrayList.add(divisonListResponse.DivisionList.get(i));
                                }
                            }

                            rvDivisionList.setLayoutManager(new LinearLayoutManager(mActivity));
                            DivisionAdapter divisionAdapter = new DivisionAdapter(divisionArrayList);
                            rvDivisionList.setAdapter(divisionAdapter);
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
     * Same request and spinner rebuild as calldivisionList, but its listener only loads or resets
     * subjects; it does not touch divisionIdList or rvDivisionList.
     */
    void calldivisionList1() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getDivisionListForLessonPlan(Common_Methods.getLoginUser(mActivity).getUserSourceId(),requestOrgId, selectedClassId, new Callback<EmpLessonDivisonListResponse>() {
                @Override
                public void success(EmpLessonDivisonListResponse empLessonDivisonListResponse, Response response) {
                    methods.isProgressHide();

                    empDivisionNameList.clear();
                    lessonplanDivisionList.clear();

                    EmpLessonDivisonListResponse.DivisionList divisionList = new EmpLessonDivisonListResponse.DivisionList();
                    divisionList.DivisionId = "0";
                    divisionList.DivisionTitle = "--Select--";
                    lessonplanDivisionList.add(divisionList);

                    if (empLessonDivisonListResponse.DivisionList.size() > 0) {
                        lessonplanDivisionList.addAll(empLessonDivisonListResponse.DivisionList);
                    }

                    for (int i=0; i<lessonplanDivisionList.size(); i ++){
                        empDivisionNameList.add(lessonplanDivisionList.get(i).DivisionTitle);
                    }

                    ArrayAdapter divisionSpinnerAdapter = new ArrayAdapter(mActivity, R.layout.add_lesson_plan_row_item, empDivisionNameList);
                    divisionSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                    acsDivision.setAdapter(divisionSpinnerAdapter);

                    acsDivision.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            selectedDivisionId = lessonplanDivisionList.get(position).DivisionId;

                            if (selectedDivisionId.equalsIgnoreCase("0")){
                                empSubjectNameList.clear();
                                lessonplanSubjectList.clear();

                                EmpLessonSubjectListResponse.SubjectList subjectList = new EmpLessonSubjectListResponse.SubjectList();
                                subjectList.SubjectId = "0";
                                subjectList.SubjectName = "--Select--";
                               lessonplanSubjectList.add(subjectList);

                                for (int i=0; i<lessonplanSubjectList.size(); i ++){
                                    empSubjectNameList.add(lessonplanSubjectList.get(i).SubjectName);
                                }

                                ArrayAdapter subjectSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empSubjectNameList);
                                subjectSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                                acsSubject.setAdapter(subjectSpinnerAdapter);
                            } else {
                                callSubjectList();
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
     * Loads the topics for the selected class, requestOrgId and selected subject, rebuilds the
     * topic spinner, and attaches the listener that loads sub-topics or resets them to the
     * placeholder.
     */
    void callTopicList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getTopicListForLessonPlan( selectedClassId, requestOrgId, selectedSubjectId, new Callback<EmpTopicListResponse>() {
                @Override
                public void success(EmpTopicListResponse empTopicListResponse, Response response) {
                    methods.isProgressHide();

                    empTopicNameList.clear();
                    lessonplanTopicList.clear();

                    EmpTopicListResponse.TopicList topicList = new EmpTopicListResponse.TopicList();
                    topicList.TopicId = "0";
                    topicList.TopicTitle = "--Select--";
                    lessonplanTopicList.add(topicList);

                    if (empTopicListResponse.TopicList.size() > 0) {
                        lessonplanTopicList.addAll(empTopicListResponse.TopicList);
                    }

                    for (int i=0; i<lessonplanTopicList.size(); i ++){
                        empTopicNameList.add(lessonplanTopicList.get(i).TopicTitle);
                    }

                    ArrayAdapter topicSpinnerAdapter = new ArrayAdapter(mActivity, R.layout.add_lesson_plan_row_item, empTopicNameList);
                    topicSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                    acsTopic.setAdapter(topicSpinnerAdapter);

                    acsTopic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Valid because empTopicNameList was built from lessonplanTopicList in
                            // the same order.
                            selectedTopicId = lessonplanTopicList.get(position).TopicId;

                            // The placeholder resets the sub-topic spinner but does not clear the
                            // sub-topic, objective or summary texts; only the sub-topic listener
                            // clears them.
                            if (selectedTopicId.equalsIgnoreCase("0")){
                                empSubTopicNameList.clear();
                                lessonplanSubTopicList.clear();

                                EmpLessonPlanSubTopicListResponse.SubTopicList subTopicList = new EmpLessonPlanSubTopicListResponse.SubTopicList();
                                subTopicList.SubTopicId = "0";
                                subTopicList.SubTopicTitle = "--Select--";
                                lessonplanSubTopicList.add(subTopicList);

                                for (int i=0; i<lessonplanSubTopicList.size(); i ++){
                                    empSubTopicNameList.add(lessonplanSubTopicList.get(i).SubTopicTitle);
                                }

                                ArrayAdapter subTopicSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empSubTopicNameList);
                                subTopicSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                                acsSubTopic.setAdapter(subTopicSpinnerAdapter);
                            } else {
                                callSubTopicList();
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
     * Sends the picked sub-topic's name and id and copies the returned defaults into the form,
     * replacing whatever the user has typed there.
     */
    void callSubTopicPredefineList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getSubTopicPredefineList(selectedSubTopicName, selectedSubTopicId, new Callback<PredefineSubTopicForLessonPlan>() {
                @Override
                public void success(PredefineSubTopicForLessonPlan predefineSubTopicForLessonPlan, Response response) {
                    methods.isProgressHide();

                    // Runs before the status check, so the sub-topic input takes the spinner's
                    // selected text even when no defaults come back.
                    acedtSubTopic.setText(acsSubTopic.getSelectedItem().toString());

                    // Defaults are used only when StatusCode is "1" and the list has entries; only
                    // the first entry is read, and only its Objective and Summary.
                    if (predefineSubTopicForLessonPlan.StatusCode.equalsIgnoreCase("1") && predefineSubTopicForLessonPlan.GetSubTopicPredifineList != null && predefineSubTopicForLessonPlan.GetSubTopicPredifineList.size() > 0) {

                        acedtObjective.setText(predefineSubTopicForLessonPlan.GetSubTopicPredifineList.get(0).Objective);
                        acedtSummary.setText(predefineSubTopicForLessonPlan.GetSubTopicPredifineList.get(0).Summary);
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

    /**
     * Loads subjects for the user's source id and requestOrgId only, so the list does not depend
     * on the picked class or division; it is reloaded on every division pick.
     */
    void callSubjectList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getSubjectListForLessonPlan(Common_Methods.getLoginUser(mActivity).getUserSourceId(), requestOrgId, new Callback<EmpLessonSubjectListResponse>() {
                @Override
                public void success(EmpLessonSubjectListResponse empLessonSubjectListResponse, Response response) {
                    methods.isProgressHide();

                    empSubjectNameList.clear();
                    lessonplanSubjectList.clear();

                    EmpLessonSubjectListResponse.SubjectList subjectList = new EmpLessonSubjectListResponse.SubjectList();
                    subjectList.SubjectId = "0";
                    subjectList.SubjectName = "--Select--";
                    lessonplanSubjectList.add(subjectList);

                    if (empLessonSubjectListResponse.SubjectList.size() > 0) {
                        lessonplanSubjectList.addAll(empLessonSubjectListResponse.SubjectList);
                    }

                    for (int i=0; i<lessonplanSubjectList.size(); i ++){
                        empSubjectNameList.add(lessonplanSubjectList.get(i).SubjectName);
                    }

                    ArrayAdapter subjectSpinnerAdapter = new ArrayAdapter(mActivity, R.layout.add_lesson_plan_row_item, empSubjectNameList);
                    subjectSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                    acsSubject.setAdapter(subjectSpinnerAdapter);

                    acsSubject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Valid because empSubjectNameList was built from
                            // lessonplanSubjectList in the same order.
                            selectedSubjectId = lessonplanSubjectList.get(position).SubjectId;

                            // The placeholder resets only the topic spinner; the sub-topic spinner
                            // keeps its last contents.
                            if (selectedSubjectId.equalsIgnoreCase("0")){
                                empTopicNameList.clear();
                                lessonplanTopicList.clear();

                                EmpTopicListResponse.TopicList topicList = new EmpTopicListResponse.TopicList();
                                topicList.TopicId = "0";
                                topicList.TopicTitle = "--Select--";
                                lessonplanTopicList.add(topicList);

                                for (int i=0; i<lessonplanTopicList.size(); i ++){
                                    empTopicNameList.add(lessonplanTopicList.get(i).TopicTitle);
                                }

                                ArrayAdapter topicSpinnerAdapter = new ArrayAdapter(getActivity(), R.layout.add_lesson_plan_row_item, empTopicNameList);
                                topicSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                                acsTopic.setAdapter(topicSpinnerAdapter);
                            } else {
                                callTopicList();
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


    // Saves the lesson plan for one division; the result dialog is shown only for the last one
    void addEditedLessonPlan(String divisionId, int i, int divisionCount) {
        // Sends the trimmed input texts, the converted dates, strIsCompleted, lessonPlanId and the
        // selected topic id, with the given division id. The organization sent is requestOrgId,
        // whose classes were listed, and the batch is the one applied in the dialog, or the login
        // batch before any Apply.
        WebApiClient.getInstance(mActivity).getWebApi_gson().addLessonPlanV2(acedtAssQue.getText().toString().trim(), batchId.equals("0") ? userBean.getBatchId() : batchId, userBean.getUserId(), divisionId, userBean.getUserSourceId(), methods.convertDateFormat(acetToDate.getText().toString().trim()), acedtEssentialMat.getText().toString().trim(), acedtGuidedPract.getText().toString().trim(), acedtIndePract.getText().toString().trim(), acedtIndicativeHome.getText().toString().trim(), strIsCompleted, acedtLearningExp.getText().toString().trim(), lessonPlanId, acedtPeriodNo.getText().toString().trim(), acedtObjective.getText().toString().trim(), requestOrgId, methods.convertDateFormat(acetFromDate.getText().toString().trim()), acedtSubTopic.getText().toString(), acedtSummary.getText().toString().trim(), acedtTeachExa.getText().toString().trim(), acedtToolsTechniques.getText().toString().trim(), selectedTopicId, acetSession.getText().toString().trim(), acetTrainingMethod.getText().toString().trim(), acetPeriodCount.getText().toString().trim(), new Callback<AddLessonPlanResponse>() {
            @Override
            public void success(AddLessonPlanResponse addLessonPlanResponse, Response response) {
                // Every response hides the progress indicator, whether or not it is the one that
                // shows the dialog.
                methods.isProgressHide();

                // Example: with divisionCount 3, only the callback with i 2 shows the dialog,
                // using the Message from that response alone.
                if (i == divisionCount-1) {

                    methods.isProgressHide();

                    new AlertDialog.Builder(mActivity).setMessage(addLessonPlanResponse.Message).setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {

                            dialog.dismiss();
                            // Records the save with setActivityLog, then pops the back stack,
                            // which leaves this screen.
                            setActivityLog("Save_LessonPlan", "20555");

                            mActivity.getSupportFragmentManager().popBackStack();
                        }
                    }).show();

                }
            }

            @Override
            public void failure(RetrofitError error) {
                // A failed request shows its error through errorType; requests for the other
                // divisions are already sent and carry on.
                methods.isProgressHide();
                mActivity.errorType(error);
            }
        });
    }

    /**
     * Loads the sub-topics for the selected class, requestOrgId, subject and topic, rebuilds the
     * sub-topic spinner, and attaches the listener that fills or clears the related inputs.
     */
    void callSubTopicList() {

        if (ConnectionUtil.isInternetAvailable(getActivity())) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson().getSubTopicListForLessonPlan(selectedClassId, requestOrgId, selectedSubjectId, selectedTopicId, new Callback<EmpLessonPlanSubTopicListResponse>() {
                @Override
                public void success(EmpLessonPlanSubTopicListResponse empLessonPlanSubTopicListResponse, Response response) {
                    methods.isProgressHide();

                    empSubTopicNameList.clear();
                    lessonplanSubTopicList.clear();

                    EmpLessonPlanSubTopicListResponse.SubTopicList subTopicList = new EmpLessonPlanSubTopicListResponse.SubTopicList();
                    subTopicList.SubTopicId = "0";
                    subTopicList.SubTopicTitle = "--Select--";
                    lessonplanSubTopicList.add(subTopicList);

                    if (empLessonPlanSubTopicListResponse.SubTopicList.size() > 0) {
                        lessonplanSubTopicList.addAll(empLessonPlanSubTopicListResponse.SubTopicList);
                    }

                    for (int i=0; i<lessonplanSubTopicList.size(); i ++){
                        empSubTopicNameList.add(lessonplanSubTopicList.get(i).SubTopicTitle);
                    }

                    ArrayAdapter subTopicSpinnerAdapter = new ArrayAdapter(mActivity, R.layout.add_lesson_plan_row_item, empSubTopicNameList);
                    subTopicSpinnerAdapter.setDropDownViewResource(R.layout.spinner_rows_addlessonplan);
                    acsSubTopic.setAdapter(subTopicSpinnerAdapter);

                    acsSubTopic.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                            // Both the id and the title are stored because
                            // callSubTopicPredefineList sends both.
                            selectedSubTopicId = lessonplanSubTopicList.get(position).SubTopicId;
                            selectedSubTopicName = lessonplanSubTopicList.get(position).SubTopicTitle;

                            // Position 0 is the placeholder, so picking it clears the sub-topic,
                            // objective and summary texts instead of requesting defaults.
                            if (position == 0) {
                                acedtSubTopic.setText("");
                                acedtObjective.setText("");
                                acedtSummary.setText("");
                            } else {
                                callSubTopicPredefineList();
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
     * Shows the divisions other than the spinner's one; clicking a row toggles its checkbox and
     * adds or removes its DivisionId in the fragment's divisionIdList, which both submit buttons
     * read.
     */
    class DivisionAdapter extends RecyclerView.Adapter<DivisionAdapter.ViewHolder> {

        List<EmpLessonDivisonListResponse.DivisionList> divisionListResponses;

        public DivisionAdapter(List<EmpLessonDivisonListResponse.DivisionList> divisionListResponses) {
            // The list is kept by reference; calldivisionList passes divisionArrayList, which it
            // clears and refills before creating each new adapter.
            this.divisionListResponses = divisionListResponses;
        }

        @Override
        public DivisionAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DivisionAdapter.ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_division_create_homework, parent, false));
        }

        @Override
        public void onBindViewHolder(DivisionAdapter.ViewHolder holder, int position) {
            holder.txtDivisionName.setText(divisionListResponses.get(position).DivisionTitle);
            // A recycled row shows whether this row's division is ticked, not its last one.
            holder.chkDivision.setChecked(divisionIdList.contains(divisionListResponses.get(position).DivisionId));

            // The click listener captures the position given at bind time and looks the division
            // up by that index.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checkbox state decides the toggle: when it is checked the id is removed,
                    // otherwise it is added and the box is checked.
                    if (holder.chkDivision.isChecked()) {

                        // Only the first entry with a matching id is removed, and the break stops
                        // the loop so no indexes shift under it.
                        for (int i = 0; i < divisionIdList.size(); i++) {

                            if (divisionIdList.get(i).equalsIgnoreCase(divisionListResponses.get(position).DivisionId)) {

                                divisionIdList.remove(i);
                                break;
                            }

                        }

                        holder.chkDivision.setChecked(false);

                    } else {
                        // Appends after the spinner's division, so the order of divisionIdList is
                        // the order in which rows were ticked.
                        divisionIdList.add(divisionListResponses.get(position).DivisionId);
                        holder.chkDivision.setChecked(true);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return divisionListResponses.size();
        }

        /**
         * Holds one row's checkbox and name text, bound from the row view when the holder is
         * created.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.chkDivision)
            AppCompatCheckBox chkDivision;

            @BindView(R.id.txtDivisionName)
            AppCompatTextView txtDivisionName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
