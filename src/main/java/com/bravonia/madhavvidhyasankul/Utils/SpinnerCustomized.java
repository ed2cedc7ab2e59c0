/*
 * A spinner that reports a selection to its listener even when the item picked is the one
 * already selected, so that choosing the same organisation or batch again still applies it.
 */
package com.bravonia.madhavvidhyasankul.Utils;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class SpinnerCustomized extends AppCompatSpinner {

    public SpinnerCustomized(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setSelection(int position) {
        boolean same = position == getSelectedItemPosition();
        super.setSelection(position);
        if (same && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }
}
