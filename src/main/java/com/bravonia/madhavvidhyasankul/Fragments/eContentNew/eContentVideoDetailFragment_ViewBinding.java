/*
 * Binds the chapter title, topic list and empty-state views of eContentVideoDetailFragment from
 * its layout when ButterKnife.bind runs in onCreateView, and releases them on unbind.
 */
package com.bravonia.madhavvidhyasankul.Fragments.eContentNew;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class eContentVideoDetailFragment_ViewBinding implements Unbinder {
  private eContentVideoDetailFragment target;

  @UiThread
  public eContentVideoDetailFragment_ViewBinding(eContentVideoDetailFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if fragment_e_content_video_detail lacks the id or
    // holds a different view type there.
    target.actvChapterName = Utils.findRequiredViewAsType(source, R.id.actvChapterName, "field 'actvChapterName'", AppCompatTextView.class);
    target.rvTopicList = Utils.findRequiredViewAsType(source, R.id.rvTopicList, "field 'rvTopicList'", RecyclerView.class);
    target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    eContentVideoDetailFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here until the next bind, the fragment's three view fields are null.
    target.actvChapterName = null;
    target.rvTopicList = null;
    target.llNoDataFound = null;
  }
}
