package com.tordero.grj.sosoliuda.ui.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import org.simple.eventbus.EventBus;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * description 所有页面的基类：onCreate里先initUI（设置布局），再initData；
 * 设置布局后立即绑定@BindView字段，并注册EventBus
 */
public abstract class BaseActivity extends AppCompatActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
        if (unbinder != null) {
            unbinder.unbind();
        }
        unbinder = ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroy();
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
