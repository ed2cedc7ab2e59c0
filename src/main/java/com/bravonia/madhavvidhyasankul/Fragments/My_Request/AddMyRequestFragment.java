/*
 * The form of one approval request of the signed-in user: the workflow it goes through and the
 * user's remark. A new request is submitted as pending. A request opened from the list shows its
 * workflow and remark; Submit saves changes only with the update permission and Delete removes it
 * only with the delete permission. Either returns to the list, which then fetches the requests again.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

/**
 * `setArguments` must be called before the fragment is added, since `onCreate` reads the arguments
 * without a null check. One click handler serves both buttons.
 */
public class AddMyRequestFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Filled by `ButterKnife.bind` in `onCreateView`, through `AddMyRequestFragment_ViewBinding`.
     */
    @BindView(R.id.acsWorkFlow)
    AppCompatSpinner acsWorkFlow;
    @BindView(R.id.edtRemark)
    AppCompatEditText edtRemark;
    @BindView(R.id.acbSubmit)
    AppCompatButton acbSubmit;
    @BindView(R.id.acbDelete)
    AppCompatButton acbDelete;

    /**
     * The request shown, or null for a new one.
     */
    private GetMyApprovedRequestResponse.MyApprovalRequestGetList item;
    /**
     * True when a request from the list is shown; then `item` must be non-null, since
     * `onCreateView` and `onClick` read its fields.
     */
    private boolean existing;
    /**
     * Only consulted for an existing request; a new one is always editable.
     */
    private boolean isEdit;
    /**
     * Shows Delete only for an existing request.
     */
    private boolean isDelete;
    /**
     * Parallel to `workFlowNameList`: spinner position i shows name i and stands for id i. Both
     * lists are cleared and refilled together on each successful fetch.
     */
    private final ArrayList<Integer> workFlowIdList = new ArrayList<>();
    private final ArrayList<String> workFlowNameList = new ArrayList<>();

    /** Also kept in the arguments, from which onCreate takes them back when Android re-creates the screen. */
    public void setArguments(GetMyApprovedRequestResponse.MyApprovalRequestGetList item, boolean existing, boolean isEdit, boolean isDelete) {
        this.item = item;
        this.existing = existing;
        this.isEdit = isEdit;
        this.isDelete = isDelete;
        Bundle arguments = new Bundle();
        // `item` is null for a new request; `onCreate` then reads back null.
        arguments.putSerializable("item", item);
        arguments.putBoolean("existing", existing);
        arguments.putBoolean("isEdit", isEdit);
        arguments.putBoolean("isDelete", isDelete);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast holds because `MyApprovalRequestGetList` implements `Serializable`.
        item = (GetMyApprovedRequestResponse.MyApprovalRequestGetList) getArguments().getSerializable("item");
        existing = getArguments().getBoolean("existing");
        isEdit = getArguments().getBoolean("isEdit");
        isDelete = getArguments().getBoolean("isDelete");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_my_request, container, false);
        ButterKnife.bind(this, view);
        mActivity.setTitle(existing ? "My Request" : "Add Request", 2);
        // For example, `existing` true, `isEdit` false and `isDelete` true: both inputs are
        // disabled, Submit is hidden and Delete shows. `existing` false: everything is editable
        // and Delete is hidden.
        boolean editable = !existing || isEdit;
        acsWorkFlow.setEnabled(editable);
        edtRemark.setEnabled(editable);
        acbSubmit.setVisibility(editable ? View.VISIBLE : View.GONE);
        acbDelete.setVisibility(existing && isDelete ? View.VISIBLE : View.GONE);
        // Only the remark is filled here; the workflow is selected once the fetch returns.
        if (existing) {
            edtRemark.setText(item.Remark);
        }
        acbSubmit.setOnClickListener(this);
        acbDelete.setOnClickListener(this);
        // Runs each time the view is created, so the spinner is filled again when this screen's
        // view is rebuilt.
        getWorkFlowList();
        return view;
    }

    /**
     * Fills the workflow spinner with the workflows of the user's organisation and selects the
     * request's own one.
     */
    private void getWorkFlowList() {
        // When offline nothing is fetched and the spinner stays empty, so a later Submit stops at
        // "Please select workflow".
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getApprovalWorkFlowList("YOUR_API_KEY",
                    Common_Methods.getLoginUser(mActivity).getOrgId(), new Callback<GetWorkFlowListResponse>() {
                        @Override
                        public void success(GetWorkFlowListResponse workFlowListResponse, Response response) {
                            methods.isProgressHide();
                            // Cleared first so a repeated fetch does not append duplicates.
                            workFlowIdList.clear();
                            workFlowNameList.clear();
                            for (GetWorkFlowListResponse.WorkFlow workFlow : workFlowListResponse.workFlowList) {
                                workFlowIdList.add(workFlow.WorkFlowId);
                                workFlowNameList.add(workFlow.WorkFlowName);
                            }
                            // The adapter is backed by `workFlowNameList` itself, keeping spinner
                            // positions aligned with `workFlowIdList`.
                            ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, R.layout.row_online_spinner, workFlowNameList);
                            adapter.setDropDownViewResource(R.layout.spinner_rows);
                            acsWorkFlow.setAdapter(adapter);
                            // The `contains` check avoids `setSelection(-1)`. Example: ids [4, 7,
                            // 9] and `item.WorkFlowId` 7 select position 1; id 5 leaves the
                            // spinner's default selection.
                            if (existing && workFlowIdList.contains(item.WorkFlowId)) {
                                acsWorkFlow.setSelection(workFlowIdList.indexOf(item.WorkFlowId));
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
    public void onClick(View view) {
        // Checked before anything else, so neither delete nor save is sent offline.
        if (!ConnectionUtil.isInternetAvailable(mActivity)) {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            return;
        }
        // 0 when no request exists yet; the same save call is used for adding and updating.
        int requestId = existing ? item.ApprovalRequestId : 0;
        // Shared by Delete and Submit: status 1 leaves this screen, any other status shows the
        // server's message, and a transport failure goes to the activity.
        Callback<MyRequestActionResponse> backToList = new Callback<MyRequestActionResponse>() {
            @Override
            public void success(MyRequestActionResponse actionResponse, Response response) {
                methods.isProgressHide();
                if (actionResponse.statusCode == 1) {
                    mActivity.getSupportFragmentManager().popBackStack();
                } else {
                    methods.showSnackbar(edtRemark, actionResponse.message);
                }
            }

            @Override
            public void failure(RetrofitError error) {
                methods.isProgressHide();
                mActivity.errorType(error);
            }
        };
        // Delete skips the workflow and remark checks.
        if (view.getId() == R.id.acbDelete) {
            methods.isProgressShow(mActivity);
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().deleteMyApprovalRequest("YOUR_API_KEY", requestId, backToList);
        } else if (acsWorkFlow.getSelectedItemPosition() < 0) {
            methods.showSnackbar(edtRemark, "Please select workflow");
        } else if (edtRemark.getText().toString().trim().isEmpty()) {
            methods.showSnackbar(edtRemark, "Please enter remark");
        } else {
            // The same user type and id as the list sends: an employee's source id, else the
            // student's academic id.
            Login_Response_Table user = Common_Methods.getLoginUser(mActivity);
            // Compared as text, so `getUserSourceTypeId` must not be null.
            boolean employee = user.getUserSourceTypeId().equalsIgnoreCase("95");
            methods.isProgressShow(mActivity);
            // The selected position maps to its id, e.g. position 2 of ids [4, 7, 9] sends 9.
            WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().addUpdateMyApprovalRequest("YOUR_API_KEY", requestId,
                    workFlowIdList.get(acsWorkFlow.getSelectedItemPosition()), edtRemark.getText().toString().trim(),
                    user.getUserId(), employee ? "95" : "2001", employee ? user.getUserSourceId() : user.getAcademicId(), backToList);
        }
    }
}
