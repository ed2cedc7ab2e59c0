/*
 * Lists the assignments that an assignment search found, handed over through setArguments before
 * the view is built: one row per assignment with its title, subject, class and division and
 * dates, or the no-data panel when the list is empty.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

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

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.response.AssignmentSearchListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * `setArguments` must be called with a non-null list before the fragment is added. `onCreate`
 * reads the arguments without a null check, and `onCreateView` calls `size()` on the list.
 */
public class AssignmentSearchListFragment extends BaseFragment {
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    /**
     * The same list is handed to the adapter, not copied.
     */
    private ArrayList<AssignmentSearchListResponse.AssignmentSearchList> assignmentSearchLists;

    /**
     * Overloads Fragment.setArguments(Bundle); the list is kept in this field and in the arguments
     * Bundle, from which onCreate takes it back when the system re-creates the fragment.
     */
    public void setArguments(ArrayList<AssignmentSearchListResponse.AssignmentSearchList> assignmentSearchLists) {
        this.assignmentSearchLists = assignmentSearchLists;
        Bundle arguments = new Bundle();
        // `putSerializable` takes the list because `ArrayList` is `Serializable`; its elements
        // must be `Serializable` too for the arguments to be saved.
        arguments.putSerializable("assignmentSearchLists", assignmentSearchLists);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unchecked cast; it holds because `setArguments` stored exactly this list type under this
        // key.
        assignmentSearchLists = (ArrayList<AssignmentSearchListResponse.AssignmentSearchList>) getArguments().getSerializable("assignmentSearchLists");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_list, container, false);
        ButterKnife.bind(this, view);
        mActivity.setTitle("Assignment Search List", 2);
        // Runs each time the view is built, so the bar and drawer state are reapplied when
        // returning to this screen.
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Exactly one of the two views is hidden. A non-empty list hides the no-data panel and
        // shows the rows; an empty list hides the list and leaves the panel as the layout has it.
        if (assignmentSearchLists.size() > 0) {
            llNoDataFound.setVisibility(View.GONE);
            rvSearchResult.setAdapter(new AssignmentSearchAdapter(assignmentSearchLists));
        } else {
            rvSearchResult.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Reads from the fragment's list without copying, so position i always shows element i.
     */
    class AssignmentSearchAdapter extends RecyclerView.Adapter<AssignmentSearchAdapter.ViewHolder> {

        List<AssignmentSearchListResponse.AssignmentSearchList> items;

        AssignmentSearchAdapter(List<AssignmentSearchListResponse.AssignmentSearchList> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_assignment_search, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // Title, subject and class-division go to the row unchanged.
            AssignmentSearchListResponse.AssignmentSearchList model = items.get(position);
            holder.txtTitle.setText(model.title);
            holder.txtSubjectTitle.setText(model.subjectTitle);
            holder.txtClassDivision.setText(model.classDivision);
            // Both dates are reformatted by the same helper and joined with " - ", so a start A
            // and end B show as "A - B".
            holder.txtDate.setText(methods.convertDateFormat3(model.startDate) + " - " + methods.convertDateFormat3(model.endDate));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * Inner class, so ButterKnife binds it through
         * `AssignmentSearchListFragment$AssignmentSearchAdapter$ViewHolder_ViewBinding`.
         */
        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTitle)
            AppCompatTextView txtTitle;
            @BindView(R.id.txtSubjectTitle)
            AppCompatTextView txtSubjectTitle;
            @BindView(R.id.txtClassDivision)
            AppCompatTextView txtClassDivision;
            @BindView(R.id.txtDate)
            AppCompatTextView txtDate;

            ViewHolder(View itemView) {
                super(itemView);
                // Binds once per holder; rebinding in `onBindViewHolder` only sets text.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
