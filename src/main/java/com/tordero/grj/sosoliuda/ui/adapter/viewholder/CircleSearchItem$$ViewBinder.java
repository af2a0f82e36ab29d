/*
 * Attaches the views of a CircleSearchItem row to its fields and later detaches them, following
 * the Butter Knife binder contract. bind looks up each required view by id in source, casts it to
 * the field's type and stores it on the target, then returns an Unbinder holding that target.
 * Calling unbind on the returned Unbinder nulls the same seven fields, and it may be called only
 * once per bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleSearchItem$$ViewBinder<T extends CircleSearchItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that it already holds the target. A
        // subclass can override createUnbinder to return an InnerUnbinder that also clears its own
        // extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Every lookup is required. The Finder fails with the quoted field description when the id
        // is absent from source or the view has another type, so the row layout must contain all
        // seven ids.
        View view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
        target.mUserIcon = (SimpleDraweeView) finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
        view = finder.findRequiredView(source, R.id.ll_image_bg, "field 'mLlImageBg'");
        target.mLlImageBg = (LinearLayout) finder.castView(view, R.id.ll_image_bg, "field 'mLlImageBg'");
        view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
        target.mUserName = (TextView) finder.castView(view, R.id.user_name, "field 'mUserName'");
        view = finder.findRequiredView(source, R.id.tv_circle_num, "field 'mTvCircleNum'");
        target.mTvCircleNum = (TextView) finder.castView(view, R.id.tv_circle_num, "field 'mTvCircleNum'");
        view = finder.findRequiredView(source, R.id.tv_circle_addr, "field 'mTvCircleAddr'");
        target.mTvCircleAddr = (TextView) finder.castView(view, R.id.tv_circle_addr, "field 'mTvCircleAddr'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
        target.mLlItem = (AutoLinearLayout) finder.castView(view, R.id.ll_item, "field 'mLlItem'");
        view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
        target.mTvDivider = (TextView) finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CircleSearchItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target reference doubles as a cleared flag: it is null after the first call, so
            // a second call throws rather than touching an item that was already released.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Must null exactly the fields that bind sets, so the item keeps no views after unbinding;
         * a field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
            target.mUserIcon = null;
            target.mLlImageBg = null;
            target.mUserName = null;
            target.mTvCircleNum = null;
            target.mTvCircleAddr = null;
            target.mLlItem = null;
            target.mTvDivider = null;
        }
    }
}
