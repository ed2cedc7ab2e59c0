/*
 * Wires the fields of an inquiry row's ViewHolder to their views and later clears them. The
 * constructor looks up each id in the row view and casts it to the field's type.
 * findRequiredViewAsType throws when a view is missing or has the wrong type, naming the quoted
 * field in the message. unbind works only once: it nulls target first, so a second call throws
 * IllegalStateException, and then it nulls every field.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class InquiryPrimaryFragment$InquiryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The row holder whose fields are set here; it becomes null once unbind has run.
   */
  private InquiryPrimaryFragment.InquiryListAdapter.ViewHolder target;

  public InquiryPrimaryFragment$InquiryListAdapter$ViewHolder_ViewBinding(InquiryPrimaryFragment.InquiryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", AppCompatTextView.class);
    target.actvTitle = Utils.findRequiredViewAsType(source, R.id.actvTitle, "field 'actvTitle'", AppCompatTextView.class);
    target.actvHandleBy = Utils.findRequiredViewAsType(source, R.id.actvHandleBy, "field 'actvHandleBy'", AppCompatTextView.class);
    target.actvDateTime = Utils.findRequiredViewAsType(source, R.id.actvDateTime, "field 'actvDateTime'", AppCompatTextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.llCall, "field 'llCall'", LinearLayout.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
    target.acivDeleteInquiry = Utils.findRequiredViewAsType(source, R.id.acivDeleteInquiry, "field 'acivDeleteInquiry'", AppCompatImageView.class);
    target.acivEditInquiry = Utils.findRequiredViewAsType(source, R.id.acivEditInquiry, "field 'acivEditInquiry'", AppCompatImageView.class);
    target.actvInquiryNumber = Utils.findRequiredViewAsType(source, R.id.actvInquiryNumber, "field 'actvInquiryNumber'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryPrimaryFragment.InquiryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the row's views be collected even if the holder itself is
    // still referenced.
    target.txtStatus = null;
    target.actvTitle = null;
    target.actvHandleBy = null;
    target.actvDateTime = null;
    target.llCall = null;
    target.llSchedule = null;
    target.llMessage = null;
    target.acivDeleteInquiry = null;
    target.acivEditInquiry = null;
    target.actvInquiryNumber = null;
  }
}
