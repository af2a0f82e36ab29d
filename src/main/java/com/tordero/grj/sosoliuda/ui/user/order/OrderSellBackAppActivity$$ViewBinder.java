/*
 * Wires the views of OrderSellBackAppActivity to its fields and clears them again. bind looks up
 * each view by its resource id with finder.findRequiredView, casts it with finder.castView, and
 * stores it in the matching field of the target. The description string passed with each lookup
 * names the field being filled. bind returns an InnerUnbinder that holds the target until unbind
 * is called. unbind sets the same fields back to null, and a second call to unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.ImageSeleteView;
import com.facebook.drawee.view.SimpleDraweeView;

public class OrderSellBackAppActivity$$ViewBinder<T extends OrderSellBackAppActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is only returned once all sixteen
        // fields have been assigned.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each pair of lines looks up a view and then casts it. A view that is missing from the
        // layout, or that has a different widget type, fails inside finder at that point, so bind
        // either fills every field or none of the later ones.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
        target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
        view = finder.findRequiredView(source, R.id.order_selete_img, "field 'orderSeleteImg'");
        target.orderSeleteImg = (SimpleDraweeView) finder.castView(view, R.id.order_selete_img, "field 'orderSeleteImg'");
        view = finder.findRequiredView(source, R.id.order_selete_name, "field 'orderSeleteName'");
        target.orderSeleteName = (TextView) finder.castView(view, R.id.order_selete_name, "field 'orderSeleteName'");
        view = finder.findRequiredView(source, R.id.order_selete_color, "field 'orderSeleteColor'");
        target.orderSeleteColor = (TextView) finder.castView(view, R.id.order_selete_color, "field 'orderSeleteColor'");
        view = finder.findRequiredView(source, R.id.order_selete_price, "field 'orderSeletePrice'");
        target.orderSeletePrice = (TextView) finder.castView(view, R.id.order_selete_price, "field 'orderSeletePrice'");
        view = finder.findRequiredView(source, R.id.order_selete_number, "field 'orderSeleteNumber'");
        target.orderSeleteNumber = (TextView) finder.castView(view, R.id.order_selete_number, "field 'orderSeleteNumber'");
        view = finder.findRequiredView(source, R.id.ll_root, "field 'llRoot'");
        target.llRoot = (LinearLayout) finder.castView(view, R.id.ll_root, "field 'llRoot'");
        view = finder.findRequiredView(source, R.id.order_selete_tuikuangtv, "field 'orderSeleteTuikuangtv'");
        target.orderSeleteTuikuangtv = (TextView) finder.castView(view, R.id.order_selete_tuikuangtv, "field 'orderSeleteTuikuangtv'");
        view = finder.findRequiredView(source, R.id.order_selete_tuikuangll, "field 'orderSeleteTuikuangll'");
        target.orderSeleteTuikuangll = (LinearLayout) finder.castView(view, R.id.order_selete_tuikuangll, "field 'orderSeleteTuikuangll'");
        view = finder.findRequiredView(source, R.id.order_selete_yuanyintv, "field 'orderSeleteYuanyintv'");
        target.orderSeleteYuanyintv = (TextView) finder.castView(view, R.id.order_selete_yuanyintv, "field 'orderSeleteYuanyintv'");
        view = finder.findRequiredView(source, R.id.order_selete_yuanyinll, "field 'orderSeleteYuanyinll'");
        target.orderSeleteYuanyinll = (LinearLayout) finder.castView(view, R.id.order_selete_yuanyinll, "field 'orderSeleteYuanyinll'");
        view = finder.findRequiredView(source, R.id.order_selete_jineet, "field 'orderSeleteJineet'");
        target.orderSeleteJineet = (EditText) finder.castView(view, R.id.order_selete_jineet, "field 'orderSeleteJineet'");
        view = finder.findRequiredView(source, R.id.order_selete_jinetv, "field 'orderSeleteJinetv'");
        target.orderSeleteJinetv = (TextView) finder.castView(view, R.id.order_selete_jinetv, "field 'orderSeleteJinetv'");
        view = finder.findRequiredView(source, R.id.order_selete_miaoshu, "field 'orderSeleteMiaoshu'");
        target.orderSeleteMiaoshu = (EditText) finder.castView(view, R.id.order_selete_miaoshu, "field 'orderSeleteMiaoshu'");
        view = finder.findRequiredView(source, R.id.order_back_isv, "field 'orderBackIsv'");
        target.orderBackIsv = (ImageSeleteView) finder.castView(view, R.id.order_back_isv, "field 'orderBackIsv'");
        view = finder.findRequiredView(source, R.id.order_selete_bt, "field 'orderSeleteBt'");
        target.orderSeleteBt = (TextView) finder.castView(view, R.id.order_selete_bt, "field 'orderSeleteBt'");
        return unbinder;
    }

    /**
     * Protected hook that lets a subclass binder return its own InnerUnbinder subclass, which can
     * clear extra fields by overriding unbind(T).
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds a reference to the bound target so that unbind can reach its fields. The reference is
     * dropped after the first unbind.
     */
    protected static class InnerUnbinder<T extends OrderSellBackAppActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a repeated call is rejected instead of
            // nulling the fields twice.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            // Clearing the reference is what makes the check above fire on the next call.
            target = null;
        }

        /**
         * Nulls each of the sixteen fields that bind assigned, in the same order, so the activity
         * no longer holds its views.
         */
        protected void unbind(T target) {
            target.actionBar = null;
            target.orderSeleteImg = null;
            target.orderSeleteName = null;
            target.orderSeleteColor = null;
            target.orderSeletePrice = null;
            target.orderSeleteNumber = null;
            target.llRoot = null;
            target.orderSeleteTuikuangtv = null;
            target.orderSeleteTuikuangll = null;
            target.orderSeleteYuanyintv = null;
            target.orderSeleteYuanyinll = null;
            target.orderSeleteJineet = null;
            target.orderSeleteJinetv = null;
            target.orderSeleteMiaoshu = null;
            target.orderBackIsv = null;
            target.orderSeleteBt = null;
        }
    }
}
