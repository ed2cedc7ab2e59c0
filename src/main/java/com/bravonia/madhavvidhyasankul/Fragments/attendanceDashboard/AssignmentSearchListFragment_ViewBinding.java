/*
 * Connects AssignmentSearchListFragment's result list and no-data panel to its inflated layout, and later disconnects them.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * ButterKnife picks this class for `AssignmentSearchListFragment` when `onCreateView` calls
 * `ButterKnife.bind(this, view)`.
 */
public class AssignmentSearchListFragment_ViewBinding implements Unbinder {
  private AssignmentSearchListFragment target;

  /**
   * Both lookups throw `IllegalStateException` if the id is missing or the view type differs, so
   * the layout must contain both views.
   */
  public AssignmentSearchListFragment_ViewBinding(AssignmentSearchListFragment target, View source) {
    this.target = target;

    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rvSearchResult, "field 'rvSearchResult'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  /**
   * Nulls both fields and clears the target; a second call throws.
   */
  @Override
  public void unbind() {
    AssignmentSearchListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSearchResult = null;
    target.llNoDataFound = null;
  }
}
