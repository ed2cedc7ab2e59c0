/*
 * Shows the logged-in user's approval requests as a list and lets the user add a new request or
 * open an existing one. When the activity is created, it reads the user's permission row for one
 * task from the local database. That row decides whether the activity's add button is shown and
 * which edit and delete flags are handed on. It then fetches the requests from the web API. Each
 * successful fetch refills mRequestList, which the inner adapter holds by reference, so a refresh
 * only needs a change notification. Both the add button and a row tap push AddMyRequestFragment
 * with those flags, and showing the fragment again after it was hidden fetches the list again.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table;
import com.bravonia.madhavvidhyasankul.response.appPermission.AppPermission_Table_Table;

import java.util.ArrayList;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class MyRequestListFragment extends BaseFragment {
    @BindView(R.id.rvMyRequest)
    RecyclerView rvMyRequest;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    /**
     * The same list object is handed to the adapter, so it must never be reassigned. Each
     * successful fetch clears and refills it in place.
     */
    private final ArrayList<GetMyApprovedRequestResponse.MyApprovalRequestGetList> mRequestList = new ArrayList<>();
    MyRequestListAdapter myRequestListAdapter;
    GetMyApprovedRequestResponse.MyApprovalRequestGetList myApprovalRequestGetListItem = new GetMyApprovedRequestResponse.MyApprovalRequestGetList();
    /**
     * Both flags stay false unless the permission row exists and allows create. Only in that case
     * are the update and delete values read.
     */
    private boolean isEdit;
    private boolean isDelete;
    private AppPermission_Table permissionBeanForMyRequest;

    public MyRequestListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Looks up the one permission row that matches both the logged-in user's id and the fixed
        // task id. The result is null when no such row is stored, and both null and a create value
        // other than 1 hide the add button.
        permissionBeanForMyRequest =
                new Select().from(AppPermission_Table.class)
                        .where(AppPermission_Table_Table.UserId.eq(Long.valueOf(Common_Methods.getLoginUser(mActivity).getUserId())))
                        .and(AppPermission_Table_Table.TaskId.eq(30943L))
                        .querySingle();

        if (permissionBeanForMyRequest != null) {

            if (permissionBeanForMyRequest.getCreate() == 1) {

                // user can Insert data for this task
                isEdit = permissionBeanForMyRequest.getUpdate() == 1;
                isDelete = permissionBeanForMyRequest.getDelete() == 1;
                mActivity.ib_add.setVisibility(View.VISIBLE);
            } else {
                mActivity.ib_add.setVisibility(View.GONE);
            }
        } else {
            mActivity.ib_add.setVisibility(View.GONE);
        }
        // The fetch runs whatever the permission outcome, so users without create rights still see
        // their list.
        getMyApprovedRequest();
    }

    /**
     * The parameters are not read, and the fragment gets an empty argument bundle.
     */
    public static MyRequestListFragment newInstance(String param1, String param2) {
        MyRequestListFragment fragment = new MyRequestListFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_my_request_list, container, false);
        // Binding must happen right after inflation, because setAdapter and the fetch callbacks
        // use rvMyRequest and llNoDataFound.
        ButterKnife.bind(this, v);
        mActivity.setTitle(getResources().getString(R.string.header_my_request), 2, false, true, false, false,
                false, false, false, "");
        mActivity.hideTitleBar(false);
        // onCreateView runs before onActivityCreated, so the listener reads isEdit and isDelete at
        // click time, not here. That way it sees the values the permission check sets later. A new
        // request is opened with a null item and false as the second argument, while a row tap
        // passes its item and true.
        mActivity.ib_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMyRequestFragment addMyRequestFragment = new AddMyRequestFragment();
                addMyRequestFragment.setArguments(null, false,isEdit,isDelete);
                mActivity.pushFragmentDontIgnoreCurrent(addMyRequestFragment, 3);
            }
        });
        return v;
    }

    /**
     * The first call creates the vertical layout manager and the adapter around mRequestList.
     * Later calls only notify the adapter, because it already shares the refilled list.
     */
    private void setAdapter() {
        if (null == myRequestListAdapter) {
            rvMyRequest.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
            myRequestListAdapter = new MyRequestListAdapter(requireContext(), mRequestList);
            rvMyRequest.setAdapter(myRequestListAdapter);
        } else {
            myRequestListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            mActivity.setTitle(getResources().getString(R.string.header_my_request), 2, false, true, false, false,
                    false, false, false, "");
            mActivity.hideTitleBar(false);
            getMyApprovedRequest();
        }
    }

    /**
     * Picks the user type and id sent with the request. If the login user's source type id equals
     * "95" (ignoring case), it sends "95" with the source id; otherwise it sends "2001" with the
     * academic id. With no connection, it only shows a snackbar and leaves the current list and
     * visibility as they are.
     */
    void getMyApprovedRequest() {
        if (ConnectionUtil.isInternetAvailable(mActivity)) {
            try {
                // The progress indicator is hidden on every path that follows: success, failure,
                // and the catch block.
                methods.isProgressShow(mActivity);
                String UserTypeId = "95";
                String UserID;
                if (Common_Methods.getLoginUser(mActivity).getUserSourceTypeId().equalsIgnoreCase("95")) {
                    UserID = Common_Methods.getLoginUser(mActivity).getUserSourceId();
                } else {
                    UserID = Common_Methods.getLoginUser(mActivity).getAcademicId();
                    UserTypeId = "2001";
                }
                // The callback runs later, so the surrounding catch only covers exceptions thrown
                // while the call is built or sent, not errors inside success or failure.
                WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getMyApprovalRequest("YOUR_API_KEY",
                        0, 0, null, null,
                        Common_Methods.getLoginUser(mActivity).getUserId(),
                        UserTypeId, UserID,0, new Callback<GetMyApprovedRequestResponse>() {
                            @Override
                            public void success(GetMyApprovedRequestResponse myApprovedRequestResponse, Response response) {
                                methods.isProgressHide();
                                // Clearing before adding keeps rows from an earlier fetch from
                                // staying behind. When the new result is empty, the adapter is not
                                // notified, but the hidden RecyclerView keeps its old rows out of
                                // sight.
                                mRequestList.clear();
                                mRequestList.addAll(myApprovedRequestResponse.myApprovalRequestGetLists);
                                if (!mRequestList.isEmpty()) {
                                    llNoDataFound.setVisibility(View.GONE);
                                    rvMyRequest.setVisibility(View.VISIBLE);
                                    setAdapter();
                                } else {
                                    // Handle the case where there is no data found
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                    rvMyRequest.setVisibility(View.GONE);
                                }

                            }

                            @Override
                            public void failure(RetrofitError error) {
                                // On failure, mRequestList keeps its previous content, but only
                                // the no-data panel is shown. The activity's errorType reports the
                                // error.
                                methods.isProgressHide();
                                mActivity.errorType(error);
                                llNoDataFound.setVisibility(View.VISIBLE);
                                rvMyRequest.setVisibility(View.GONE);
                            }
                        });

            } catch (Exception e) {
                methods.isProgressHide();
                e.printStackTrace();
                llNoDataFound.setVisibility(View.VISIBLE);
                rvMyRequest.setVisibility(View.GONE);
            }

        } else {
            methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
        }
    }

    /**
     * Renders each request as a row_request_list card. It reads from the list passed in, which is
     * the fragment's shared mRequestList, and uses the fragment's resources, flags and activity.
     */
    class MyRequestListAdapter extends RecyclerView.Adapter<MyRequestListAdapter.ViewHolder> {
        private final Context context;
        ArrayList<GetMyApprovedRequestResponse.MyApprovalRequestGetList> myApprovalRequestGetListItems;

        public MyRequestListAdapter(Context context, ArrayList<GetMyApprovedRequestResponse.MyApprovalRequestGetList> myApprovalRequestGetListItem) {
            this.context = context;
            this.myApprovalRequestGetListItems = myApprovalRequestGetListItem;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = getLayoutInflater().inflate(R.layout.row_request_list, parent, false);
            return new ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(MyRequestListAdapter.ViewHolder holder, final int position) {
            GetMyApprovedRequestResponse.MyApprovalRequestGetList myApprovalRequestGetList = myApprovalRequestGetListItems.get(position);
            // Turns the server timestamp pattern yyyy-MM-dd'T'HH:mm:ss into day/month/year for
            // display.
            String requestDate = Common_Methods.convertDateFormat(myApprovalRequestGetList.CreatedDateTime, "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy");
            holder.txtRequestDate.setText(requestDate);
            holder.txtTitle.setText(myApprovalRequestGetList.WorkFlowName);
            // An empty remark is shown as "-NA-" instead of a blank line.
            if (!myApprovalRequestGetList.Remark.equals("")) {
                holder.txtRequestRemark.setText(myApprovalRequestGetList.Remark);
            } else {
                holder.txtRequestRemark.setText("-NA-");
            }
            holder.txtStatus.setText(myApprovalRequestGetList.Status);

            // Status 3 hides the action-remark panel and uses the pending colours. Status 1 uses
            // the online colours, status 2 the offline colours, and any other id the assignment
            // colours. Every status except 3 shows the panel, labelled with the status text, so
            // "X" becomes "X Remark :", and an empty ActionRemark becomes "-NA-". Each branch sets
            // visibility and colours explicitly, because recycled holders keep whatever the
            // previous row set.
            if (myApprovalRequestGetList.StatusId == 3) { // 3: pending
                holder.llStatusRemark.setVisibility(View.GONE);
                holder.txtStatus.setTextColor(getResources().getColor(R.color.color_pending));
                holder.txtStatus.setBackgroundColor(getResources().getColor(R.color.color_pending_light));
            } else if (myApprovalRequestGetList.StatusId == 1) {
                holder.llStatusRemark.setVisibility(View.VISIBLE);
                holder.tvStatusRemark.setText(myApprovalRequestGetList.Status + " Remark :");
                if(!myApprovalRequestGetList.ActionRemark.isEmpty()){
                    holder.txtStatusRemark.setText(myApprovalRequestGetList.ActionRemark);
                }else{
                    holder.txtStatusRemark.setText("-NA-");
                }
                holder.txtStatus.setTextColor(getResources().getColor(R.color.color_online));
                holder.txtStatus.setBackgroundColor(getResources().getColor(R.color.color_online_light));
            } else if (myApprovalRequestGetList.StatusId == 2) {
                holder.llStatusRemark.setVisibility(View.VISIBLE);
                holder.tvStatusRemark.setText(myApprovalRequestGetList.Status + " Remark :");
                if(!myApprovalRequestGetList.ActionRemark.isEmpty()){
                    holder.txtStatusRemark.setText(myApprovalRequestGetList.ActionRemark);
                }else{
                    holder.txtStatusRemark.setText("-NA-");
                }
                holder.txtStatus.setTextColor(getResources().getColor(R.color.color_offline));
                holder.txtStatus.setBackgroundColor(getResources().getColor(R.color.color_offline_light));
            }else{
                holder.llStatusRemark.setVisibility(View.VISIBLE);
                holder.tvStatusRemark.setText(myApprovalRequestGetList.Status + " Remark :");
                if(!myApprovalRequestGetList.ActionRemark.isEmpty()){
                    holder.txtStatusRemark.setText(myApprovalRequestGetList.ActionRemark);
                }else{
                    holder.txtStatusRemark.setText("-NA-");
                }
                holder.txtStatus.setTextColor(getResources().getColor(R.color.color_assignment));
                holder.txtStatus.setBackgroundColor(getResources().getColor(R.color.color_assignment_light));
            }

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows with status 1 ignore taps. Any other status opens the editor with that
                    // item, true as the second argument, and the current edit and delete flags.
                    if (myApprovalRequestGetList.StatusId !=1) {
                        AddMyRequestFragment addMyRequestFragment = new AddMyRequestFragment();
                        addMyRequestFragment.setArguments(myApprovalRequestGetListItems.get(position),true,isEdit,isDelete);
                        mActivity.pushFragmentDontIgnoreCurrent(addMyRequestFragment, 3);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so clearing and refilling it in the fragment
            // changes what the adapter reports.
            return myApprovalRequestGetListItems.size();
        }

        /**
         * Holds one row's views, which ButterKnife fills in the constructor from the ids below.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtRequestDate)
            AppCompatTextView txtRequestDate;
            @BindView(R.id.txtStatus)
            AppCompatTextView txtStatus;
            @BindView(R.id.cvApproved)
            CardView cvApproved;
            @BindView(R.id.txtTitle)
            AppCompatTextView txtTitle;
            @BindView(R.id.txtRequestRemark)
            AppCompatTextView txtRequestRemark;
            @BindView(R.id.txtStatusRemark)
            AppCompatTextView txtStatusRemark;
            @BindView(R.id.tvStatusRemark)
            AppCompatTextView tvStatusRemark;
            @BindView(R.id.llStatusRemark)
            LinearLayoutCompat llStatusRemark;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
