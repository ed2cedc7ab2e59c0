/*
 * Wires the views of TransportAlertFragment's layout into that fragment's fields when it is built
 * with a root view, and clears them all again in unbind. Every lookup is required and typed. A
 * missing id or a view of the wrong class therefore fails while the binding is constructed, not
 * later inside the fragment.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Alert;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;
import com.bravonia.madhavvidhyasankul.Utils.widgets.PoppinsRegAppCompatTextView;

public class TransportAlertFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment's fields; set to null by the first unbind to mark the
   * bindings as cleared.
   */
  private TransportAlertFragment target;

  @UiThread
  public TransportAlertFragment_ViewBinding(TransportAlertFragment target, View source) {
    this.target = target;

    // Each description string names the field in the error thrown when the id is absent from
    // source or the view cannot be cast to the given class.
    target.rdbtnSMS = Utils.findRequiredViewAsType(source, R.id.rdbtnSMS, "field 'rdbtnSMS'", AppCompatRadioButton.class);
    target.rdbtnEmail = Utils.findRequiredViewAsType(source, R.id.rdbtnEmail, "field 'rdbtnEmail'", AppCompatRadioButton.class);
    target.rdbtnNotification = Utils.findRequiredViewAsType(source, R.id.rdbtnNotification, "field 'rdbtnNotification'", AppCompatRadioButton.class);
    target.rv_div = Utils.findRequiredViewAsType(source, R.id.rv_div, "field 'rv_div'", RecyclerView.class);
    target.etTemplateMsg = Utils.findRequiredViewAsType(source, R.id.etTemplateMsg, "field 'etTemplateMsg'", AppCompatEditText.class);
    target.txtFeild = Utils.findRequiredViewAsType(source, R.id.txtFeild, "field 'txtFeild'", AppCompatEditText.class);
    target.btn_msg_submit = Utils.findRequiredViewAsType(source, R.id.btn_msg_submit, "field 'btn_msg_submit'", PoppinsRegAppCompatTextView.class);
    target.alert_rel = Utils.findRequiredViewAsType(source, R.id.alert_rel, "field 'alert_rel'", LinearLayout.class);
    target.actvDiv = Utils.findRequiredViewAsType(source, R.id.actvDiv, "field 'actvDiv'", AppCompatTextView.class);
    target.accbAll = Utils.findRequiredViewAsType(source, R.id.accbAll, "field 'accbAll'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransportAlertFragment target = this.target;
    // A second unbind throws instead of doing nothing, because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field leaves the fragment holding no views from the old layout after
    // unbind.
    target.rdbtnSMS = null;
    target.rdbtnEmail = null;
    target.rdbtnNotification = null;
    target.rv_div = null;
    target.etTemplateMsg = null;
    target.txtFeild = null;
    target.btn_msg_submit = null;
    target.alert_rel = null;
    target.actvDiv = null;
    target.accbAll = null;
  }
}
