/*
 * Adds three click bindings to the address picker, on top of the parent's bindings: the blank
 * area, the close icon and the use-other-address text all send clicks to the activity's onclick.
 * None of these bindings fills a field. The unbinder keeps the three views only so it can remove
 * their listeners after the parent's unbind has run.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListWithPopUpActivity$$ViewBinder;

public class SelectAddressOfGoodDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.SelectAddressOfGoodDetailActivity> extends RefreshListWithPopUpActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds first. Its result is cast to the unbinder type that createUnbinder below
    // builds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    // Each lookup fails if the layout lacks that ID.
    view = finder.findRequiredView(source, R.id.blank, "method 'onclick'");
    unbinder.blankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_close, "method 'onclick'");
    unbinder.closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_use_other_address, "method 'onclick'");
    unbinder.useOtherAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  @Override
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.SelectAddressOfGoodDetailActivity> extends RefreshListWithPopUpActivity$$ViewBinder.InnerUnbinder<T> {
    View blankView;

    View closeView;

    View useOtherAddressView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent's bindings are released first, then the three listeners added here are removed.
      super.unbind(target);
      blankView.setOnClickListener(null);
      closeView.setOnClickListener(null);
      useOtherAddressView.setOnClickListener(null);
    }
  }
}
