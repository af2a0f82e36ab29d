/*
 * Connects the tv_close text and the blank area of TradeFailedActivity to its onclick method, in
 * addition to the parent binder's bindings. Both views are kept in InnerUnbinder so their click
 * listeners can be removed after the parent unbinds.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import com.tordero.grj.sosoliuda.R;

public class TradeFailedActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.TradeFailedActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListWithPopUpActivity$$ViewBinder<T> {
  @Override
  public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // This cast relies on the parent's bind creating its unbinder through the createUnbinder
    // override below.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // ___________________ Method bindings ______________________
    view = finder.findRequiredView(source, R.id.tv_close, "method 'onclick'");
    unbinder.closeView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      }
    );
    view = finder.findRequiredView(source, R.id.blank, "method 'onclick'");
    unbinder.blankView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override
        public void doClick(
          android.view.View p0
        ) {
          target.onclick(p0);
        }
      }
    );
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.TradeFailedActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListWithPopUpActivity$$ViewBinder.InnerUnbinder<T> {
    View closeView;
    View blankView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      super.unbind(target);

      // These run after the parent's unbind and expect both views to have been set by bind.
      closeView.setOnClickListener(null);
      blankView.setOnClickListener(null);
    }
  }
}
