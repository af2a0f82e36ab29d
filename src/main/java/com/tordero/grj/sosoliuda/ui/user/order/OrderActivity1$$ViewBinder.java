/*
 * Binds the order screen's views into OrderActivity1 after the parent binder has bound its own,
 * and clears them again on unbind. bind looks up each required id in source and casts it into its
 * single field. It then looks the same ids up again to build two six-element lists, whose
 * positions pair each tab label with its underline image. createUnbinder supplies the
 * InnerUnbinder subclass that bind casts to, and its unbind nulls every field this binder set.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class OrderActivity1$$ViewBinder<T extends OrderActivity1> extends RefreshListActivity$$ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, final T target, Object source) {
        // Parent views are bound first, so the target's inherited fields are set before this
        // class's. The cast relies on super.bind returning the unbinder produced by createUnbinder
        // below.
        InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
        View view;
        // findRequiredView fails with the quoted field description when the layout has no such id,
        // so every id used below must exist in the layout. castView then casts the view to the
        // field's declared type.
        view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
        target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
        view = finder.findRequiredView(source, R.id.order_all, "field 'mOrderAll'");
        target.mOrderAll = finder.castView(view, R.id.order_all, "field 'mOrderAll'");
        view = finder.findRequiredView(source, R.id.order_all_line, "field 'mOrderAllLine'");
        target.mOrderAllLine = finder.castView(view, R.id.order_all_line, "field 'mOrderAllLine'");
        view = finder.findRequiredView(source, R.id.order_pay, "field 'mOrderPay'");
        target.mOrderPay = finder.castView(view, R.id.order_pay, "field 'mOrderPay'");
        view = finder.findRequiredView(source, R.id.order_pay_line, "field 'mOrderPayLine'");
        target.mOrderPayLine = finder.castView(view, R.id.order_pay_line, "field 'mOrderPayLine'");
        view = finder.findRequiredView(source, R.id.order_send, "field 'mOrderSend'");
        target.mOrderSend = finder.castView(view, R.id.order_send, "field 'mOrderSend'");
        view = finder.findRequiredView(source, R.id.order_send_line, "field 'mOrderSendLine'");
        target.mOrderSendLine = finder.castView(view, R.id.order_send_line, "field 'mOrderSendLine'");
        view = finder.findRequiredView(source, R.id.order_receive, "field 'mOrderReceive'");
        target.mOrderReceive = finder.castView(view, R.id.order_receive, "field 'mOrderReceive'");
        // The evaluate tab gets a text field but no single underline field; its underline
        // (order_evaluate_line) is reachable only through mImageViews.
        view = finder.findRequiredView(source, R.id.order_evaluate, "field 'mOrderEvaluate'");
        target.mOrderEvaluate = finder.castView(view, R.id.order_evaluate, "field 'mOrderEvaluate'");
        view = finder.findRequiredView(source, R.id.order_receive_line, "field 'mOrderReceiveLine'");
        target.mOrderReceiveLine = finder.castView(view, R.id.order_receive_line, "field 'mOrderReceiveLine'");
        view = finder.findRequiredView(source, R.id.order_over, "field 'mOrderOver'");
        target.mOrderOver = finder.castView(view, R.id.order_over, "field 'mOrderOver'");
        view = finder.findRequiredView(source, R.id.order_over_line, "field 'mOrderOverLine'");
        target.mOrderOverLine = finder.castView(view, R.id.order_over_line, "field 'mOrderOverLine'");
        // Order matters here: index i must name the same tab as index i in mImageViews, because
        // OrderActivity1.change walks both lists with one index. The views are fetched again
        // rather than taken from the fields set above.
        target.mTextViews = Utils.listOf(
            (TextView) finder.findRequiredView(source, R.id.order_all, "field 'mTextViews'"), 
            (TextView) finder.findRequiredView(source, R.id.order_pay, "field 'mTextViews'"), 
            (TextView) finder.findRequiredView(source, R.id.order_send, "field 'mTextViews'"), 
            (TextView) finder.findRequiredView(source, R.id.order_receive, "field 'mTextViews'"), 
            (TextView) finder.findRequiredView(source, R.id.order_evaluate, "field 'mTextViews'"), 
            (TextView) finder.findRequiredView(source, R.id.order_over, "field 'mTextViews'")
        );
        // Six underlines in the same tab order as mTextViews: all, pay, send, receive, evaluate,
        // over.
        target.mImageViews = Utils.listOf(
            (ImageView) finder.findRequiredView(source, R.id.order_all_line, "field 'mImageViews'"), 
            (ImageView) finder.findRequiredView(source, R.id.order_pay_line, "field 'mImageViews'"), 
            (ImageView) finder.findRequiredView(source, R.id.order_send_line, "field 'mImageViews'"), 
            (ImageView) finder.findRequiredView(source, R.id.order_receive_line, "field 'mImageViews'"), 
            (ImageView) finder.findRequiredView(source, R.id.order_evaluate_line, "field 'mImageViews'"), 
            (ImageView) finder.findRequiredView(source, R.id.order_over_line, "field 'mImageViews'")
        );
        return unbinder;
    }

    /**
     * Overridden so the unbinder carries this subclass's unbind, which clears the fields added
     * here on top of the parent's.
     */
    @Override protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends OrderActivity1> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
        protected InnerUnbinder(T target) {
            super(target);
        }

        /**
         * Runs the parent's cleanup first, then drops every view reference this binder assigned.
         * After unbinding these fields read null, so any later use of them throws.
         */
        @Override protected void unbind(T target) {
            super.unbind(target);
            target.mActionBar = null;
            target.mOrderAll = null;
            target.mOrderAllLine = null;
            target.mOrderPay = null;
            target.mOrderPayLine = null;
            target.mOrderSend = null;
            target.mOrderSendLine = null;
            target.mOrderReceive = null;
            target.mOrderEvaluate = null;
            target.mOrderReceiveLine = null;
            target.mOrderOver = null;
            target.mOrderOverLine = null;
            target.mTextViews = null;
            target.mImageViews = null;
        }
    }
}
