/*
 * Lists the lesson plans that a lesson-plan search found, handed over through setArguments before
 * the view is built: one row per plan with its topic, subject, class and division, teacher, dates
 * and whether it is completed, or the no-data panel when the list is empty.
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
import com.bravonia.madhavvidhyasankul.response.LessonPlanSearchListResponse;

import java.util.ArrayList;
import java.util.List;

public class LessonPlanSearchListFragment extends BaseFragment {
    @BindView(R.id.rvSearchResult)
    RecyclerView rvSearchResult;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    /**
     * It is set by setArguments(ArrayList) and read again in onCreate from the arguments Bundle.
     * It must be non-null by onCreateView, which calls size() on it.
     */
    private ArrayList<LessonPlanSearchListResponse.GetLessonPlanList> lessonPlanLists;

    /**
     * Overloads Fragment.setArguments(Bundle); the list is kept in this field and in the arguments
     * Bundle, from which onCreate takes it back when the system re-creates the fragment.
     */
    public void setArguments(ArrayList<LessonPlanSearchListResponse.GetLessonPlanList> lessonPlanLists) {
        this.lessonPlanLists = lessonPlanLists;
        Bundle arguments = new Bundle();
        // ArrayList is Serializable, but the Bundle can only be written out with the saved state
        // if every GetLessonPlanList in it is Serializable too.
        arguments.putSerializable("lessonPlanLists", lessonPlanLists);
        // This calls Fragment.setArguments(Bundle), which throws once the fragment is added and
        // its state saved, so call it before adding the fragment.
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On re-creation the field starts out null and this read is its only source. If
        // setArguments was never called, getArguments() returns null and this line throws.
        lessonPlanLists = (ArrayList<LessonPlanSearchListResponse.GetLessonPlanList>) getArguments().getSerializable("lessonPlanLists");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search_result_list, container, false);
        ButterKnife.bind(this, view);
        mActivity.setTitle("Lesson Plan Search List", 2);
        mActivity.hideTitleBar(false);
        mActivity.drawerdisable(true);
        rvSearchResult.setLayoutManager(new LinearLayoutManager(getActivity()));
        // An empty list hides the RecyclerView and leaves the no-data panel visible. For example,
        // three plans hide the panel and give the list an adapter with three rows.
        if (lessonPlanLists.size() > 0) {
            llNoDataFound.setVisibility(View.GONE);
            rvSearchResult.setAdapter(new LessonPlanSearchAdapter(lessonPlanLists));
        } else {
            rvSearchResult.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * As an inner class, the adapter uses the fragment's mActivity and methods. It displays the
     * fragment's own list object, not a copy.
     */
    class LessonPlanSearchAdapter extends RecyclerView.Adapter<LessonPlanSearchAdapter.ViewHolder> {

        List<LessonPlanSearchListResponse.GetLessonPlanList> items;

        LessonPlanSearchAdapter(List<LessonPlanSearchListResponse.GetLessonPlanList> items) {
            this.items = items;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself. The parent is still
            // passed so the row's layout params come from it.
            return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.row_lesson_plan_search, parent, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LessonPlanSearchListResponse.GetLessonPlanList model = items.get(position);
            holder.txtTopicName.setText(model.TopicName);
            holder.txtSubjectName.setText(model.SubjectName);
            holder.txtClassDivision.setText(model.ClassDivision);
            holder.txtTeacherName.setText(model.TeacherName);
            // Both ends go through convertDateFormat3 and are joined as "start - end".
            holder.txtDate.setText(methods.convertDateFormat3(model.StartDate) + " - " + methods.convertDateFormat3(model.EndDate));
            // IsCompleted is a string. "true" in any letter case, such as "True", counts as
            // completed, while null, "false" or "1" show not completed. Calling equalsIgnoreCase
            // on the literal keeps a null from throwing.
            holder.txtStatus.setText("true".equalsIgnoreCase(model.IsCompleted) ? R.string.search_completed : R.string.search_not_completed);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.txtTopicName)
            AppCompatTextView txtTopicName;
            @BindView(R.id.txtSubjectName)
            AppCompatTextView txtSubjectName;
            @BindView(R.id.txtClassDivision)
            AppCompatTextView txtClassDivision;
            @BindView(R.id.txtTeacherName)
            AppCompatTextView txtTeacherName;
            @BindView(R.id.txtDate)
            AppCompatTextView txtDate;
            @BindView(R.id.txtStatus)
            AppCompatTextView txtStatus;

            ViewHolder(View itemView) {
                super(itemView);
                // This fills the six @BindView fields through
                // LessonPlanSearchListFragment$LessonPlanSearchAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
