/*
 * Links InquiryFollowUpFragment's note field, follow-up-date checkbox and submit card to views in
 * a given source view, and clears them again. The constructor assigns each field by id. unbind
 * nulls the three fields and releases the target, and a repeated call is rejected.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class InquiryFollowUpFragment_ViewBinding implements Unbinder {
  private InquiryFollowUpFragment target;

  @UiThread
  public InquiryFollowUpFragment_ViewBinding(InquiryFollowUpFragment target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source view or has another type, naming the
    // field in the error.
    target.edtNote = Utils.findRequiredViewAsType(source, R.id.edtNote, "field 'edtNote'", AppCompatEditText.class);
    target.cbAddFollowUpDate = Utils.findRequiredViewAsType(source, R.id.cbAddFollowUpDate, "field 'cbAddFollowUpDate'", AppCompatCheckBox.class);
    target.cvSubmit = Utils.findRequiredViewAsType(source, R.id.cvSubmit, "field 'cvSubmit'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryFollowUpFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds it null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtNote = null;
    target.cbAddFollowUpDate = null;
    target.cvSubmit = null;
  }
}
