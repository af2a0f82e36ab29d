/*
 * Binds the eight view fields of TimeToBuyImageHolderView, from the countdown container to the
 * clickable rl_item container, to views found by id in a source. It returns an unbinder that later
 * sets those fields back to null. Each id is found with findRequiredView and then cast with
 * castView. The quoted field name is the description ButterKnife uses in its error when a view is
 * absent or has the wrong type. The holder's createView reaches this class through
 * ButterKnife.bind, so the fields are filled before UpdateUI reads them.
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

public class TimeToBuyImageHolderView$$ViewBinder<T extends TimeToBuyImageHolderView>
    implements ViewBinder<T> {
  /**
   * All eight lookups are required, so a layout missing any of these ids makes bind throw instead
   * of leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.count_down, "field 'countDown'");
    target.countDown = finder.castView(view, R.id.count_down, "field 'countDown'");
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
    view = finder.findRequiredView(source, R.id.tv_deducted_rate, "field 'tvDeductedRate'");
    target.tvDeductedRate = finder.castView(view, R.id.tv_deducted_rate, "field 'tvDeductedRate'");
    view = finder.findRequiredView(source, R.id.rl_item, "field 'rl_item'");
    target.rl_item = finder.castView(view, R.id.rl_item, "field 'rl_item'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TimeToBuyImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: the first call clears the fields and forgets the target, and any later
     * call throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.countDown = null;
      target.tvItemTitle = null;
      target.tv_count_down = null;
      target.tvItemPrice = null;
      target.tvItemPriceDescard = null;
      target.ivItem = null;
      target.tvDeductedRate = null;
      target.rl_item = null;
    }
  }
}
