/*
 * Generated ButterKnife binding that assigns the row's tvSubjectName text view into an
 * eContentSubjectsAdapter ViewHolder. The view must exist with that type, and unbind clears the
 * field again.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentSubjectsFragment$eContentSubjectsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private eContentSubjectsFragment.eContentSubjectsAdapter.ViewHolder target;

  public eContentSubjectsFragment$eContentSubjectsAdapter$ViewHolder_ViewBinding(eContentSubjectsFragment.eContentSubjectsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvSubjectName = Utils.findRequiredViewAsType(source, R.id.tvSubjectName, "field 'tvSubjectName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    eContentSubjectsFragment.eContentSubjectsAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectName = null;
  }
}
