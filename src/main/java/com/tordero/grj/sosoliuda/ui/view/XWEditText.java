/*
 * An EditText subclass that only passes the inflation constructor through, adding no behaviour of
 * its own.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * description 发帖正文输入框
 */
public class XWEditText extends EditText {

    public XWEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
