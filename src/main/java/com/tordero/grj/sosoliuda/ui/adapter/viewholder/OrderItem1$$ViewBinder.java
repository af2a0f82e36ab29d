/*
 * Wires an OrderItem1 to its layout. bind looks up each required view in source by resource id and
 * casts it into the matching field of the target. For the buy, contact and send buttons it also
 * installs a debounced click listener that forwards to target.onClick. The returned InnerUnbinder
 * keeps those three button views so unbind can detach their listeners and then null every field
 * bind set; unbind may run only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * The type parameter lets a subclass of OrderItem1 reuse the same binding; the binder itself keeps
 * no state between bind calls.
 */
public class OrderItem1$$ViewBinder<T extends OrderItem1> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so each clickable view can be recorded on it as soon as it
        // is found.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error naming the quoted field if source has no view with
        // this id, so every id below must exist in the item layout.
        view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
        // castView casts to the declared type of the receiving field, here an image view; a view
        // of another class fails with the same field description.
        target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
        view = finder.findRequiredView(source, R.id.store_name, "field 'mStoreName'");
        target.mStoreName = finder.castView(view, R.id.store_name, "field 'mStoreName'");
        view = finder.findRequiredView(source, R.id.goods_status, "field 'mGoodsStatus'");
        target.mGoodsStatus = finder.castView(view, R.id.goods_status, "field 'mGoodsStatus'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycle_view, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.order_number, "field 'mOrderNumber'");
        target.mOrderNumber = finder.castView(view, R.id.order_number, "field 'mOrderNumber'");
        view = finder.findRequiredView(source, R.id.order_price, "field 'mOrderPrice'");
        target.mOrderPrice = finder.castView(view, R.id.order_price, "field 'mOrderPrice'");
        view = finder.findRequiredView(source, R.id.money_num, "field 'money_num'");
        target.money_num = finder.castView(view, R.id.money_num, "field 'money_num'");
        view = finder.findRequiredView(source, R.id.order_time, "field 'mOrderTime'");
        target.mOrderTime = finder.castView(view, R.id.order_time, "field 'mOrderTime'");

        // The description names both the field and the click method because this one view serves
        // both.
        view = finder.findRequiredView(source, R.id.buy_order, "field 'mBuyOrder' and method 'onClick'");
        target.mBuyOrder = finder.castView(view, R.id.buy_order, "field 'mBuyOrder'");
        // Kept on the unbinder because the target's field is cleared on unbind, but the listener
        // still has to be removed from the view itself.
        unbinder.buyOrderView = view;
        // Debouncing drops a repeat click that arrives before the first has been handled, so a
        // double tap calls onClick once; all three buttons go to the same onClick, which
        // dispatches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.tv_contact, "field 'tv_contact' and method 'onClick'");
        target.tv_contact = finder.castView(view, R.id.tv_contact, "field 'tv_contact'");
        unbinder.tvContactView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.send_goods, "field 'send_goods' and method 'onClick'");
        target.send_goods = finder.castView(view, R.id.send_goods, "field 'send_goods'");
        unbinder.sendGoodsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.should_pay_ll, "field 'shouldPayLl'");
        target.shouldPayLl = finder.castView(view, R.id.should_pay_ll, "field 'shouldPayLl'");

        return unbinder;
    }

    /**
     * Overridable hook so a subclass binder can return its own unbinder with extra cleanup.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the target until unbind; the three View fields are set only inside bind and must be
     * non-null when unbind(T) runs.
     */
    protected static class InnerUnbinder<T extends OrderItem1> implements Unbinder {
        private T target;

        View tvContactView, buyOrderView, sendGoodsView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of touching
            // cleared views.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Cleared only after the fields are reset, so the check above catches any repeated
            // call.
            target = null;
        }

        protected void unbind(T target) {
            target.mStoreImg = null;
            target.mStoreName = null;
            target.mGoodsStatus = null;
            target.mRecycleView = null;
            target.mOrderNumber = null;
            target.mOrderPrice = null;
            target.money_num = null;
            target.mOrderTime = null;
            // Listeners are removed through the stored views because the matching target fields
            // are nulled right after.
            buyOrderView.setOnClickListener(null);
            target.mBuyOrder = null;
            tvContactView.setOnClickListener(null);
            target.tv_contact = null;
            sendGoodsView.setOnClickListener(null);
            target.send_goods = null;
            target.shouldPayLl = null;
        }
    }
}
