/*
 * Subclasses EditText without adding behavior; each constructor only forwards to the matching
 * super constructor, so it acts exactly like EditText wherever it is created.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SosoEditText extends EditText {

    public SosoEditText(Context context) {
        super(context);
    }

    public SosoEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SosoEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
