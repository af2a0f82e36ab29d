/*
 * Binds ToyItem's four view fields to views found by id in a source and returns an unbinder that
 * later nulls them. The field names differ from the ids: llItem takes ll_good, sdvItem takes
 * iv_good, tvItem takes tv_good_title and tvPrice takes tv_good_price. Each view is found with
 * findRequiredView and cast with castView. The quoted field name is used in ButterKnife's error
 * message when a view is missing or has the wrong type.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class ToyItem$$ViewBinder<T extends ToyItem> implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout without any of these four ids makes bind throw.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.ll_good, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_good, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'sdvItem'");
    target.sdvItem = finder.castView(view, R.id.iv_good, "field 'sdvItem'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_good_title, "field 'tvItem'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_good_price, "field 'tvPrice'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ToyItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: after it nulls the fields the target is dropped, and a second call
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llItem = null;
      target.sdvItem = null;
      target.tvItem = null;
      target.tvPrice = null;
    }
  }
}
