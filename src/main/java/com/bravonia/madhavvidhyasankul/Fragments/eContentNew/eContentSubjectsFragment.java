/*
 * Shows the e-content subjects for one provider and lets the user switch provider. On view
 * creation it loads the provider list into two parallel lists and makes sure a cached student
 * profile exists, fetching and storing it when it is missing or its standard group is blank. It
 * then posts that profile's affiliation, standard, stream and medium, with the provider id, to
 * fetch subjects. The
 * providerId field is shared by the dialog, the favourites button and the row adapter, so the
 * provider last applied in the dialog drives later loads and navigation. Tapping a subject opens
 * its video list.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.GeteProviderListResponse;
import com.bravonia.madhavvidhyasankul.response.GeteSubjectsListResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table_Table;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class eContentSubjectsFragment extends BaseFragment {

    @BindView(R.id.rvSubjects)
    RecyclerView rvSubjects;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    Methods methods;
    /**
     * Provider whose subjects are shown. The constructor sets it, the change-provider spinner
     * overwrites it (Abort restores it), and it is passed to the favourites and video-list screens.
     * The arguments Bundle keeps the constructor's id, and Apply replaces it there, so onCreate
     * takes back the applied provider when the system re-creates the fragment.
     */
    int providerId;


    public eContentSubjectsFragment() {
    }

    public eContentSubjectsFragment(int providerId) {
        this.providerId = providerId;
        Bundle arguments = new Bundle();
        arguments.putInt("providerId", providerId);
        setArguments(arguments);
    }

    /**
     * Parallel lists filled by geteProviderList: index i holds a provider's title and, as a
     * string, its id. A spinner position therefore maps straight to an id.
     */
    List<String> selectInstituteList = new ArrayList<>();
    List<String> selectInstituteListId = new ArrayList<>();

    /**
     * Preferences file BravoniaPref and its editor; the editor persists the chosen provider id
     * when the dialog is applied.
     */
    SharedPreferences pref;
    SharedPreferences.Editor preferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        providerId = getArguments().getInt("providerId");
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_e_content_subjects, container, false);
        // Binding fills rvSubjects and llNoDataFound through the generated binding class, and
        // onViewCreated relies on both being set.
        ButterKnife.bind(this, view);

        methods = new Methods(mActivity);
        pref = mActivity.getSharedPreferences("BravoniaPref", Context.MODE_PRIVATE);
        preferences = pref.edit();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The activity is taken again from MainActivity, so the title bar and its shared buttons
        // ib_Fav and ib_Change_Provider belong to the live activity.
        mActivity = MainActivity.getInstance();
        mActivity.setTitle("Subjects", 2, false, false, false, false, false, false, false, false, false, false, true, true);
        mActivity.hideTitleBar(false);

        rvSubjects.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));

        // Provider loading runs alongside the subject request below. It only fills the dialog
        // lists and sets the change-provider button's visibility.
        geteProviderList();

        Login_Response_Table login_response_table = Common_Methods.getLoginUser(mActivity);

        // Cached profile row for the logged-in user, read from the local database. A missing row
        // or a blank standard group means the profile must be fetched first.
        UserProfileResponse_Table userProfileResponseTable = new Select().from(UserProfileResponse_Table.class).where(UserProfileResponse_Table_Table.UserId.eq(login_response_table.getUserId())).querySingle();

        // Users of source type 95 skip the profile check
        if (!login_response_table.getUserSourceTypeId().equalsIgnoreCase("95")) {
            // Without a row, or with a blank standard group, the profile lacks a field the subject
            // request sends. So the profile is fetched first, and subjects are loaded from its
            // callback instead.
            if (userProfileResponseTable == null || userProfileResponseTable.getStandardGroupId().equalsIgnoreCase("")) {
                getStudentProfile();
            }
            else {
                geteSubjectsList(providerId);
            }
        }
        else {
            geteSubjectsList(providerId);
        }

        // These buttons are owned by the activity, so each new view replaces whatever click
        // handler another screen left on them.
        mActivity.ib_Fav.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The favourites screen receives providerId as read at click time, so a provider
                // chosen in the dialog carries over.
                mActivity.pushFragmentDontIgnoreCurrent(new eContentFavouriteFragment(providerId), 3);
            }
        });

        mActivity.ib_Change_Provider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openChangeProviderDialog();
            }
        });
    }


    /**
     * Fetches the profile using the login's source, batch, group batch and org ids, replaces the
     * stored row for that user, then loads subjects whether the request succeeds or fails. Without
     * a connection it only shows a snackbar, and no subjects are requested.
     */
    void getStudentProfile() {
        try {
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                Login_Response_Table loginResponseTable = Common_Methods.getLoginUser(mActivity);

                HashMap<String, String> map = new HashMap<>();
                map.put("UserSourceId", loginResponseTable.getUserSourceId());
                map.put("BatchId", loginResponseTable.getBatchId());
                map.put("OrgGroupBatchId", loginResponseTable.getOrgGroupBatchId());
                map.put("OrgId", loginResponseTable.getOrgId());

                methods.isProgressShow(getActivity());
                WebApiClient.getInstance(mActivity).getWebApi_gson_object()
                        .get_Login_Profilev3(map, new Callback<UserProfileResponse_Table>() {
                    @Override
                    public void success(UserProfileResponse_Table userProfileResponse, Response response) {

                        methods.isProgressHide();
                        try {
                            // Existing rows for the logged-in user's id are deleted before saving, so
                            // repeated fetches do not pile up copies.
                            new Delete().from(UserProfileResponse_Table.class).where(UserProfileResponse_Table_Table.UserId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).query();

                            UserProfileResponse_Table save_table = new UserProfileResponse_Table();
                            save_table.setPresentAddress(userProfileResponse.getPresentAddress());
                            save_table.setParentEmail(userProfileResponse.getParentEmail());
                            save_table.setRollNo(userProfileResponse.getRollNo());
                            save_table.setCode(userProfileResponse.getCode());
                            save_table.setClassDiv(userProfileResponse.getClassDiv());
                            save_table.setParentContactNo(userProfileResponse.getParentContactNo());
                            save_table.setDateOfBirth(userProfileResponse.getDateOfBirth());
                            save_table.setStudentPhoto(userProfileResponse.getStudentPhoto());
                            save_table.setBloodGroup(userProfileResponse.getBloodGroup());
                            save_table.setDivisionId(userProfileResponse.getDivisionId());
                            save_table.setClassId(userProfileResponse.getClassId());
                            save_table.setDepartmentId(userProfileResponse.getDepartmentId());
                            save_table.setSUId(userProfileResponse.getSUId());
                            // A null image is stored as an empty string.
                            if (userProfileResponse.getImage() != null) {
                                save_table.setImage(userProfileResponse.getImage());
                            } else {
                                save_table.setImage("");
                            }
                            save_table.setGender(userProfileResponse.getGender());
                            save_table.setFirstName(userProfileResponse.getFirstName());
                            save_table.setBatchName(userProfileResponse.getBatchName());
                            // The row is keyed by the logged-in user's id, so the lookups in
                            // onViewCreated and geteSubjectsList find it.
                            save_table.setUserId(Common_Methods.getLoginUser(mActivity).getUserId());
                            save_table.setOrgTitle(userProfileResponse.getOrgTitle());
                            save_table.setCity(userProfileResponse.getCity());
                            save_table.setState(userProfileResponse.getState());
                            save_table.setCountry(userProfileResponse.getCountry());
                            save_table.setPinCode(userProfileResponse.getPinCode());
                            save_table.setAffiliationId(userProfileResponse.getAffiliationId());
                            save_table.setStandardGroupId(userProfileResponse.getStandardGroupId());
                            save_table.setStandardGroupName(userProfileResponse.getStandardGroupName());
                            save_table.setStream(userProfileResponse.getStream());
                            save_table.setStreamId(userProfileResponse.getStreamId());
                            save_table.setAffiliationName(userProfileResponse.getAffiliationName());
                            save_table.setMedium(userProfileResponse.getMedium());
                            save_table.setMediumId(userProfileResponse.getMediumId());
                            save_table.save();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs even when storing the profile threw, so a subject load is
                        // always attempted after a response.
                        geteSubjectsList(providerId);
                    }

                    @Override
                    public void failure(RetrofitError error) {

                        mActivity.errorType(error);
                        methods.isProgressHide();
                        // Subjects are still requested after a failed profile fetch, using
                        // whatever profile is cached.
                        geteSubjectsList(providerId);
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
     * Requests all providers with an empty argument and copies their titles and ids into the
     * parallel lists that the change-provider dialog reads. Any status other than 1 hides the
     * progress indicator and shows the server's statusMessage.
     */
    private void geteProviderList() {
        try {
            if (ConnectionUtil.isInternetAvailable(getActivity())) {

                methods.isProgressShow(mActivity);

                try {
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent()
                            .geteProvidersList("", new retrofit.Callback<GeteProviderListResponse>() {
                        @Override
                        public void success(GeteProviderListResponse providerListResponse, Response response) {

                            if (providerListResponse.statusCode == 1) {
                                methods.isProgressHide();
                                if (providerListResponse.eProviderOutList.size() > 0) {
                                    // Both lists are cleared together, so their indexes stay
                                    // aligned when this runs again after the fragment is re-shown.
                                    selectInstituteList.clear();
                                    selectInstituteListId.clear();

                                    for (int i = 0; i < providerListResponse.eProviderOutList.size(); i++) {
                                        selectInstituteList.add(providerListResponse.eProviderOutList.get(i).title);
                                        selectInstituteListId.add(String.valueOf(providerListResponse.eProviderOutList.get(i).id));
                                    }

                                    // With exactly one provider there is nothing to switch to, so
                                    // the change-provider button is hidden. For example, one entry
                                    // hides it, while two or more show it.
                                    if (providerListResponse.eProviderOutList.size() == 1) {
                                        mActivity.ib_Change_Provider.setVisibility(View.GONE);
                                    }
                                    else {
                                        mActivity.ib_Change_Provider.setVisibility(View.VISIBLE);
                                    }

                                }
                                else {
                                    methods.showSnackbar(mActivity.rl_main, "Something went wrong");
                                }
                            } else {
                                methods.isProgressHide();
                                methods.showSnackbar(mActivity.rl_main, providerListResponse.statusMessage);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            mActivity.errorType(error);
                            methods.isProgressHide();
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    methods.isProgressHide();
                }

            }
            else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                methods.isProgressHide();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Builds the JSON body from the cached profile and the given provider id, posts it, and shows
     * either the subject list or the no-data view depending on the outcome. Users of source type
     * 95 never send a request and see the no-data view.
     */
    private void geteSubjectsList(int providerId) {
        try {
            Login_Response_Table loginResponseTable = Common_Methods.getLoginUser(mActivity);

            if (!loginResponseTable.getUserSourceTypeId().equalsIgnoreCase("95")) {

                UserProfileResponse_Table userProfileResponseTable = new Select().from(UserProfileResponse_Table.class).where(UserProfileResponse_Table_Table.UserId.eq(loginResponseTable.getUserId())).querySingle();

                // Reading the profile happens before the connectivity check, so a failed lookup
                // lands in the outer catch, which shows the no-data view.
                JsonObject object = new JsonObject();
                object.addProperty("ProviderId", providerId);
                object.addProperty("ContentAffiliationId", userProfileResponseTable.getAffiliationId());
                object.addProperty("ContentStandardId", userProfileResponseTable.getStandardGroupId());
                object.addProperty("ContentStreamId", userProfileResponseTable.getStreamId());
                object.addProperty("Medium", userProfileResponseTable.getMedium());

                if (ConnectionUtil.isInternetAvailable(getActivity())) {

                    methods.isProgressShow(mActivity);

                    try {
                        WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent()
                                .geteSubjectsList(object, new retrofit.Callback<GeteSubjectsListResponse>() {
                            @Override
                            public void success(GeteSubjectsListResponse getSubjectsListResponse, Response response) {

                                // Status 1 with, say, three subjects shows the list through a
                                // fresh adapter. Status 1 with none shows the no-data view. Any
                                // other status shows the no-data view plus the server's message in
                                // a snackbar.
                                if (getSubjectsListResponse.statusCode == 1) {
                                    methods.isProgressHide();

                                    if (getSubjectsListResponse.eSubjectsOutList.size() > 0) {
                                        rvSubjects.setVisibility(View.VISIBLE);
                                        llNoDataFound.setVisibility(View.GONE);
                                        // A new adapter replaces the old one on every load, so
                                        // switching provider fully resets the rows.
                                        rvSubjects.setAdapter(new eContentSubjectsAdapter(mActivity, getSubjectsListResponse.eSubjectsOutList));
                                    }
                                    else {
                                        rvSubjects.setVisibility(View.GONE);
                                        llNoDataFound.setVisibility(View.VISIBLE);
                                    }

                                } else {
                                    methods.isProgressHide();
                                    methods.showSnackbar(mActivity.rl_main, getSubjectsListResponse.statusMessgae);
                                    rvSubjects.setVisibility(View.GONE);
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            }

                            @Override
                            public void failure(RetrofitError error) {
                                methods.isProgressHide();
                                llNoDataFound.setVisibility(View.VISIBLE);
                                rvSubjects.setVisibility(View.GONE);
                                mActivity.errorType(error);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                        methods.isProgressHide();
                        llNoDataFound.setVisibility(View.VISIBLE);
                        rvSubjects.setVisibility(View.GONE);
                    }

                } else {
                    methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                    llNoDataFound.setVisibility(View.VISIBLE);
                    rvSubjects.setVisibility(View.GONE);
                    methods.isProgressHide();
                }

            }
            else {
                // Source type 95 users get no subjects request, only the empty state.
                llNoDataFound.setVisibility(View.VISIBLE);
                rvSubjects.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
            llNoDataFound.setVisibility(View.VISIBLE);
            rvSubjects.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a full-width dialog with a spinner of provider titles. Choosing an item writes its id
     * into providerId at once. Apply stores that id under eContentProviderId and in the arguments,
     * and reloads subjects; Abort closes the dialog and puts back the provider whose subjects are
     * shown.
     */
    void openChangeProviderDialog() {
        final int shownProviderId = providerId;
        final Dialog dialog = new Dialog(mActivity);
        View change_provider = LayoutInflater.from(mActivity).inflate(R.layout.dialog_econtent_change_provider, null);
        dialog.setContentView(change_provider);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(params);

        AppCompatSpinner spnSelectInstitute = change_provider.findViewById(R.id.spnSelectInstitute);
        ArrayAdapter<String> providerAdapter = new ArrayAdapter<>(mActivity, R.layout.row_paytype_spinner, selectInstituteList);
        providerAdapter.setDropDownViewResource(R.layout.row_paytype_spinner);
        spnSelectInstitute.setAdapter(providerAdapter);
        spnSelectInstitute.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Ids are kept as strings, so each is parsed back to an int here.
                providerId = Integer.parseInt(selectInstituteListId.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {

            }
        });

        // Preselects the current provider. With ids ["4", "7"] and providerId 7, the loop stops at
        // i = 1 and selects that row. If no id matches, the spinner keeps its default first row.
        for (int i = 0; i < selectInstituteListId.size(); i++) {
            if (Integer.parseInt(selectInstituteListId.get(i)) == providerId) {
                spnSelectInstitute.setSelection(i);
                break;
            }
        }

        AppCompatButton acbAbort = change_provider.findViewById(R.id.acbAbort);
        AppCompatButton acbApplyCriteria = change_provider.findViewById(R.id.acbApplyCriteria);

        acbApplyCriteria.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                try {
                    // commit writes synchronously, so the stored provider id is saved before the
                    // reload starts.
                    preferences.putString("eContentProviderId", String.valueOf(providerId));
                    preferences.commit();
                    getArguments().putInt("providerId", providerId);
                    if (ConnectionUtil.isInternetAvailable(mActivity)) {
                        geteSubjectsList(providerId);
                    }
                    else {
                        methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                    }
                }
                catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mActivity, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });

        acbAbort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                providerId = shownProviderId;
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {
            mActivity.setTitle("Subjects", 2, false, false, false, false, false, false, false, false, false, false, true, true);
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                geteProviderList();
                geteSubjectsList(providerId);
            }
            else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        }
    }

    /**
     * Row adapter over one response's subject list. It keeps its own activity reference and reads
     * the enclosing fragment's providerId.
     */
    class eContentSubjectsAdapter extends RecyclerView.Adapter<eContentSubjectsAdapter.ViewHolder> {

        MainActivity mActivity;
        List<GeteSubjectsListResponse.eSubjectsOutList> list;

        public eContentSubjectsAdapter(MainActivity mActivity, List<GeteSubjectsListResponse.eSubjectsOutList> list) {
            this.mActivity = mActivity;
            this.list = list;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_econtent_subjects, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Each row shows only the subject title; the subject id is read from the list on
            // click.
            holder.tvSubjectName.setText(list.get(position).title);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // providerId is read from the fragment when the row is tapped. The subject
                    // title comes from the row's text view, and the subject id from the list at
                    // this position.
                    mActivity.pushFragmentDontIgnoreCurrent(new eContentVideoListFragment(providerId, holder.tvSubjectName.getText().toString(), list.get(position).id), 3);
                }
            });

        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        /**
         * Holder filled by the generated ViewHolder binding class, which assigns tvSubjectName
         * from the inflated row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tvSubjectName)
            AppCompatTextView tvSubjectName;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                ButterKnife.bind(this, itemView);
            }
        }
    }
}
