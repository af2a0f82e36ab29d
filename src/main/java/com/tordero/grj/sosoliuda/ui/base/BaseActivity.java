/*
 * Base for activities. onCreate registers the activity on the default EventBus, then calls initUI
 * and initData in that order. Any setContentView call binds the ButterKnife fields at once, so
 * initUI can use them right after it sets the layout. Requests started through subscribe are
 * remembered and unsubscribed in onDestroy, which also unregisters from EventBus and unbinds the
 * views.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * description 所有页面的基类：onCreate里先initUI（设置布局），再initData；
 * 设置布局后立即绑定@BindView字段，并注册EventBus；subscribe发出的请求在页面关闭时取消
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;
    private final List<HttpSubscriber> subscriptions = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before initUI and initData, so events posted while they run can reach this
        // page.
        EventBus.getDefault().register(this);
        initUI();
        initData();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        bindViews();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        bindViews();
    }

    private void bindViews() {
        // A second setContentView releases the old bindings before binding the new layout.
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super.onDestroy, so no request callback reaches a destroyed page.
        unSubscribes();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
    }

    /**
     * 使用网络加载框架请求数据：订阅并记下订阅者，页面关闭时取消
     */
    public void subscribe(Observable observable, HttpSubscriber s) {
        observable.subscribe(s);
        // Subscribes first, then records the subscriber; unSubscribes skips any that has already
        // unsubscribed.
        subscriptions.add(s);
    }

    /**
     * 取消订阅（还在进行的请求不再回调）
     */
    public void unSubscribes() {
        for (HttpSubscriber s : subscriptions) {
            if (!s.isUnsubscribed()) {
                s.unsubscribe();
            }
        }
        // Cleared so a later call does not touch the same subscribers again and the list does not
        // keep growing.
        subscriptions.clear();
    }

    /** Sets the layout and sets up the views. */
    protected abstract void initUI();

    /** Loads what the page shows. */
    protected abstract void initData();

    /** The name this page is known by. */
    public abstract String getPageName();

    /** The id of the container fragments are placed in, 0 for none. */
    public abstract int fragmentRoot();
}
