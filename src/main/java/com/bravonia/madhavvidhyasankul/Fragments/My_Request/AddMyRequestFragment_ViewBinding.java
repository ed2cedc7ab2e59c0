/*
 * Connects AddMyRequestFragment's workflow spinner, remark field and its two buttons to the
 * inflated layout by id, and clears them again; unbind may be called only once.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * Used by `ButterKnife.bind(this, view)` in `AddMyRequestFragment`'s `onCreateView`.
 */
public class AddMyRequestFragment_ViewBinding implements Unbinder {
  /**
   * Null after `unbind`, which marks the binding as cleared.
   */
  private AddMyRequestFragment target;

  /**
   * Each lookup throws `IllegalStateException` if the id is missing from `source` or the view has
   * another type; fields assigned before a failure stay set.
   */
  public AddMyRequestFragment_ViewBinding(AddMyRequestFragment target, View source) {
    this.target = target;

    target.acsWorkFlow = Utils.findRequiredViewAsType(source, R.id.acsWorkFlow, "field 'acsWorkFlow'", AppCompatSpinner.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", AppCompatEditText.class);
    target.acbSubmit = Utils.findRequiredViewAsType(source, R.id.acbSubmit, "field 'acbSubmit'", AppCompatButton.class);
    target.acbDelete = Utils.findRequiredViewAsType(source, R.id.acbDelete, "field 'acbDelete'", AppCompatButton.class);
  }

  /**
   * Clears the four fields assigned by the constructor, so the fragment stops holding views from a
   * discarded layout.
   */
  @Override
  public void unbind() {
    AddMyRequestFragment target = this.target;
    // A second `unbind` throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.acsWorkFlow = null;
    target.edtRemark = null;
    target.acbSubmit = null;
    target.acbDelete = null;
  }
}
