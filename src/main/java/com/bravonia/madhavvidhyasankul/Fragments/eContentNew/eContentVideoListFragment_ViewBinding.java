/*
 * Connects the fragment's list and no-data fields to views in the inflated layout at construction,
 * and unbind clears them again. It must be built after the layout exists, and unbind may run only
 * once.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentVideoListFragment_ViewBinding implements Unbinder {
  private eContentVideoListFragment target;

  public eContentVideoListFragment_ViewBinding(eContentVideoListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from the layout or the view has a
    // different type.
    target.rvVideoList = Utils.findRequiredViewAsType(source, R.id.rvVideoList, "field 'rvVideoList'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    eContentVideoListFragment target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvVideoList = null;
    target.llNoDataFound = null;
  }
}
