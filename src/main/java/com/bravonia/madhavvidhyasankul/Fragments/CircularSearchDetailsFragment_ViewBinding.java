/*
 * Binds CircularSearchDetailsFragment's text views (written in the style of Butterknife's generated
 * bindings).
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * ButterKnife.bind finds this class by the target's class name followed by "_ViewBinding". It
 * writes straight into the target's fields, so those fields must stay non-private, in the same
 * package.
 */
public class CircularSearchDetailsFragment_ViewBinding implements Unbinder {
    private CircularSearchDetailsFragment target;

    public CircularSearchDetailsFragment_ViewBinding(CircularSearchDetailsFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType looks the id up under source and casts it to the given class. A
        // missing view or a wrong type throws an exception whose message names the field given
        // here.
        target.txtCircularName = Utils.findRequiredViewAsType(source, R.id.txtCircularName, "field 'txtCircularName'", AppCompatTextView.class);
        target.txtCircularCreated = Utils.findRequiredViewAsType(source, R.id.txtCircularCreated, "field 'txtCircularCreated'", AppCompatTextView.class);
        target.txtCircularStart = Utils.findRequiredViewAsType(source, R.id.txtCircularStart, "field 'txtCircularStart'", AppCompatTextView.class);
        target.txtCircularCreator = Utils.findRequiredViewAsType(source, R.id.txtCircularCreator, "field 'txtCircularCreator'", AppCompatTextView.class);
        target.txtCircularAssignee = Utils.findRequiredViewAsType(source, R.id.txtCircularAssignee, "field 'txtCircularAssignee'", AppCompatTextView.class);
        target.txtCircularDescription = Utils.findRequiredViewAsType(source, R.id.txtCircularDescription, "field 'txtCircularDescription'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        CircularSearchDetailsFragment target = this.target;
        // target is nulled at once, so a second unbind throws rather than running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to the views, so they can be
        // collected once the view is destroyed.
        target.txtCircularName = null;
        target.txtCircularCreated = null;
        target.txtCircularStart = null;
        target.txtCircularCreator = null;
        target.txtCircularAssignee = null;
        target.txtCircularDescription = null;
    }
}
