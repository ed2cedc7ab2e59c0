/*
 * Assigns the fragment's list and no-data views from the inflated layout by id, requiring both to
 * exist with the expected types. unbind nulls them and the stored target, and it throws if called
 * twice.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class MyRequestListFragment_ViewBinding implements Unbinder {
  private MyRequestListFragment target;

  public MyRequestListFragment_ViewBinding(MyRequestListFragment target, View source) {
    this.target = target;

    // Both views are required, so inflating a layout that lacks either id fails during binding.
    target.rvMyRequest = Utils.findRequiredViewAsType(source, R.id.rvMyRequest, "field 'rvMyRequest'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyRequestListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMyRequest = null;
    target.llNoDataFound = null;
  }
}
