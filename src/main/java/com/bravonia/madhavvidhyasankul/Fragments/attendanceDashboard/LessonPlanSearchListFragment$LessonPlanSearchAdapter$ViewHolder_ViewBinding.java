/*
 * Connects the text views of a lesson-plan search result row to its ViewHolder, and later disconnects them.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * ButterKnife.bind builds one of these in each row's ViewHolder constructor. It keeps the holder
 * so that unbind can clear the same fields later.
 */
public class LessonPlanSearchListFragment$LessonPlanSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LessonPlanSearchListFragment.LessonPlanSearchAdapter.ViewHolder target;

  public LessonPlanSearchListFragment$LessonPlanSearchAdapter$ViewHolder_ViewBinding(LessonPlanSearchListFragment.LessonPlanSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches the row view for the id. It throws an IllegalStateException that names
    // the quoted field if the id is absent or the view is not an AppCompatTextView, so
    // row_lesson_plan_search must contain all six.
    target.txtTopicName = Utils.findRequiredViewAsType(source, R.id.txtTopicName, "field 'txtTopicName'", AppCompatTextView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", AppCompatTextView.class);
    target.txtClassDivision = Utils.findRequiredViewAsType(source, R.id.txtClassDivision, "field 'txtClassDivision'", AppCompatTextView.class);
    target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txtTeacherName, "field 'txtTeacherName'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AppCompatTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    LessonPlanSearchListFragment.LessonPlanSearchAdapter.ViewHolder target = this.target;
    // Because target is cleared before the fields, a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The row's fields become null, so onBindViewHolder must not run on this holder afterwards.
    target.txtTopicName = null;
    target.txtSubjectName = null;
    target.txtClassDivision = null;
    target.txtTeacherName = null;
    target.txtDate = null;
    target.txtStatus = null;
  }
}
