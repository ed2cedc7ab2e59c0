/*
 * Fetches the e-content chapters for one subject and provider from a web API, groups them by
 * chapter number into sections, and shows one tappable row per section that opens a detail
 * fragment with that section's chapters. onViewCreated sets the title, starts the request and
 * attaches the layout manager. onHiddenChanged repeats the title setup and the fetch each time the
 * fragment is shown again. The request body combines constructor arguments with the logged-in user
 * and that user's stored profile row. An empty result, a status code other than 1, a network
 * failure or no connectivity all hide the list and show the no-data layout instead.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.Fragments.SectionModelForVideoList;
import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.GeteContentChaptersListResponse;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table;
import com.bravonia.madhavvidhyasankul.response.UserProfileResponse_Table_Table;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class eContentVideoListFragment extends BaseFragment  {

    /**
     * Set by the constructor and kept in the arguments Bundle, from which onCreate takes them back
     * when the system re-creates the fragment; both go into the request body, and providerId is
     * also handed to the detail fragment on tap.
     */
    int providerId, subjectId;
    private String date, formatedDate;
    Methods methods;
    Login_Response_Table userBean;
    @BindView(R.id.rvVideoList)
    RecyclerView rvVideoList;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    /**
     * Plain text used as the screen title and restored whenever the fragment becomes visible
     * again.
     */
    String subjectName;



    public eContentVideoListFragment() {
    }

    public eContentVideoListFragment(int providerId, String subjectName, int subjectId) {
        this.providerId=providerId;
        this.subjectName=subjectName;
        this.subjectId=subjectId;
        Bundle arguments = new Bundle();
        arguments.putInt("providerId", providerId);
        arguments.putString("tvSubjectName", subjectName);
        arguments.putInt("subjectId", subjectId);
        setArguments(arguments);
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        providerId = getArguments().getInt("providerId");
        subjectName = getArguments().getString("tvSubjectName");
        subjectId = getArguments().getInt("subjectId");
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_content_video_list, container, false);
        ButterKnife.bind(this, view);
        // Must exist before geteContentVideoList runs, because every branch there and in its
        // callbacks uses it for the progress dialog and snackbars.
        methods = new Methods(mActivity);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is reassigned here, after the Methods instance above was built with whatever
        // value mActivity held during onCreateView.
        mActivity = MainActivity.getInstance();
        mActivity.setTitle(subjectName, 2, false, false, false, false, false, false, false, false, false, false, false, false);
        mActivity.hideTitleBar(false);
        date = Common_Methods.getCurrentDateTime("dd/MM/yyyy");
        formatedDate = Common_Methods.convertDateFormat(date, "dd/MM/yyyy", "yyyy-MM-dd hh:mm:ss.SSS");
        // Retrofit delivers the callback later on the main thread, so the layout manager set on
        // the next line is in place before any adapter is attached.
        geteContentVideoList();
        rvVideoList.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
    }


    /**
     * Builds the JSON body, checks connectivity, shows progress and posts the request; the
     * callbacks decide which of the list and no-data views is visible, and the progress dialog is
     * hidden on every path.
     */
    private void geteContentVideoList() {
        userBean = Common_Methods.getLoginUser(mActivity);
        // The stored profile row is found by the login user's UserId and supplies the standard
        // group and medium for the body below.
        UserProfileResponse_Table userProfile = new Select().from(UserProfileResponse_Table.class).where(UserProfileResponse_Table_Table.UserId.eq(Common_Methods.getLoginUser(mActivity).getUserId())).querySingle();
        JsonObject object = new JsonObject();
        // The body's UserId is the user's source id, not the UserId used for the profile lookup
        // above.
        object.addProperty("UserId", userBean.getUserSourceId());
        object.addProperty("ContentSubjectId", subjectId);
        object.addProperty("ProviderId", providerId);
        object.addProperty("ContentStandardId", userProfile.getStandardGroupId());
        object.addProperty("ContentChapterId", 0);
        object.addProperty("ContentTopicId", 0);
        object.addProperty("Medium", userProfile.getMedium());
        try {
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                methods.isProgressShow(mActivity);
                try {
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent().geteContentChapter(object,new Callback<GeteContentChaptersListResponse>() {
                        @Override
                        public void success(GeteContentChaptersListResponse geteContentChaptersListResponse, Response response) {
                            // Only status 1 reaches the grouping; any other code shows the
                            // server's statusMessgae and the no-data view.
                            if (geteContentChaptersListResponse.statusCode == 1) {
                                methods.isProgressHide();
                                if (geteContentChaptersListResponse.eContentChapterOutList.size()>0) {
                                    rvVideoList.setVisibility(View.VISIBLE);
                                    llNoDataFound.setVisibility(View.GONE);

                                    // Example of the grouping: chapter numbers "2", "1", "2" for
                                    // items a, b, c give the map {1: [b], 2: [a, c]}, so the list
                                    // has two sections ordered 1 then 2, and each section keeps
                                    // the response order of its items.
                                    ArrayList<SectionModelForVideoList> dataList = new ArrayList<>();
                                    // Group the chapters by chapter number, sorted ascending
                                    Map<Integer, List<GeteContentChaptersListResponse.eContentChapterOutList>> groupedMap = new TreeMap<>();

                                    for (int i = 0; i < geteContentChaptersListResponse.eContentChapterOutList.size(); i++) {
                                        // chapterNumber must hold numeric text; the TreeMap keys
                                        // are the parsed ints, so sections sort numerically rather
                                        // than as strings.
                                        int sectionId = Integer.parseInt(geteContentChaptersListResponse.eContentChapterOutList.get(i).chapterNumber);

                                        if (groupedMap.containsKey(sectionId)) {
                                            List<GeteContentChaptersListResponse.eContentChapterOutList> itemList = groupedMap.get(sectionId);
                                            itemList.add(geteContentChaptersListResponse.eContentChapterOutList.get(i));
                                        } else {
                                            List<GeteContentChaptersListResponse.eContentChapterOutList> itemList = new ArrayList<>();
                                            itemList.add(geteContentChaptersListResponse.eContentChapterOutList.get(i));
                                            groupedMap.put(sectionId, itemList);
                                        }

                                    }
                                    for (Map.Entry<Integer, List<GeteContentChaptersListResponse.eContentChapterOutList>> entry : groupedMap.entrySet()) {
                                        // The empty string is passed as the section text; the
                                        // visible label is looked up by the adapter from the flat
                                        // list instead.
                                        dataList.add(new SectionModelForVideoList(entry.getKey(), "", entry.getValue()));
                                    }


                                    // The adapter gets both the sections and the full flat list,
                                    // which it scans to find each section's chapter name.
                                    SectionRecyclerViewAdapterForVideoList adapter = new SectionRecyclerViewAdapterForVideoList(dataList, geteContentChaptersListResponse.eContentChapterOutList);
                                    rvVideoList.setAdapter(adapter);
                                }else {
                                    methods.isProgressHide();
                                    rvVideoList.setVisibility(View.GONE);
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            }else {
                                methods.isProgressHide();
                                // rl_main is the activity view the snackbar is anchored to.
                                methods.showSnackbar(mActivity.rl_main, geteContentChaptersListResponse.statusMessgae);
                                rvVideoList.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }

                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // mActivity.errorType handles reporting the RetrofitError; this
                            // fragment only swaps in the no-data view and hides progress.
                            llNoDataFound.setVisibility(View.VISIBLE);
                            rvVideoList.setVisibility(View.GONE);
                            mActivity.errorType(error);
                            methods.isProgressHide();
                        }
                    });
                }catch (Exception e){
                    e.printStackTrace();
                    llNoDataFound.setVisibility(View.VISIBLE);
                    rvVideoList.setVisibility(View.GONE);
                    methods.isProgressHide();
                }

            } else {
                // Offline on the first load: no request is made and the no-data view is shown.
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                llNoDataFound.setVisibility(View.VISIBLE);
                rvVideoList.setVisibility(View.GONE);
                methods.isProgressHide();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Runs when the fragment is hidden or shown again; each time it becomes visible, the title is
     * restored and the list is fetched anew. Offline, it shows only the snackbar and leaves the
     * current views as they are.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()) {

            mActivity.setTitle(subjectName, 2, false, false, false, false, false, false, false, false, false, false, false, false);
            mActivity.hideTitleBar(false);
            if (ConnectionUtil.isInternetAvailable(mActivity)) {
                geteContentVideoList();
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        }
    }


    /**
     * Shows one row per chapter-number section; each row's label shows the chapter name and opens
     * the detail fragment for that section's items.
     */
    public class SectionRecyclerViewAdapterForVideoList extends RecyclerView.Adapter<SectionRecyclerViewAdapterForVideoList.SectionViewHolder> {

        private List<SectionModelForVideoList> expandableList;
        private List<GeteContentChaptersListResponse.eContentChapterOutList> eContentChapterOutList;

        public SectionRecyclerViewAdapterForVideoList(List<SectionModelForVideoList> expandableList, List<GeteContentChaptersListResponse.eContentChapterOutList> eContentChapterOutList) {
            this.expandableList = expandableList;
            this.eContentChapterOutList = eContentChapterOutList;
        }

        @Override
        public SectionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            View view = inflater.inflate(R.layout.grouping_video_list, parent, false);
            return new SectionViewHolder(view);
        }

        @Override
        public void onBindViewHolder(SectionViewHolder holder, int position) {
            // A linear scan of the flat list runs on every bind; the first item whose
            // chapterNumber equals the section id's string form, ignoring case, gives the name,
            // and the label stays empty if none matches.
            SectionModelForVideoList section = expandableList.get(position);

            // Look up the chapter name for this section's chapter number
            String chapterName = "";
            for (int i = 0; i < eContentChapterOutList.size(); i++) {
                if (String.valueOf(section.getSectionId()).equalsIgnoreCase(eContentChapterOutList.get(i).chapterNumber)) {
                    chapterName = eContentChapterOutList.get(i).chapterName;
                    break;
                }
            }

            holder.sectionLabel.setText(chapterName);
            LinearLayoutManager layoutManager = new LinearLayoutManager(
                    mActivity,
                    LinearLayoutManager.VERTICAL,
                    false
            );

            // A new layout manager is created and set on the nested list on every bind.
            holder.itemRecyclerView.setLayoutManager(layoutManager);

            holder.sectionLabel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label text is read at click time, so it matches the section currently
                    // bound to this holder; section is captured from this bind.
                    mActivity.pushFragmentDontIgnoreCurrent(new eContentVideoDetailFragment(holder.sectionLabel.getText().toString(),providerId, section.getItemArrayList()), 3);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per distinct chapter number, not per chapter item.
            return expandableList.size();
        }

        /**
         * Caches the label and nested list found in grouping_video_list so each bind skips
         * repeated lookups.
         */
        class SectionViewHolder extends RecyclerView.ViewHolder {

            private AppCompatTextView sectionLabel;
            private RecyclerView itemRecyclerView;

            public SectionViewHolder(View view) {
                super(view);
                sectionLabel = view.findViewById(R.id.sectionLabel);
                itemRecyclerView = view.findViewById(R.id.item_recycler_view);
            }

        }
    }
}
