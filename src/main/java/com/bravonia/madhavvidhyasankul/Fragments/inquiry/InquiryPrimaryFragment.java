/*
 * Shows the admission inquiry list for the logged-in user's org group, org and batch, filtered by
 * status, date range and inquiry number, and routes row actions to the dialler, messaging or other
 * screens. Setup in init reads the login user and a stored permission row, then fetches the status
 * list. Only that fetch's success callback fills the status spinner, picks the first status and
 * triggers the first list fetch, so the status call must always come before the list call. The
 * filter dialog is built once and reused. Apply copies its values into the fromDate, toDate and
 * inquiryNumber fields, which every later list fetch reads. A successful delete and a return to
 * visibility both refetch.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raizlabs.android.dbflow.sql.language.Select;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table_Table;
import com.bravonia.madhavvidhyasankul.response.inquiry.DeleteAdmissionInquiryResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryListResponse;
import com.bravonia.madhavvidhyasankul.response.inquiry.GetAdmissionInquiryStatusListResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Fragment that holds the list; it is also the click listener for the add icon and for both filter
 * views bound from the layout.
 */
public class InquiryPrimaryFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ivAdd)
    AppCompatImageView ivAdd;

    @BindView(R.id.ivFilter)
    AppCompatImageView ivFilter;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    @BindView(R.id.rvInquiryList)
    RecyclerView rvInquiryList;

    @BindView(R.id.cvFilter)
    CardView cvFilter;

    @BindView(R.id.txtFromDateToDate)
    AppCompatTextView txtFromDateToDate;

    /**
     * Replaced with a fresh instance on every non-empty list response.
     */
    InquiryListAdapter inquiryListAdapter;

    /**
     * Lives inside filterDialog, not the fragment layout, so init looks it up from the dialog
     * instead of binding it with ButterKnife.
     */
    AppCompatSpinner acsInquiryType;

    Methods methods;

    /**
     * Created once in init and reused by every showFilterDialog call. Text typed into the inquiry
     * number field stays between openings, while the two date fields are reset to the applied
     * values each time.
     */
    Dialog filterDialog;

    /**
     * Permission row for the current user and the inquiry task id, or null when none is stored.
     * Its create flag controls the add button, and the row is also handed to the adapter for the
     * edit and delete icons.
     */
    public AppPermission_Table permissionBeanForInquiry;

    Login_Response_Table userBean;

    /**
     * Parallel to statusIdList and filled in the same loop. Index i here is the spinner label for
     * the id at index i there, so both lists are always cleared and appended together.
     */
    private final ArrayList<String> statusTitleList = new ArrayList<>();

    private final ArrayList<Integer> statusIdList = new ArrayList<>();

    /**
     * Status id sent with each list fetch. It is 0 until the status list arrives and then follows
     * the spinner. A spinner change updates it at once, so the next fetch uses the new status even
     * if the filter dialog was cancelled.
     */
    private int selectedStatusId = 0;
    /**
     * Applied date range, kept in the same text form that is shown in the dialog and header. It is
     * converted with methods.convertDateFormat only when sent. Both dates start as today's date.
     */
    String fromDate = "";
    String toDate = "";
    /**
     * Inquiry number filter; it stays empty until the user applies a value and is sent as typed,
     * trimmed.
     */
    String inquiryNumber = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_inquiry_primary, container, false);
        // Views must be bound before init runs, because init sets text and listeners on them.
        ButterKnife.bind(this, view);
        // Created before init, since the status fetch that init starts uses it for isProgressShow.
        methods = new Methods(mActivity);
        init();
        return view;
    }

    private void init() {
        mActivity.setTitle("Inquiry", 2);
        // The dialog and its content view are created here, once, so acsInquiryType exists before
        // the status fetch tries to fill it.
        filterDialog = new Dialog(mActivity);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setCancelable(false);
        filterDialog.setContentView(R.layout.dialog_filter_inquiry);
        // requireNonNull fails fast if the dialog has no window. Together with the transparent
        // background on the next line, this lets the dialog layout fill the screen with only its
        // own drawing visible.
        Objects.requireNonNull(filterDialog.getWindow()).setLayout(MATCH_PARENT, MATCH_PARENT);
        filterDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        acsInquiryType = filterDialog.findViewById(R.id.acsInquiryType);

        userBean = Common_Methods.getLoginUser(mActivity);

        // The default filter is a single day, today to today, shown in the header as from-to.
        fromDate = getCurrentDate();
        toDate = getCurrentDate();
        txtFromDateToDate.setText(fromDate + "-" + toDate);

        ivAdd.setOnClickListener(this);
        cvFilter.setOnClickListener(this);
        ivFilter.setOnClickListener(this);

        // Parses the stored user id. A non-numeric id throws here and aborts init.
        long longUserId = Long.parseLong(Common_Methods.getLoginUser(mActivity).getUserId());
        // Looks up at most one permission row for this user and task id; querySingle yields null
        // when there is none.
        permissionBeanForInquiry = new Select().from(AppPermission_Table.class).where(AppPermission_Table_Table.UserId.eq(longUserId)).and(AppPermission_Table_Table.TaskId.eq(20080L)).querySingle();
        // Add is visible only when a row exists and its create flag is exactly 1. A missing row
        // hides it.
        if (permissionBeanForInquiry != null) {
            if (permissionBeanForInquiry.getCreate() == 1) {
                ivAdd.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setVisibility(View.GONE);
            }
        } else {
            ivAdd.setVisibility(View.GONE);
        }
        // Starts the fetch chain; the list itself is loaded only after the statuses arrive.
        getAdmissionInquiryStatusList();
    }


    /**
     * Sends the user's org group, org and batch with the current status, the converted dates and
     * the inquiry number, then shows either the list or the no-data view. When offline, nothing is
     * sent and only a snackbar appears.
     */
    private void getAdmissionInquiryList() {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity)
                    .getWebApi_gson_With_Header()
                    .getadmissioninquirylist(
                            Long.parseLong(userBean.getOrgGroupId()),
                            Long.parseLong(userBean.getOrgId()),
                            Long.parseLong(userBean.getBatchId()),
                            selectedStatusId,
                            methods.convertDateFormat(fromDate),
                            methods.convertDateFormat(toDate),
                            inquiryNumber,
                            "YOUR_APP_KEY",
                            new Callback<GetAdmissionInquiryListResponse>() {
                                @Override
                                public void success(GetAdmissionInquiryListResponse inquiryListResponse, Response response) {
                                    methods.isProgressHide();
                                    // An empty result hides the list and shows the no-data view.
                                    // The previous adapter stays attached but hidden.
                                    if (inquiryListResponse.admissionInquiryLists.size() != 0) {
                                        llNoDataFound.setVisibility(View.GONE);
                                        rvInquiryList.setVisibility(View.VISIBLE);
                                        // Sorts in place by AdmissionInquiryId ascending before
                                        // the adapter is built. The click callback below indexes
                                        // this same list, so adapter positions and the lookups
                                        // stay aligned. For example, ids 7, 3, 5 become 3, 5, 7,
                                        // and position 0 then means id 3 in both.
                                        Collections.sort(inquiryListResponse.admissionInquiryLists, Comparator.comparing(admissionInquiryListOut -> admissionInquiryListOut.AdmissionInquiryId));
                                        // The same permission row is passed for both adapter
                                        // parameters: its create flag drives the edit icon and its
                                        // delete flag drives the delete icon.
                                        inquiryListAdapter = new InquiryListAdapter(mActivity, permissionBeanForInquiry, permissionBeanForInquiry, inquiryListResponse.admissionInquiryLists, (action, position) -> {
                                            // Action strings must match those sent by the adapter
                                            // exactly, case included; any other string matches no
                                            // case and does nothing.
                                            switch (action) {
                                                case "call":
                                                    // An empty contact number shows a snackbar instead
                                                    // of opening the dialler.
                                                    if (!inquiryListResponse.admissionInquiryLists.get(position).ContactNo.isEmpty()) {
                                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                                        // ACTION_DIAL only fills in the number in the
                                                        // dialler; the call itself is not placed from here.
                                                        intent.setData(Uri.parse("tel:" + inquiryListResponse.admissionInquiryLists.get(position).ContactNo));
                                                        startActivity(intent);
                                                    } else {
                                                        methods.showSnackbar(rvInquiryList, "Contact number is not valid");
                                                    }
                                                    break;
                                                case "SMS":
                                                    if (!inquiryListResponse.admissionInquiryLists.get(position).ContactNo.isEmpty()) {
                                                        // Opens a messaging app with an empty sms: URI and
                                                        // passes the number in the address extra.
                                                        Intent sms = new Intent(Intent.ACTION_VIEW);
                                                        sms.setData(Uri.parse("sms:"));
                                                        sms.putExtra("address", inquiryListResponse.admissionInquiryLists.get(position).ContactNo);
                                                        startActivity(sms);
                                                    } else {
                                                        methods.showSnackbar(rvInquiryList, "Contact number is not valid");
                                                    }
                                                    break;
                                                case "schedule":
                                                    InquiryFollowUpFragment inquiryFollowUpFragment = new InquiryFollowUpFragment();
                                                    // Add fragment
                                                    mActivity.pushFragmentDontIgnoreCurrent(inquiryFollowUpFragment, 3);
                                                    break;
                                                case "edit":
                                                    // true selects edit mode and the row's id selects
                                                    // the inquiry; the add button passes false and 0L
                                                    // instead.
                                                    CreateInquiryFragment createInquiryFragment = new CreateInquiryFragment(true, inquiryListResponse.admissionInquiryLists.get(position).AdmissionInquiryId);
                                                    // Add fragment
                                                    mActivity.pushFragmentDontIgnoreCurrent(createInquiryFragment, 3);
                                                    break;
                                                case "itemView":
                                                    InquiryDetailsFragment inquiryDetailsFragment = new InquiryDetailsFragment();
                                                    // The details screen gets the inquiry id and the
                                                    // HandledBy value of the tapped row.
                                                    inquiryDetailsFragment.setArguments(inquiryListResponse.admissionInquiryLists.get(position).AdmissionInquiryId, inquiryListResponse.admissionInquiryLists.get(position).HandledBy);
                                                    // Add fragment
                                                    mActivity.pushFragmentDontIgnoreCurrent(inquiryDetailsFragment, 3);
                                                    break;
                                                case "delete":
                                                    // Deletion always goes through a confirmation dialog
                                                    // first.
                                                    showDeleteDialog(inquiryListResponse.admissionInquiryLists.get(position).AdmissionInquiryId);
                                                    break;
                                            }
                                        });
                                        // The layout manager and adapter are set anew on every
                                        // non-empty response.
                                        rvInquiryList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
                                        rvInquiryList.setAdapter(inquiryListAdapter);
                                    } else {
                                        llNoDataFound.setVisibility(View.VISIBLE);
                                        rvInquiryList.setVisibility(View.GONE);
                                    }

                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    // Hides the progress, passes the error to the activity's
                                    // errorType, and shows the error message in a snackbar.
                                    methods.isProgressHide();
                                    mActivity.errorType(error);
                                    methods.showSnackbar(mActivity.rl_main, error.getMessage());
                                }
                            });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }


    @Override
    public void onClick(View v) {
        // Add logs the action and then opens the create screen in new-inquiry mode. Both the
        // filter icon and the filter card open the same dialog.
        switch (v.getId()) {
            case R.id.ivAdd:
                // Logs the action under the same task id that is used for the permission lookup.
                setActivityLog("Create_AdmissionInquiry", "20080");
                CreateInquiryFragment createInquiryFragment = new CreateInquiryFragment(false, 0L);
                mActivity.pushFragmentDontIgnoreCurrent(createInquiryFragment, 3);
                break;
            case R.id.ivFilter:
            case R.id.cvFilter:
                showFilterDialog();
                break;

        }
    }

    /**
     * Refreshes the reused dialog's date fields from the applied values, rebinds its listeners and
     * shows it. Each setOnClickListener replaces the earlier one, so repeated openings do not
     * stack handlers. Apply validates and commits; Cancel only closes, keeping the last applied
     * dates.
     */
    private void showFilterDialog() {
        AppCompatEditText acetFromDate = filterDialog.findViewById(R.id.acetFromDate);
        AppCompatEditText acetToDate = filterDialog.findViewById(R.id.acetToDate);
        AppCompatEditText acetInquiryNumber = filterDialog.findViewById(R.id.acetInquiryNumber);
        AppCompatButton acbCancel = filterDialog.findViewById(R.id.acbCancel);
        AppCompatButton acbApply = filterDialog.findViewById(R.id.acbApply);
        // TYPE_NULL keeps the keyboard from appearing, so dates can only be set through the
        // picker.
        acetFromDate.setInputType(InputType.TYPE_NULL);
        acetToDate.setInputType(InputType.TYPE_NULL);
        // Picks left unapplied by a cancelled opening are overwritten here with the last applied
        // dates.
        acetFromDate.setText(fromDate);
        acetToDate.setText(toDate);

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
        acbApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Apply is ignored silently while either date field is empty, and the dialog stays
                // open.
                if (acetFromDate.getText().toString().length() > 0 &&
                        acetToDate.getText().toString().length() > 0) {
                    // When the pair fails isValidFromAndToDates, the dialog stays open with a
                    // toast and nothing is committed.
                    if (isValidFromAndToDates(acetFromDate.getText().toString(), acetToDate.getText().toString())) {
                        filterDialog.dismiss();
                        // Commits the trimmed dates and inquiry number, updates the header, then
                        // refetches with the spinner's current status.
                        fromDate = acetFromDate.getText().toString().trim();
                        toDate = acetToDate.getText().toString().trim();
                        txtFromDateToDate.setText(fromDate + "-" + toDate);
                        inquiryNumber = acetInquiryNumber.getText().toString().trim();
                        getAdmissionInquiryList();
                    } else {
                        Toast.makeText(mActivity, "Invalid From Date", Toast.LENGTH_SHORT).show();
                    }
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
     * Fetches the status options for the user's org group and user id, fills the spinner, selects
     * the first status and then loads the list. A non-numeric id throws while the call is built
     * and is caught and printed. Offline shows a snackbar. A failure hides the progress and reports
     * the error; the list is not loaded in that case.
     */
    private void getAdmissionInquiryStatusList() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(getActivity());
                WebApiClient.getInstance(mActivity)
                        .getWebApi_gson_With_Header()
                        .getadmissioninquirystatuslist(
                                Long.parseLong(userBean.getOrgGroupId()),
                                Long.parseLong(userBean.getUserId()),
                                "YOUR_APP_KEY",
                                new Callback<GetAdmissionInquiryStatusListResponse>() {
                                    @Override
                                    public void success(GetAdmissionInquiryStatusListResponse getAdmissionInquiryStatusListResponse, Response response) {
                                        methods.isProgressHide();
                                        // A null body skips everything, leaving the spinner and
                                        // the list as they were.
                                        if (getAdmissionInquiryStatusListResponse != null) {

                                            // Clearing first keeps repeated fetches, such as the
                                            // one on every return to visibility, from appending
                                            // duplicates.
                                            statusIdList.clear();
                                            statusTitleList.clear();
                                            for (int i = 0; i < getAdmissionInquiryStatusListResponse.statusList.size(); i++) {
                                                statusTitleList.add(getAdmissionInquiryStatusListResponse.statusList.get(i).StatusTitle);
                                                statusIdList.add(getAdmissionInquiryStatusListResponse.statusList.get(i).StatusId);
                                            }

                                            ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.row_online_spinner, statusTitleList);
                                            spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_rows);
                                            acsInquiryType.setAdapter(spinnerArrayAdapter);
                                            // Every status fetch resets the filter to the first
                                            // status and discards an earlier spinner choice, while
                                            // the dates and inquiry number keep their applied
                                            // values; with no statuses it is 0. The list fetch
                                            // starts before the listener below is attached.
                                            selectedStatusId = statusIdList.isEmpty() ? 0 : statusIdList.get(0);
                                            getAdmissionInquiryList();

                                            // Spinner picks only change selectedStatusId; the list
                                            // is refetched on Apply.
                                            acsInquiryType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                                @Override
                                                public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                                                    selectedStatusId = statusIdList.get(position);
                                                }

                                                @Override
                                                public void onNothingSelected(AdapterView<?> adapterView) {
                                                    selectedStatusId = statusIdList.get(0);
                                                }
                                            });

                                            // selectedStatusId equals the first id here, so this
                                            // selects index 0, or the last index that repeats that
                                            // id. For example, ids 4, 9, 4 select index 2. The
                                            // Integer is unboxed for the comparison, so equal
                                            // values match.
                                            for (int i = 0; i < statusIdList.size(); i++) {
                                                if (statusIdList.get(i)==(selectedStatusId)) {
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
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a fresh, non-cancelable, full-screen confirmation dialog for each request. Delete
     * closes it before starting the delete call; Cancel only closes it.
     */
    private void showDeleteDialog(long admissionInquiryId) {
        Dialog deleteDialog = new Dialog(mActivity);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setCancelable(false);
        deleteDialog.setContentView(R.layout.dialog_delete_inquiry);
        Objects.requireNonNull(deleteDialog.getWindow()).setLayout(MATCH_PARENT, MATCH_PARENT);
        deleteDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        AppCompatButton btnDelete = deleteDialog.findViewById(R.id.btn_delete);
        AppCompatButton btnCancel = deleteDialog.findViewById(R.id.btn_cancel);
        btnDelete.setOnClickListener(view -> {
            deleteDialog.dismiss();
            deleteInquiry(admissionInquiryId);
        });
        btnCancel.setOnClickListener(view -> deleteDialog.dismiss());
        deleteDialog.show();
    }

    /**
     * Deletes one inquiry by id. statusCode 1 triggers a refetch with the current filters; any
     * other code shows the server's message and leaves the list unchanged.
     */
    private void deleteInquiry(long admissionInquiryId) {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity)
                    .getWebApi_gson_With_Header()
                    .deleteadmissioninquiry(admissionInquiryId, "YOUR_APP_KEY",
                            new Callback<DeleteAdmissionInquiryResponse>() {
                                @Override
                                public void success(DeleteAdmissionInquiryResponse deleteAdmissionInquiryResponse, Response response) {
                                    methods.isProgressHide();
                                    if (deleteAdmissionInquiryResponse.statusCode == 1) {
                                        getAdmissionInquiryList();
                                    } else {
                                        methods.showSnackbar(mActivity.rl_main, deleteAdmissionInquiryResponse.message);
                                    }
                                }

                                @Override
                                public void failure(RetrofitError error) {
                                    methods.isProgressHide();
                                    mActivity.errorType(error);
                                    methods.showSnackbar(mActivity.rl_main, error.getMessage());
                                }
                            });
        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    /**
     * On becoming visible, restores the title and refetches the statuses, which also reloads the
     * list and resets the status filter.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            mActivity.setTitle("Inquiry", 2);
            getAdmissionInquiryStatusList();
        }
    }

    /**
     * Binds each inquiry row and reports taps through CustomClick as an action string plus the
     * adapter position. It keeps the list it was given and renders rows from it.
     */
    public static class InquiryListAdapter extends RecyclerView.Adapter<InquiryListAdapter.ViewHolder> {

        Context context;

        ArrayList<GetAdmissionInquiryListResponse.AdmissionInquiryListOut> admissionInquiryList;

        CustomClick customClick;

        /**
         * Only its create flag is read, and it decides whether the edit icon is shown.
         */
        AppPermission_Table permissionBeanForEditInquiry;

        /**
         * Only its delete flag is read, and it decides whether the delete icon is shown.
         */
        AppPermission_Table permissionBeanForInquiry;

        public InquiryListAdapter(Context context, AppPermission_Table permissionBeanForEditInquiry, AppPermission_Table permissionBeanForInquiry, ArrayList<GetAdmissionInquiryListResponse.AdmissionInquiryListOut> admissionInquiryList, CustomClick customClick) {
            this.context = context;
            this.permissionBeanForEditInquiry = permissionBeanForEditInquiry;
            this.permissionBeanForInquiry = permissionBeanForInquiry;
            this.admissionInquiryList = admissionInquiryList;
            this.customClick = customClick;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.row_inquiry_list, parent, false));
        }

        /**
         * Fills the row's text and status colours and rebinds all six tap targets with this
         * position, replacing any listeners left from a recycled row. The edit and delete icons
         * are shown only when the matching flag is 1.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.txtStatus.setText(admissionInquiryList.get(position).StatusName);
            String color = admissionInquiryList.get(position).HighlightColor;
            // Builds an #AARRGGBB string by putting the alpha byte 26 hex in front of the RGB
            // digits, so the background is a translucent tint of the text colour. For example,
            // #1E88E5 gives #261E88E5. This assumes HighlightColor is a six-digit #RRGGBB value;
            // other forms make parseColor throw.
            String newColor = "#26" + color.replace("#", "");
            holder.txtStatus.setTextColor(Color.parseColor(color));
            holder.txtStatus.setBackgroundColor(Color.parseColor(newColor));
            holder.actvTitle.setText(admissionInquiryList.get(position).StudentName);
            holder.actvHandleBy.setText(admissionInquiryList.get(position).HandledBy);
            holder.actvDateTime.setText(admissionInquiryList.get(position).AdmissionInquiryDate);
            holder.actvInquiryNumber.setText(String.valueOf(admissionInquiryList.get(position).InquiryNumber));

            // Each lambda captures the position at bind time, which the fragment uses to index its
            // sorted list.
            holder.llCall.setOnClickListener(view -> customClick.onItemClick("call", position));
            holder.llMessage.setOnClickListener(view -> customClick.onItemClick("SMS", position));
            holder.llSchedule.setOnClickListener(view -> customClick.onItemClick("schedule", position));
            holder.acivDeleteInquiry.setOnClickListener(view -> customClick.onItemClick("delete", position));
            holder.itemView.setOnClickListener(view -> customClick.onItemClick("itemView", position));
            holder.acivEditInquiry.setOnClickListener(view -> customClick.onItemClick("edit", position));

            // A missing permission row hides the edit icon, as does any create value other than 1.
            if (permissionBeanForEditInquiry != null) {
                if (permissionBeanForEditInquiry.getCreate() == 1) {
                    holder.acivEditInquiry.setVisibility(View.VISIBLE);
                } else {
                    holder.acivEditInquiry.setVisibility(View.GONE);
                }
            } else {
                holder.acivEditInquiry.setVisibility(View.GONE);
            }

            // The same rule applies to the delete icon, using the delete flag.
            if (permissionBeanForInquiry != null) {
                if (permissionBeanForInquiry.getDelete() == 1) {
                    holder.acivDeleteInquiry.setVisibility(View.VISIBLE);
                } else {
                    holder.acivDeleteInquiry.setVisibility(View.GONE);
                }
            } else {
                holder.acivDeleteInquiry.setVisibility(View.GONE);
            }
        }

        @Override
        public int getItemCount() {
            return admissionInquiryList.size();
        }

        /**
         * Holds one row's views; ButterKnife fills the fields in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtStatus)
            AppCompatTextView txtStatus;

            @BindView(R.id.actvTitle)
            AppCompatTextView actvTitle;

            @BindView(R.id.actvHandleBy)
            AppCompatTextView actvHandleBy;

            @BindView(R.id.actvDateTime)
            AppCompatTextView actvDateTime;

            @BindView(R.id.llCall)
            LinearLayout llCall;

            @BindView(R.id.llSchedule)
            LinearLayout llSchedule;

            @BindView(R.id.llMessage)
            LinearLayout llMessage;

            @BindView(R.id.acivDeleteInquiry)
            AppCompatImageView acivDeleteInquiry;

            @BindView(R.id.acivEditInquiry)
            AppCompatImageView acivEditInquiry;

            @BindView(R.id.actvInquiryNumber)
            AppCompatTextView actvInquiryNumber;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Callback for row taps. action is one of call, SMS, schedule, delete, itemView or edit,
         * and position is the adapter position.
         */
        public interface CustomClick {
            void onItemClick(String action, int position);
        }
    }
}
