/*
 * Finds each widget of a circular search row by id in the row view and stores it in
 * ContentAdapter.ViewHolder's fields, then sets them back to null on unbind. Each lookup throws if
 * the id is absent or the view is not the expected type, so a layout change that drops or retypes
 * one of these views fails when the holder is created. Binding runs once, from the ViewHolder
 * constructor.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class CircularSearchListFragment$ContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CircularSearchListFragment.ContentAdapter.ViewHolder target;

    public CircularSearchListFragment$ContentAdapter$ViewHolder_ViewBinding(CircularSearchListFragment.ContentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtCreatedDateTime = Utils.findRequiredViewAsType(source, R.id.txtCreatedDateTime, "field 'txtCreatedDateTime'", AppCompatTextView.class);
        target.txtCircularDate = Utils.findRequiredViewAsType(source, R.id.txtCircularDate, "field 'txtCircularDate'", AppCompatTextView.class);
        target.txtCirularTitle = Utils.findRequiredViewAsType(source, R.id.txtCirularTitle, "field 'txtCirularTitle'", AppCompatTextView.class);
        target.txtType = Utils.findRequiredViewAsType(source, R.id.txtType, "field 'txtType'", AppCompatTextView.class);
        target.txtAssignee = Utils.findRequiredViewAsType(source, R.id.txtAssignee, "field 'txtAssignee'", AppCompatTextView.class);
        target.llMain = Utils.findRequiredViewAsType(source, R.id.llMain, "field 'llMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CircularSearchListFragment.ContentAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.txtCreatedDateTime = null;
        target.txtCircularDate = null;
        target.txtCirularTitle = null;
        target.txtType = null;
        target.txtAssignee = null;
        target.llMain = null;
    }
}
