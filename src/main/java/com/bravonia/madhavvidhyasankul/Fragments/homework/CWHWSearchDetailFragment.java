/*
 * Shows one classwork/homework entry of the search results in full: its dates, class and division,
 * subject, teacher, organisation, and the classwork and homework text (HTML rendered as styled
 * text).
 */
package com.bravonia.madhavvidhyasankul.Fragments.homework;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.Fragments.BaseFragment;
import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.response.CWHWSearchDataResponse;

/**
 * Every value is read from the arguments once, in onCreateView; nothing is fetched from the server
 * here.
 */
public class CWHWSearchDetailFragment extends BaseFragment {
    @BindView(R.id.txtDetailCreated)
    AppCompatTextView txtDetailCreated;
    @BindView(R.id.txtDetailClass)
    AppCompatTextView txtDetailClass;
    @BindView(R.id.txtDetailSubject)
    AppCompatTextView txtDetailSubject;
    @BindView(R.id.txtDetailTeacher)
    AppCompatTextView txtDetailTeacher;
    @BindView(R.id.txtDetailOrg)
    AppCompatTextView txtDetailOrg;
    @BindView(R.id.txtDetailEndDate)
    AppCompatTextView txtDetailEndDate;
    @BindView(R.id.txtDetailClassWork)
    AppCompatTextView txtDetailClassWork;
    @BindView(R.id.txtDetailHomeWork)
    AppCompatTextView txtDetailHomeWork;

    /**
     * The entry and the search's date range travel in the arguments; the flag, false from the
     * result list, has no use on this screen.
     */
    public static CWHWSearchDetailFragment newInstance(String classworkId, CWHWSearchDataResponse.ClassWorkHomeWorkSearchList item,
                                                       boolean flag, String fromDate, String toDate) {
        Bundle args = new Bundle();
        args.putString("ClassworkId", classworkId);
        args.putSerializable("item", item);
        args.putString("fromDate", fromDate);
        args.putString("toDate", toDate);
        CWHWSearchDetailFragment fragment = new CWHWSearchDetailFragment();
        // Build the fragment through this factory, because onCreateView reads "item" from the
        // arguments and throws if they are missing.
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cwhw_search_detail, container, false);
        // Binding must come before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, view);
        setTitle("CW/HW Detail");
        CWHWSearchDataResponse.ClassWorkHomeWorkSearchList item =
                (CWHWSearchDataResponse.ClassWorkHomeWorkSearchList) getArguments().getSerializable("item");
        // Each label comes from a string resource and is joined with no separator, so any spacing
        // or colon belongs in the resource text.
        txtDetailCreated.setText(getString(R.string.tr_created) + methods.convertBatchDate(item.CreatedDateTime));
        // Class and division are joined with " - ", so class 5 and division A read as the label
        // followed by "5 - A".
        txtDetailClass.setText(getString(R.string.tr_class) + item.ClassName + " - " + item.DivisionName);
        txtDetailSubject.setText(getString(R.string.tr_subject) + item.SubjectName);
        txtDetailTeacher.setText(getString(R.string.tr_teacher) + item.TeacherName);
        txtDetailOrg.setText(getString(R.string.tr_organisation) + item.OrgName);
        txtDetailEndDate.setText(getString(R.string.tr_homework_end) + methods.convertDateFormat4(item.HomeWorkEndDate));
        // TextUtils.concat keeps the spans that Html.fromHtml produces. Joining with + would turn
        // the result into a plain String and drop the styling.
        txtDetailClassWork.setText(TextUtils.concat(getString(R.string.tr_classwork), Html.fromHtml(item.Classwork)));
        txtDetailHomeWork.setText(TextUtils.concat(getString(R.string.tr_homework), Html.fromHtml(item.Homework)));
        return view;
    }

    /**
     * This runs when a transaction hides or shows the fragment. onCreateView does not run again
     * then, so the title is set again each time the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            setTitle("CW/HW Detail");
        }
    }
}
