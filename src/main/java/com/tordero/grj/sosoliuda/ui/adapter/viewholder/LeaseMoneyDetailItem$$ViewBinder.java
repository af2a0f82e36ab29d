/*
 * Connects each TextView field of a LeaseMoneyDetailItem to the view with the matching resource id
 * inside a given source, and returns an Unbinder that later sets those same fields back to null.
 * bind has to run before the item's handleData reads the fields, and the returned Unbinder's
 * unbind may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class LeaseMoneyDetailItem$$ViewBinder<T extends LeaseMoneyDetailItem> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first and keeps the target, so that unbind can later clear
        // exactly the fields assigned below.
        LeaseMoneyDetailItem$$ViewBinder.InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView throws when the id is absent from source, and the quoted field name
        // appears in that error; castView then checks that the found view can be held as a
        // TextView.
        view = finder.findRequiredView(source, R.id.date_month, "field 'dateMonth'");
        target.dateMonth = (TextView) finder.castView(view, R.id.date_month, "field 'dateMonth'");
        view = finder.findRequiredView(source, R.id.lease_statu_tv, "field 'leaseStatuTv'");
        target.leaseStatuTv = (TextView) finder.castView(view, R.id.lease_statu_tv, "field 'leaseStatuTv'");
        view = finder.findRequiredView(source, R.id.lease_statu, "field 'leaseStatu'");
        target.leaseStatu = (TextView) finder.castView(view, R.id.lease_statu, "field 'leaseStatu'");
        view = finder.findRequiredView(source, R.id.dete_week_tv, "field 'deteWeekTv'");
        target.deteWeekTv = (TextView) finder.castView(view, R.id.dete_week_tv, "field 'deteWeekTv'");
        view = finder.findRequiredView(source, R.id.shop_name, "field 'shopName'");
        target.shopName = (TextView) finder.castView(view, R.id.shop_name, "field 'shopName'");
        view = finder.findRequiredView(source, R.id.lease_price, "field 'leasePrice'");
        target.leasePrice = (TextView) finder.castView(view, R.id.lease_price, "field 'leasePrice'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can supply its own InnerUnbinder that also clears extra
     * fields.
     */
    protected LeaseMoneyDetailItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new LeaseMoneyDetailItem$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends LeaseMoneyDetailItem> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Setting target to null after the first call makes any second call throw
         * IllegalStateException instead of clearing the fields again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the six fields that bind assigned, so this list has to stay in step with bind.
         */
        protected void unbind(T target) {
            target.dateMonth = null;
            target.leaseStatuTv = null;
            target.leaseStatu = null;
            target.deteWeekTv = null;
            target.shopName = null;
            target.leasePrice = null;
        }
    }
}
