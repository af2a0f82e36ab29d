/*
 * Looks up every view of the sell-back header by resource id inside source, casts each to the type
 * of the matching HeadView field and stores it there, then returns an unbinder that sets the same
 * fields to null. The lookups run in a fixed order and stop at the first id that is missing or of
 * the wrong type. Fields bound before that point stay set, while later ones stay null. bind and
 * InnerUnbinder share only the target reference, and the unbinder releases it after one use, so
 * each bind pairs with a single unbind.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Implements ButterKnife's ViewBinder directly rather than extending another binder, so it starts
 * from a fresh InnerUnbinder and binds only HeadView's own fields. T may be HeadView or any
 * subclass of it.
 */
public class OrderSellBackActivity$HeadView$$ViewBinder<T extends OrderSellBackActivity.HeadView> implements ViewBinder<T> {
  /**
   * source is the object the views are searched in, finder decides how that search runs, and
   * target receives the views. Each pair of lines below handles one field: look the id up, then
   * cast and assign it.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup and holds only target, so it is ready to return once
    // all fields are set. If a lookup throws, it is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id has no view in source, and the quoted text names the
    // field in that error. Keep it in step with the field name if the field is renamed.
    view = finder.findRequiredView(source, R.id.head_orderback_txsqiv, "field 'headOrderbackTxsqiv'");
    target.headOrderbackTxsqiv = finder.castView(view, R.id.head_orderback_txsqiv, "field 'headOrderbackTxsqiv'");
    view = finder.findRequiredView(source, R.id.head_orderback_txsqview, "field 'headOrderbackTxsqview'");
    // There is no castView here because the field accepts a plain View, so the found view is
    // assigned as is. The same holds for every other field assigned straight from view.
    target.headOrderbackTxsqview = view;
    view = finder.findRequiredView(source, R.id.head_orderback_txsqtv, "field 'headOrderbackTxsqtv'");
    target.headOrderbackTxsqtv = finder.castView(view, R.id.head_orderback_txsqtv, "field 'headOrderbackTxsqtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_txsqtime, "field 'headOrderbackTxsqtime'");
    target.headOrderbackTxsqtime = finder.castView(view, R.id.head_orderback_txsqtime, "field 'headOrderbackTxsqtime'");
    view = finder.findRequiredView(source, R.id.head_orderback_txsqll, "field 'headOrderbackTxsqll'");
    target.headOrderbackTxsqll = finder.castView(view, R.id.head_orderback_txsqll, "field 'headOrderbackTxsqll'");
    view = finder.findRequiredView(source, R.id.head_orderback_mjshview1, "field 'headOrderbackMjshview1'");
    target.headOrderbackMjshview1 = view;
    view = finder.findRequiredView(source, R.id.head_orderback_mjshiv, "field 'headOrderbackMjshiv'");
    target.headOrderbackMjshiv = finder.castView(view, R.id.head_orderback_mjshiv, "field 'headOrderbackMjshiv'");
    view = finder.findRequiredView(source, R.id.head_orderback_mjshview2, "field 'headOrderbackMjshview2'");
    target.headOrderbackMjshview2 = view;
    view = finder.findRequiredView(source, R.id.head_orderback_mjshtv, "field 'headOrderbackMjshtv'");
    target.headOrderbackMjshtv = finder.castView(view, R.id.head_orderback_mjshtv, "field 'headOrderbackMjshtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_mjshtime, "field 'headOrderbackMjshtime'");
    target.headOrderbackMjshtime = finder.castView(view, R.id.head_orderback_mjshtime, "field 'headOrderbackMjshtime'");
    view = finder.findRequiredView(source, R.id.head_orderback_mjshll, "field 'headOrderbackMjshll'");
    target.headOrderbackMjshll = finder.castView(view, R.id.head_orderback_mjshll, "field 'headOrderbackMjshll'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhspview1, "field 'headOrderbackJhspview1'");
    target.headOrderbackJhspview1 = view;
    view = finder.findRequiredView(source, R.id.head_orderback_jhspiv, "field 'headOrderbackJhspiv'");
    target.headOrderbackJhspiv = finder.castView(view, R.id.head_orderback_jhspiv, "field 'headOrderbackJhspiv'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhspview2, "field 'headOrderbackJhspview2'");
    target.headOrderbackJhspview2 = view;
    view = finder.findRequiredView(source, R.id.head_orderback_jhsptv, "field 'headOrderbackJhsptv'");
    target.headOrderbackJhsptv = finder.castView(view, R.id.head_orderback_jhsptv, "field 'headOrderbackJhsptv'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhsptime, "field 'headOrderbackJhsptime'");
    target.headOrderbackJhsptime = finder.castView(view, R.id.head_orderback_jhsptime, "field 'headOrderbackJhsptime'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhspll, "field 'headOrderbackJhspll'");
    target.headOrderbackJhspll = finder.castView(view, R.id.head_orderback_jhspll, "field 'headOrderbackJhspll'");
    view = finder.findRequiredView(source, R.id.head_orderback_shwcview1, "field 'headOrderbackShwcview1'");
    target.headOrderbackShwcview1 = view;
    view = finder.findRequiredView(source, R.id.head_orderback_shwciv, "field 'headOrderbackShwciv'");
    target.headOrderbackShwciv = finder.castView(view, R.id.head_orderback_shwciv, "field 'headOrderbackShwciv'");
    view = finder.findRequiredView(source, R.id.head_orderback_shwctv, "field 'headOrderbackShwctv'");
    target.headOrderbackShwctv = finder.castView(view, R.id.head_orderback_shwctv, "field 'headOrderbackShwctv'");
    view = finder.findRequiredView(source, R.id.head_orderback_shwctime, "field 'headOrderbackShwctime'");
    target.headOrderbackShwctime = finder.castView(view, R.id.head_orderback_shwctime, "field 'headOrderbackShwctime'");
    view = finder.findRequiredView(source, R.id.head_orderback_shwcll, "field 'headOrderbackShwcll'");
    target.headOrderbackShwcll = finder.castView(view, R.id.head_orderback_shwcll, "field 'headOrderbackShwcll'");
    // The id here is order_back_xieshangll while the field is headOrderbackXieshangll. The lookup
    // goes by the id, so source must contain order_back_xieshangll for binding to get past this
    // step.
    view = finder.findRequiredView(source, R.id.order_back_xieshangll, "field 'headOrderbackXieshangll'");
    target.headOrderbackXieshangll = finder.castView(view, R.id.order_back_xieshangll, "field 'headOrderbackXieshangll'");
    // The description string spells the field as head_orderback_zcsqll, matching the field as
    // declared on HeadView, unlike its camel-case neighbours.
    view = finder.findRequiredView(source, R.id.head_orderback_zcsqll, "field 'head_orderback_zcsqll'");
    target.head_orderback_zcsqll = finder.castView(view, R.id.head_orderback_zcsqll, "field 'head_orderback_zcsqll'");
    view = finder.findRequiredView(source, R.id.head_orderback_jindutv, "field 'headOrderbackJindutv'");
    target.headOrderbackJindutv = finder.castView(view, R.id.head_orderback_jindutv, "field 'headOrderbackJindutv'");
    view = finder.findRequiredView(source, R.id.head_orderback_zcsqtv, "field 'headOrderbackZcsqtv'");
    target.headOrderbackZcsqtv = finder.castView(view, R.id.head_orderback_zcsqtv, "field 'headOrderbackZcsqtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_cxshtv, "field 'headOrderbackCxshtv'");
    target.headOrderbackCxshtv = finder.castView(view, R.id.head_orderback_cxshtv, "field 'headOrderbackCxshtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_xieshangtv, "field 'headOrderbackXieshangtv'");
    target.headOrderbackXieshangtv = finder.castView(view, R.id.head_orderback_xieshangtv, "field 'headOrderbackXieshangtv'");
    // From here the ids switch to an order_selete prefix. They are searched in the same source, so
    // source must hold these five views as well as the head_orderback ones.
    view = finder.findRequiredView(source, R.id.order_selete_img, "field 'orderSeleteImg'");
    target.orderSeleteImg = finder.castView(view, R.id.order_selete_img, "field 'orderSeleteImg'");
    view = finder.findRequiredView(source, R.id.order_selete_name, "field 'orderSeleteName'");
    target.orderSeleteName = finder.castView(view, R.id.order_selete_name, "field 'orderSeleteName'");
    view = finder.findRequiredView(source, R.id.order_selete_color, "field 'orderSeleteColor'");
    target.orderSeleteColor = finder.castView(view, R.id.order_selete_color, "field 'orderSeleteColor'");
    view = finder.findRequiredView(source, R.id.order_selete_price, "field 'orderSeletePrice'");
    target.orderSeletePrice = finder.castView(view, R.id.order_selete_price, "field 'orderSeletePrice'");
    view = finder.findRequiredView(source, R.id.order_selete_number, "field 'orderSeleteNumber'");
    target.orderSeleteNumber = finder.castView(view, R.id.order_selete_number, "field 'orderSeleteNumber'");
    view = finder.findRequiredView(source, R.id.head_orderback_lzddtv, "field 'headOrderbackLzddtv'");
    target.headOrderbackLzddtv = finder.castView(view, R.id.head_orderback_lzddtv, "field 'headOrderbackLzddtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_thlxtv, "field 'headOrderbackThlxtv'");
    target.headOrderbackThlxtv = finder.castView(view, R.id.head_orderback_thlxtv, "field 'headOrderbackThlxtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_tkyytv, "field 'headOrderbackTkyytv'");
    target.headOrderbackTkyytv = finder.castView(view, R.id.head_orderback_tkyytv, "field 'headOrderbackTkyytv'");
    view = finder.findRequiredView(source, R.id.head_orderback_jine2, "field 'headOrderbackJine2'");
    target.headOrderbackJine2 = finder.castView(view, R.id.head_orderback_jine2, "field 'headOrderbackJine2'");
    view = finder.findRequiredView(source, R.id.head_orderback_tksmtv, "field 'headOrderbackTksmtv'");
    target.headOrderbackTksmtv = finder.castView(view, R.id.head_orderback_tksmtv, "field 'headOrderbackTksmtv'");
    // orderBackIsv receives whatever type the field declares. castView throws if the view under
    // order_back_isv is of another type, naming the field in the message.
    view = finder.findRequiredView(source, R.id.order_back_isv, "field 'orderBackIsv'");
    target.orderBackIsv = finder.castView(view, R.id.order_back_isv, "field 'orderBackIsv'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhdzname, "field 'headOrderbackJhdzname'");
    target.headOrderbackJhdzname = finder.castView(view, R.id.head_orderback_jhdzname, "field 'headOrderbackJhdzname'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhdzphone, "field 'headOrderbackJhdzphone'");
    target.headOrderbackJhdzphone = finder.castView(view, R.id.head_orderback_jhdzphone, "field 'headOrderbackJhdzphone'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhdzll2, "field 'headOrderbackJhdzll2'");
    target.headOrderbackJhdzll2 = finder.castView(view, R.id.head_orderback_jhdzll2, "field 'headOrderbackJhdzll2'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhdzadder, "field 'headOrderbackJhdzadder'");
    target.headOrderbackJhdzadder = finder.castView(view, R.id.head_orderback_jhdzadder, "field 'headOrderbackJhdzadder'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhdzll, "field 'headOrderbackJhdzll'");
    target.headOrderbackJhdzll = finder.castView(view, R.id.head_orderback_jhdzll, "field 'headOrderbackJhdzll'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhspdhll2, "field 'headOrderbackJhspdhll2'");
    target.headOrderbackJhspdhll2 = finder.castView(view, R.id.head_orderback_jhspdhll2, "field 'headOrderbackJhspdhll2'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhspdhll, "field 'headOrderbackJhspdhll'");
    target.headOrderbackJhspdhll = finder.castView(view, R.id.head_orderback_jhspdhll, "field 'headOrderbackJhspdhll'");
    view = finder.findRequiredView(source, R.id.head_orderback_ptjrtv, "field 'headOrderbackPtjrtv'");
    target.headOrderbackPtjrtv = finder.castView(view, R.id.head_orderback_ptjrtv, "field 'headOrderbackPtjrtv'");
    view = finder.findRequiredView(source, R.id.head_orderback_xgdhbt, "field 'headOrderbackXgdhbt'");
    target.headOrderbackXgdhbt = finder.castView(view, R.id.head_orderback_xgdhbt, "field 'headOrderbackXgdhbt'");
    view = finder.findRequiredView(source, R.id.head_orderback_jhspbt, "field 'headOrderbackJhspbt'");
    target.headOrderbackJhspbt = finder.castView(view, R.id.head_orderback_jhspbt, "field 'headOrderbackJhspbt'");
    // Reached only after all 49 lookups succeed, and the unbinder clears exactly those 49 fields.
    return unbinder;
  }

  /**
   * Kept apart from bind so that a binder extending this one can supply an InnerUnbinder subclass
   * that also clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it keeps no reference to the binder, only to the bound target.
   */
  protected static class InnerUnbinder<T extends OrderSellBackActivity.HeadView> implements Unbinder {
    /**
     * Set to null by the first unbind, which marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the null check and the release of target always run. Subclasses extend the clearing
     * through unbind(T) instead.
     */
    @Override public final void unbind() {
      // Fails on a second call, and also if the unbinder was built with a null target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // target is dropped only after the fields are cleared, so if unbind(T) throws, the unbinder
      // still holds it.
      target = null;
    }

