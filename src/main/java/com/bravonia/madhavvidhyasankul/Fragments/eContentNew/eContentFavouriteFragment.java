/*
 * Shows the signed-in user's favourite e-content videos for one provider as a list of YouTube
 * thumbnails, and lets the user remove an entry or open it in the player activity. onViewCreated
 * sets up the list and calls geteFavouritesList. That method posts ProviderId and UserId, then
 * shows either the RecyclerView or the no-data layout depending on the response. onHiddenChanged
 * repeats the fetch each time the fragment is shown again. A removal goes through
 * getDeleteeFavList, which on success calls geteFavouritesList so the adapter is rebuilt from the
 * server's list. userBean is only loaded inside geteFavouritesList, so a delete depends on a fetch
 * having run first.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import com.bravonia.madhavvidhyasankul.response.Login_Response_Table;
import com.bravonia.madhavvidhyasankul.response.eContentFavouriteResponse;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class eContentFavouriteFragment extends BaseFragment {
    @BindView(R.id.rvFavourites)
    RecyclerView rvFavourites;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;

    Methods methods;
    /**
     * Assigned on every geteFavouritesList call and read by getDeleteeFavList for its UserId, so
     * it stays null until the first fetch has started.
     */
    Login_Response_Table userBean;

    /**
     * Provider whose favourites are requested; set by the constructor, kept in the arguments Bundle
     * (from which onCreate takes it back when the system re-creates the fragment) and sent as
     * ProviderId on every fetch.
     */
    int providerId;

    public eContentFavouriteFragment() {
    }

    public eContentFavouriteFragment(int providerId) {
        this.providerId = providerId;
        Bundle arguments = new Bundle();
        arguments.putInt("providerId", providerId);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        providerId = getArguments().getInt("providerId");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_e_content_favourite, container, false);
        ButterKnife.bind(this, rootView);
        // Methods is built from whatever mActivity holds at this point, before onViewCreated
        // reassigns mActivity from MainActivity.getInstance().
        methods = new Methods(mActivity);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Re-reads the activity from MainActivity's static instance before the title, layout
        // manager and network calls below use it.
        mActivity = MainActivity.getInstance();
        mActivity.setTitle("Favourite", 2, false, false, false, false, false, false, false, false, false, false, false, false);
        mActivity.hideTitleBar(false);
        // The layout manager has to be in place before the success callback of geteFavouritesList
        // attaches an adapter.
        rvFavourites.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        geteFavouritesList();
    }

    /**
     * Sends Id and UserId to the delete endpoint. On statusCode 1 it reloads the whole list rather
     * than removing the row locally. On any other status it shows the server's statusMessage. With
     * no connection nothing is sent and only the snackbar appears.
     */
    private void getDeleteeFavList(int favoriteId) {
        try {
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("Id", favoriteId);
            // Needs userBean from an earlier geteFavouritesList call; if it is still null the
            // NullPointerException is caught by the outer catch and nothing is sent.
            jsonObject.addProperty("UserId", userBean.getUserSourceId());
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                methods.isProgressShow(mActivity);
                try {
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent().getDeleteeContentFavourites(jsonObject, new Callback<GetDeleteeContentFavouritesListResponse>() {
                        @Override
                        public void success(GetDeleteeContentFavouritesListResponse res, Response response) {
                            methods.isProgressHide();
                            // The progress indicator is hidden first, so the reload below starts
                            // its own show/hide cycle.
                            if (res.statusCode == 1) {
                                geteFavouritesList();
                            } else {
                                methods.showSnackbar(mActivity.rl_main, res.statusMessage);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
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

    /**
     * Reloads userBean, then posts ProviderId and UserId. The list is shown only when statusCode
     * is 1 and the returned list is non-empty. Every other outcome ends with the no-data layout
     * visible: statusCode 1 with an empty list, another status, a Retrofit failure, an exception
     * while building the call, or no connection.
     */
    private void geteFavouritesList() {
        try {
            // Read fresh on each call, so later deletes use the currently logged-in user's source
            // id.
            userBean = Common_Methods.getLoginUser(mActivity);
            JsonObject jsonObject = new JsonObject();
            jsonObject.addProperty("ProviderId", providerId);
            jsonObject.addProperty("UserId", userBean.getUserSourceId());
            if (ConnectionUtil.isInternetAvailable(getActivity())) {
                methods.isProgressShow(mActivity);
                try {
                    WebApiClient.getInstanceForeContent(mActivity).getWebApi_gson_With_Header_eContent().geteContentFavourites(jsonObject, new Callback<eContentFavouriteResponse>() {
                        @Override
                        public void success(eContentFavouriteResponse res, Response response) {
                            if (res.statusCode == 1) {
                                methods.isProgressHide();
                                if (res.eContentFavoriteOutList.size() > 0) {
                                    methods.isProgressHide();
                                    rvFavourites.setVisibility(View.VISIBLE);
                                    llNoDataFound.setVisibility(View.GONE);
                                    // A new adapter is created for every response, so after a
                                    // delete all rows are rebuilt from the new list.
                                    rvFavourites.setAdapter(new eContentFavouriteAdapter(mActivity, res.eContentFavoriteOutList));
                                } else {
                                    methods.isProgressHide();
                                    rvFavourites.setVisibility(View.GONE);
                                    llNoDataFound.setVisibility(View.VISIBLE);
                                }
                            } else {
                                methods.isProgressHide();
                                rvFavourites.setVisibility(View.GONE);
                                llNoDataFound.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void failure(RetrofitError error) {
                            // A network or server error also switches to the empty state before
                            // errorType reports it.
                            llNoDataFound.setVisibility(View.VISIBLE);
                            rvFavourites.setVisibility(View.GONE);
                            mActivity.errorType(error);
                            methods.isProgressHide();
                        }
                    });
                } catch (Exception e) {
                    // An exception while building the call leaves the same empty state, and the
                    // progress indicator is hidden.
                    e.printStackTrace();
                    llNoDataFound.setVisibility(View.VISIBLE);
                    rvFavourites.setVisibility(View.GONE);
                    methods.isProgressHide();
                }
            } else {
                // Offline: nothing is requested, but the empty state is shown and progress hidden
                // so the screen is consistent.
                methods.showSnackbar(mActivity.rl_main, "Please check your internet connection");
                llNoDataFound.setVisibility(View.VISIBLE);
                rvFavourites.setVisibility(View.GONE);
                methods.isProgressHide();
            }
        } catch (Exception e) {
            // Catches anything thrown above, including a null login user, and leaves the views as
            // they were.
            e.printStackTrace();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again, the title is reset and the list refetched,
        // so its contents follow the server.
        if (!isHidden()) {
            mActivity.setTitle("Favourite", 2, false, false, false, false, false, false, false, false, false, false, false, false);
            geteFavouritesList();
        }
    }

    public String extractYoutubeId(String url) throws MalformedURLException {
        String id = null;
        URL vidUrl = new URL(url);
        String query = vidUrl.getQuery();
        String[] params = query.split("&");
        for (String row : params) {
            String[] keyValue = row.split("=");
            if (keyValue[0].equals("v")) {
                id = keyValue[1];
            }
        }
        return id;
    }

    // Pulls the video id out of the usual YouTube URL forms
    private String getYouTubeId(String youTubeUrl) {
        String pattern = "(?<=youtu.be/|watch\\?v=|/videos/|embed\\/)[^#\\&\\?]*";
        Pattern compiledPattern = Pattern.compile(pattern);
        Matcher matcher = compiledPattern.matcher(youTubeUrl);
        if (matcher.find()) {
            return matcher.group();
        } else {
            // With no match the literal error is returned, and callers use it as the id unchanged.
            return "error";
        }
    }

    /**
     * Binds each favourite row: it shows the thumbnail from the video id, deletes through the
     * outer getDeleteeFavList when the favourite icon is tapped, and opens
     * YoutubePlayerActivityNew when the row is tapped.
     */
    class eContentFavouriteAdapter extends RecyclerView.Adapter<eContentFavouriteAdapter.ViewHolder> {
        MainActivity mActivity;
        List<eContentFavouriteResponse.EContentFavoriteOut> list;

        /**
         * One field shared by all rows; it is overwritten on each bind and read right after,
         * within the same bind.
         */
        String videoId;

        public eContentFavouriteAdapter(MainActivity mActivity, List<eContentFavouriteResponse.EContentFavoriteOut> list) {
            this.mActivity = mActivity;
            this.list = list;
        }

        @Override
        public eContentFavouriteAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ViewHolder viewHolder = new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_econtent_favourite, parent, false));
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // An empty string hides the view; anything else is shown as the title. The chapter
            // name below follows the same rule.
            if (list.get(position).topicTitle.equalsIgnoreCase("")) {
                holder.tvTitle.setVisibility(View.GONE);
            } else {
                holder.tvTitle.setVisibility(View.VISIBLE);
                holder.tvTitle.setText(list.get(position).topicTitle);
            }

            if (list.get(position).chapterName.equalsIgnoreCase("")) {
                holder.tvChapterName.setVisibility(View.GONE);
            } else {
                holder.tvChapterName.setVisibility(View.VISIBLE);
                holder.tvChapterName.setText(list.get(position).chapterName);
            }

            try {
                videoId = getYouTubeId(list.get(position).topicVideoURL);
            } catch (Exception e) {
                e.printStackTrace();
                // A null URL gets the same id as a URL that does not match, not the last row's.
                videoId = "error";
            }


            String youtubeUrlThumb = "https://img.youtube.com/vi/"+videoId+"/0.jpg";
            Picasso.with(mActivity).load(youtubeUrlThumb).into(holder.ivThumbnail);

            holder.ivSelectedFav.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Uses the position passed to this bind and sends that row's topicId as the Id
                    // to delete.
                    getDeleteeFavList(list.get(position).topicId);
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // Derives the id again from this row's URL at click time, because the
                        // shared videoId field holds whichever row was bound last.
                        mActivity.startActivity(new Intent(mActivity, YoutubePlayerActivityNew.class).putExtra("VideoId", getYouTubeId(list.get(position).topicVideoURL)).putExtra("YoutubeApiKey", ""));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });

            // These run after the branches above, so all three text views end up hidden whatever
            // the data holds.
            holder.tvTitle.setVisibility(View.GONE);
            holder.tvDescription.setVisibility(View.GONE);
            holder.tvChapterName.setVisibility(View.GONE);
        }

        @Override
        public int getItemCount() {
            // Counts the response's list as passed to the constructor.
            return list.size();
        }

        /**
         * Holds the views of row_econtent_favourite, which ButterKnife.bind fills from the row
         * view.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.ivThumbnail)
            AppCompatImageView ivThumbnail;
            @BindView(R.id.ivSelectedFav)
            AppCompatImageView ivSelectedFav;
            @BindView(R.id.tvTitle)
            AppCompatTextView tvTitle;
            @BindView(R.id.tvDescription)
            AppCompatTextView tvDescription;
            @BindView(R.id.tvChapterName)
            AppCompatTextView tvChapterName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
