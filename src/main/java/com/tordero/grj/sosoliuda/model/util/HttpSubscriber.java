package com.tordero.grj.sosoliuda.model.util;

import android.app.Activity;

import com.tordero.grj.sosoliuda.ui.base.LoadingDialog;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import rx.Subscriber;

/**
 * Subscriber of the app's requests. Built with an activity and true it shows a LoadingDialog while
 * the request runs; the dialog closes when the request completes or fails.
 */
public abstract class HttpSubscriber<T> extends Subscriber<T> {

    private Activity activity;
    private boolean showDialog;
    private LoadingDialog loadingDialog;

    public HttpSubscriber() {
    }

    public HttpSubscriber(Activity activity) {
        this(activity, false);
    }

    public HttpSubscriber(Activity activity, boolean showDialog) {
        this.activity = activity;
        this.showDialog = showDialog;
    }

    @Override
    public void onStart() {
        if (showDialog && activity != null && !activity.isFinishing()) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.show();
        }
    }

    @Override
    public void onCompleted() {
        setDialogDismiss();
    }

    @Override
    public void onError(Throwable e) {
        setDialogDismiss();
        LogUtils.e("HttpSubscriber", String.valueOf(e));
    }

    public void setDialogDismiss() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
