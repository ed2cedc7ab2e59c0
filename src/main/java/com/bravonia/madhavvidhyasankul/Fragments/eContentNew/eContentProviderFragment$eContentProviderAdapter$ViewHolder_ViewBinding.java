/*
 * Fills the provider row holder's name, card and image fields by looking up each id in the row
 * view, and clears them on unbind. A missing view or a view of the wrong type makes
 * findRequiredViewAsType fail, naming the field.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentProviderFragment$eContentProviderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private eContentProviderFragment.eContentProviderAdapter.ViewHolder target;

  public eContentProviderFragment$eContentProviderAdapter$ViewHolder_ViewBinding(
      eContentProviderFragment.eContentProviderAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvInstituteName = Utils.findRequiredViewAsType(source, R.id.tvInstituteName, "field 'tvInstituteName'", AppCompatTextView.class);
    target.cvInstituteImage = Utils.findRequiredViewAsType(source, R.id.cvInstituteImage, "field 'cvInstituteImage'", CardView.class);
    target.ivInstituteImage = Utils.findRequiredViewAsType(source, R.id.ivInstituteImage, "field 'ivInstituteImage'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    eContentProviderFragment.eContentProviderAdapter.ViewHolder target = this.target;
    // target is nulled first, so unbind runs once and a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvInstituteName = null;
    target.cvInstituteImage = null;
    target.ivInstituteImage = null;
  }
}
