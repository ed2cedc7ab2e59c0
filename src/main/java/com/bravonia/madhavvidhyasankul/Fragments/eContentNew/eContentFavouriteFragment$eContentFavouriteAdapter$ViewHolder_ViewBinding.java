/*
 * Fills the five view fields of the favourites row holder by looking up each id in the row view,
 * and clears them again on unbind. findRequiredViewAsType fails when a view is missing or has
 * another type, and names the field in its message.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentFavouriteFragment$eContentFavouriteAdapter$ViewHolder_ViewBinding implements Unbinder {
  private eContentFavouriteFragment.eContentFavouriteAdapter.ViewHolder target;

  public eContentFavouriteFragment$eContentFavouriteAdapter$ViewHolder_ViewBinding(eContentFavouriteFragment.eContentFavouriteAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", AppCompatImageView.class);
    target.ivSelectedFav = Utils.findRequiredViewAsType(source, R.id.ivSelectedFav, "field 'ivSelectedFav'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.tvChapterName = Utils.findRequiredViewAsType(source, R.id.tvChapterName, "field 'tvChapterName'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    eContentFavouriteFragment.eContentFavouriteAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.ivSelectedFav = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.tvChapterName = null;
  }
}
