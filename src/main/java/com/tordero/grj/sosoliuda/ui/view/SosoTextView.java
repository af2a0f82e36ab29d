/*
 * A TextView whose text can always be selected and copied; each of the three constructors forwards
 * to super and then turns selection on.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.widget.TextView;

public class SosoTextView extends TextView {

    public SosoTextView(Context context) {
        super(context);
        // Because this runs after the super constructor has applied the XML attributes, a layout
        // that sets textIsSelectable to false is overridden here.
        setTextIsSelectable(true);
    }

    public SosoTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setTextIsSelectable(true);
    }

    public SosoTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTextIsSelectable(true);
    }
}
