/*
 * Fills rvFavourites and llNoDataFound from the fragment's root view when ButterKnife.bind runs in
 * onCreateView, and nulls them on unbind.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentFavouriteFragment_ViewBinding implements Unbinder {
  private eContentFavouriteFragment target;

  public eContentFavouriteFragment_ViewBinding(eContentFavouriteFragment target, View source) {
    this.target = target;

    target.rvFavourites = Utils.findRequiredViewAsType(source, R.id.rvFavourites, "field 'rvFavourites'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    eContentFavouriteFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind throw rather than run twice.
    this.target = null;

    target.rvFavourites = null;
    target.llNoDataFound = null;
  }
}
