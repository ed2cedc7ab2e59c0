/*
 * Shows circular search results that the caller hands over through setArguments before the view is
 * built, reusing the CW/HW search layout for the list and the no-data panel. onCreateView sets the
 * title bar and drawer, then shows either the RecyclerView with ContentAdapter or llNoDataFound
 * when the list is empty. Each row shows dates, title, creator and assignee. Tapping a row stores
 * its CircularId in preferences and pushes CircularSearchDetailsFragment with that id and the same
 * date range. The list field is read in onCreateView without a null check, so setArguments must
 * run first.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.Fragments.CircularSearchDetailsFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.Utils.MyPreferences;
import com.bravonia.madhavvidhyasankul.response.CircularSearchListResponse;

import java.util.ArrayList;
import java.util.List;

public class CircularSearchListFragment extends BaseFragment {
    @BindView(R.id.rv_circular)
    RecyclerView rvCircular;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    ContentAdapter contentAdapter;
    String fromDate, toDate;
    SharedPreferences pref;
    SharedPreferences.Editor preferences;
    Methods methods;
    private ArrayList<CircularSearchListResponse.CircularSearchList> circularSearchListArrayList;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * Overloads Fragment.setArguments(Bundle); the values are kept in fields, the list by
     * reference, and in the arguments Bundle, from which onCreate takes them back when the system
     * re-creates the fragment.
     */
    public void setArguments(ArrayList<CircularSearchListResponse.CircularSearchList> circularSearchListArrayList, String fromDate, String toDate) {
        this.circularSearchListArrayList = circularSearchListArrayList;
        this.fromDate = fromDate;
        this.toDate = toDate;
        Bundle arguments = new Bundle();
        arguments.putSerializable("circularSearchListArrayList", circularSearchListArrayList);
        arguments.putString("fromDate", fromDate);
        arguments.putString("toDate", toDate);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        circularSearchListArrayList = (ArrayList<CircularSearchListResponse.CircularSearchList>) getArguments().getSerializable("circularSearchListArrayList");
        fromDate = getArguments().getString("fromDate");
        toDate = getArguments().getString("toDate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout shared with the CW/HW list, which is why the same rv_circular and
        // llNoDataFound ids are bound here.
        View view = inflater.inflate(R.layout.fragment_cwhw_search_data, container, false);
        ButterKnife.bind(this, view);
        methods = new Methods(mActivity);
        pref = mActivity.getSharedPreferences("BravoniaPref", getActivity().MODE_PRIVATE);
        preferences = mActivity.getSharedPreferences("BravoniaPref", getActivity().MODE_PRIVATE).edit();
        mActivity.setTitle("Circular Search List", 2);
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCircular.setLayoutManager(layoutManager);
        // Size 0 hides the list and shows llNoDataFound without attaching an adapter.
        if (circularSearchListArrayList.size() > 0) {
            rvCircular.setVisibility(View.VISIBLE);
            llNoDataFound.setVisibility(View.GONE);
            contentAdapter = new ContentAdapter(circularSearchListArrayList);
            rvCircular.setAdapter(contentAdapter);
        } else {
            rvCircular.setVisibility(View.GONE);
            llNoDataFound.setVisibility(View.VISIBLE);
        }
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        // Runs on both hide and show, setting the title text "Circular Search" each time
        // visibility changes.
        mActivity.setTitle("Circular Search", 2);
    }


    class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ViewHolder> {


        List<CircularSearchListResponse.CircularSearchList> list;

        public ContentAdapter(List<CircularSearchListResponse.CircularSearchList> list) {
            this.list = list;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.row_circular_search, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            final CircularSearchListResponse.CircularSearchList listRow = list.get(position);

            viewHolder.txtCreatedDateTime.setText(methods.convertBatchDate(listRow.CreatedDateTime));
            viewHolder.txtCircularDate.setText(methods.convertDateFormat4(listRow.StartDate));
            // CircularName and CreatedUserName are read as markup and rendered as styled text.
            viewHolder.txtCirularTitle.setText(Html.fromHtml(listRow.CircularName));
            viewHolder.txtType.setText(Html.fromHtml(listRow.CreatedUserName));
            viewHolder.txtAssignee.setText(listRow.AssigneeName);


            // The listener goes on llMain rather than the whole item view, so only taps inside
            // that layout open the detail screen; it is replaced on every bind, so recycled rows
            // act on their current item.
            viewHolder.llMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sets a white background on the tapped row before navigating.
                    viewHolder.llMain.setBackgroundColor(Color.WHITE);
                    // Saves the tapped CircularId under the key "CircularId" so other screens can
                    // read it from preferences, and also passes it directly to the detail
                    // fragment.
                    MyPreferences.setPref(mActivity, "CircularId", listRow.CircularId);
                    mActivity.pushFragmentDontIgnoreCurrent(CircularSearchDetailsFragment.newInstance(listRow.CircularId, fromDate, toDate), 3);

                }
            });


        }

        @Override
        public int getItemCount() {
            return list.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtCreatedDateTime)
            AppCompatTextView txtCreatedDateTime;
            @BindView(R.id.txtCircularDate)
            AppCompatTextView txtCircularDate;
            @BindView(R.id.txtCirularTitle)
            AppCompatTextView txtCirularTitle;
            @BindView(R.id.txtType)
            AppCompatTextView txtType;
            @BindView(R.id.txtAssignee)
            AppCompatTextView txtAssignee;
            @BindView(R.id.llMain)
            LinearLayout llMain;


            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }
    }
}
