/*
 * Binds DateRangeSearchFragment's date fields and search button (written in the style of Butterknife's
 * generated bindings).
 */
package com.bravonia.madhavvidhyasankul.Fragments;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bravonia.madhavvidhyasankul.R;

/**
 * Its constructor takes any DateRangeSearchFragment. ButterKnife also uses a superclass's binding
 * for a subclass that has none of its own, so search screens extending DateRangeSearchFragment can
 * be bound through this one.
 */
public class DateRangeSearchFragment_ViewBinding implements Unbinder {
    private DateRangeSearchFragment target;

    public DateRangeSearchFragment_ViewBinding(DateRangeSearchFragment target, View source) {
        this.target = target;

        // Each required view must exist under source with the given class; otherwise the bind
        // throws, naming the field.
        target.acetFromDate = Utils.findRequiredViewAsType(source, R.id.acetFromDate, "field 'acetFromDate'", AppCompatEditText.class);
        target.acetToDate = Utils.findRequiredViewAsType(source, R.id.acetToDate, "field 'acetToDate'", AppCompatEditText.class);
        target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    }

    @Override
    public void unbind() {
        DateRangeSearchFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind throw.
        this.target = null;

        // Releases the views when the screen's view goes away.
        target.acetFromDate = null;
        target.acetToDate = null;
        target.btnSearch = null;
    }
}
