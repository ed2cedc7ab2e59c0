/*
 * Binds the ten views of a lesson-plan row to the ViewHolder's fields and clears them again.
 * ButterKnife.bind in the ViewHolder constructor finds this class by its name.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class EmpLessonPlanFragment$MyLessonPlanAdapter$ViewHolder_ViewBinding implements Unbinder {
  private EmpLessonPlanFragment.MyLessonPlanAdapter.ViewHolder target;

  /**
   * Each lookup finds the id in source and casts it to the field's type; a missing view or one of
   * the wrong type throws, so the row layout must contain every id.
   */
  public EmpLessonPlanFragment$MyLessonPlanAdapter$ViewHolder_ViewBinding(EmpLessonPlanFragment.MyLessonPlanAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.actvDate = Utils.findRequiredViewAsType(source, R.id.actvDate, "field 'actvDate'", AppCompatTextView.class);
    target.checkboxCompletedOrNot = Utils.findRequiredViewAsType(source, R.id.checkboxCompletedOrNot, "field 'checkboxCompletedOrNot'", AppCompatCheckBox.class);
    target.actvStatus = Utils.findRequiredViewAsType(source, R.id.actvStatus, "field 'actvStatus'", AppCompatTextView.class);
    target.actvTopicName = Utils.findRequiredViewAsType(source, R.id.actvTopicName, "field 'actvTopicName'", AppCompatTextView.class);
    target.txtSubjectName = Utils.findRequiredViewAsType(source, R.id.txtSubjectName, "field 'txtSubjectName'", AppCompatTextView.class);
    target.txtClassDivision = Utils.findRequiredViewAsType(source, R.id.txtClassDivision, "field 'txtClassDivision'", AppCompatTextView.class);
    target.llUser = Utils.findRequiredViewAsType(source, R.id.llUser, "field 'llUser'", LinearLayout.class);
    target.actvToDate = Utils.findRequiredViewAsType(source, R.id.actvToDate, "field 'actvToDate'", AppCompatTextView.class);
    target.acivEdit = Utils.findRequiredViewAsType(source, R.id.acivEdit, "field 'acivEdit'", AppCompatImageView.class);
    target.acivDelete = Utils.findRequiredViewAsType(source, R.id.acivDelete, "field 'acivDelete'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    EmpLessonPlanFragment.MyLessonPlanAdapter.ViewHolder target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field so the holder keeps no reference to the row's views.
    target.actvDate = null;
    target.checkboxCompletedOrNot = null;
    target.actvStatus = null;
    target.actvTopicName = null;
    target.txtSubjectName = null;
    target.txtClassDivision = null;
    target.llUser = null;
    target.actvToDate = null;
    target.acivEdit = null;
    target.acivDelete = null;
  }
}
