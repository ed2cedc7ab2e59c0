/*
 * Binds the two route lists and the no-data panel of TransportAlertMainFragment's layout into its
 * fields, and nulls them in unbind. The lookups are required, so a missing id or a view of the
 * wrong class fails during binding.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Alert;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class TransportAlertMainFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws.
   */
  private TransportAlertMainFragment target;

  @UiThread
  public TransportAlertMainFragment_ViewBinding(TransportAlertMainFragment target, View source) {
    this.target = target;

    // getBusRouteList only changes these three views after this binding has set them.
    target.rvPickUp = Utils.findRequiredViewAsType(source, R.id.rvPickUp, "field 'rvPickUp'", RecyclerView.class);
    target.rvDropUp = Utils.findRequiredViewAsType(source, R.id.rvDropUp, "field 'rvDropUp'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportAlertMainFragment target = this.target;
    // target is cleared before the fields are nulled, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPickUp = null;
    target.rvDropUp = null;
    target.llNoDataFound = null;
  }
}