    /**
     * Sets each field bound in bind back to null, in the same order, so the views can be released
     * while target lives on. A subclass that overrides this keeps these fields cleared only by
     * calling super.
     */
    protected void unbind(T target) {
      target.headOrderbackTxsqiv = null;
      target.headOrderbackTxsqview = null;
      target.headOrderbackTxsqtv = null;
      target.headOrderbackTxsqtime = null;
      target.headOrderbackTxsqll = null;
      target.headOrderbackMjshview1 = null;
      target.headOrderbackMjshiv = null;
      target.headOrderbackMjshview2 = null;
      target.headOrderbackMjshtv = null;
      target.headOrderbackMjshtime = null;
      target.headOrderbackMjshll = null;
      target.headOrderbackJhspview1 = null;
      target.headOrderbackJhspiv = null;
      target.headOrderbackJhspview2 = null;
      target.headOrderbackJhsptv = null;
      target.headOrderbackJhsptime = null;
      target.headOrderbackJhspll = null;
      target.headOrderbackShwcview1 = null;
      target.headOrderbackShwciv = null;
      target.headOrderbackShwctv = null;
      target.headOrderbackShwctime = null;
      target.headOrderbackShwcll = null;
      target.headOrderbackXieshangll = null;
      // Cleared under its declared snake-case name, in the same place it holds in bind.
      target.head_orderback_zcsqll = null;
      target.headOrderbackJindutv = null;
      target.headOrderbackZcsqtv = null;
      target.headOrderbackCxshtv = null;
      target.headOrderbackXieshangtv = null;
      target.orderSeleteImg = null;
      target.orderSeleteName = null;
      target.orderSeleteColor = null;
      target.orderSeletePrice = null;
      target.orderSeleteNumber = null;
      target.headOrderbackLzddtv = null;
      target.headOrderbackThlxtv = null;
      target.headOrderbackTkyytv = null;
      target.headOrderbackJine2 = null;
      target.headOrderbackTksmtv = null;
      target.orderBackIsv = null;
      target.headOrderbackJhdzname = null;
      target.headOrderbackJhdzphone = null;
      target.headOrderbackJhdzll2 = null;
      target.headOrderbackJhdzadder = null;
      target.headOrderbackJhdzll = null;
      target.headOrderbackJhspdhll2 = null;
      target.headOrderbackJhspdhll = null;
      target.headOrderbackPtjrtv = null;
      target.headOrderbackXgdhbt = null;
      target.headOrderbackJhspbt = null;
    }
  }
}
