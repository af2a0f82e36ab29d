/*
 * Binds the seven view fields of SubmitMultiOrderGoodInfoItem to views found by id in a source,
 * and returns an unbinder that later sets those same fields back to null. For each id, bind calls
 * findRequiredView and then castView, in field order. The quoted field name is the description
 * ButterKnife puts in its error message when a view is absent or has the wrong type. The unbinder
 * keeps the target until its first unbind call and then drops it.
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

public class SubmitMultiOrderGoodInfoItem$$ViewBinder<T extends SubmitMultiOrderGoodInfoItem>
    implements ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks any of these ids makes bind throw instead of
   * leaving a field null.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_sku, "field 'tvGoodSku'");
    target.tvGoodSku = finder.castView(view, R.id.tv_good_sku, "field 'tvGoodSku'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum'");
    target.tvGoodNum = finder.castView(view, R.id.tv_good_num, "field 'tvGoodNum'");
    view = finder.findRequiredView(source, R.id.give_deposit_tv, "field 'giveDepositTv'");
    target.giveDepositTv = finder.castView(view, R.id.give_deposit_tv, "field 'giveDepositTv'");
    view = finder.findRequiredView(source, R.id.give_deposit_ll, "field 'giveDepositLl'");
    target.giveDepositLl = finder.castView(view, R.id.give_deposit_ll, "field 'giveDepositLl'");
    return unbinder;
  }

  /**
   * This protected hook lets a subclass supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubmitMultiOrderGoodInfoItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Unbinding works once: the first call nulls the fields and forgets the target, so a second
     * call finds target null and throws.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.ivGood = null;
      target.tvGoodTitle = null;
      target.tvGoodSku = null;
      target.tvGoodPrice = null;
      target.tvGoodNum = null;
      target.giveDepositTv = null;
      target.giveDepositLl = null;
    }
  }
}
