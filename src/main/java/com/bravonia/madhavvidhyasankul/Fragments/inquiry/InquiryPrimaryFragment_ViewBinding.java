/*
 * Links six view fields of InquiryPrimaryFragment to views in a given source view. These are a
 * filter card, a filter icon, a date-range text view, an add icon, a RecyclerView and a no-data
 * layout. The constructor fills them by id, and unbind nulls them and releases the target. A
 * second unbind call throws, so each instance binds and unbinds exactly once.
 */
package com.bravonia.madhavvidhyasankul.Fragments.inquiry;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class InquiryPrimaryFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; its null state marks the bindings as already
   * cleared.
   */
  private InquiryPrimaryFragment target;

  @UiThread
  public InquiryPrimaryFragment_ViewBinding(InquiryPrimaryFragment target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class makes construction throw,
    // with the quoted field description in the error message.
    target.cvFilter = Utils.findRequiredViewAsType(source, R.id.cvFilter, "field 'cvFilter'", CardView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.ivFilter, "field 'ivFilter'", AppCompatImageView.class);
    target.txtFromDateToDate = Utils.findRequiredViewAsType(source, R.id.txtFromDateToDate, "field 'txtFromDateToDate'", AppCompatTextView.class);
    target.ivAdd = Utils.findRequiredViewAsType(source, R.id.ivAdd, "field 'ivAdd'", AppCompatImageView.class);
    // The list is bound as a plain RecyclerView, so its adapter and layout manager have to be
    // configured by the fragment.
    target.rvInquiryList = Utils.findRequiredViewAsType(source, R.id.rvInquiryList, "field 'rvInquiryList'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InquiryPrimaryFragment target = this.target;
    // Guards against double unbinding, since the fields below would otherwise be cleared on a
    // fragment this binding no longer owns.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so any code that touches them after
    // unbind would fail.
    target.cvFilter = null;
    target.ivFilter = null;
    target.txtFromDateToDate = null;
    target.ivAdd = null;
    target.rvInquiryList = null;
    target.llNoDataFound = null;
  }
}
