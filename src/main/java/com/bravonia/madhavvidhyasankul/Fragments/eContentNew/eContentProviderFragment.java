/*
 * Loads the list of e-content providers and either lists them or, when there is exactly one, opens
 * that provider's subjects at once. In both cases the chosen id goes to eContentSubjectsFragment
 * and is saved as eContentProviderId in the BravoniaPref shared preferences. The fetch starts in
 * onCreateView, so it runs when the view is created, while onHiddenChanged only resets the title.
 * The adapter shares the fragment's preferences editor for its saves.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.GeteProviderListResponse;

import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class eContentProviderFragment extends BaseFragment {
    @BindView(R.id.rvProvider)
    RecyclerView rvProvider;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    Methods methods;
    SharedPreferences pref;
    /**
     * One editor taken in onCreateView and reused by every save, both here and in the adapter.
     */
    SharedPreferences.Editor preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_e_content_provider, container, false);
        ButterKnife.bind(this, rootView);
        methods = new Methods(mActivity);
        pref = mActivity.getSharedPreferences("BravoniaPref", Context.MODE_PRIVATE);
        preferences = pref.edit();
        // methods and preferences must be assigned before this call, because the request and its
        // callback use both.
        geteProviderList();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Replaces the activity reference used by the title and layout calls and by later
        // callbacks; methods was already built from the earlier value.
        mActivity = MainActivity.getInstance();
        mActivity.setTitle("Provider", 2);
        mActivity.hideTitleBar(false);
        rvProvider.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Sends an empty string as the request body. With statusCode 1 the result depends on the list
     * size: one provider opens its subjects, two or more fill the adapter, and zero shows the
     * no-data layout. Any other status, a failure, an exception or no connection also shows the
     * no-data layout.
     */
    private void geteProviderList() {
        try {
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                methods.isProgressShow(mActivity);
                try {
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent().geteProvidersList("", new Callback<GeteProviderListResponse>() {
                        @Override
                        public void success(GeteProviderListResponse res, Response response) {
                            if (res.statusCode == 1) {
                                methods.isProgressHide();
                                if (res.eProviderOutList.size() > 0) {
                                    // With a single provider, open its subjects directly
                                    if(res.eProviderOutList.size()==1){
                                        mActivity.pushFragmentIgnoreCurrent(new eContentSubjectsFragment(res.eProviderOutList.get(0).id), 0);
                                        // The id is stored as text, for example id 7 as "7", and
                                        // commit writes it synchronously.
                                        preferences.putString("eContentProviderId",String.valueOf(res.eProviderOutList.get(0).id));
                                        preferences.commit();
                                    }else{
                                        rvProvider.setVisibility(View.VISIBLE);
                                        llNoDataFound.setVisibility(View.GONE);
                                        rvProvider.setAdapter(new eContentProviderAdapter(mActivity, res.eProviderOutList));
                                    }
                                } else {
                                    rvProvider.setVisibility(View.GONE);
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                methods.isProgressHide();
                                rvProvider.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }
                        }
                        @Override
                        public void failure(RetrofitError error) {
                            // On failure the empty state is shown before errorType reports the
                            // error.
                            llNoDataFound.setVisibility(View.VISIBLE);
                            rvProvider.setVisibility(View.GONE);
                            mActivity.errorType(error);
                            methods.isProgressHide();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception while building the call leaves the same empty state with
                    // progress hidden.
                    llNoDataFound.setVisibility(View.VISIBLE);
                    rvProvider.setVisibility(View.GONE);
                    methods.isProgressHide();
                }
            } else {
                // Offline: no request is made and the empty state is shown.
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                llNoDataFound.setVisibility(View.VISIBLE);
                rvProvider.setVisibility(View.GONE);
                methods.isProgressHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the title is restored here; the provider list is not refetched.
        if (!isHidden()) {
            mActivity.setTitle("Provider", 2, false, false, false, false, false, false, false, false, false, false, false, false);
        }
    }

    /**
     * Lists providers with name and image; a tap does the same as the single-provider branch for
     * that row's id.
     */
    class eContentProviderAdapter extends RecyclerView.Adapter<eContentProviderAdapter.ViewHolder> {
        List<GeteProviderListResponse.eProviderOutList> list;
        MainActivity mActivity;

        public eContentProviderAdapter(MainActivity mActivity, List<GeteProviderListResponse.eProviderOutList> list) {
            this.list = list;
            this.mActivity = mActivity;
        }

        @Override
        public eContentProviderAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_econtent_provider, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            holder.tvInstituteName.setText(list.get(position).title);
            // Picasso loads each row's imagePath straight into the holder's image view.
            Picasso.with(mActivity).load(list.get(position).imagePath).into(holder.ivInstituteImage);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position of this bind, then saves the id through the fragment's
                    // shared editor, exactly as the single-provider case does.
                    mActivity.pushFragmentIgnoreCurrent(new eContentSubjectsFragment(list.get(position).id), 0);
                    preferences.putString("eContentProviderId",String.valueOf(list.get(position).id));
                    preferences.commit();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Counts the response's list as passed to the constructor.
            return list.size();
        }

        /**
         * Holds the views of row_econtent_provider, which ButterKnife.bind fills from the row
         * view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivInstituteImage)
            AppCompatImageView ivInstituteImage;
            @BindView(R.id.tvInstituteName)
            AppCompatTextView tvInstituteName;
            @BindView(R.id.cvInstituteImage)
            CardView cvInstituteImage;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
