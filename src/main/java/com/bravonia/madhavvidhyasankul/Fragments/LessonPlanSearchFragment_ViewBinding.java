/*
 * Connects LessonPlanSearchFragment's view fields to its inflated layout, and later disconnects
 * them. Each view is looked up by id under source with a required class; unbind nulls the fields.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * Binds nine views: the search card, five spinners (teacher, department, subject, division and
 * class), the completed check box, and the from and to date fields. Every one is required, so a
 * layout lacking any of these ids makes the whole bind fail.
 */
public class LessonPlanSearchFragment_ViewBinding implements Unbinder {
  private LessonPlanSearchFragment target;

  public LessonPlanSearchFragment_ViewBinding(LessonPlanSearchFragment target, View source) {
    this.target = target;

    // Each lookup searches under source by id and casts to the class given. A missing view or a
    // wrong type throws, and the message names the quoted field.
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cvSearch, "field 'cvSearch'", CardView.class);
    target.spnTeacherList = Utils.findRequiredViewAsType(source, R.id.spnTeacherList, "field 'spnTeacherList'", Spinner.class);
    target.spnDeptList = Utils.findRequiredViewAsType(source, R.id.spnDeptList, "field 'spnDeptList'", Spinner.class);
    target.spnSubject = Utils.findRequiredViewAsType(source, R.id.spnSubject, "field 'spnSubject'", Spinner.class);
    target.spnDivision = Utils.findRequiredViewAsType(source, R.id.spnDivision, "field 'spnDivision'", Spinner.class);
    target.spnClass = Utils.findRequiredViewAsType(source, R.id.spnClass, "field 'spnClass'", Spinner.class);
    target.chkCompleted = Utils.findRequiredViewAsType(source, R.id.chkCompleted, "field 'chkCompleted'", AppCompatCheckBox.class);
    target.acetFromDate = Utils.findRequiredViewAsType(source, R.id.acetFromDate, "field 'acetFromDate'", AppCompatEditText.class);
    // The date fields are bound as AppCompatEditText, so the layout must use that class or a
    // subclass for both.
    target.acetToDate = Utils.findRequiredViewAsType(source, R.id.acetToDate, "field 'acetToDate'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    LessonPlanSearchFragment target = this.target;
    // target is cleared before the fields, so calling unbind a second time throws instead of
    // nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling all nine fields lets the views be collected once the fragment's view is destroyed.
    target.cvSearch = null;
    target.spnTeacherList = null;
    target.spnDeptList = null;
    target.spnSubject = null;
    target.spnDivision = null;
    target.spnClass = null;
    target.chkCompleted = null;
    target.acetFromDate = null;
    target.acetToDate = null;
  }
}
