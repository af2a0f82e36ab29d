/*
 * Builds an untitled dialog from the loading layout that never closes on a touch outside. Whether
 * it can be cancelled depends on the constructor. The OnDialogCancel constructor turns cancelling
 * on and calls the callback when the dialog is cancelled.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;

import com.tordero.grj.sosoliuda.R;

/**
 * description 加载中对话框；给了OnDialogCancel时可以用返回键取消，取消时回调它
 */
public class MyProgressDialog extends Dialog {

    public interface OnDialogCancel {
        void setOnDialogCancel();
    }

    public MyProgressDialog(Context context) {
        this(context, false);
    }

    public MyProgressDialog(Context context, boolean cancelable) {
        super(context);
        // Must come before setContentView, because window features are fixed once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.loading_dialog);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(false);
    }

    public MyProgressDialog(Context context, final OnDialogCancel onDialogCancel) {
        this(context, true);
        setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // Runs on any cancel, including cancel() called from code, but not on dismiss().
                onDialogCancel.setOnDialogCancel();
            }
        });
    }
}
