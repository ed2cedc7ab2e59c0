/*
 * Binds the five view fields of a topic row ViewHolder to the views with matching ids in the row
 * layout, and clears them again on unbind. ButterKnife.bind in the ViewHolder constructor finds
 * this class by name and creates it, passing the holder and its item view.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentVideoDetailFragment$TopicListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private eContentVideoDetailFragment.TopicListAdapter.ViewHolder target;

  @UiThread
  public eContentVideoDetailFragment$TopicListAdapter$ViewHolder_ViewBinding(eContentVideoDetailFragment.TopicListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, when
    // the layout lacks the id or the view is not the expected type.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.ivThumbnail, "field 'ivThumbnail'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", AppCompatTextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tvDescription, "field 'tvDescription'", AppCompatTextView.class);
    target.ivFav = Utils.findRequiredViewAsType(source, R.id.ivFav, "field 'ivFav'", AppCompatImageView.class);
    target.ivSelectedFav = Utils.findRequiredViewAsType(source, R.id.ivSelectedFav, "field 'ivSelectedFav'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    eContentVideoDetailFragment.TopicListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the row views.
    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvDescription = null;
    target.ivFav = null;
    target.ivSelectedFav = null;
  }
}
