/*
 * Shows the topics of one e-content chapter as a list of YouTube videos, each with a thumbnail,
 * title, description and a favourite toggle. The caller passes the chapter title, a provider id
 * and the topic list through the constructor, which also keeps them in the arguments Bundle for
 * onCreate to take back when the system re-creates the fragment. onCreateView sorts that list and
 * hands it to the
 * inner TopicListAdapter, or shows the empty-state layout when the list is empty. Each bound row
 * derives a video id from its URL with getYouTubeId, which is used to build the thumbnail and to
 * launch YoutubePlayerActivityNew on tap. The two favourite icons call getInserteFavList or
 * getDeleteeFavList, which post to the e-content web API and flip the icons according to the
 * reply's status code, and on success also record the change in the topic's isFavourite.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.squareup.picasso.Picasso;
import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.MainActivity;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Common_Methods;
import com.bravonia.madhavvidhyasankul.Utils.ConnectionUtil;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.YoutubePlayerActivityNew;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.GetDeleteeContentFavouritesListResponse;
import com.bravonia.madhavvidhyasankul.response.GetInserteContentFavouritesListResponse;
import com.bravonia.madhavvidhyasankul.response.GeteContentChaptersListResponse.eContentChapterOutList;
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class eContentVideoDetailFragment extends BaseFragment {

    @BindView(R.id.actvChapterName)
    AppCompatTextView actvChapterName;

    @BindView(R.id.rvTopicList)
    RecyclerView rvTopicList;

    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    String chapterTitle, videoId;
    int providerId;
    /**
     * Held by reference, so the in-place sort in onCreateView also reorders the caller's list, and
     * the adapter reads this same list.
     */
    List<eContentChapterOutList> topicList;

    Methods methods;
    Login_Response_Table userBean;

    public eContentVideoDetailFragment() {
    }

    public eContentVideoDetailFragment(String chapterTitle, int providerId, List<eContentChapterOutList> topicList) {
        this.chapterTitle = chapterTitle;
        this.providerId = providerId;
        this.topicList = topicList;
        Bundle arguments = new Bundle();
        arguments.putString("chapterTitle", chapterTitle);
        arguments.putInt("providerId", providerId);
        arguments.putSerializable("topicList", (Serializable) topicList);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        chapterTitle = getArguments().getString("chapterTitle");
        providerId = getArguments().getInt("providerId");
        topicList = (List<eContentChapterOutList>) getArguments().getSerializable("topicList");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_e_content_video_detail, container, false);
        ButterKnife.bind(this, view);
        // methods and userBean are set here, before any favourite click can happen, because both
        // request methods read them.
        methods = new Methods(mActivity);
        userBean = Common_Methods.getLoginUser(mActivity);
        if (topicList.size() > 0) {
            // Compares topicId numerically through Long.valueOf, so "9" sorts before "10", which a
            // plain string compare would reverse; a non-numeric topicId makes Long.valueOf throw
            // NumberFormatException.
            Collections.sort(topicList, (first, second) -> Long.valueOf(first.topicId).compareTo(Long.valueOf(second.topicId)));
            rvTopicList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
            rvTopicList.setAdapter(new TopicListAdapter(topicList));
            rvTopicList.setVisibility(View.VISIBLE);
            llNoDataFound.setVisibility(View.GONE);
        } else {
            rvTopicList.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mActivity is reassigned from MainActivity.getInstance() here, after onCreateView has
        // already used it for Methods, the login user and the layout manager.
        mActivity = MainActivity.getInstance();
        mActivity.setTitle("Topics", 2, false, false, false, false, false, false, false, false, false, false, false, false);
        mActivity.hideTitleBar(false);
        // actvChapterName was bound in onCreateView, which runs before this method, so it is set
        // by now.
        actvChapterName.setText(chapterTitle);
    }

    // Pulls the video id out of youtu.be, watch?v=, /videos/ and embed/ style URLs.
    private String getYouTubeId(String url) {
        Pattern pattern = Pattern.compile("(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*");
        Matcher matcher = pattern.matcher(url);
        if (matcher.find()) {
            return matcher.group();
        }
        // When no prefix matches, callers get the literal "error" rather than null, so the
        // thumbnail URL is still built, with that word as its id.
        return "error";
    }


    public String extractYoutubeId(String url) throws MalformedURLException {
        String query = new URL(url).getQuery();
        String[] params = query.split("&");
        String id = null;
        for (String row : params) {
            String[] keyValue = row.split("=");
            if (keyValue[0].equals("v")) {
                id = keyValue[1];
            }
        }
        return id;
    }

    /**
     * Reads the fragment's topicList and calls the fragment's favourite methods, so it depends on
     * being an inner class of a live fragment.
     */
    class TopicListAdapter extends RecyclerView.Adapter<TopicListAdapter.ViewHolder> {

        /**
         * Initialised from the outer topicList, which is the same list onCreateView passes to the
         * constructor.
         */
        List<eContentChapterOutList> list = topicList;

        public TopicListAdapter(List<eContentChapterOutList> list) {

        }

        @NonNull
        @Override
        public TopicListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_econtent_topic_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull TopicListAdapter.ViewHolder holder, int position) {
            holder.tvTitle.setText(list.get(position).topicTitle);
            holder.tvDescription.setText(list.get(position).description);
            try {
                // The id goes into the fragment-wide videoId field, which the thumbnail line below
                // reads; a null URL makes the matcher throw, and that is caught here and gets the
                // same id as a URL that does not match, not the last row's.
                videoId = getYouTubeId(list.get(position).topicVideoURL);
            } catch (Exception e) {
                e.printStackTrace();
                videoId = "error";
            }
            String thumbnailUrl = "https://img.youtube.com/vi/" + videoId + "/0.jpg";
            Picasso.with(mActivity).load(thumbnailUrl).into(holder.ivThumbnail);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // Re-extracts the id from this row's URL instead of reading videoId,
                        // because that field holds the value from whichever row was bound last.
                        mActivity.startActivity(new Intent(mActivity, YoutubePlayerActivityNew.class)
                                .putExtra("VideoId", getYouTubeId(list.get(position).topicVideoURL))
                                .putExtra("YoutubeApiKey", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // Exactly one of the two icons is visible: ivFav for a topic that is not a favourite,
            // and ivSelectedFav for one that is.
            if (list.get(position).isFavourite) {
                holder.ivFav.setVisibility(View.GONE);
                holder.ivSelectedFav.setVisibility(View.VISIBLE);
            } else {
                holder.ivFav.setVisibility(View.VISIBLE);
                holder.ivSelectedFav.setVisibility(View.GONE);
            }

            holder.ivFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // topicId is a String, so it is parsed to int for the request body.
                    getInserteFavList(list.get(position).isFavourite, Integer.parseInt(list.get(position).topicId), holder.ivFav, holder.ivSelectedFav);
                }
            });

            holder.ivSelectedFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The delete call sends the topic id as the request's Id field.
                    getDeleteeFavList(Integer.parseInt(list.get(position).topicId), holder.ivFav, holder.ivSelectedFav);
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.ivThumbnail)
            AppCompatImageView ivThumbnail;

            @BindView(R.id.ivFav)
            AppCompatImageView ivFav;

            @BindView(R.id.ivSelectedFav)
            AppCompatImageView ivSelectedFav;

            @BindView(R.id.tvTitle)
            AppCompatTextView tvTitle;

            @BindView(R.id.tvDescription)
            AppCompatTextView tvDescription;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Re-applies the activity title and the chapter name each time the fragment is shown
        // again, because the title lives on the activity, not on this fragment.
        if (!isHidden()) {
            mActivity.setTitle("Topics", 2, false, false, false, false, false, false, false, false, false, false, false, false);
            actvChapterName.setText(chapterTitle);
        }
    }

    /**
     * Marks a topic as a favourite for the logged-in user by posting ContentTopicId and UserId. A
     * progress indicator stays up until either callback runs. On statusCode 1 the icon swaps to
     * the selected one and the topic is marked as a favourite, so a rebound row keeps that icon;
     * any other code restores the plain icon and shows the server's
     * statusMessage. Without a connection it only shows a snackbar and sends nothing.
     */
    private void getInserteFavList(Boolean isFavourite, int topicId, AppCompatImageView ivFav, AppCompatImageView ivSelectedFav) {
        JsonObject object = new JsonObject();
        object.addProperty("ContentTopicId", topicId);
        object.addProperty("UserId", userBean.getUserSourceId());
        try {
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                methods.isProgressShow(mActivity);
                try {
                    // Retrofit 1 delivers success and failure on the main thread, so the callbacks
                    // can change view visibility directly.
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent().getInserteContentFavourites(object, new Callback<GetInserteContentFavouritesListResponse>() {
                        @Override
                        public void success(GetInserteContentFavouritesListResponse response, Response rawResponse) {
                            methods.isProgressHide();
                            if (response.statusCode == 1) {
                                ivFav.setVisibility(View.GONE);
                                ivSelectedFav.setVisibility(View.VISIBLE);
                                for (eContentChapterOutList topic : topicList) {
                                    if (Integer.parseInt(topic.topicId) == topicId) {
                                        topic.isFavourite = true;
                                    }
                                }
                            } else {
                                ivFav.setVisibility(View.VISIBLE);
                                ivSelectedFav.setVisibility(View.GONE);
                                methods.showSnackbar(mActivity.rl_main, response.statusMessage);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            methods.isProgressHide();
                            // A failed request also shows the empty-state layout before handing
                            // the error to errorType.
                            llNoDataFound.setVisibility(View.VISIBLE);
                            mActivity.errorType(error);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes a favourite by sending the id as Id together with UserId. The icon logic mirrors
     * getInserteFavList: statusCode 1 shows the plain icon and clears the topic's isFavourite, and
     * any other code keeps the selected
     * icon and shows statusMessage.
     */
    private void getDeleteeFavList(int favId, AppCompatImageView ivFav, AppCompatImageView ivSelectedFav) {
        try {
            JsonObject object = new JsonObject();
            object.addProperty("Id", favId);
            object.addProperty("UserId", userBean.getUserSourceId());
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                methods.isProgressShow(mActivity);
                try {
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent().getDeleteeContentFavourites(object, new Callback<GetDeleteeContentFavouritesListResponse>() {
                        @Override
                        public void success(GetDeleteeContentFavouritesListResponse response, Response rawResponse) {
                            methods.isProgressHide();
                            if (response.statusCode == 1) {
                                ivFav.setVisibility(View.VISIBLE);
                                ivSelectedFav.setVisibility(View.GONE);
                                for (eContentChapterOutList topic : topicList) {
                                    if (Integer.parseInt(topic.topicId) == favId) {
                                        topic.isFavourite = false;
                                    }
                                }
                            } else {
                                ivFav.setVisibility(View.GONE);
                                ivSelectedFav.setVisibility(View.VISIBLE);
                                methods.showSnackbar(mActivity.rl_main, response.statusMessage);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // Unlike the insert path, a failure here leaves the empty-state layout
                            // unchanged.
                            mActivity.errorType(error);
                            methods.isProgressHide();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
