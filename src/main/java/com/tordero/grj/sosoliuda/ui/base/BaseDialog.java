/*
 * Base for dialogs that show a subclass layout and track network subscriptions. onCreate sets the
 * content from getLayoutId, binds the dialog's fields with ButterKnife, then calls init, so init
 * can use the bound views. subscribe starts an Observable with an HttpSubscriber and records it.
 * dismiss unsubscribes every recorded subscriber that is still active before closing.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public  abstract class BaseDialog extends Dialog {
    private Unbinder mUnbinder;
    /**
     * Created on the first addSubscriptions call, so it stays null for dialogs that never
     * subscribe.
     */
    private List<HttpSubscriber> subscriptions;


    public BaseDialog(Context context) {
        // The one-argument constructor always applies the R.style.dialog theme.
        super(context, R.style.dialog);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
    }


    /**
     * 添加订阅者
     *
     */
    public void addSubscriptions(HttpSubscriber s) {
        if (subscriptions == null) {
            subscriptions = new ArrayList<>();
        }
        subscriptions.add(s);
    }

    /**
     * 使用网络加载框架请求数据
     * @param observable
     * @param s
     */
    protected void subscribe(Observable observable,HttpSubscriber s){
        // The subscription starts first and is then recorded, so later cancellation can reach it.
        observable.subscribe(s);
        addSubscriptions(s);
    }

    /**
     * 取消订阅
     */
    public void unSubscribes() {
        if (subscriptions != null && subscriptions.size() > 0) {
            for (int i = 0; i < subscriptions.size(); i++) {
                // Skips subscribers that have already finished or been cancelled. Entries stay in
                // the list after unsubscribing, so a later call simply passes over them.
                if (!subscriptions.get(i).isUnsubscribed()) {
                    LogUtils.e("unSubscribes", "unsubscribe");
                    subscriptions.get(i).unsubscribe();
                }
            }
        }
    }




    @Override
    public void dismiss() {
        // Unsubscribing first keeps callbacks from requests that are still running from arriving
        // after the dialog closes.
        unSubscribes();
        super.dismiss();
    }

    /**
     * 布局
     * @return
     */
    protected abstract int getLayoutId();

    /**
     * 初始化
     */
    protected abstract void init();
}
