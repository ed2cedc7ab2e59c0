/*
 * Finds each widget of a CW/HW search row by id in the row view and stores it in the matching
 * ViewHolder field, and clears those fields again on unbind. findRequiredViewAsType throws if an
 * id is missing from the layout or the view has a different type, and its message names the field
 * so the failing binding is easy to find. Binding happens once per ViewHolder, when
 * ButterKnife.bind runs in its constructor.
 */
package com.bravonia.madhavvidhyasankul.Fragments.attendanceDashboard;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

public class CWHWSearchListFragment$CWHWSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    private CWHWSearchListFragment.CWHWSearchAdapter.ViewHolder target;

    public CWHWSearchListFragment$CWHWSearchAdapter$ViewHolder_ViewBinding(CWHWSearchListFragment.CWHWSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        target.txtClassworkDate = Utils.findRequiredViewAsType(source, R.id.txtClassworkDate, "field 'txtClassworkDate'", AppCompatTextView.class);
        target.txtHomeWork = Utils.findRequiredViewAsType(source, R.id.txtHomeWork, "field 'txtHomeWork'", AppCompatTextView.class);
        target.txtClassWork = Utils.findRequiredViewAsType(source, R.id.txtClassWork, "field 'txtClassWork'", AppCompatTextView.class);
        target.txtOrgName = Utils.findRequiredViewAsType(source, R.id.txtOrgName, "field 'txtOrgName'", AppCompatTextView.class);
        target.txtTeacherName = Utils.findRequiredViewAsType(source, R.id.txtTeacherName, "field 'txtTeacherName'", AppCompatTextView.class);
        target.txtSubject = Utils.findRequiredViewAsType(source, R.id.txtSubject, "field 'txtSubject'", AppCompatTextView.class);
        target.txtClass = Utils.findRequiredViewAsType(source, R.id.txtClass, "field 'txtClass'", AppCompatTextView.class);
        target.txtCreatedDateTime = Utils.findRequiredViewAsType(source, R.id.txtCreatedDateTime, "field 'txtCreatedDateTime'", AppCompatTextView.class);
        target.llHWMain = Utils.findRequiredViewAsType(source, R.id.llHWMain, "field 'llHWMain'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CWHWSearchListFragment.CWHWSearchAdapter.ViewHolder target = this.target;
        // A second unbind call finds target already null and throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the binding no longer refers to the holder even
        // while its fields are being reset.
        this.target = null;

        target.txtClassworkDate = null;
        target.txtHomeWork = null;
        target.txtClassWork = null;
        target.txtOrgName = null;
        target.txtTeacherName = null;
        target.txtSubject = null;
        target.txtClass = null;
        target.txtCreatedDateTime = null;
        target.llHWMain = null;
    }
}
