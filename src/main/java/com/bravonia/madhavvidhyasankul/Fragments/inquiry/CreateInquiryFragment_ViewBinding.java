/*
 * Connects CreateInquiryFragment's annotated fields to the views of an inflated layout, and clears
 * them again. The constructor looks up each id in source and casts the view to the field's type.
 * unbind sets every field back to null and may be called only once per instance.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class CreateInquiryFragment_ViewBinding implements Unbinder {
  private CreateInquiryFragment target;

  /**
   * Each lookup is required: a missing id or a view of another type makes Utils fail here. The
   * description string names the field in that error.
   */
  public CreateInquiryFragment_ViewBinding(CreateInquiryFragment target, View source) {
    this.target = target;

    target.acsStandard = Utils.findRequiredViewAsType(source, R.id.acsStandard, "field 'acsStandard'", AppCompatSpinner.class);
    target.acsInquiryType = Utils.findRequiredViewAsType(source, R.id.acsInquiryType, "field 'acsInquiryType'", AppCompatSpinner.class);
    target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", AppCompatEditText.class);
    target.edtFatherName = Utils.findRequiredViewAsType(source, R.id.edtFatherName, "field 'edtFatherName'", AppCompatEditText.class);
    target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", AppCompatEditText.class);
    target.actvDateofInquiry = Utils.findRequiredViewAsType(source, R.id.actvDateofInquiry, "field 'actvDateofInquiry'", AppCompatTextView.class);
    target.actvBirthDate = Utils.findRequiredViewAsType(source, R.id.actvBirthDate, "field 'actvBirthDate'", AppCompatTextView.class);
    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", AppCompatRadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", AppCompatRadioButton.class);
    target.rgGender = Utils.findRequiredViewAsType(source, R.id.rgGender, "field 'rgGender'", RadioGroup.class);
    target.edtParentsContactNumber = Utils.findRequiredViewAsType(source, R.id.edtParentsContactNumber, "field 'edtParentsContactNumber'", AppCompatEditText.class);
    target.edtParentsEmail = Utils.findRequiredViewAsType(source, R.id.edtParentsEmail, "field 'edtParentsEmail'", AppCompatEditText.class);
    target.actvCreate = Utils.findRequiredViewAsType(source, R.id.actvCreate, "field 'actvCreate'", AppCompatTextView.class);
    target.rlDateofInquiry = Utils.findRequiredViewAsType(source, R.id.rlDateofInquiry, "field 'rlDateofInquiry'", RelativeLayout.class);
    target.rlBirthDate = Utils.findRequiredViewAsType(source, R.id.rlBirthDate, "field 'rlBirthDate'", RelativeLayout.class);
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edtRemark, "field 'edtRemark'", AppCompatEditText.class);
  }

  @Override
  public void unbind() {
    CreateInquiryFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references means the fragment no longer holds the old views, so they can be
    // collected while the fragment itself lives on.
    target.acsStandard = null;
    target.acsInquiryType = null;
    target.edtFirstName = null;
    target.edtFatherName = null;
    target.edtLastName = null;
    target.actvDateofInquiry = null;
    target.actvBirthDate = null;
    target.rbMale = null;
    target.rbFemale = null;
    target.rgGender = null;
    target.edtParentsContactNumber = null;
    target.edtParentsEmail = null;
    target.actvCreate = null;
    target.rlDateofInquiry = null;
    target.rlBirthDate = null;
    target.edtRemark = null;
  }
}
