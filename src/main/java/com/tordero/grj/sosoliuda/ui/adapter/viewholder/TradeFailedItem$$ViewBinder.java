/*
 * Finds the five views of a trade-failure row by resource id inside the given source, casts each
 * one to its field type and stores it on the target. It then returns an unbinder that holds the
 * same target and clears those same five fields. Unbinding therefore only makes sense after bind,
 * and it can run once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TradeFailedItem$$ViewBinder<T extends TradeFailedItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is returned only after all five views are
    // found. If any lookup fails, the caller never receives it.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name labels the error that is reported when no view with this id exists in
    // the source.
    view = finder.findRequiredView(source, R.id.iv_commodity, "field 'ivCommodity'");
    target.ivCommodity = finder.castView(view, R.id.iv_commodity, "field 'ivCommodity'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_reason, "field 'tvItemReason'");
    target.tvItemReason = finder.castView(view, R.id.tv_item_reason, "field 'tvItemReason'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_sku, "field 'tvItemSku'");
    target.tvItemSku = finder.castView(view, R.id.tv_item_sku, "field 'tvItemSku'");
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can supply its own InnerUnbinder, for
   * example one that overrides unbind(T) to clear extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TradeFailedItem> implements Unbinder  {

    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled below, so a second call ends up here and throws instead of clearing
      // the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This only drops the target's references to the views; the views themselves are not changed.
     */
    protected void unbind(T target) {
      target.ivCommodity = null;
      target.tvItemTitle = null;
      target.tvItemReason = null;
      target.tvItemPrice = null;
      target.tvItemSku = null;
    }
  }
}
