/*
 * ButterKnife binding for MyProfileFragment_Student, written by hand in the generated style: the
 * constructor looks up each bound view in the given view and assigns it to the fragment, failing
 * when a view is missing or has another type; unbind clears the fields.
 */
package com.bravonia.madhavvidhyasankul.Fragments.Login;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds one fragment from construction until `unbind`; the binding must be created after the
 * fragment's layout is inflated, with that layout as `source`.
 */
public class MyProfileFragment_Student_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first `unbind`; null afterwards marks the binding as
   * cleared.
   */
  private MyProfileFragment_Student target;

  @UiThread
  public MyProfileFragment_Student_ViewBinding(MyProfileFragment_Student target, View source) {
    // The target is kept before any lookup, but if a lookup throws, the constructor fails and any
    // fields already assigned keep their views.
    this.target = target;

    // `findRequiredViewAsType` looks the id up under `source` and casts the view to the given
    // class. It throws `IllegalStateException` when the id is absent or the view has another type.
    // The quoted description names the field in that error message.
    target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
    target.tv_class_name_value = Utils.findRequiredViewAsType(source, R.id.tv_class_name_value, "field 'tv_class_name_value'", TextView.class);
    target.tv_academic_value = Utils.findRequiredViewAsType(source, R.id.tv_academic_value, "field 'tv_academic_value'", TextView.class);
    // The cast type must match the widget in the layout; here it is the `CircleImageView` library
    // class, not a platform view.
    target.iv_profile = Utils.findRequiredViewAsType(source, R.id.iv_profile, "field 'iv_profile'", CircleImageView.class);
    target.tv_dob_value = Utils.findRequiredViewAsType(source, R.id.tv_dob_value, "field 'tv_dob_value'", TextView.class);
    target.tv_blood_grp_value = Utils.findRequiredViewAsType(source, R.id.tv_blood_grp_value, "field 'tv_blood_grp_value'", TextView.class);
    target.tv_gender_value = Utils.findRequiredViewAsType(source, R.id.tv_gender_value, "field 'tv_gender_value'", TextView.class);
    target.tv_address_value = Utils.findRequiredViewAsType(source, R.id.tv_address_value, "field 'tv_address_value'", TextView.class);
    target.tv_email_value = Utils.findRequiredViewAsType(source, R.id.tv_email_value, "field 'tv_email_value'", TextView.class);
    target.tv_contact_value = Utils.findRequiredViewAsType(source, R.id.tv_contact_value, "field 'tv_contact_value'", TextView.class);
    target.tv_class_value = Utils.findRequiredViewAsType(source, R.id.tv_class_value, "field 'tv_class_value'", TextView.class);
    target.tv_roll_no_value = Utils.findRequiredViewAsType(source, R.id.tv_roll_no_value, "field 'tv_roll_no_value'", TextView.class);
    target.tv_org_title = Utils.findRequiredViewAsType(source, R.id.tv_org_title, "field 'tv_org_title'", TextView.class);
    // A plain `Button` binding; an `AppCompatButton` in the layout would still pass, since it
    // extends `Button`.
    target.btn_change_password = Utils.findRequiredViewAsType(source, R.id.btn_change_password, "field 'btn_change_password'", Button.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.tvPinCode = Utils.findRequiredViewAsType(source, R.id.tvPinCode, "field 'tvPinCode'", TextView.class);
    target.tvCity = Utils.findRequiredViewAsType(source, R.id.tvCity, "field 'tvCity'", TextView.class);
    target.tvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'tvCountry'", TextView.class);
    // `CardView` bindings from here on; the fragment's field types must accept the class given, or
    // this line does not compile.
    target.cvQrCode = Utils.findRequiredViewAsType(source, R.id.cvQrCode, "field 'cvQrCode'", CardView.class);
    target.acivQrCode = Utils.findRequiredViewAsType(source, R.id.acivQrCode, "field 'acivQrCode'", AppCompatImageView.class);
    target.cardpersonalinfo = Utils.findRequiredViewAsType(source, R.id.cardpersonalinfo, "field 'cardpersonalinfo'", CardView.class);
    target.cardContactInfo = Utils.findRequiredViewAsType(source, R.id.cardContactInfo, "field 'cardContactInfo'", CardView.class);
    target.cardOtherDetails = Utils.findRequiredViewAsType(source, R.id.cardOtherDetails, "field 'cardOtherDetails'", CardView.class);
    target.cardFamilyDetails = Utils.findRequiredViewAsType(source, R.id.cardFamilyDetails, "field 'cardFamilyDetails'", CardView.class);
    target.cardContactDetails = Utils.findRequiredViewAsType(source, R.id.cardContactDetails, "field 'cardContactDetails'", CardView.class);
    // The only `LinearLayout` binding; a layout change to another container type would make this
    // lookup throw.
    target.llPermissionBase = Utils.findRequiredViewAsType(source, R.id.llPermissionBase, "field 'llPermissionBase'", LinearLayout.class);
    target.cardMoreInfo = Utils.findRequiredViewAsType(source, R.id.cardMoreInfo, "field 'cardMoreInfo'", CardView.class);
    target.acbMoreStudentInfo = Utils.findRequiredViewAsType(source, R.id.acbMoreStudentInfo, "field 'acbMoreStudentInfo'", AppCompatButton.class);
    target.cardAdmissionDetails = Utils.findRequiredViewAsType(source, R.id.cardAdmissionDetails, "field 'cardAdmissionDetails'", CardView.class);
    target.cardClassTeacherInformation = Utils.findRequiredViewAsType(source, R.id.cardClassTeacherInformation, "field 'cardClassTeacherInformation'", CardView.class);
    // Last of the 31 assignments; `unbind` clears the same 31 fields in the same order.
    target.cardMoreInformation = Utils.findRequiredViewAsType(source, R.id.cardMoreInformation, "field 'cardMoreInformation'", CardView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be nulled first and the clearing below still reaches the
    // fragment.
    MyProfileFragment_Student target = this.target;
    // A second call throws instead of silently doing nothing, so each binding is unbound at most
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated call fails at the check above.
    this.target = null;

    // Nulling the view fields lets the fragment outlive its view hierarchy without holding those
    // views.
    target.tv_user_name = null;
    target.tv_class_name_value = null;
    target.tv_academic_value = null;
    target.iv_profile = null;
    target.tv_dob_value = null;
    target.tv_blood_grp_value = null;
    target.tv_gender_value = null;
    target.tv_address_value = null;
    target.tv_email_value = null;
    target.tv_contact_value = null;
    target.tv_class_value = null;
    target.tv_roll_no_value = null;
    target.tv_org_title = null;
    target.btn_change_password = null;
    target.tvState = null;
    target.tvPinCode = null;
    target.tvCity = null;
    target.tvCountry = null;
    target.cvQrCode = null;
    target.acivQrCode = null;
    target.cardpersonalinfo = null;
    target.cardContactInfo = null;
    target.cardOtherDetails = null;
    target.cardFamilyDetails = null;
    target.cardContactDetails = null;
    target.llPermissionBase = null;
    target.cardMoreInfo = null;
    target.acbMoreStudentInfo = null;
    target.cardAdmissionDetails = null;
    target.cardClassTeacherInformation = null;
    target.cardMoreInformation = null;
  }
}
