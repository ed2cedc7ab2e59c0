/*
 * Looks up rv_circular and llNoDataFound in the fragment's inflated view and assigns them to
 * CircularSearchListFragment's fields, then sets them back to null on unbind. A missing id or a
 * different view type makes the constructor throw.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class CircularSearchListFragment_ViewBinding implements Unbinder {
    private CircularSearchListFragment target;

    public CircularSearchListFragment_ViewBinding(CircularSearchListFragment target, View source) {
        this.target = target;

        target.rvCircular = Utils.findRequiredViewAsType(source, R.id.rv_circular, "field 'rvCircular'", RecyclerView.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CircularSearchListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCircular = null;
        target.llNoDataFound = null;
    }
}
