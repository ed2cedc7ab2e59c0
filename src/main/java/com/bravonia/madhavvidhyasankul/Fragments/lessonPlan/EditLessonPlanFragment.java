/*
 * Edits one lesson plan of the list: shows its topic, subject, class-division and dates, and Save
 * sends the changed dates for that plan (its LessonPlanId) through addLessonPlanV2, which updates
 * the fields it is given, then goes back to the list.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.api.WebApiClient;
import com.bravonia.madhavvidhyasankul.response.AddLessonPlanResponse;
import com.bravonia.madhavvidhyasankul.response.GetEmpLessonPlanListResponse;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EditLessonPlanFragment extends BaseFragment {

    GetEmpLessonPlanListResponse.SearchLessonPlanListv3 lessonPlan;
    AppCompatEditText acetFromDate, acetToDate;

    /**
     * The plan to edit, as the list shows it; kept in this field and in the arguments Bundle, from
     * which onCreate takes it back when the system re-creates the fragment.
     */
    public void setArguments(GetEmpLessonPlanListResponse.SearchLessonPlanListv3 lessonPlan) {
        this.lessonPlan = lessonPlan;
        Bundle arguments = new Bundle();
        arguments.putSerializable("lessonPlan", lessonPlan);
        setArguments(arguments);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lessonPlan = (GetEmpLessonPlanListResponse.SearchLessonPlanListv3) getArguments().getSerializable("lessonPlan");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_edit_lesson_plan, container, false);
        setTitle("Edit Lesson Plan");
        ((TextView) v.findViewById(R.id.actvTopicName)).setText(lessonPlan.TopicName);
        ((TextView) v.findViewById(R.id.txtSubjectName)).setText(lessonPlan.SubjectName);
        ((TextView) v.findViewById(R.id.txtClassDivision)).setText(lessonPlan.ClassDivision);
        acetFromDate = v.findViewById(R.id.acetFromDate);
        acetToDate = v.findViewById(R.id.acetToDate);
        acetFromDate.setText(methods.convertDateFormat3(lessonPlan.StartDate));
        acetToDate.setText(methods.convertDateFormat3(lessonPlan.EndDate));
        acetFromDate.setOnClickListener(view -> openDatePicker(acetFromDate));
        acetToDate.setOnClickListener(view -> openDatePicker(acetToDate));
        v.findViewById(R.id.acbSave).setOnClickListener(view -> save());
        return v;
    }

    void save() {
        String fromDate = acetFromDate.getText().toString().trim();
        String toDate = acetToDate.getText().toString().trim();
        if (!isValidFromAndToDates(fromDate, toDate)) {
            methods.showSnackbar(mActivity.rl_main, getString(R.string.lp_invalid_range));
            return;
        }
        methods.isProgressShow(mActivity);
        // Only the plan's id and its dates are sent: the other fields stay as they are.
        WebApiClient.getInstance(mActivity).getWebApi_gson().addLessonPlanV2(null, null, null, null, null,
                methods.convertDateFormat(toDate), null, null, null, null, null, null, lessonPlan.LessonPlanId, null, null,
                null, methods.convertDateFormat(fromDate), null, null, null, null, null, null, null, null,
                new Callback<AddLessonPlanResponse>() {
                    @Override
                    public void success(AddLessonPlanResponse addLessonPlanResponse, Response response) {
                        methods.isProgressHide();
                        methods.showSnackbar(mActivity.rl_main, addLessonPlanResponse.Message);
                        mActivity.getSupportFragmentManager().popBackStack();
                    }

                    @Override
                    public void failure(RetrofitError error) {
                        methods.isProgressHide();
                        mActivity.errorType(error);
                    }
                });
    }
}
