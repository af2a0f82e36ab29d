/*
 * Attaches the sell-out screen's views to the activity after the parent binder has attached the
 * shared list views. It binds the action bar, the five status tab containers, and two five-element
 * lists holding the tab labels and the tab markers. List order sets the index the activity uses:
 * position 0 is wait-pay and position 4 is close in both lists. Unbinding clears all of these
 * fields after the parent's own.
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
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.zhy.autolayout.AutoLinearLayout;

public class SellOutActivity$$ViewBinder<T extends SellOutActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast relies on the parent bind returning the object made by createUnbinder below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // Each required lookup fails if the id is missing from the layout, and castView checks the
    // view's type against the field.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.al_wait_pay, "field 'mAlWaitPay'");
    target.mAlWaitPay = finder.castView(view, R.id.al_wait_pay, "field 'mAlWaitPay'");
    view = finder.findRequiredView(source, R.id.al_wait_send, "field 'mAlWaitSend'");
    target.mAlWaitSend = finder.castView(view, R.id.al_wait_send, "field 'mAlWaitSend'");
    view = finder.findRequiredView(source, R.id.al_wait_get, "field 'mAlWaitGet'");
    target.mAlWaitGet = finder.castView(view, R.id.al_wait_get, "field 'mAlWaitGet'");
    view = finder.findRequiredView(source, R.id.al_complete, "field 'mAlComplete'");
    target.mAlComplete = finder.castView(view, R.id.al_complete, "field 'mAlComplete'");
    view = finder.findRequiredView(source, R.id.al_close, "field 'mAlClose'");
    target.mAlClose = finder.castView(view, R.id.al_close, "field 'mAlClose'");
    // The labels are stored in pay, send, get, complete, close order. The activity's changeState
    // pairs index i here with index i in mImageViews, so both lists must keep the same order and
    // length.
    target.mTextViews = Utils.listOf(
        (TextView) finder.findRequiredView(source, R.id.tv_wait_pay, "field \'mTextViews\'"),
        (TextView) finder.findRequiredView(source, R.id.tv_wait_send, "field \'mTextViews\'"),
        (TextView) finder.findRequiredView(source, R.id.tv_wait_get, "field \'mTextViews\'"),
        (TextView) finder.findRequiredView(source, R.id.tv_complete, "field \'mTextViews\'"),
        (TextView) finder.findRequiredView(source, R.id.tv_close, "field \'mTextViews\'")
    );
    // The markers use the same order as the labels above, so a tab's label and marker share one
    // index.
    target.mImageViews = Utils.listOf(
        (ImageView) finder.findRequiredView(source, R.id.iv_wait_pay, "field \'mImageViews\'"),
        (ImageView) finder.findRequiredView(source, R.id.iv_wait_send, "field \'mImageViews\'"),
        (ImageView) finder.findRequiredView(source, R.id.iv_wait_get, "field \'mImageViews\'"),
        (ImageView) finder.findRequiredView(source, R.id.iv_complete, "field \'mImageViews\'"),
        (ImageView) finder.findRequiredView(source, R.id.iv_close, "field \'mImageViews\'")
    );
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SellOutActivity>
      extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent bindings are cleared first, then every field set in bind, including both lists.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
      target.mAlWaitPay = null;
      target.mAlWaitSend = null;
      target.mAlWaitGet = null;
      target.mAlComplete = null;
      target.mAlClose = null;
      target.mTextViews = null;
      target.mImageViews = null;
    }
  }
}
