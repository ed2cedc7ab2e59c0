/*
 * Binds the three text views of a pick-up-route row into its ViewHolder when constructed, and
 * nulls them in unbind. The lookups are required, so a missing id or a view that is not an
 * AppCompatTextView fails while the holder is created.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Alert;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class TransportAlertMainFragment$PickUpListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind then throws.
   */
  private TransportAlertMainFragment.PickUpListAdapter.ViewHolder target;

  @UiThread
  public TransportAlertMainFragment$PickUpListAdapter$ViewHolder_ViewBinding(
      TransportAlertMainFragment.PickUpListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The string names the field in the error raised when the lookup or the cast fails.
    target.actvBustRouteName = Utils.findRequiredViewAsType(source, R.id.actvBustRouteName, "field 'actvBustRouteName'", AppCompatTextView.class);
    target.actvTransportManageName = Utils.findRequiredViewAsType(source, R.id.actvTransportManageName, "field 'actvTransportManageName'", AppCompatTextView.class);
    target.actvNoOfStudent = Utils.findRequiredViewAsType(source, R.id.actvNoOfStudent, "field 'actvNoOfStudent'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportAlertMainFragment.PickUpListAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice; target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actvBustRouteName = null;
    target.actvTransportManageName = null;
    target.actvNoOfStudent = null;
  }
}
