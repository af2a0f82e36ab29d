/*
 * Looks up each required child view of a list row by its resource id, casts it to the widget type
 * of the matching MallListItem field and stores it there, then returns an unbinder that clears
 * those same fields. bind has to run before the row's handleData reads its views. The returned
 * InnerUnbinder holds the target until unbind is called once, and a second call throws.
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

public class MallListItem$$ViewBinder<T extends MallListItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from an overridable hook, so a subclass can supply its own clearing
    // logic; the single view variable is reused for every lookup.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted field description
    // is the text of that failure; castView reuses it if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = (SimpleDraweeView) finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = (TextView) finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = (TextView) finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_buy, "field 'tvBuy'");
    target.tvBuy = (TextView) finder.castView(view, R.id.tv_buy, "field 'tvBuy'");
    view = finder.findRequiredView(source, R.id.ll_good_zulin, "field 'llZulin'");
    target.llZulin = (LinearLayout) finder.castView(view, R.id.ll_good_zulin, "field 'llZulin'");
    view = finder.findRequiredView(source, R.id.ll_good_shangpin, "field 'llShangPin'");
    target.llShangPin = (LinearLayout) finder.castView(view, R.id.ll_good_shangpin, "field 'llShangPin'");
    view = finder.findRequiredView(source, R.id.tv_good_zulin, "field 'tvZulin'");
    target.tvZulin = (TextView) finder.castView(view, R.id.tv_good_zulin, "field 'tvZulin'");
    view = finder.findRequiredView(source, R.id.tv_good_zulin_tomsg, "field 'tvZulinMsg'");
    target.tvZulinMsg = (TextView) finder.castView(view, R.id.tv_good_zulin_tomsg, "field 'tvZulinMsg'");
    view = finder.findRequiredView(source, R.id.ll_good, "field 'llItem'");
    target.llItem = (LinearLayout) finder.castView(view, R.id.ll_good, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.ll_yajin, "field 'llYajin'");
    target.llYajin = (LinearLayout) finder.castView(view, R.id.ll_yajin, "field 'llYajin'");
    view = finder.findRequiredView(source, R.id.tv_yajin, "field 'tvYajin'");
    target.tvYajin = (TextView) finder.castView(view, R.id.tv_yajin, "field 'tvYajin'");
    view = finder.findRequiredView(source, R.id.sdv_logo, "field 'sdv_logo'");
    target.sdv_logo = (SimpleDraweeView) finder.castView(view, R.id.sdv_logo, "field 'sdv_logo'");
    view = finder.findRequiredView(source, R.id.tv_goodtype, "field 'tv_goodtype'");
    target.tv_goodtype = (TextView) finder.castView(view, R.id.tv_goodtype, "field 'tv_goodtype'");
    return unbinder;
  }

  /**
   * Protected hook: a subclass can return an InnerUnbinder subclass whose unbind(T) also clears
   * its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps a reference to the bound row only until unbind runs.
   */
  protected static class InnerUnbinder<T extends MallListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the bindings were already cleared, so a second unbind throws instead
      // of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference afterwards releases the row and arms the double-call check above.
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the row no longer holds its
     * views.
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
