/*
 * A text view set in the app's Poppins Regular font (res/font/poppins_regular).
 */
package com.bravonia.madhavvidhyasankul.Utils.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.res.ResourcesCompat;

import com.bravonia.madhavvidhyasankul.R;

/**
 * Only the two-argument constructor used for XML inflation exists. The font is loaded from
 * resources on every construction and replaces any typeface set in XML, because it is applied
 * after super.
 */
public class PoppinsRegAppCompatTextView extends AppCompatTextView {

    public PoppinsRegAppCompatTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(ResourcesCompat.getFont(context, R.font.poppins_regular));
    }
}
