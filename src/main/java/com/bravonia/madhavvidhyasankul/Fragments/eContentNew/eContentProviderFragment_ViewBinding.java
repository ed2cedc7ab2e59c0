/*
 * Generated ButterKnife binding for eContentProviderFragment. The constructor looks up rvProvider
 * and llNoDataFound in the given view and assigns them to the fragment, failing if either is
 * missing or has another type. unbind clears both fields.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentProviderFragment_ViewBinding implements Unbinder {
  private eContentProviderFragment target;

  public eContentProviderFragment_ViewBinding(eContentProviderFragment target, View source) {
    this.target = target;

    target.rvProvider = Utils.findRequiredViewAsType(source, R.id.rvProvider, "field 'rvProvider'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    eContentProviderFragment target = this.target;
    // A second unbind throws, because the first call nulls target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvProvider = null;
    target.llNoDataFound = null;
  }
}
