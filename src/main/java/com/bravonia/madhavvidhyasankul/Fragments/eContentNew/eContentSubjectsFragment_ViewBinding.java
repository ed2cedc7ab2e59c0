/*
 * Generated ButterKnife binding for eContentSubjectsFragment. The constructor finds rvSubjects and
 * llNoDataFound in the inflated view and assigns them, failing if either is missing or has another
 * type. unbind nulls both.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentSubjectsFragment_ViewBinding implements Unbinder {
  private eContentSubjectsFragment target;

  public eContentSubjectsFragment_ViewBinding(eContentSubjectsFragment target, View source) {
    this.target = target;

    target.rvSubjects = Utils.findRequiredViewAsType(source, R.id.rvSubjects, "field 'rvSubjects'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    eContentSubjectsFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvSubjects = null;
    target.llNoDataFound = null;
  }
}
