/*
 * Finds the four views a GoodItem displays inside the given source and stores them in the item's
 * fields, then returns an unbinder that clears them. bind creates the unbinder first, then for
 * each field runs findRequiredView and castView in turn. InnerUnbinder keeps the target until
 * unbind nulls the same four fields and drops its reference, so a second unbind call throws
 * IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class GoodItem$$ViewBinder<T extends GoodItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is only used in the finder's error message when the id is absent from
    // the source or the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.ll_good, "field 'llGood'");
    target.llGood = finder.castView(view, R.id.ll_good, "field 'llGood'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder that clears extra fields by
   * overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends GoodItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Target is nulled after the first unbind, so this guard turns a repeated unbind into an
      // exception.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
      target.tvGoodTitle = null;
      target.tvGoodPrice = null;
      target.llGood = null;
    }
  }
}
