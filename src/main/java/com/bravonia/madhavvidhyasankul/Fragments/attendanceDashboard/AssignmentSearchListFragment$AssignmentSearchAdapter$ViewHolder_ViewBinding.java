/*
 * Connects the text views of an assignment search result row to its ViewHolder, and later disconnects them.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * ButterKnife finds this class by the nested holder's name when `ViewHolder` calls
 * `ButterKnife.bind(this, itemView)`.
 */
public class AssignmentSearchListFragment$AssignmentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null until `unbind`.
   */
  private AssignmentSearchListFragment.AssignmentSearchAdapter.ViewHolder target;

  /**
   * `source` is the inflated row layout; each lookup throws `IllegalStateException` when its id is
   * absent or the view is not an `AppCompatTextView`.
   */
  public AssignmentSearchListFragment$AssignmentSearchAdapter$ViewHolder_ViewBinding(AssignmentSearchListFragment.AssignmentSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.txtSubjectTitle = Utils.findRequiredViewAsType(source, R.id.txtSubjectTitle, "field 'txtSubjectTitle'", AppCompatTextView.class);
    target.txtClassDivision = Utils.findRequiredViewAsType(source, R.id.txtClassDivision, "field 'txtClassDivision'", AppCompatTextView.class);
    target.txtDate = Utils.findRequiredViewAsType(source, R.id.txtDate, "field 'txtDate'", AppCompatTextView.class);
  }

  /**
   * Nulls the four text fields so the holder no longer refers to the row's views.
   */
  @Override
  public void unbind() {
    AssignmentSearchListFragment.AssignmentSearchAdapter.ViewHolder target = this.target;
    // Guards against a second `unbind` call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtSubjectTitle = null;
    target.txtClassDivision = null;
    target.txtDate = null;
  }
}
