/*
 * Base for adapter items that scales the item's root view with AutoUtils and binds its annotated
 * views, keeping the returned unbinder.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.zhy.autolayout.utils.AutoUtils;

import kale.adapter.item.AdapterItem;

public abstract class SimpleItem<T> implements AdapterItem<T> {

    private Unbinder unbinder;

    @Override
    public void bindViews(View root) {
        AutoUtils.auto(root);
        unbinder = ButterKnife.bind(this, root);
    }

    @Override
    public void setViews() {
    }


}
