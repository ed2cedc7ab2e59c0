/*
 * Lists the logged-in user's bus routes for transport alerts in two lists, pick-up and drop, and
 * opens TransportAlertFragment for the route that is tapped. onViewCreated binds the views, loads
 * the user and helper, and gives each list a layout manager before calling getBusRouteList, which
 * needs all of these. getBusRouteList fetches the routes asynchronously. Its callbacks then switch
 * between the two RecyclerViews and one shared no-data panel. Both inner adapters inflate the same
 * row layout and differ only in which response list they read.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Alert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.BusRouteListResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;

import java.util.List;

import retrofit.RetrofitError;
import retrofit.client.Response;

public class TransportAlertMainFragment extends BaseFragment {

    /**
     * Filled by ButterKnife.bind in onViewCreated through TransportAlertMainFragment_ViewBinding;
     * these fields are null before that call.
     */
    @BindView(R.id.rvPickUp)
    RecyclerView rvPickUp;
    @BindView(R.id.rvDropUp)
    RecyclerView rvDropUp;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    /**
     * Supplies the group, batch and user ids sent with the route request; loaded in onViewCreated
     * and again in onActivityCreated.
     */
    Login_Response_Table userBean;
    /**
     * Each successful response builds new adapter instances here rather than updating the old
     * ones.
     */
    PickUpListAdapter pickUpListAdapter;
    DropUpListAdapter dropUpListAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.fragment_transport_alert_main, container, false);
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must run before the layout managers are set and before getBusRouteList, because both use
        // the bound RecyclerViews.
        ButterKnife.bind(this, view);
        setTitle("Transport Alert");
        // userBean and methods must be set before getBusRouteList, which reads both as soon as it
        // is called.
        userBean = Common_Methods.getLoginUser(mActivity);
        methods = new Methods(mActivity);

        // Each list gets its own vertical LinearLayoutManager; a RecyclerView with no layout
        // manager lays out no rows.
        rvPickUp.setLayoutManager(new LinearLayoutManager(mActivity));
        rvDropUp.setLayoutManager(new LinearLayoutManager(mActivity));


        getBusRouteList();

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onViewCreated, so this reload replaces userBean only after the route request
        // has already read its ids.
        userBean = Common_Methods.getLoginUser(mActivity);

    }

    /**
     * With no connection it only shows a snackbar, and the lists keep their current visibility.
     * Otherwise it shows the progress indicator and sends the request. Each callback later hides
     * the indicator again. The catch handles only exceptions raised while the request is built or
     * sent, such as a null userBean, and falls back to the no-data panel.
     */
    void getBusRouteList() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                methods.isProgressShow(mActivity);
                // Sends the group id, batch id, user id and a token string; the result arrives on
                // one of the two callbacks below as a BusRouteListResponse.
                WebApiClient.getInstance(mActivity).getWebApi_gson_With_Header().getsendalertbusrouteV2(userBean.getOrgGroupId(), userBean.getOrgGroupBatchId(), userBean.getUserId(), "YOUR_API_TOKEN", new retrofit.Callback<BusRouteListResponse>() {
                    @Override
                    public void success(BusRouteListResponse busRouteListResponse, Response response) {
                        // Only a statusCode of 1 is read as success; any other value hides both
                        // lists and shows the no-data panel.
                        if (busRouteListResponse.statusCode == 1L) {
                            // A non-empty pick-up list is shown with a fresh adapter; an empty one
                            // is hidden and the no-data panel is shown.
                            if (busRouteListResponse.SendAlertBusRouteOutPickUpList.size() > 0) {
                                rvPickUp.setVisibility(View.VISIBLE);
                                llNoDataFound.setVisibility(View.GONE);
                                pickUpListAdapter = new PickUpListAdapter(busRouteListResponse.SendAlertBusRouteOutPickUpList);
                                rvPickUp.setAdapter(pickUpListAdapter);
                            } else {
                                rvPickUp.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }

                            // Same handling for the drop list, which writes to the same no-data
                            // panel as the pick-up step above.
                            if (busRouteListResponse.SendAlertBusRouteOutDropList.size() > 0) {
                                rvDropUp.setVisibility(View.VISIBLE);
                                llNoDataFound.setVisibility(View.GONE);
                                dropUpListAdapter = new DropUpListAdapter(busRouteListResponse.SendAlertBusRouteOutDropList);
                                rvDropUp.setAdapter(dropUpListAdapter);
                            } else {
                                rvDropUp.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }

                            // With routes in either list both lists are shown and the no-data
                            // panel is hidden; only with none at all does the panel stay.
                            if (busRouteListResponse.SendAlertBusRouteOutPickUpList.size() > 0 || busRouteListResponse.SendAlertBusRouteOutDropList.size() > 0) {
                                rvDropUp.setVisibility(View.VISIBLE);
                                rvPickUp.setVisibility(View.VISIBLE);
                                llNoDataFound.setVisibility(View.GONE);
                                pickUpListAdapter = new PickUpListAdapter(busRouteListResponse.SendAlertBusRouteOutPickUpList);
                                rvPickUp.setAdapter(pickUpListAdapter);
                                dropUpListAdapter = new DropUpListAdapter(busRouteListResponse.SendAlertBusRouteOutDropList);
                                rvDropUp.setAdapter(dropUpListAdapter);
                            } else {
                                rvDropUp.setVisibility(View.GONE);
                                rvPickUp.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }
                        } else {
                            rvPickUp.setVisibility(View.GONE);
                            rvDropUp.setVisibility(View.GONE);
                            llNoDataFound.setVisibility(View.VISIBLE);
                        }
                        // Reached on both statusCode branches, after every visibility change.
                        methods.isProgressHide();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        // Hides progress first, passes the error to the activity's errorType, then
                        // shows only the no-data panel.
                        methods.isProgressHide();
                        mActivity.errorType(error);
                        rvPickUp.setVisibility(View.GONE);
                        rvDropUp.setVisibility(View.GONE);
                        llNoDataFound.setVisibility(View.VISIBLE);
                    }
                });
            } else {
                // Offline: no request is sent and the progress indicator is never shown, so
                // nothing needs hiding.
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        } catch (Exception e) {
            // Also hides progress, since the exception may come after isProgressShow has already
            // run.
            methods.isProgressHide();
            rvPickUp.setVisibility(View.GONE);
            rvDropUp.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTitle("Transport Alert");
        }
    }

    /**
     * Adapter for pick-up routes. It reads the response list it is given directly, so the row
     * count is that list's size.
     */
    class PickUpListAdapter extends RecyclerView.Adapter<PickUpListAdapter.ViewHolder> {
        List<BusRouteListResponse.SendAlertBusRouteOutPickUpList> sendAlertBusRouteOutPickUpList;

        public PickUpListAdapter(List<BusRouteListResponse.SendAlertBusRouteOutPickUpList> sendAlertBusRouteOutPickUpList) {
            this.sendAlertBusRouteOutPickUpList = sendAlertBusRouteOutPickUpList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_transport_alert_route, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Each row shows the route name, the transport name and the student count from the
            // entry at this position.
            holder.actvBustRouteName.setText(sendAlertBusRouteOutPickUpList.get(position).BusRouteName);
            holder.actvTransportManageName.setText(sendAlertBusRouteOutPickUpList.get(position).TransportName);
            holder.actvNoOfStudent.setText(sendAlertBusRouteOutPickUpList.get(position).NoOfStudent);
            // The listener is replaced on every bind, so a recycled row opens the route it
            // currently shows.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap makes a new TransportAlertFragment for the entry's route and transport
                    // ids and pushes it through pushFragmentDontIgnoreCurrent with 3.
                    TransportAlertFragment fragment = new TransportAlertFragment();
                    fragment.setArguments(sendAlertBusRouteOutPickUpList.get(position).BusRouteId, sendAlertBusRouteOutPickUpList.get(position).TransportId);
                    mActivity.pushFragmentDontIgnoreCurrent(fragment, 3);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sendAlertBusRouteOutPickUpList.size();
        }

        /**
         * Row views are bound by ButterKnife through
         * TransportAlertMainFragment$PickUpListAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.actvBustRouteName)
            AppCompatTextView actvBustRouteName;
            @BindView(R.id.actvTransportManageName)
            AppCompatTextView actvTransportManageName;
            @BindView(R.id.actvNoOfStudent)
            AppCompatTextView actvNoOfStudent;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }

    /**
     * Adapter for drop routes; it matches PickUpListAdapter except that it reads
     * SendAlertBusRouteOutDropList entries.
     */
    class DropUpListAdapter extends RecyclerView.Adapter<DropUpListAdapter.ViewHolder> {
        List<BusRouteListResponse.SendAlertBusRouteOutDropList> sendAlertBusRouteOutDropList;

        public DropUpListAdapter(List<BusRouteListResponse.SendAlertBusRouteOutDropList> sendAlertBusRouteOutDropList) {
            this.sendAlertBusRouteOutDropList = sendAlertBusRouteOutDropList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_transport_alert_route, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Fills the same three row views as the pick-up adapter, using drop-list entries.
            holder.actvBustRouteName.setText(sendAlertBusRouteOutDropList.get(position).BusRouteName);
            holder.actvTransportManageName.setText(sendAlertBusRouteOutDropList.get(position).TransportName);
            holder.actvNoOfStudent.setText(sendAlertBusRouteOutDropList.get(position).NoOfStudent);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the same alert fragment type, using this drop entry's route and
                    // transport ids.
                    TransportAlertFragment fragment = new TransportAlertFragment();
                    fragment.setArguments(sendAlertBusRouteOutDropList.get(position).BusRouteId, sendAlertBusRouteOutDropList.get(position).TransportId);
                    mActivity.pushFragmentDontIgnoreCurrent(fragment, 3);
                }
            });
        }

        @Override
        public int getItemCount() {
            return sendAlertBusRouteOutDropList.size();
        }

        /**
         * Row views are bound through
         * TransportAlertMainFragment$DropUpListAdapter$ViewHolder_ViewBinding.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.actvBustRouteName)
            AppCompatTextView actvBustRouteName;
            @BindView(R.id.actvTransportManageName)
            AppCompatTextView actvTransportManageName;
            @BindView(R.id.actvNoOfStudent)
            AppCompatTextView actvNoOfStudent;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
