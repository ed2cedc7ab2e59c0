/*
 * Fills the ViewHolder's annotated view fields by looking up each id in the row's view. Each
 * lookup requires the view to exist with the declared type, so a layout without one of these ids
 * fails when the holder is created. unbind nulls every field and clears the stored target, and it
 * may be called only once.
 */
package com.bravonia.madhavvidhyasankul.Fragments.My_Request;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class MyRequestListFragment$MyRequestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind. A null value marks bindings that were already
   * released.
   */
  private MyRequestListFragment.MyRequestListAdapter.ViewHolder target;

  public MyRequestListFragment$MyRequestListAdapter$ViewHolder_ViewBinding(
      MyRequestListFragment.MyRequestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not of the
    // given class. The quoted field name appears in that error message.
    target.txtRequestDate = Utils.findRequiredViewAsType(source, R.id.txtRequestDate, "field 'txtRequestDate'", AppCompatTextView.class);
    target.txtStatus = Utils.findRequiredViewAsType(source, R.id.txtStatus, "field 'txtStatus'", AppCompatTextView.class);
    target.cvApproved = Utils.findRequiredViewAsType(source, R.id.cvApproved, "field 'cvApproved'", CardView.class);
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    target.txtRequestRemark = Utils.findRequiredViewAsType(source, R.id.txtRequestRemark, "field 'txtRequestRemark'", AppCompatTextView.class);
    target.txtStatusRemark = Utils.findRequiredViewAsType(source, R.id.txtStatusRemark, "field 'txtStatusRemark'", AppCompatTextView.class);
    target.tvStatusRemark = Utils.findRequiredViewAsType(source, R.id.tvStatusRemark, "field 'tvStatusRemark'", AppCompatTextView.class);
    target.llStatusRemark = Utils.findRequiredViewAsType(source, R.id.llStatusRemark, "field 'llStatusRemark'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MyRequestListFragment.MyRequestListAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtRequestDate = null;
    target.txtStatus = null;
    target.cvApproved = null;
    target.txtTitle = null;
    target.txtRequestRemark = null;
    target.txtStatusRemark = null;
    target.tvStatusRemark = null;
    target.llStatusRemark = null;
  }
}
