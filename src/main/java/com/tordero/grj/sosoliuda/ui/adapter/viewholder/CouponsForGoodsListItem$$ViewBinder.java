/*
 * Binds the thirteen view fields of a CouponsForGoodsListItem to views in its row layout using
 * ButterKnife's Finder, and provides the matching unbinder. bind resolves each id with
 * findRequiredView, casts the view to the declared field type and writes it into the target. The
 * two image fields get SimpleDraweeView, and the rest get LinearLayout or TextView. The returned
 * InnerUnbinder keeps the target until unbind, which nulls those same thirteen fields and then
 * drops its reference.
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

public class CouponsForGoodsListItem$$ViewBinder<T extends CouponsForGoodsListItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Created first so the same target instance is the one later cleared by unbind.
    final CouponsForGoodsListItem$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    // Here the field names differ from the ids (ll_good_zulin feeds llZulin, ll_good_shangpin
    // feeds llShangPin); the quoted description carries the field name and appears in the error
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.ll_good_zulin, "field 'llZulin'");
    target.llZulin = finder.castView(view, R.id.ll_good_zulin, "field 'llZulin'");
    view = finder.findRequiredView(source, R.id.ll_good_shangpin, "field 'llShangPin'");
    target.llShangPin = finder.castView(view, R.id.ll_good_shangpin, "field 'llShangPin'");
    view = finder.findRequiredView(source, R.id.tv_good_zulin, "field 'tvZulin'");
    target.tvZulin = finder.castView(view, R.id.tv_good_zulin, "field 'tvZulin'");
    view = finder.findRequiredView(source, R.id.tv_good_zulin_tomsg, "field 'tvZulinMsg'");
    target.tvZulinMsg = finder.castView(view, R.id.tv_good_zulin_tomsg, "field 'tvZulinMsg'");
    // ll_good is the row container that the item uses for its whole-row click handler.
    view = finder.findRequiredView(source, R.id.ll_good, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_good, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.ll_yajin, "field 'llYajin'");
    target.llYajin = finder.castView(view, R.id.ll_yajin, "field 'llYajin'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tvYajin'");
    target.tvYajin = finder.castView(view, R.id.tv_yajin, "field 'tvYajin'");
    // castView takes its target type from the field, so changing a field's declared type in the
    // item changes what this cast expects; a view of another class fails here with an error naming
    // the field.
    view = finder.findRequiredView(source, R.id.sdv_logo, "field 'sdv_logo'");
    target.sdv_logo = finder.castView(view, R.id.sdv_logo, "field 'sdv_logo'");
    view = finder.findRequiredView(source, R.id.tv_goodtype, "field 'tv_goodtype'");
    target.tv_goodtype = finder.castView(view, R.id.tv_goodtype, "field 'tv_goodtype'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends CouponsForGoodsListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks an unbinder already used, which makes double unbinding an error rather
      // than a silent no-op.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list every field assigned in bind so that no view stays referenced after unbinding.
     */
    protected void unbind(T target) {
      target.ivGood = null;
      target.tvGoodTitle = null;
      target.tvGoodPrice = null;
      target.tvBuy = null;
      target.llZulin = null;
      target.llShangPin = null;
      target.tvZulin = null;
      target.tvZulinMsg = null;
      target.llItem = null;
      target.llYajin = null;
      target.tvYajin = null;
      target.sdv_logo = null;
      target.tv_goodtype = null;
    }
  }
}
