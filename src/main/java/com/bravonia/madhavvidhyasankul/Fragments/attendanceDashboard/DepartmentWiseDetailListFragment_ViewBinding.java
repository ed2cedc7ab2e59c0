/*
 * Looks up five views by id in the inflated view and assigns them to
 * DepartmentWiseDetailListFragment's matching fields: a RecyclerView, two LinearLayouts, an image
 * and a title text. Every lookup is required, so the layout must contain each id with the expected
 * view type or the constructor throws, naming the field. unbind sets all five fields back to null
 * and can only be called once.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class DepartmentWiseDetailListFragment_ViewBinding implements Unbinder {
    private DepartmentWiseDetailListFragment target;

    public DepartmentWiseDetailListFragment_ViewBinding(DepartmentWiseDetailListFragment target, View source) {
        this.target = target;

        // The field is rvScrollable, while the id looked up is R.id.rvScrollable.
        target.rvScrollable = Utils.findRequiredViewAsType(source, R.id.rvScrollable, "field 'rvScrollable'", RecyclerView.class);
        target.llAttendancboard = Utils.findRequiredViewAsType(source, R.id.llAttendancboard, "field 'llAttendancboard'", LinearLayout.class);
        target.llNoDataFound = Utils.findRequiredViewAsType(source, R.id.llNoDataFound, "field 'llNoDataFound'", LinearLayout.class);
        target.ivCircular = Utils.findRequiredViewAsType(source, R.id.ivCircular, "field 'ivCircular'", AppCompatImageView.class);
        target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        DepartmentWiseDetailListFragment target = this.target;
        // target is null after the first unbind, so a repeated call ends here with an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvScrollable = null;
        target.llAttendancboard = null;
        target.llNoDataFound = null;
        target.ivCircular = null;
        target.txtTitle = null;
    }
}
