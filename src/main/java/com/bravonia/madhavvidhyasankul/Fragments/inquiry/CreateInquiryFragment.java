/*
 * Builds the admission-inquiry form screen. It loads the standard (class) list and the
 * inquiry-status list from the web API into two spinners. When opened for editing, it also fetches
 * one existing inquiry and fills the fields from it. onCreateView binds the views, wires the
 * clicks and then fires the detail, class and status requests; these run independently and each
 * shows and hides the shared progress indicator. The Create button checks the fields in a fixed
 * order, then posts everything through one add-or-update call together with the inquiry number
 * kept from the detail load. On success the fragment is popped off the back stack.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.EmpLessonClassListResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.TeacherProfile;
import com.bravonia.madhavvidhyasankul.response.TeacherProfile_Table;
import com.bravonia.madhavvidhyasankul.response.inquiry.AddUpdateAdmissionInquiryResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryDetailsListResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryStatusListResponse;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class CreateInquiryFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Sent as the key argument of the detail, status and save calls in this fragment.
     */
    private static final String API_KEY = "YOUR_API_KEY";

    @BindView(R.id.acsStandard)
    AppCompatSpinner acsStandard;
    @BindView(R.id.acsInquiryType)
    AppCompatSpinner acsInquiryType;
    @BindView(R.id.edtFirstName)
    AppCompatEditText edtFirstName;
    @BindView(R.id.edtFatherName)
    AppCompatEditText edtFatherName;
    @BindView(R.id.edtLastName)
    AppCompatEditText edtLastName;
    @BindView(R.id.actvDateofInquiry)
    AppCompatTextView actvDateofInquiry;
    @BindView(R.id.actvBirthDate)
    AppCompatTextView actvBirthDate;
    @BindView(R.id.rbMale)
    AppCompatRadioButton rbMale;
    @BindView(R.id.rbFemale)
    AppCompatRadioButton rbFemale;
    @BindView(R.id.rgGender)
    RadioGroup rgGender;
    @BindView(R.id.edtParentsContactNumber)
    AppCompatEditText edtParentsContactNumber;
    @BindView(R.id.edtParentsEmail)
    AppCompatEditText edtParentsEmail;
    @BindView(R.id.actvCreate)
    AppCompatTextView actvCreate;
    @BindView(R.id.rlDateofInquiry)
    RelativeLayout rlDateofInquiry;
    @BindView(R.id.rlBirthDate)
    RelativeLayout rlBirthDate;
    @BindView(R.id.edtRemark)
    AppCompatEditText edtRemark;

    /**
     * Helper for the progress indicator, snackbars and date conversion. It is created in init, so
     * nothing that uses it may run before init.
     */
    Methods methods;
    /**
     * Id of the chosen standard, kept as a string because the class list holds string ids. It is
     * parsed with Integer.parseInt when the inquiry is sent, so it must stay numeric. It starts
     * empty, which the Create button refuses until a standard is chosen.
     */
    private String selectedClassId = "";
    boolean isEdit;
    /**
     * Logged-in user record read in init. It supplies the org, group, batch and user ids for the
     * status list and the save request; each is parsed from a string there.
     */
    private Login_Response_Table userBean;

    /**
     * Status id picked in the inquiry-type spinner. statusIdList and statusTitleList are parallel
     * lists: index i of one matches index i of the other.
     */
    private int selectedStatusId = 0;
    private final ArrayList<String> statusTitleList = new ArrayList<>();
    private final ArrayList<Integer> statusIdList = new ArrayList<>();
    /**
     * Parallel to classTitleList. The spinner shows the titles, and a selected position is mapped
     * back to its id through this list.
     */
    private final ArrayList<String> classIdList = new ArrayList<>();
    private final ArrayList<String> classTitleList = new ArrayList<>();
    /**
     * Both stay 0 for a new inquiry. In edit mode the detail response overwrites them:
     * createInquiry sends the number back unchanged, and the status preselects acsInquiryType.
     */
    int inquiryNumber = 0;
    long inquiryStatusId = 0;
    long admissionInquiryId;

    /** Used when the system re-creates the fragment; onCreate then takes both values from the arguments. */
    public CreateInquiryFragment() {
    }

    /**
     * isEdit decides whether onCreateView loads existing details. admissionInquiryId is passed
     * both to the detail lookup and as the first argument of the add-or-update call. Both are also
     * kept in the arguments Bundle.
     */
    public CreateInquiryFragment(boolean isEdit, long admissionInquiryId) {
        this.isEdit = isEdit;
        this.admissionInquiryId = admissionInquiryId;
        Bundle arguments = new Bundle();
        arguments.putBoolean("isEdit", isEdit);
        arguments.putLong("admissionInquiryId", admissionInquiryId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isEdit = getArguments().getBoolean("isEdit");
        admissionInquiryId = getArguments().getLong("admissionInquiryId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_create_inquiry, container, false);
        // init must run first because it binds the views and creates methods and userBean, which
        // every later call reads.
        init(view);
        clickListener();

        // The three requests start back to back without waiting for each other, so their callbacks
        // may arrive in any order.
        if (isEdit) getInquiyDetails();
        getClassList();
        getAdmissionInquiryStatusList();
        return view;
    }

    /**
     * Fetches one inquiry by admissionInquiryId and copies its first detail record into the form.
     * Only statusCode 1 counts as success; any other code shows the server's message, and a null
     * body shows a generic one.
     */
    private void getInquiyDetails() {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.isProgressShow(getActivity());
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getadmissioninquirydetaillist(admissionInquiryId, API_KEY, new Callback<GetAdmissionInquiryDetailsListResponse>() {
                @Override
                public void success(GetAdmissionInquiryDetailsListResponse response, Response rawResponse) {
                    methods.isProgressHide();
                    if (response != null) {
                        if (response.statusCode == 1) {
                            // Only index 0 of admissionInquiryDetail is read, so a successful
                            // response must carry at least one record.
                            edtFirstName.setText(response.admissionInquiryDetail.get(0).firstName);
                            edtFatherName.setText(response.admissionInquiryDetail.get(0).middleName);
                            edtLastName.setText(response.admissionInquiryDetail.get(0).lastName);
                            actvBirthDate.setText(Common_Methods.convertDateFormat(response.admissionInquiryDetail.get(0).dateOfBirth, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"));

                            // Reformats the server timestamp from yyyy-MM-dd'T'hh:mm:ss to
                            // dd/MM/yyyy, the day-first layout this form shows in its date fields.
                            actvDateofInquiry.setText(Common_Methods.convertDateFormat(response.admissionInquiryDetail.get(0).admissionInquiryDate, "yyyy-MM-dd'T'hh:mm:ss", "dd/MM/yyyy"));
                            // genderId 1 checks Male and any other value checks Female, matching
                            // the 1 and 2 that onClick sends.
                            if (response.admissionInquiryDetail.get(0).genderId == 1) {
                                rbFemale.setChecked(false);
                                rbMale.setChecked(true);
                            } else {
                                rbFemale.setChecked(true);
                                rbMale.setChecked(false);
                            }
                            edtParentsContactNumber.setText(response.admissionInquiryDetail.get(0).contactNo);
                            edtRemark.setText(response.admissionInquiryDetail.get(0).remark);
                            edtParentsEmail.setText(response.admissionInquiryDetail.get(0).contactEmail);
                            // The number is echoed back by the save; the class and status are
                            // selected in their spinners, whichever list arrived first.
                            inquiryNumber = response.admissionInquiryDetail.get(0).inquiryNumber;
                            inquiryStatusId = response.admissionInquiryDetail.get(0).inquiryStatusMasterId;
                            selectedClassId = response.admissionInquiryDetail.get(0).classId;
                            if (classIdList.contains(selectedClassId)) acsStandard.setSelection(classIdList.indexOf(selectedClassId));
                            if (statusIdList.contains((int) inquiryStatusId)) acsInquiryType.setSelection(statusIdList.indexOf((int) inquiryStatusId));
                        } else {
                            methods.showSnackbar(acsStandard, response.message);
                        }
                    } else {
                        methods.showSnackbar(acsStandard, "Something went wrong");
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
     * Loads the inquiry statuses for the user's org group and user id into acsInquiryType. Both
     * ids are parsed from userBean strings. A parse error there is caught and printed, and then no
     * request is sent.
     */
    private void getAdmissionInquiryStatusList() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);
                WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getadmissioninquirystatuslist(Integer.parseInt(userBean.getOrgGroupId()), Long.parseLong(userBean.getUserId()), API_KEY, new Callback<GetAdmissionInquiryStatusListResponse>() {
                    @Override
                    public void success(GetAdmissionInquiryStatusListResponse getAdmissionInquiryStatusListResponse, Response response) {
                        methods.isProgressHide();
                        if (getAdmissionInquiryStatusListResponse != null) {
                            // Cleared before refilling so a repeated callback does not duplicate
                            // entries.
                            statusIdList.clear();
                            statusTitleList.clear();
                            for (int i = 0; i < getAdmissionInquiryStatusListResponse.statusList.size(); i++) {
                                statusTitleList.add(getAdmissionInquiryStatusListResponse.statusList.get(i).StatusTitle);
                                statusIdList.add(getAdmissionInquiryStatusListResponse.statusList.get(i).StatusId);
                            }

                            ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(mActivity, R.layout.row_online_spinner, statusTitleList);
                            statusAdapter.setDropDownViewResource(R.layout.spinner_rows);
                            acsInquiryType.setAdapter(statusAdapter);
                            // Defaults to the first status, or to 0 when the list is empty.
                            selectedStatusId = statusIdList.isEmpty() ? 0 : statusIdList.get(0);
                            acsInquiryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                                    selectedStatusId = statusIdList.get(position);
                                }

                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                    selectedStatusId = statusIdList.get(0);
                                }
                            });

                            // Selects the status loaded for an edited inquiry; a new inquiry keeps
                            // position 0.
                            for (int i = 0; i < statusIdList.size(); i++) {
                                if (statusIdList.get(i) == inquiryStatusId) {
                                    acsInquiryType.setSelection(i);
                                    selectedStatusId = statusIdList.get(i);
                                }
                            }
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        methods.isProgressHide();
                        mActivity.errorType(error);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void clickListener() {
        actvCreate.setOnClickListener(this);
        rlDateofInquiry.setOnClickListener(this);
        rlBirthDate.setOnClickListener(this);
    }

    /**
     * Sends the whole form through one add-or-update call; genderId is 1 for male and 2 for
     * female. The arguments are positional and must follow the API declaration's order. The empty
     * strings, zeros and 0L fill fields this form does not collect.
     */
    private void createInquiry(int genderId) {
        if (ConnectionUtil.isInternetAvailable(requireContext())) {
            methods.isProgressShow(getActivity());
            // Reads the teacher profile from the local DBFlow table by the logged-in user id. Its
            // employee name is sent with the inquiry, so a profile row must exist for this user.
            TeacherProfile teacherProfile = new Select().from(TeacherProfile.class).where(TeacherProfile_Table.UserId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).querySingle();
            WebApiClient.getInstance(requireContext()).getWebApi_gson_With_Header().addupdateadmissioninquiry(admissionInquiryId, edtFirstName.getText().toString(), edtFatherName.getText().toString(), edtLastName.getText().toString(), Integer.parseInt(selectedClassId), Integer.parseInt(userBean.getBatchId()), methods.convertDateFormat(actvBirthDate.getText().toString()), Long.parseLong(userBean.getOrgId()), "", "", "", "", "", "", "", edtParentsContactNumber.getText().toString(), edtParentsEmail.getText().toString(), edtRemark.getText().toString(), 0, 0, 0, "", 0.0, "", "", genderId, "", "", Long.parseLong(userBean.getUserId()), methods.convertDateFormat(actvDateofInquiry.getText().toString()), inquiryNumber, teacherProfile.getEmployeeName(), Long.parseLong(userBean.getOrgGroupId()), selectedStatusId, 0, 0, 0, 0, "", "", "", 0L, API_KEY, new Callback<AddUpdateAdmissionInquiryResponse>() {
                @Override
                public void success(AddUpdateAdmissionInquiryResponse admissionInquiryResponse, Response response) {
                    methods.isProgressHide();
                    // statusCode 1 means saved, and popping the back stack returns to the previous
                    // screen. Any other code leaves the form open with the server's message.
                    if (admissionInquiryResponse.statusCode == 1) {
                        mActivity.getSupportFragmentManager().popBackStack();
                    } else {
                        methods.showSnackbar(acsStandard, admissionInquiryResponse.message);
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    // The activity's errorType handles the Retrofit error before the progress
                    // indicator is hidden.
                    mActivity.errorType(error);
                    methods.isProgressHide();
                }
            });

        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    /**
     * Loads the standards available to the logged-in user's source id and org into acsStandard,
     * keeping titles and ids in parallel lists.
     */
    private void getClassList() {
        if (ConnectionUtil.isInternetAvailable(requireContext())) {
            methods.isProgressShow(getActivity());
            WebApiClient.getInstance(requireContext()).getWebApi_gson_With_Header().getClassListForLessonPlan(Common_Methods.getLoginUser(mActivity).getUserSourceId(), Common_Methods.getLoginUser(mActivity).getOrgId(), new Callback<EmpLessonClassListResponse>() {
                @Override
                public void success(EmpLessonClassListResponse empLessonClassListResponse, Response response) {
                    methods.isProgressHide();
                    // Clearing first keeps the lists from doubling if this callback runs again.
                    classIdList.clear();
                    classTitleList.clear();
                    for (int i = 0; i < empLessonClassListResponse.ClassList.size(); i++) {
                        classTitleList.add(empLessonClassListResponse.ClassList.get(i).ClassTitle);
                        classIdList.add(empLessonClassListResponse.ClassList.get(i).ClassId);
                    }
                    ArrayAdapter<String> classAdapter = new ArrayAdapter<>(mActivity, R.layout.row_online_spinner, classTitleList);
                    classAdapter.setDropDownViewResource(R.layout.row_online_spinner);
                    acsStandard.setAdapter(classAdapter);
                    // Android also reports the spinner's initial selection through this listener,
                    // so selectedClassId follows the shown entry even when the user never touches
                    // the spinner.
                    acsStandard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            selectedClassId = classIdList.get(position);
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {

                        }
                    });

                    // Selects the entry whose id equals selectedClassId: an edited inquiry's class
                    // when its details arrived first. The initial empty id matches no class.
                    for (int i = 0; i < classIdList.size(); i++) {
                        if (selectedClassId.equals(classIdList.get(i))) {
                            acsStandard.setSelection(i);
                            selectedClassId = classIdList.get(i);
                        }
                    }
                }

                @Override
                public void failure(RetrofitError error) {
                    methods.isProgressHide();
                }
            });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    /**
     * Binds the annotated views, creates the helper, sets the screen title and reads the logged-in
     * user, then fills both date fields with today's date as a starting value.
     */
    private void init(View view) {
        ButterKnife.bind(this, view);
        methods = new Methods(mActivity);
        mActivity.setTitle("Add Inquiry", 2);
        userBean = Common_Methods.getLoginUser(mActivity);
        actvDateofInquiry.setText(Common_Methods.getCurrentDateTime("dd/MM/yyy"));
        actvBirthDate.setText(Common_Methods.getCurrentDateTime("dd/MM/yyy"));
    }

    /**
     * Handles the Create button and the two date rows, the only views registered in clickListener.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.actvCreate:
                // Checks run top to bottom and stop at the first failure, so only one message is
                // shown per tap. Female is tested before male, and each sends its own gender id to
                // createInquiry.
                if (actvDateofInquiry.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please select date of inquiry");
                } else if (selectedClassId.isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please select standard");
                } else if (edtFirstName.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please enter first name");
                } else if (edtFatherName.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please enter middle name");
                } else if (edtLastName.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please enter last name");
                } else if (actvBirthDate.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please select birthdate");
                } else if (edtParentsContactNumber.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please enter parent contact number");
                } else if (edtParentsEmail.getText().toString().isEmpty()) {
                    methods.showSnackbar(acsStandard, "Please enter parent email");
                } else if (!rbMale.isChecked() && !rbFemale.isChecked()) {
                    methods.showSnackbar(acsStandard, "Please select gender");
                } else if (rbFemale.isChecked()) {
                    createInquiry(2);
                } else if (rbMale.isChecked()) {
                    createInquiry(1);
                } else {
                    methods.showSnackbar(acsStandard, "Please select gender");
                }
                break;
            case R.id.rlDateofInquiry:
                // Opens a picker that writes the chosen date into the given text view, which
                // createInquiry later reads and converts.
                Common_Methods.showDatePicker(requireContext(), actvDateofInquiry, "");
                break;
            case R.id.rlBirthDate:
                Common_Methods.showDatePicker(requireContext(), actvBirthDate, "");
                break;
        }
    }
}
