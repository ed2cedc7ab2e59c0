/*
 * Shows the logged-in employee's lesson plans for a date range, a batch and a completion status,
 * and lets the user mark a plan completed, edit it or delete it. Each of these actions is allowed
 * only by the matching flag in permissionBean. onCreateView sets a default range of one month,
 * starts the organization request (which then loads batches) and fetches the plans. The search
 * dialog changes the range and status, and the organization dialog changes the batch; both then
 * fetch again. The fields fromDate and toDate keep the range in display form and are converted
 * with convertDateFormat only when a request is built, while selectedStatusId is read when the
 * request is sent.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.Utils.SpinnerCustomized;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.Batch_List_Response;
import com.bravonia.madhavvidhyasankul.response.DeleteLessonPlanResponse;
import com.bravonia.madhavvidhyasankul.response.GetEmpLessonPlanListResponse;
import com.bravonia.madhavvidhyasankul.response.Get_Organization_List_Response_Table;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * Views are bound in onCreateView, and the fields below are shared by the two dialogs, the network
 * callbacks and the row adapter, so they keep their values across refreshes.
 */
public class EmpLessonPlanFragment extends BaseFragment {
    @BindView(R.id.fabSearch)
    FloatingActionButton fabSearch;

    @BindView(R.id.rv_lesson_plan_list)
    RecyclerView rv_lesson_plan_list;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    @BindView(R.id.cvFilter)
    CardView cvFilter;



    @BindView(R.id.txtFromDateToDate)
    AppCompatTextView txtFromDateToDate;


    /**
     * Read once in onCreateView; its user, batch, org and org-group ids feed every request, so it
     * must be set before any of them run.
     */
    Login_Response_Table userBean;
    Methods methods;
    /**
     * The organization/batch dialog is built once and reused by every openChangeDialog call;
     * sp_batch lives inside it.
     */
    Dialog filterDialog;

    /**
     * Set only when the organization dialog's Apply succeeds, recording the last applied pair.
     */
    String organizationID = "0", batchId = "0";
    /**
     * Replaced by a new instance on every non-empty successful fetch, so deleteLessonPlan always
     * works on the list currently shown.
     */
    MyLessonPlanAdapter adapter;

    /**
     * Kept in the display format used by txtFromDateToDate and the date fields; requests get
     * converted copies.
     */
    String fromDate = "", toDate = "";

