/*
 * Connects the AdminTimeTable fragment's view fields to the views of an inflated layout, and later
 * disconnects them. The constructor looks up each view by id under source, checks its class and
 * stores it in the matching field on target. unbind nulls those same fields so the fragment stops
 * holding the view tree. The binding keeps a reference to target only between these two calls, so
 * unbind is meant to run once, after construction.
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.bravonia.madhavvidhyasankul.R;

public class AdminTimeTable_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private AdminTimeTable target;

  /**
   * source must be the root of a layout that contains every id below with the stated class.
   * Utils.findRequiredViewAsType throws rather than leave a field null when an id is missing or
   * its view has another class, and the quoted field name appears in that error.
   */
  public AdminTimeTable_ViewBinding(AdminTimeTable target, View source) {
    this.target = target;

    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.radioStudent = Utils.findRequiredViewAsType(source, R.id.radioStudent, "field 'radioStudent'", RadioButton.class);
    target.radioEmployee = Utils.findRequiredViewAsType(source, R.id.radioEmployee, "field 'radioEmployee'", RadioButton.class);
    target.rlClassDivision = Utils.findRequiredViewAsType(source, R.id.rlClassDivision, "field 'rlClassDivision'", RelativeLayout.class);
    target.spnnerClassDivision = Utils.findRequiredViewAsType(source, R.id.spnnerClassDivision, "field 'spnnerClassDivision'", AppCompatSpinner.class);
    target.rlDepartment = Utils.findRequiredViewAsType(source, R.id.rlDepartment, "field 'rlDepartment'", RelativeLayout.class);
    target.spnnerDeptList = Utils.findRequiredViewAsType(source, R.id.spnnerDeptList, "field 'spnnerDeptList'", AppCompatSpinner.class);
    target.llSchema = Utils.findRequiredViewAsType(source, R.id.llSchema, "field 'llSchema'", LinearLayout.class);
    target.spnSchema = Utils.findRequiredViewAsType(source, R.id.spnSchema, "field 'spnSchema'", AppCompatSpinner.class);
    target.actvTeacher = Utils.findRequiredViewAsType(source, R.id.actvTeacher, "field 'actvTeacher'", AppCompatTextView.class);
    target.actvClassDivision = Utils.findRequiredViewAsType(source, R.id.actvClassDivision, "field 'actvClassDivision'", AppCompatTextView.class);
    target.vpTimeTable = Utils.findRequiredViewAsType(source, R.id.vpTimeTable, "field 'vpTimeTable'", ViewPager.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", TabLayout.class);
  }

  @Override
  public void unbind() {
    AdminTimeTable target = this.target;
    // A repeated unbind finds target already null and fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here. A field added to one list has to be
    // added to the other, or the fragment keeps a stale view after unbinding.
    target.radioGroup = null;
    target.radioStudent = null;
    target.radioEmployee = null;
    target.rlClassDivision = null;
    target.spnnerClassDivision = null;
    target.rlDepartment = null;
    target.spnnerDeptList = null;
    target.llSchema = null;
    target.spnSchema = null;
    target.actvTeacher = null;
    target.actvClassDivision = null;
    target.vpTimeTable = null;
    target.llNoDataFound = null;
    target.tabs = null;
  }
}
