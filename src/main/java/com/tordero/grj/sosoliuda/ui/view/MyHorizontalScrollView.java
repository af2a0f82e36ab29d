/*
 * Adds no behaviour to HorizontalScrollView; it only provides the constructor used when inflating
 * from XML.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * description 横向滚动的头像条
 */
public class MyHorizontalScrollView extends HorizontalScrollView {

    public MyHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
