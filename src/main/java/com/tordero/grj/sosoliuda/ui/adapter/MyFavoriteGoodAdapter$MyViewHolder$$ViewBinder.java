/*
 * Looks up each of the six views of a favorite-good row by its resource id, casts it to the
 * matching holder field's type and stores it there. It then returns an unbinder that later clears
 * those same fields. The quoted field name in each lookup is used in the error message if that id
 * is absent from the row layout.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class MyFavoriteGoodAdapter$MyViewHolder$$ViewBinder<T extends MyFavoriteGoodAdapter.MyViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so that it keeps the same target whose fields
        // are filled in below.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.good_thumb, "field 'goodThumb'");
        target.goodThumb = finder.castView(view, R.id.good_thumb, "field 'goodThumb'");
        view = finder.findRequiredView(source, R.id.good_title, "field 'goodTitle'");
        target.goodTitle = finder.castView(view, R.id.good_title, "field 'goodTitle'");
        view = finder.findRequiredView(source, R.id.good_price, "field 'goodPrice'");
        target.goodPrice = finder.castView(view, R.id.good_price, "field 'goodPrice'");
        view = finder.findRequiredView(source, R.id.good_price_descard, "field 'goodPriceDescard'");
        target.goodPriceDescard = finder.castView(view, R.id.good_price_descard, "field 'goodPriceDescard'");
        view = finder.findRequiredView(source, R.id.unlike_tv, "field 'unlikeTv'");
        target.unlikeTv = finder.castView(view, R.id.unlike_tv, "field 'unlikeTv'");
        view = finder.findRequiredView(source, R.id.content_layout, "field 'contentLayout'");
        target.contentLayout = finder.castView(view, R.id.content_layout, "field 'contentLayout'");
        return unbinder;
    }

    /**
     * This is a protected hook, so a subclass can return its own unbinder that also clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends MyFavoriteGoodAdapter.MyViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first call, so a second unbind call fails here
            // instead of clearing the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Clears the same six fields that bind set, so the holder no longer keeps the row's views
         * alive after unbinding.
         */
        protected void unbind(T target) {

            target.goodThumb = null;

            target.goodTitle = null;

            target.goodPrice = null;

            target.goodPriceDescard = null;

            target.unlikeTv = null;

            target.contentLayout = null;
        }
    }
}
