/*
 * Wires a CouponsActivity to its layout. After the parent binder has run, it looks up the action
 * bar and attaches debounced click listeners that forward three tab views to the activity's
 * onclick. It also fills the activity's text and image lists in a fixed order. The returned
 * unbinder keeps those three views so that unbind can detach their listeners and clear every field
 * set here.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class CouponsActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.CouponsActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast assumes the parent's bind returns the unbinder made by createUnbinder below, which
    // builds this class's InnerUnbinder.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView fails instead of returning null when the id is missing, so every lookup
    // here requires the layout to contain all of these ids.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.ll_no_use, "method 'onclick'");
    unbinder.noUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_used, "method 'onclick'");
    unbinder.usedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_overdue, "method 'onclick'");
    unbinder.overdueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The order matters. Index i of mTextViews must match index i of mImageViews (no-use, used,
    // overdue), because changeUI pairs the two lists by position.
    target.mTextViews = Utils.listOf(new TextView[]{
        (TextView) finder.findRequiredView(source, R.id.tv_no_use, "field 'mTextViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_used, "field 'mTextViews'"),
        (TextView) finder.findRequiredView(source, R.id.tv_overdue, "field 'mTextViews'")});
    target.mImageViews = Utils.listOf(new ImageView[]{
        (ImageView) finder.findRequiredView(source, R.id.iv_no_use, "field 'mImageViews'"),
        (ImageView) finder.findRequiredView(source, R.id.iv_used, "field 'mImageViews'"),
        (ImageView) finder.findRequiredView(source, R.id.iv_overdue, "field 'mImageViews'")});
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.CouponsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T>  {
    View noUseView;
    View usedView;
    View overdueView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);
      target.actionBar = null;
      // These views were stored at bind time only so their listeners can be removed here.
      // super.unbind runs first so the parent's bindings are released too.
      noUseView.setOnClickListener(null);
      usedView.setOnClickListener(null);
      overdueView.setOnClickListener(null);
      target.mTextViews = null;
      target.mImageViews = null;
    }
  }
}
