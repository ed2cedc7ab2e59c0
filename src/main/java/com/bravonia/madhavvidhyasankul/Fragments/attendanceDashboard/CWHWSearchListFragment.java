/*
 * Shows a list of classwork/homework search results that the caller hands over through
 * setArguments before the view is built. onCreateView binds the layout, sets the title bar and
 * drawer state, and either fills the RecyclerView with CWHWSearchAdapter or shows the no-data
 * panel when the list is empty. Each row renders one result, with its HTML fields turned into
 * styled text. Tapping a row pushes CWHWSearchDetailFragment with that row's item and the same
 * fromDate/toDate the list was opened with. setArguments must run before onCreateView, because the
 * list field is read there without a null check.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.content.SharedPreferences;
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
import com.bravonia.madhavvidhyasankul.Fragments.homework.CWHWSearchDetailFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.Methods;
import com.bravonia.madhavvidhyasankul.response.CWHWSearchDataResponse;

import java.util.ArrayList;
import java.util.List;

public class CWHWSearchListFragment extends BaseFragment {
    @BindView(R.id.rv_circular)
    RecyclerView rvCircular;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    CWHWSearchAdapter cwhwSearchAdapter;
    /**
     * Not used for display here; they are passed unchanged to the detail fragment on every row
     * tap.
     */
    String fromDate, toDate;
    SharedPreferences pref;
    SharedPreferences.Editor preferences;
    Methods methods;
    /**
     * Holds the caller's list by reference and is given as-is to the adapter, so changes the
     * caller makes later show up in what the adapter reads.
     */
    private ArrayList<CWHWSearchDataResponse.ClassWorkHomeWorkSearchList> classWorkHomeWorkSearchList;
    private RecyclerView.LayoutManager layoutManager;

    /**
     * This overloads Fragment.setArguments(Bundle) rather than replacing it; the values are kept in
     * these fields and in the arguments Bundle, from which onCreate takes them back when the
     * system re-creates the fragment.
     */
    public void setArguments(ArrayList<CWHWSearchDataResponse.ClassWorkHomeWorkSearchList> classWorkHomeWorkSearchList, String fromDate, String toDate) {
        this.classWorkHomeWorkSearchList = classWorkHomeWorkSearchList;
        this.fromDate = fromDate;
        this.toDate = toDate;
        Bundle arguments = new Bundle();
        arguments.putSerializable("classWorkHomeWorkSearchList", classWorkHomeWorkSearchList);
        arguments.putString("fromDate", fromDate);
        arguments.putString("toDate", toDate);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        classWorkHomeWorkSearchList = (ArrayList<CWHWSearchDataResponse.ClassWorkHomeWorkSearchList>) getArguments().getSerializable("classWorkHomeWorkSearchList");
        fromDate = getArguments().getString("fromDate");
        toDate = getArguments().getString("toDate");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cwhw_search_data, container, false);
        // The @BindView fields are null until this bind runs, so every view access below must come
        // after it.
        ButterKnife.bind(this, view);
        methods = new Methods(mActivity);
        pref = mActivity.getSharedPreferences("BravoniaPref", getActivity().MODE_PRIVATE);
        preferences = mActivity.getSharedPreferences("BravoniaPref", getActivity().MODE_PRIVATE).edit();
        mActivity.setTitle("CW/HW Search List", 2);
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        // A vertical, non-reversed list, so items appear top to bottom in list order.
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvCircular.setLayoutManager(layoutManager);
        // A list of size 0 hides the RecyclerView and shows llNoDataFound, and no adapter is
        // attached; for example, a search with no matches leaves rvCircular with no adapter at
        // all.
        if (classWorkHomeWorkSearchList.size() > 0) {
            rvCircular.setVisibility(View.VISIBLE);
            llNoDataFound.setVisibility(View.GONE);
            cwhwSearchAdapter = new CWHWSearchAdapter(classWorkHomeWorkSearchList);
            rvCircular.setAdapter(cwhwSearchAdapter);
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
        mActivity.setTitle("CW/HW Search List", 2);
    }


    /**
     * Reads the outer fragment's methods, mActivity, fromDate and toDate, so it is only usable
     * while attached to a created fragment view.
     */
    class CWHWSearchAdapter extends RecyclerView.Adapter<CWHWSearchAdapter.ViewHolder> {


        List<CWHWSearchDataResponse.ClassWorkHomeWorkSearchList> items;

        public CWHWSearchAdapter(List<CWHWSearchDataResponse.ClassWorkHomeWorkSearchList> items) {
            this.items = items;
        }

        @Override
        public CWHWSearchAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.row_cw_hw_search, parent, false);
            return new CWHWSearchAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(CWHWSearchAdapter.ViewHolder holder, int position) {
            // Declared final so the click listener below can capture the item for this position.
            final CWHWSearchDataResponse.ClassWorkHomeWorkSearchList model = items.get(position);
            holder.txtCreatedDateTime.setText(methods.convertBatchDate(model.CreatedDateTime));
            holder.txtClassworkDate.setText(methods.convertDateFormat4(model.HomeWorkEndDate));
            // Homework and Classwork hold markup, which fromHtml turns into styled text instead of
            // showing raw tags.
            holder.txtHomeWork.setText(Html.fromHtml(model.Homework));
            holder.txtClassWork.setText(Html.fromHtml(model.Classwork));
            holder.txtOrgName.setText(model.OrgName);
            holder.txtTeacherName.setText(model.TeacherName);
            holder.txtSubject.setText(model.SubjectName);
            // Joins class and division with a dash, e.g. ClassName "5" and DivisionName "A" give
            // "5 - A".
            holder.txtClass.setText(model.ClassName + " - " + model.DivisionName);

            // A new listener is set on each bind, replacing the one from the holder's earlier
            // item, so a tap on a recycled row always opens the item it shows now.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.pushFragmentDontIgnoreCurrent(CWHWSearchDetailFragment.newInstance(model.ClassworkId, model, false, fromDate, toDate), 3);
                }
            });

        }



        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.txtClassworkDate)
            AppCompatTextView txtClassworkDate;
            @BindView(R.id.txtHomeWork)
            AppCompatTextView txtHomeWork;
            @BindView(R.id.txtClassWork)
            AppCompatTextView txtClassWork;
            @BindView(R.id.txtOrgName)
            AppCompatTextView txtOrgName;
            @BindView(R.id.txtTeacherName)
            AppCompatTextView txtTeacherName;
            @BindView(R.id.txtSubject)
            AppCompatTextView txtSubject;
            @BindView(R.id.txtClass)
            AppCompatTextView txtClass;
            @BindView(R.id.txtCreatedDateTime)
            AppCompatTextView txtCreatedDateTime;
            @BindView(R.id.llHWMain)
            LinearLayout llHWMain;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

            }

        }
    }
}
