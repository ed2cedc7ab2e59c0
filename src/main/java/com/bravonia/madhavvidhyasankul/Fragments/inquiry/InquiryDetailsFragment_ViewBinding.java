/*
 * Links InquiryDetailsFragment's sixteen view fields to the views in an inflated layout and later
 * clears them. The constructor looks up each view by id in the given source view and assigns it to
 * the matching field. unbind nulls every field and drops the reference to the fragment, and it can
 * run only once.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class InquiryDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
   * call.
   */
  private InquiryDetailsFragment target;

  @UiThread
  public InquiryDetailsFragment_ViewBinding(InquiryDetailsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, and the quoted field description appears in that error; each id here must
    // stay in step with the fragment's BindView annotations.
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", AppCompatTextView.class);
    target.actvStudentName = Utils.findRequiredViewAsType(source, R.id.actvStudentName, "field 'actvStudentName'", AppCompatTextView.class);
    target.actvHandleBy = Utils.findRequiredViewAsType(source, R.id.actvHandleBy, "field 'actvHandleBy'", AppCompatTextView.class);
    target.actvDateTime = Utils.findRequiredViewAsType(source, R.id.actvDateTime, "field 'actvDateTime'", AppCompatTextView.class);
    target.actvInquiryDate = Utils.findRequiredViewAsType(source, R.id.actvInquiryDate, "field 'actvInquiryDate'", AppCompatTextView.class);
    target.actvStandard = Utils.findRequiredViewAsType(source, R.id.actvStandard, "field 'actvStandard'", AppCompatTextView.class);
    target.actvParentName = Utils.findRequiredViewAsType(source, R.id.actvParentName, "field 'actvParentName'", AppCompatTextView.class);
    target.actvBirthdate = Utils.findRequiredViewAsType(source, R.id.actvBirthdate, "field 'actvBirthdate'", AppCompatTextView.class);
    target.actvParentNumber = Utils.findRequiredViewAsType(source, R.id.actvParentNumber, "field 'actvParentNumber'", AppCompatTextView.class);
    target.actvParentEmail = Utils.findRequiredViewAsType(source, R.id.actvParentEmail, "field 'actvParentEmail'", AppCompatTextView.class);
    target.actvInquiryNo = Utils.findRequiredViewAsType(source, R.id.actvInquiryNo, "field 'actvInquiryNo'", AppCompatTextView.class);
    target.cvRemark = Utils.findRequiredViewAsType(source, R.id.cvRemark, "field 'cvRemark'", CardView.class);
    target.actvRemark = Utils.findRequiredViewAsType(source, R.id.actvRemark, "field 'actvRemark'", AppCompatTextView.class);
    target.llCall = Utils.findRequiredViewAsType(source, R.id.llCall, "field 'llCall'", LinearLayout.class);
    target.llSchedule = Utils.findRequiredViewAsType(source, R.id.llSchedule, "field 'llSchedule'", LinearLayout.class);
    target.llMessage = Utils.findRequiredViewAsType(source, R.id.llMessage, "field 'llMessage'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryDetailsFragment target = this.target;
    // A second unbind fails fast instead of silently nulling fields on a fragment it no longer
    // tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view hierarchy so it is not held by the fragment after its
    // view is gone.
    target.txtStatus = null;
    target.actvStudentName = null;
    target.actvHandleBy = null;
    target.actvDateTime = null;
    target.actvInquiryDate = null;
    target.actvStandard = null;
    target.actvParentName = null;
    target.actvBirthdate = null;
    target.actvParentNumber = null;
    target.actvParentEmail = null;
    target.actvInquiryNo = null;
    target.cvRemark = null;
    target.actvRemark = null;
    target.llCall = null;
    target.llSchedule = null;
    target.llMessage = null;
  }
}
