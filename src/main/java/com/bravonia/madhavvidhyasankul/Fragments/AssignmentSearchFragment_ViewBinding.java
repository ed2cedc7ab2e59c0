/*
 * Connects the AssignmentSearchFragment's view fields to an inflated layout, and later disconnects
 * them. The constructor looks up each view by id under source with a required class, and unbind
 * nulls the same fields and drops the fragment reference.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class AssignmentSearchFragment_ViewBinding implements Unbinder {
  private AssignmentSearchFragment target;

  /**
   * A missing id or a view of another class makes Utils.findRequiredViewAsType throw, naming the
   * quoted field. These fields must be set before the fragment's onViewCreated attaches listeners
   * to them.
   */
  public AssignmentSearchFragment_ViewBinding(AssignmentSearchFragment target, View source) {
    this.target = target;

    target.spnSubject = Utils.findRequiredViewAsType(source, R.id.spnSubject, "field 'spnSubject'", Spinner.class);
    target.spnOrganization = Utils.findRequiredViewAsType(source, R.id.spnOrganization, "field 'spnOrganization'", Spinner.class);
    target.acetFromDate = Utils.findRequiredViewAsType(source, R.id.acetFromDate, "field 'acetFromDate'", AppCompatEditText.class);
    target.cvSearch = Utils.findRequiredViewAsType(source, R.id.cvSearch, "field 'cvSearch'", CardView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edtTitle, "field 'edtTitle'", AppCompatEditText.class);
    target.acetToDate = Utils.findRequiredViewAsType(source, R.id.acetToDate, "field 'acetToDate'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    AssignmentSearchFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.spnSubject = null;
    target.spnOrganization = null;
    target.acetFromDate = null;
    target.cvSearch = null;
    target.edtTitle = null;
    target.acetToDate = null;
  }
}
