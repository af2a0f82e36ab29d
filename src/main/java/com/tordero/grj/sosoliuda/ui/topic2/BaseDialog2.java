/*
 * Base for dialogs that inflate a layout, bind views and then run init, in that order. It also
 * records HTTP subscribers so that dismissing unsubscribes any still-active ones.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public abstract class BaseDialog2 extends Dialog {

    private List<HttpSubscriber> subscriptions;

    @LayoutRes
    protected abstract int getLayoutId();

    protected abstract void init();
    private Unbinder mUnbinder;

    public BaseDialog2(Context context) {
        // Without an explicit style, R.style.dialog3 is used.
        super(context, R.style.dialog3);
    }

    public BaseDialog2(Context context, int sty) {
        super(context,sty);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        // init runs after binding, so subclasses can use their bound fields inside it.
        ButterKnife.bind(this);
        init();
    }

    /**
     * 统一管理 Subscription
     *
     * @param subscription
     */
    public void addSubscriptions(HttpSubscriber subscription) {
        // The list is created lazily on the first add.
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(subscription);
    }

    protected void subscribe(Observable observable, HttpSubscriber httpSubscriber) {
        // The subscriber starts first and is recorded afterwards, so dismiss can unsubscribe it.
        observable.subscribe(httpSubscriber);
        addSubscriptions(httpSubscriber);
    }

    /**
     * 取消订阅
     */
    public void unSubscribes() {

        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                // Subscribers already unsubscribed are skipped; the list is never cleared, so
                // entries remain after dismiss.
                if ((!subscriptions.get(i).isUnsubscribed())) {
                    LogUtils.e("unSubscribes", "unsubscribe");
                    subscriptions.get(i).unsubscribe();
                }
            }
        }
    }

    @Override
    public void dismiss() {
        // Pending subscriptions are cancelled before the dialog closes.
        unSubscribes();
        super.dismiss();
    }
}
