/*
 * Connects the ten view fields of one refund-list row to the views in its layout, looked up by
 * resource id. bind fills every field and returns an InnerUnbinder that remembers the row, and
 * that unbinder's unbind nulls all ten fields again. bind has to run before the row's handleData
 * touches any field. unbind works once per bind.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class OrderBackListActivity$ItemOrderBackList$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity.ItemOrderBackList> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup. It is only returned once all ten views have
        // been found.
        InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each required lookup throws as soon as an id is missing from the row layout, and the
        // message names the field. Fields bound before the failure keep their views, and no
        // unbinder is returned.
        view = finder.findRequiredView(source, R.id.item_orderbacklist_id, "field 'itemOrderbacklistId'");
        // castView converts the found view to the field's declared type, such as TextView,
        // SimpleDraweeView or LinearLayout.
        target.itemOrderbacklistId = finder.castView(view, R.id.item_orderbacklist_id, "field 'itemOrderbacklistId'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_type, "field 'itemOrderbacklistType'");
        target.itemOrderbacklistType = finder.castView(view, R.id.item_orderbacklist_type, "field 'itemOrderbacklistType'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_img, "field 'itemOrderbacklistImg'");
        target.itemOrderbacklistImg = finder.castView(view, R.id.item_orderbacklist_img, "field 'itemOrderbacklistImg'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_name, "field 'itemOrderbacklistName'");
        target.itemOrderbacklistName = finder.castView(view, R.id.item_orderbacklist_name, "field 'itemOrderbacklistName'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_color, "field 'itemOrderbacklistColor'");
        target.itemOrderbacklistColor = finder.castView(view, R.id.item_orderbacklist_color, "field 'itemOrderbacklistColor'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_price, "field 'itemOrderbacklistPrice'");
        target.itemOrderbacklistPrice = finder.castView(view, R.id.item_orderbacklist_price, "field 'itemOrderbacklistPrice'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_number, "field 'itemOrderbacklistNumber'");
        target.itemOrderbacklistNumber = finder.castView(view, R.id.item_orderbacklist_number, "field 'itemOrderbacklistNumber'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_time, "field 'itemOrderbacklistTime'");
        target.itemOrderbacklistTime = finder.castView(view, R.id.item_orderbacklist_time, "field 'itemOrderbacklistTime'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_bt, "field 'itemOrderbacklistBt'");
        target.itemOrderbacklistBt = finder.castView(view, R.id.item_orderbacklist_bt, "field 'itemOrderbacklistBt'");
        view = finder.findRequiredView(source, R.id.item_orderbacklist_view, "field 'itemOrderbacklistView'");
        target.itemOrderbacklistView = finder.castView(view, R.id.item_orderbacklist_view, "field 'itemOrderbacklistView'");
        return unbinder;
    }

    /**
     * Kept as a separate protected method so a binder extending this one can return its own
     * unbinder subtype.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderBackListActivity.ItemOrderBackList> implements Unbinder {
        /**
         * Set in the constructor and nulled after the first unbind. A null value marks a binding
         * that has already been released.
         */
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind on the same unbinder fails here, because the first call nulled
            // target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference means the unbinder no longer holds the row after its views
            // are cleared.
            target = null;
        }

        /**
         * Protected hook so an extending unbinder can call super and then clear its own extra
         * fields.
         */
        protected void unbind(T target) {
            target.itemOrderbacklistId = null;
            target.itemOrderbacklistType = null;
            target.itemOrderbacklistImg = null;
            target.itemOrderbacklistName = null;
            target.itemOrderbacklistColor = null;
            target.itemOrderbacklistPrice = null;
            target.itemOrderbacklistNumber = null;
            target.itemOrderbacklistTime = null;
            target.itemOrderbacklistBt = null;
            target.itemOrderbacklistView = null;
        }
    }
}
