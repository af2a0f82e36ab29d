/*
 * Wires the seven views of a discounted-goods row to a PromptGoodsListItem and returns an Unbinder
 * that releases them. Each view is found in the source by id, cast to the field's declared type
 * and assigned to the matching field. The unbinder sets those seven fields back to null. The
 * quoted descriptions match the item's field names exactly, including the mix of underscore and
 * camel-case names.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class PromptGoodsListItem$$ViewBinder<T extends PromptGoodsListItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // ll_count_down is the container that handleData empties and refills with a message or a timer
    // view. It must be a LinearLayout in the layout, or castView fails.
    view = finder.findRequiredView(source, R.id.ll_count_down, "field 'll_count_down'");
    target.ll_count_down = finder.castView(view, R.id.ll_count_down, "field 'll_count_down'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_count_down, "field 'tv_count_down'");
    target.tv_count_down = finder.castView(view, R.id.tv_count_down, "field 'tv_count_down'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.tv_item_price_descard, "field 'tvItemPriceDescard'");
    target.tvItemPriceDescard = finder.castView(view, R.id.tv_item_price_descard, "field 'tvItemPriceDescard'");
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PromptGoodsListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after unbinding makes a repeat call throw instead of touching the item
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the views in the same order that bind assigned them. This only drops the references;
     * it does not remove listeners set on the views.
     */
    protected void unbind(T target) {
      target.ll_count_down = null;
      target.tvItemTitle = null;
      target.tv_count_down = null;
      target.tvItemPrice = null;
      target.tvItemPriceDescard = null;
      target.ivItem = null;
      target.rl_item = null;
    }
  }
}
