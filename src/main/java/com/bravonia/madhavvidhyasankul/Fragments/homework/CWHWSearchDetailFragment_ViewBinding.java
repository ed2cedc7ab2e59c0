/*
 * Binds CWHWSearchDetailFragment's text views (written in the style of Butterknife's generated
 * bindings).
 */
package com.bravonia.madhavvidhyasankul.Fragments.homework;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * It holds its fragment from construction until unbind, and allows unbind only once.
 */
public class CWHWSearchDetailFragment_ViewBinding implements Unbinder {
    private CWHWSearchDetailFragment target;

    /**
     * Every lookup in fragment_cwhw_search_detail must succeed. A missing id, or a view that is
     * not an AppCompatTextView, raises an IllegalStateException whose message includes the quoted
     * field name, so layout ids and these eight lines change together.
     */
    public CWHWSearchDetailFragment_ViewBinding(CWHWSearchDetailFragment target, View source) {
        this.target = target;

        target.txtDetailCreated = Utils.findRequiredViewAsType(source, R.id.txtDetailCreated, "field 'txtDetailCreated'", AppCompatTextView.class);
        target.txtDetailClass = Utils.findRequiredViewAsType(source, R.id.txtDetailClass, "field 'txtDetailClass'", AppCompatTextView.class);
        target.txtDetailSubject = Utils.findRequiredViewAsType(source, R.id.txtDetailSubject, "field 'txtDetailSubject'", AppCompatTextView.class);
        target.txtDetailTeacher = Utils.findRequiredViewAsType(source, R.id.txtDetailTeacher, "field 'txtDetailTeacher'", AppCompatTextView.class);
        target.txtDetailOrg = Utils.findRequiredViewAsType(source, R.id.txtDetailOrg, "field 'txtDetailOrg'", AppCompatTextView.class);
        target.txtDetailEndDate = Utils.findRequiredViewAsType(source, R.id.txtDetailEndDate, "field 'txtDetailEndDate'", AppCompatTextView.class);
        target.txtDetailClassWork = Utils.findRequiredViewAsType(source, R.id.txtDetailClassWork, "field 'txtDetailClassWork'", AppCompatTextView.class);
        target.txtDetailHomeWork = Utils.findRequiredViewAsType(source, R.id.txtDetailHomeWork, "field 'txtDetailHomeWork'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CWHWSearchDetailFragment target = this.target;
        // The local copy and the null check make a repeated unbind fail loudly instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Each field bound above is cleared here. A field added to the constructor needs a
        // matching line here, or the fragment keeps that view referenced after unbind.
        target.txtDetailCreated = null;
        target.txtDetailClass = null;
        target.txtDetailSubject = null;
        target.txtDetailTeacher = null;
        target.txtDetailOrg = null;
        target.txtDetailEndDate = null;
        target.txtDetailClassWork = null;
        target.txtDetailHomeWork = null;
    }
}
