/*
 * Binds the ten views of a gift list row into a GiftListItem: bind finds each required id in
 * source, casts it to the field's type, stores it, and returns an InnerUnbinder. No listeners are
 * attached here, since GiftListItem sets the row's click listener itself in handleData. The
 * unbinder nulls all ten fields, and a second unbind throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class GiftListItem$$ViewBinder<T extends GiftListItem> implements ViewBinder<T> {
    /**
     * tv_status_nopay is stored in tvNoPay, and ll_item is cast to AutoLinearLayout, so the layout
     * must use that class for that id.
     */
    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_id, "field 'tvId'");
        target.tvId = finder.castView(view, R.id.tv_id, "field 'tvId'");
        view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
        target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_msg, "field 'tvMsg'");
        target.tvMsg = finder.castView(view, R.id.tv_msg, "field 'tvMsg'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_status, "field 'tvStatus'");
        target.tvStatus = finder.castView(view, R.id.tv_status, "field 'tvStatus'");
        view = finder.findRequiredView(source, R.id.tv_status_nopay, "field 'tvNoPay'");
        target.tvNoPay = finder.castView(view, R.id.tv_status_nopay, "field 'tvNoPay'");
        view = finder.findRequiredView(source, R.id.sdv_pic, "field 'sdvPic'");
        target.sdvPic = finder.castView(view, R.id.sdv_pic, "field 'sdvPic'");
        view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
        target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    /**
     * Keeps only the target, as there are no listeners to detach.
     */
    protected static class InnerUnbinder<T extends GiftListItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Must clear every field that bind sets, so the item holds no views after unbinding.
         */
        protected void unbind(T target) {
            target.tvId = null;
            target.tvNum = null;
            target.tvName = null;
            target.tvPrice = null;
            target.tvMsg = null;
            target.tvTime = null;
            target.tvStatus = null;
            target.tvNoPay = null;
            target.sdvPic = null;
            target.llItem = null;
        }
    }
}
