/*
 * The admin's timetable screen: a student/employee choice, class-division, department and schema
 * pickers, teacher and class-division labels, day tabs over a pager, and the no-data panel. The
 * screen has no data source yet, so the no-data panel shows.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravonia.madhavvidhyasankul.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Only inflates the layout, binds its views and sets the title. Nothing here fills the pickers,
 * the pager or the tabs, or switches any panel, so each bound view shows just what the layout
 * gives it.
 */
public class AdminTimeTable extends BaseFragment {
    /**
     * Bound together with the student and employee buttons below; no listener is set on any of
     * them here.
     */
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.radioStudent)
    RadioButton radioStudent;
    @BindView(R.id.radioEmployee)
    RadioButton radioEmployee;
    @BindView(R.id.rlClassDivision)
    RelativeLayout rlClassDivision;
    @BindView(R.id.spnnerClassDivision)
    AppCompatSpinner spnnerClassDivision;
    @BindView(R.id.rlDepartment)
    RelativeLayout rlDepartment;
    @BindView(R.id.spnnerDeptList)
    AppCompatSpinner spnnerDeptList;
    @BindView(R.id.llSchema)
    LinearLayout llSchema;
    @BindView(R.id.spnSchema)
    AppCompatSpinner spnSchema;
    @BindView(R.id.actvTeacher)
    AppCompatTextView actvTeacher;
    @BindView(R.id.actvClassDivision)
    AppCompatTextView actvClassDivision;
    @BindView(R.id.vpTimeTable)
    ViewPager vpTimeTable;
    @BindView(R.id.llNoDataFound)
    LinearLayout llNoDataFound;
    @BindView(R.id.tabs)
    TabLayout tabs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false leaves adding the view to container to the fragment manager, which does so
        // once onCreateView returns it.
        View view = inflater.inflate(R.layout.fragment_admin_time_table, container, false);
        // Must follow inflation, because each @BindView field is filled by looking its id up under
        // view; until then every field is null.
        ButterKnife.bind(this, view);
        // Goes through mActivity, which BaseFragment sets in onAttach, before onCreateView runs.
        setTitle("Admin Time Table");
        return view;
    }
}
