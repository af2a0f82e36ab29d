/*
 * Base for fragments. onCreateView inflates getContentViewId without attaching it to the
 * container, binds ButterKnife to that view, registers with EventBus, then runs initViews and
 * initData. onDestroyView undoes these steps and cancels requests made through subscribe. A
 * fragment whose view is rebuilt therefore registers and binds again on the next onCreateView.
 */
package com.tordero.grj.sosoliuda.ui.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Observable;

/**
 * description 共用的fragment：加载getContentViewId的布局，绑定控件后依次initViews、initData；
 * subscribe发出的请求在视图销毁时取消
 */
public abstract class SosoFragment extends Fragment {

    /**
     * Set on each onCreateView; it holds the last inflated view.
     */
    protected View rootView;
    private Unbinder unbinder;
    private final List<HttpSubscriber> subscriptions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // false because the FragmentManager attaches the returned view itself.
        rootView = inflater.inflate(getContentViewId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        EventBus.getDefault().register(this);
        initViews();
        initData();
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Tied to the view rather than the fragment, so requests stop when the view goes even if
        // the fragment is kept on the back stack.
        unSubscribes();
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    /**
     * 使用网络加载框架请求数据：订阅并记下订阅者，页面关闭时取消
     */
    public void subscribe(Observable observable, HttpSubscriber s) {
        observable.subscribe(s);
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
        subscriptions.clear();
    }

    /** The page's name, also the tag it is added under. */
    public String getPageName() {
        // The simple class name, so two instances of one subclass return the same name.
        return getClass().getSimpleName();
    }

    protected abstract int getContentViewId();

    protected abstract void initViews();

    /**
     * Empty by default; subclasses override it only when they load data.
     */
    protected void initData() {
    }
}
