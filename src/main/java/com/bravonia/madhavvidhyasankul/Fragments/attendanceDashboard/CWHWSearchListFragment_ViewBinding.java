/*
 * Looks up the RecyclerView and the no-data panel by id in the fragment's inflated view and stores
 * them in CWHWSearchListFragment's fields, then sets them back to null on unbind. A missing id or
 * a different view type makes the lookup throw.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class CWHWSearchListFragment_ViewBinding implements Unbinder {
    private CWHWSearchListFragment target;

    public CWHWSearchListFragment_ViewBinding(CWHWSearchListFragment target, View source) {
        this.target = target;

        target.rvCircular = Utils.findRequiredViewAsType(source, R.id.rv_circular, "field 'rvCircular'", RecyclerView.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CWHWSearchListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvCircular = null;
        target.llNoDataFound = null;
    }
}