    /**
     * Starts at 2, so the first load asks only for plans not yet completed; the value is sent to
     * the server unchanged.
     */
    private int selectedStatusId = 2; // 0=all, 1=completed, 2=not completed

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_emp_lesson_plan, container, false);
        // Must run before any @BindView field below is used.
        ButterKnife.bind(this, v);
        methods = new Methods(mActivity);

        mActivity.setTitle("Lesson Plan", 2, false, true, false, false, false,
                false, false, false, false, false, false, false, false, true);

        userBean = Common_Methods.getLoginUser(mActivity);
        // Loads the permissions that every add, edit and delete handler checks; those handlers
        // treat a null permissionBean as having no permission. The same id is used in every
        // setActivityLog call here.
        initializePermissionObj(Long.parseLong(userBean.getUserId()), 20555L);

        rv_lesson_plan_list.setLayoutManager(new LinearLayoutManager(mActivity));

        // Default range: toDate is today and fromDate is a month earlier, shown as "from-to".
        toDate = getCurrentDate();
        fromDate = getDateBeforeMonth();
        txtFromDateToDate.setText(fromDate + "-" + toDate);

        cvFilter.setVisibility(View.VISIBLE);


        mActivity.ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toolbar add button needs create permission, and it logs the action before it
                // opens the add screen.
                if (permissionBean != null && permissionBean.getCreate() == 1) {
                    setActivityLog("Create_LessonPlan", "20555");
                    mActivity.pushFragmentDontIgnoreCurrent(new AddLessonPlanFragment(), 2);
                } else {
                    showAppPermissionDialog();
                }
            }
        });
        filterDialog = new Dialog(mActivity);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so only the dialog's own Cancel or Apply closes it; the window is full
        // screen with a transparent background.
        filterDialog.setCancelable(false);
        filterDialog.setContentView(R.layout.dialog_change_org);
        Objects.requireNonNull(filterDialog.getWindow()).setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(filterDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
        // Must be looked up before get_Org_list runs, because the batch callback sets this
        // spinner's adapter.
        sp_batch = filterDialog.findViewById(R.id.sp_batch);
        mActivity.ib_School_Batch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openChangeDialog();
            }
        });
        fabSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The FAB opens the same add screen under the same create check, but it does not
                // log.
                if (permissionBean != null && permissionBean.getCreate() == 1) {
                    mActivity.pushFragmentDontIgnoreCurrent(new AddLessonPlanFragment(), 2);
                } else {
                    showAppPermissionDialog();
                }
            }
        });
        cvFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSearchDialog();
            }
        });
        // Starts the dialog selection at the user's own org and batch, so openChangeDialog
        // preselects them.
        select_batch_id = userBean.getBatchId();
        select_organization_id = userBean.getOrgId();
        // Both requests start at once; the plan fetch does not wait for the organization list.
        get_Org_list();
        // Only the request gets the converted dates; the fields stay in display format.
        callWs(methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate));

        return v;
    }

    /**
     * Builds a new dialog on every call; the local filterDialog hides the field, so the
     * organization dialog is not affected. Apply checks both dates, stores them, updates the label
     * and fetches again.
     */
    void openSearchDialog() {
        Dialog filterDialog = new Dialog(mActivity);
        filterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        filterDialog.setCancelable(false);
        filterDialog.setContentView(R.layout.dialog_lesson_plan);
        Objects.requireNonNull(filterDialog.getWindow()).setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Objects.requireNonNull(filterDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);

        AppCompatEditText acetFromDate = filterDialog.findViewById(R.id.acetFromDate);
        AppCompatEditText acetToDate = filterDialog.findViewById(R.id.acetToDate);
        AppCompatSpinner acsStatusList = filterDialog.findViewById(R.id.acsCircularTypeListId);


        ArrayList<String> statusList = new ArrayList<>();
        statusList.clear();
        // Order matters: positions 0, 1 and 2 are used directly as the selectedStatusId values.
        statusList.add("All");
        statusList.add("Completed");
        statusList.add("Not Completed");

        ArrayAdapter<String> statusAdapter = new ArrayAdapter<String>(mActivity, R.layout.row_paytype_spinner, statusList);
        statusAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        acsStatusList.setAdapter(statusAdapter);
        acsStatusList.setSelection(2);
        // A pick changes selectedStatusId right away, so the new status stays for later requests
        // even if the dialog is then cancelled.
        acsStatusList.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (i == 0) {
                    selectedStatusId = 0;
                } else if (i == 1) {
                    selectedStatusId = 1;
                } else {
                    selectedStatusId = 2;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Restores the last chosen status over the default of 2; when the spinner reports this
        // selection, the listener writes back the same value.
        acsStatusList.setSelection(selectedStatusId);

        // With no input type, no keyboard opens, so dates can only be entered through
        // openDatePicker.
        acetFromDate.setInputType(InputType.TYPE_NULL);
        acetToDate.setInputType(InputType.TYPE_NULL);


        AppCompatButton acbCancel = filterDialog.findViewById(R.id.acbCancel);
        AppCompatButton acbApply = filterDialog.findViewById(R.id.acbApply);
        // Pre-filled with the current range in display format.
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
            public void onClick(View view) {
                // Both dates must be non-empty and accepted by isValidFromAndToDates before
                // anything changes; otherwise only a toast is shown.
                if (acetFromDate.getText().toString().length() > 0 && acetToDate.getText().toString().length() > 0) {
                    if (isValidFromAndToDates(acetFromDate.getText().toString(), acetToDate.getText().toString())) {
                        filterDialog.dismiss();
                        // The fields are trimmed and stored only after validation, then converted
                        // for the request.
                        fromDate = acetFromDate.getText().toString().trim();
                        toDate = acetToDate.getText().toString().trim();
                        txtFromDateToDate.setText(fromDate + "-" + toDate);
                        callWs(methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate));
                    } else {
                        Toast.makeText(mActivity, "Invalid From Date", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(mActivity, "Either Name OR From Date and To Date should not be empty", Toast.LENGTH_SHORT).show();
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

    @Override
    public void onHiddenChanged(boolean hidden) {
        // The title is restored only when the fragment is shown, but the list is fetched again on
        // every visibility change, using the stored range and status.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mActivity.setTitle("Lesson Plan", 2, false, true, false, false, false,
                    false, false, false, false, false, false, false, false, true);
            mActivity.ib_School_Batch.setOnClickListener(view -> openChangeDialog());
        }
        callWs(methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate));
    }

    /**
     * Sends the batch last applied in openChangeDialog, or the login user's batch before any.
     */
    void callWs(String fromDate, String toDate) {
        getLessonPlanList(fromDate, toDate, batchId.equals("0") ? userBean.getBatchId() : batchId);
    }

    /**
     * Batch spinner inside filterDialog. Each successful batch fetch replaces its adapter and
     * listener.
     */
    SpinnerCustomized sp_batch;


    /**
     * Reuses the dialog built in onCreateView and replaces the org adapter and both button
     * listeners on each call. Choosing an org fetches that org's batches, and Apply runs the plan
     * fetch with the chosen batch.
     */
    void openChangeDialog() {
        AppCompatButton acbCancel, acbApply;
        SpinnerCustomized sp_org = filterDialog.findViewById(R.id.sp_org);
        acbCancel = filterDialog.findViewById(R.id.acbCancel);
        acbApply = filterDialog.findViewById(R.id.acbApply);

        // Filled by get_Org_list. If that request has not returned, the spinner has no entries.
        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, orgList);
        spinnerArrayAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        sp_org.setAdapter(spinnerArrayAdapter);
        sp_org.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // orgIdList runs parallel to orgList, so index i gives the id of the title shown
                // at i.
                select_organization_id = orgIdList.get(i);
                get_Bach_list(select_organization_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Preselects the current org with a case-insensitive id match; if none matches, the
        // spinner keeps its first entry.
        for (int i = 0; i < orgIdList.size(); i++) {
            if (orgIdList.get(i).equalsIgnoreCase(select_organization_id)) {
                sp_org.setSelection(i);
                break;
            }
        }
        acbApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Apply is refused while select_batch_id still holds the starting "0".
                if (select_batch_id.equalsIgnoreCase(String.valueOf(0))) {
                    methods.showSnackbar(mActivity.rl_main, "Please Select Batch");
                } else {
                    organizationID = select_organization_id;
                    batchId = select_batch_id;
                    // Sends the chosen batch directly.
                    getLessonPlanList(methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate), select_batch_id);
                    filterDialog.dismiss();
                }
            }
        });


        acbCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                filterDialog.dismiss();
            }
        });
        filterDialog.show();
    }

    /**
     * Current picks in the organization dialog, starting at "0" until onCreateView copies the
     * user's ids.
     */
    String select_organization_id = "0";
    String select_batch_id = "0";
    /**
     * Parallel lists filled in the same loop, so index i of each refers to the same organization.
     */
    ArrayList<String> orgList = new ArrayList<>();
    ArrayList<String> orgIdList = new ArrayList<>();

    /**
     * Fetches organizations for the user's org group. On HTTP 200 it rebuilds both lists and then
     * loads batches for the user's own org. Any exception is only logged.
     */
    public void get_Org_list() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);

                WebApiClient.getInstance(mActivity)
                        .getWebApi_gson()
                        .get_Org_list(userBean.getOrgGroupId(), new Callback<List<Get_Organization_List_Response_Table>>() {
                            @Override
                            public void success(List<Get_Organization_List_Response_Table> get_organization_list_response_tables, Response response) {
                                try {
                                    methods.isProgressHide();
                                    // Only status 200 rebuilds the lists; any other success status
                                    // leaves the old lists and just hides the progress.
                                    if (response.getStatus() == 200) {

                                        orgList.clear();
                                        orgIdList.clear();

                                        for (int i = 0; i < get_organization_list_response_tables.size(); i++) {
                                            orgList.add(get_organization_list_response_tables.get(i).getDisplayTitle());
                                            orgIdList.add(String.valueOf(get_organization_list_response_tables.get(i).getId()));
                                        }
                                        // At startup, batches are loaded for the user's org, not
                                        // for select_organization_id.
                                        get_Bach_list(userBean.getOrgId());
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
     * Parallel lists of batch titles and ids, kept aligned by index.
     */
    ArrayList<String> batchList = new ArrayList<>();
    ArrayList<String> batchIdList = new ArrayList<>();
    boolean isBatchSelected = false;

    /**
     * Fetches the batches of organizationId, rebuilds the parallel lists and rebinds sp_batch,
     * then tries to keep the earlier batch selected.
     */
    public void get_Bach_list(String organizationId) {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {

                methods.isProgressShow(getActivity());

                WebApiClient.getInstance(mActivity)
                        .getWebApi_gson()
                        .get_Batch_list(organizationId, new Callback<List<Batch_List_Response>>() {
                            @Override
                            public void success(List<Batch_List_Response> batch_list_responses, Response response) {
                                methods.isProgressHide();
                                if (response.getStatus() == 200) {

                                    batchList.clear();
                                    batchIdList.clear();

                                    for (int i = 0; i < batch_list_responses.size(); i++) {
                                        batchList.add(batch_list_responses.get(i).getTitle());
                                        batchIdList.add(String.valueOf(batch_list_responses.get(i).getId()));
                                    }
                                    ArrayAdapter<String> spinnerBatchArrayAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, batchList);
                                    spinnerBatchArrayAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
                                    sp_batch.setAdapter(spinnerBatchArrayAdapter);
                                    // Shows the first batch by default. If the earlier id is not
                                    // in the new list, select_batch_id keeps its old value until
                                    // the spinner reports a selection.
                                    sp_batch.setSelection(0);
                                    sp_batch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                                        @Override
                                        public void onItemSelected
                                                (AdapterView<?> adapterView, View view, int i, long l) {
                                            // Same index in batchIdList as the title shown at i.
                                            select_batch_id = batchIdList.get(i);
                                        }

                                        @Override
                                        public void onNothingSelected(AdapterView<?> adapterView) {

                                        }
                                    });

                                    // Example: if select_batch_id is "12" and the ids are
                                    // ["10","12"], j becomes 1, so the second batch is selected.
                                    for (int j = 0; j < batchIdList.size(); j++) {
                                        if (batchIdList.get(j).equalsIgnoreCase(select_batch_id)) {
                                            sp_batch.setSelection(j);
                                            select_batch_id = batchIdList.get(j);
                                            break;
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
     * Fetches lesson plans for the user, the given batch, the range and selectedStatusId. A
     * batchId that is not numeric makes Long.parseLong throw; the catch below only logs this, and
     * no request is sent.
     */
    void getLessonPlanList(String stDate, String endDate, String batchId) {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);
                WebApiClient.getInstance(mActivity).getWebApi_gson().getSearchLessonPlanListv3(userBean.getUserId(), Long.parseLong(batchId),
                        stDate, "0", endDate, selectedStatusId,
                        new Callback<GetEmpLessonPlanListResponse>() {
                            @Override
                            public void success(GetEmpLessonPlanListResponse lessonPlanListResponse, Response response) {
                                methods.isProgressHide();
                                // Rows appear only when StatusCode is 1 and the list is non-empty;
                                // every other result, and any failure, shows the no-data view.
                                if (lessonPlanListResponse.StatusCode == 1) {
                                    if (lessonPlanListResponse.SearchLessonPlanListv3 != null && lessonPlanListResponse.SearchLessonPlanListv3.size() > 0) {
                                        rv_lesson_plan_list.setVisibility(View.VISIBLE);
                                        llNoDataFound.setVisibility(View.GONE);
                                        // The adapter holds the response list itself, so
                                        // adapter.delete removes rows from that list.
                                        adapter = new MyLessonPlanAdapter(lessonPlanListResponse.SearchLessonPlanListv3);
                                        rv_lesson_plan_list.setAdapter(adapter);
                                    } else {
                                        rv_lesson_plan_list.setVisibility(View.GONE);
                                        llNoDataFound.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    rv_lesson_plan_list.setVisibility(View.GONE);
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                methods.isProgressHide();
                                mActivity.errorType(error);
                                rv_lesson_plan_list.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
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
     * Binds each plan to a row with its completion checkbox and its edit and delete icons, all
     * working on listResponseList.
     */
    class MyLessonPlanAdapter extends RecyclerView.Adapter<MyLessonPlanAdapter.ViewHolder> {
        List<GetEmpLessonPlanListResponse.SearchLessonPlanListv3> listResponseList;

        public MyLessonPlanAdapter(final List<GetEmpLessonPlanListResponse.SearchLessonPlanListv3> listResponseList) {
            this.listResponseList = listResponseList;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_emp_lesson_plan_list, parent, false));
        }

        /**
         * position must be the row's current index; the whole list is redrawn after the removal.
         */
        public void delete(int position) {
            listResponseList.remove(position);
            notifyDataSetChanged();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            holder.actvTopicName.setText(listResponseList.get(position).TopicName);
            holder.actvDate.setText(methods.convertDateFormat3(listResponseList.get(position).StartDate));
            holder.actvToDate.setText(methods.convertDateFormat3(listResponseList.get(position).EndDate));

            holder.txtClassDivision.setText(listResponseList.get(position).ClassDivision);
            holder.txtSubjectName.setText(listResponseList.get(position).SubjectName);

            // Setting a listener replaces the one left by an earlier bind of this recycled row.
            holder.checkboxCompletedOrNot.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking (also done by the Cancel button) must not ask again
                    if (!isChecked) {
                        return;
                    }
                    // Not cancelable, so the user must choose OK or Cancel.
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
                    builder.setCancelable(false);
                    builder.setMessage("Are you sure want to complete this lesson ?")
                            .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {

                                    dialog.dismiss();
                                    setActivityLog("Completed_Lesson_Plan", "20555");
                                    // Sends only this plan's id. The list is refreshed after the
                                    // server replies, in sendDataToServer.
                                    sendDataToServer(listResponseList.get(position).LessonPlanId);
                                }
                            })
                            .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    dialog.dismiss();
                                    holder.checkboxCompletedOrNot.setChecked(false);
                                }
                            })
                            .show();
                }
            });

            // IsCompleted is a string matched case-insensitively against "true". Completed rows
            // hide the checkbox and use the online colors; all others use the offline colors.
            if (listResponseList.get(position).IsCompleted.equalsIgnoreCase("true")) {
                holder.checkboxCompletedOrNot.setVisibility(View.GONE);
                holder.actvStatus.setText("Completed");
                holder.actvStatus.setTextColor(getResources().getColor(R.color.color_online));
                holder.actvStatus.setBackgroundColor(getResources().getColor(R.color.color_online_light));
            } else {
                holder.checkboxCompletedOrNot.setVisibility(View.VISIBLE);
                holder.actvStatus.setText("Not Completed");
                holder.actvStatus.setTextColor(getResources().getColor(R.color.color_offline));
                holder.actvStatus.setBackgroundColor(getResources().getColor(R.color.color_offline_light));
            }

            holder.acivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Delete needs delete permission and a confirmation before any server call.
                    if (permissionBean != null && permissionBean.getDelete() == 1) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
                        builder.setMessage("Are you sure want to delete?")
                                .setPositiveButton(R.string.acb_delete, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // Parses the plan's string id to long and passes the bound
                                        // position, so the row is removed only after the server
                                        // accepts.
                                        deleteLessonPlan(position, Long.parseLong(listResponseList.get(position).LessonPlanId));
                                    }
                                })
                                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                    } else {
                        showAppPermissionDialog();
                    }
                }
            });
            holder.acivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (permissionBean != null && permissionBean.getUpdate() == 1) {
                        setActivityLog("Update_LessonPlan", "20555");
                        EditLessonPlanFragment editLessonPlanFragment = new EditLessonPlanFragment();
                        // The row's plan object is passed to the edit screen.
                        editLessonPlanFragment.setArguments(listResponseList.get(position));
                        mActivity.pushFragmentDontIgnoreCurrent(editLessonPlanFragment, 3);
                    } else {
                        showAppPermissionDialog();
                    }
                }
            });

            // Applies the same checkbox visibility rule again, after the listeners are set.
            if (listResponseList.get(position).IsCompleted.equalsIgnoreCase("true")) {
                holder.checkboxCompletedOrNot.setVisibility(View.GONE);
            } else {
                holder.checkboxCompletedOrNot.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public int getItemCount() {
            // Follows listResponseList, which delete shrinks.
            return listResponseList.size();
        }

        /**
         * Holds one row's views, bound in the constructor from row_emp_lesson_plan_list.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.actvDate)
            AppCompatTextView actvDate;
            @BindView(R.id.checkboxCompletedOrNot)
            AppCompatCheckBox checkboxCompletedOrNot;
            @BindView(R.id.actvStatus)
            AppCompatTextView actvStatus;
            @BindView(R.id.actvTopicName)
            AppCompatTextView actvTopicName;
            @BindView(R.id.txtSubjectName)
            AppCompatTextView txtSubjectName;
            @BindView(R.id.txtClassDivision)
            AppCompatTextView txtClassDivision;
            @BindView(R.id.llUser)
            LinearLayout llUser;
            @BindView(R.id.actvToDate)
            AppCompatTextView actvToDate;
            @BindView(R.id.acivEdit)
            AppCompatImageView acivEdit;
            @BindView(R.id.acivDelete)
            AppCompatImageView acivDelete;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }
    }


    /**
     * Deletes the plan on the server under the user's org id. On StatusCode "1" it removes the row
     * locally, logs, and switches between the list and the no-data view; otherwise it shows the
     * server's Message.
     */
    void deleteLessonPlan(final int position, final long lessonPlanId) {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);
                WebApiClient.getInstance(mActivity).getWebApi_gson().deleteLessonPlan(lessonPlanId, Long.parseLong(userBean.getOrgId()), new Callback<DeleteLessonPlanResponse>() {
                    @Override
                    public void success(DeleteLessonPlanResponse deleteResponse, Response response) {
                        methods.isProgressHide();
                        // Here StatusCode is compared as the string "1", while the list response's
                        // StatusCode is compared as the number 1.
                        if (deleteResponse.StatusCode.equalsIgnoreCase("1")) {
                            adapter.delete(position);
                            setActivityLog("Delete_LessonPlan", "20555");

                            // Example: deleting the only remaining row leaves a count of 0, so the
                            // no-data view appears.
                            if (adapter.getItemCount() > 0) {
                                rv_lesson_plan_list.setVisibility(View.VISIBLE);
                                llNoDataFound.setVisibility(View.GONE);
                            } else {
                                rv_lesson_plan_list.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            methods.showSnackbar(mActivity.rl_main, deleteResponse.Message);
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        methods.isProgressHide();
                        mActivity.errorType(error);
                        // A failed delete hides the list and shows the no-data view, the same as a
                        // failed fetch.
                        rv_lesson_plan_list.setVisibility(View.GONE);
                        llNoDataFound.setVisibility(View.VISIBLE);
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
     * Posts {"IsCompletedUpdateList":[{"LessonPlanId":id,"IsCompleted":"true"}]} through
     * getWebApi. On success it shows the server's StatusText, and OK resets the range and fetches
     * again.
     */
    private void sendDataToServer(String lessonPlanId) {
        JsonObject mainObject = new JsonObject();
        methods.isProgressShow(getActivity());

        JsonArray jsonArray = new JsonArray();
        JsonObject lessonPlanObject = new JsonObject();
        lessonPlanObject.addProperty("LessonPlanId", lessonPlanId);
        lessonPlanObject.addProperty("IsCompleted", "true");
        jsonArray.add(lessonPlanObject);

        mainObject.add("IsCompletedUpdateList", jsonArray);

        WebApiClient.getInstance(mActivity)
                .getWebApi()
                .getIsCompletedUpdate(mainObject, new Callback<JsonObject>() {
                    @Override
                    public void success(JsonObject jsonObject, Response response) {
                        methods.isProgressHide();
                        try {
                            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.AlertDialogTheme);
                            builder.setCancelable(false);
                            // A reply without StatusText throws here; the exception is only logged
                            // and no dialog appears.
                            builder.setMessage(jsonObject.get("StatusText").getAsString())
                                    .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                            // Resets the stored range to today and one month back,
                                            // dropping any custom range before the fetch.
                                            toDate = getCurrentDate();
                                            fromDate = getDateBeforeMonth();
                                            txtFromDateToDate.setText(fromDate + "-" + toDate);
                                            callWs(methods.convertDateFormat(fromDate), methods.convertDateFormat(toDate));
                                            dialog.dismiss();

                                        }
                                    }).show();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // On failure the list is not refreshed, so the row's checkbox stays
                        // checked.
                        methods.isProgressHide();
                        mActivity.errorType(error);
                    }
                });
    }

}
