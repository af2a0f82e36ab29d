/*
 * Binds the views of OrderActivity's layout into its fields and later clears them. bind first lets
 * the parent binder bind the base list screen's views. It then looks up each view by id, casts it
 * to the field's type and stores it, and also fills two parallel lists of tab labels and tab
 * underlines. The unbinder made by createUnbinder clears the parent's fields first and then this
 * class's.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

/**
 * The type bound T lets the same binder serve OrderActivity or any subclass of it, reusing the
 * parent binder for the inherited fields.
 */
public class OrderActivity$$ViewBinder<T extends OrderActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects super.bind to return the object made by the createUnbinder override below,
    // so this class's unbind runs when the caller unbinds.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the quoted field if the layout lacks that id,
    // and castView converts to the field's declared type, again naming the field if the type does
    // not match.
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
    view = finder.findRequiredView(source, R.id.order_evaluate, "field 'mOrderEvaluate'");
    target.mOrderEvaluate = finder.castView(view, R.id.order_evaluate, "field 'mOrderEvaluate'");
    view = finder.findRequiredView(source, R.id.order_receive_line, "field 'mOrderReceiveLine'");
    target.mOrderReceiveLine = finder.castView(view, R.id.order_receive_line, "field 'mOrderReceiveLine'");
    view = finder.findRequiredView(source, R.id.order_over, "field 'mOrderOver'");
    target.mOrderOver = finder.castView(view, R.id.order_over, "field 'mOrderOver'");
    view = finder.findRequiredView(source, R.id.order_over_line, "field 'mOrderOverLine'");
    target.mOrderOverLine = finder.castView(view, R.id.order_over_line, "field 'mOrderOverLine'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'mClearIv'");
    target.mClearIv = finder.castView(view, R.id.clear_iv, "field 'mClearIv'");
    view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'mSearchLl'");
    target.mSearchLl = finder.castView(view, R.id.search_ll, "field 'mSearchLl'");
    // Index i of this list and index i of mImageViews must be the same tab, because
    // OrderActivity.change walks both lists by one index; these are the same views already stored
    // in the single fields above.
    target.mTextViews = Utils.listOf(
      (TextView) finder.findRequiredView(source, R.id.order_all, "field 'mTextViews'"), 
      (TextView) finder.findRequiredView(source, R.id.order_pay, "field 'mTextViews'"), 
      (TextView) finder.findRequiredView(source, R.id.order_send, "field 'mTextViews'"), 
      (TextView) finder.findRequiredView(source, R.id.order_receive, "field 'mTextViews'"), 
      (TextView) finder.findRequiredView(source, R.id.order_evaluate, "field 'mTextViews'"), 
      (TextView) finder.findRequiredView(source, R.id.order_over, "field 'mTextViews'"));
    // The evaluate tab's underline, order_evaluate_line, is reached only through this list and has
    // no field of its own.
    target.mImageViews = Utils.listOf(
      (ImageView) finder.findRequiredView(source, R.id.order_all_line, "field 'mImageViews'"), 
      (ImageView) finder.findRequiredView(source, R.id.order_pay_line, "field 'mImageViews'"), 
      (ImageView) finder.findRequiredView(source, R.id.order_send_line, "field 'mImageViews'"), 
      (ImageView) finder.findRequiredView(source, R.id.order_receive_line, "field 'mImageViews'"), 
      (ImageView) finder.findRequiredView(source, R.id.order_evaluate_line, "field 'mImageViews'"), 
      (ImageView) finder.findRequiredView(source, R.id.order_over_line, "field 'mImageViews'"));
    return unbinder;
  }

  /**
   * Returns this class's unbinder type, which is what the cast in bind expects.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Lets the parent clear its fields first, then drops every view reference this binder set,
     * both lists included, so the activity keeps no views after unbinding.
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
      target.mEtSearch = null;
      target.mClearIv = null;
      target.mSearchTv = null;
      target.mSearchLl = null;
      target.mTextViews = null;
      target.mImageViews = null;
    }
  }
}
