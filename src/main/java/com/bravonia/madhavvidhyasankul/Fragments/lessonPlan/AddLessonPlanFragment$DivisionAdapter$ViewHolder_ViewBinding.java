/*
 * Looks up a division row's name text and checkbox by id in the row view, stores them in the
 * ViewHolder's fields, and clears both fields again on unbind.
 */
package com.bravonia.madhavvidhyasankul.Fragments.lessonPlan;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class AddLessonPlanFragment$DivisionAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddLessonPlanFragment.DivisionAdapter.ViewHolder target;

  public AddLessonPlanFragment$DivisionAdapter$ViewHolder_ViewBinding(AddLessonPlanFragment.DivisionAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing view, or one of another type, makes the lookup fail, so the row layout must
    // contain both ids.
    target.txtDivisionName = Utils.findRequiredViewAsType(source, R.id.txtDivisionName, "field 'txtDivisionName'", AppCompatTextView.class);
    target.chkDivision = Utils.findRequiredViewAsType(source, R.id.chkDivision, "field 'chkDivision'", AppCompatCheckBox.class);
  }

  @Override
  public void unbind() {
    AddLessonPlanFragment.DivisionAdapter.ViewHolder target = this.target;
    // The target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDivisionName = null;
    target.chkDivision = null;
  }
}
