/*
 * Binds the views of the sublet order screen onto a MySubletActivity, and undoes that binding
 * later. bind first lets the parent binder set up the views it owns. It then looks up each
 * required view by id, casts it into the matching target field, and attaches click listeners that
 * all forward to target.onClick. Views that received a listener are kept in the InnerUnbinder, so
 * unbind can detach those listeners and null every field that bind set.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;

@SuppressWarnings("ALL")
public class MySubletActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.shift.MySubletActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The cast holds because the parent's bind builds its unbinder through createUnbinder, which
    // this class overrides below to return an InnerUnbinder. The parent's fields are bound before
    // any of this screen's.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The description string only names the field in the error raised when the id is absent from
    // the layout. Any one missing view fails the whole bind.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.clear_iv, "field 'mClearIv' and method 'onClick'");
    target.mClearIv = finder.castView(view, R.id.clear_iv, "field 'mClearIv'");
    // The view is kept so unbind can remove the listener that is set just below.
    unbinder.clearIvView = view;
    // Taps pass through the debouncing listener, which drops repeated clicks before forwarding to
    // the single onClick on the activity. That method then switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_tv, "field 'mSearchTv' and method 'onClick'");
    target.mSearchTv = finder.castView(view, R.id.search_tv, "field 'mSearchTv'");
    unbinder.searchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.search_ll, "field 'mSearchLl'");
    target.mSearchLl = finder.castView(view, R.id.search_ll, "field 'mSearchLl'");
    // The four order tabs get only a click listener here. Their TextViews are looked up again
    // below to fill mTextViews.
    view = finder.findRequiredView(source, R.id.order_all, "method 'onClick'");
    unbinder.orderAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_pay, "method 'onClick'");
    unbinder.orderPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_send, "method 'onClick'");
    unbinder.orderSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.order_receive, "method 'onClick'");
    unbinder.orderReceiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onClick(view);
      }
    });
    // The order all, pay, send, receive must match the order of mImageViews, because change()
    // pairs the two lists by index.
    target.mTextViews = Utils.listOf(
          (TextView) finder.findRequiredView(source, R.id.order_all, "field 'mTextViews'"), 
          (TextView) finder.findRequiredView(source, R.id.order_pay, "field 'mTextViews'"), 
          (TextView) finder.findRequiredView(source, R.id.order_send, "field 'mTextViews'"), 
          (TextView) finder.findRequiredView(source, R.id.order_receive, "field 'mTextViews'"));
    target.mImageViews = Utils.listOf(
          (ImageView) finder.findRequiredView(source, R.id.order_all_line, "field 'mImageViews'"), 
          (ImageView) finder.findRequiredView(source, R.id.order_pay_line, "field 'mImageViews'"), 
          (ImageView) finder.findRequiredView(source, R.id.order_send_line, "field 'mImageViews'"), 
          (ImageView) finder.findRequiredView(source, R.id.order_receive_line, "field 'mImageViews'"));
    return unbinder;
  }

  /**
   * Called from the parent's bind, so the returned unbinder can also carry this screen's view
   * references.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.shift.MySubletActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * Only views that were given a click listener are stored here. Plain fields are cleared
     * through the target.
     */
    View clearIvView;
    View searchTvView;
    View orderAllView;
    View orderPayView;
    View orderSendView;
    View orderReceiveView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // The parent's views are released first, then this screen's fields and listeners.
      super.unbind(target);

      target.actionBar = null;
      target.mEtSearch = null;
      clearIvView.setOnClickListener(null);
      target.mClearIv = null;
      searchTvView.setOnClickListener(null);
      target.mSearchTv = null;
      target.mSearchLl = null;
      orderAllView.setOnClickListener(null);
      orderPayView.setOnClickListener(null);
      orderSendView.setOnClickListener(null);
      orderReceiveView.setOnClickListener(null);
      target.mTextViews = null;
      target.mImageViews = null;
    }
  }
}
