/*
 * Base dialog that sets the subclass layout and binds its views in the constructor, then runs init
 * in onCreate. It keeps the HttpSubscribers it starts so that dismiss can cancel any still
 * running. dismiss also unbinds the views, and onStart binds them again so the dialog can be shown
 * after a dismiss.
 */
package com.tordero.grj.sosoliuda.utils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class BaseDialog extends Dialog {


    private Unbinder mUnbinder;
    private List<HttpSubscriber> subscriptions;

    public BaseDialog(Context context) {
        super(context, R.style.dialog);
        // The layout must be set before bind, because binding looks up views in the content.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mUnbinder == null) {
            mUnbinder = ButterKnife.bind(this);
        }
    }

    protected abstract void init();

    protected abstract int getLayoutId();

    public void addSubscriptions(HttpSubscriber subscription) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    /**
     * Subscribes first, then records the subscriber so dismiss can cancel it.
     */
    protected void subscribe(Observable observable, HttpSubscriber httpSubscriber) {
        observable.subscribe(httpSubscriber);
        addSubscriptions(httpSubscriber);
    }

    public void unSubscribes(){
        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                // Skips subscribers that have already finished or been cancelled.
                if (!subscriptions.get(i).isUnsubscribed()) {
                    LogUtils.e("unSubscribes","unsubscribe");
                    subscriptions.get(i).unsubscribe();
                    // After unsubscribing, this sends a "request cancelled" error so the
                    // subscriber's own error handling still runs.
                    subscriptions.get(i).onError(new Throwable("请求取消"));
                }

            }
        }
    }

    @Override
    public void dismiss() {
        unSubscribes();
        super.dismiss();
        // Guarded because a second dismiss finds the binder already cleared.
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
    }
}
