/*
 * A plain Dialog subclass that only passes its context to Dialog's constructor.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Dialog;
import android.content.Context;

/**
 * description 选择时间的对话框
 */
public class SelectTimingDialog extends Dialog {

    public SelectTimingDialog(Context context) {
        super(context);
    }
}
