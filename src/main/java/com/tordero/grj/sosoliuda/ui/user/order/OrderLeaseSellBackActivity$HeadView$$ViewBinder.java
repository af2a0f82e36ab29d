package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class OrderLeaseSellBackActivity$HeadView$$ViewBinder<T extends OrderLeaseSellBackActivity.HeadView> implements ViewBinder<T> {
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup. If a lookup throws partway through, the fields
    // assigned before it keep their views and no unbinder reaches the caller.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source and uses the quoted text to name
    // the field in its message. castView throws the same way when the view is not of the field's
    // type, so swapping a widget class in the layout fails here at bind time rather than on first
    // use.
    view = finder.findRequiredView(source, R.id.head_orderback_txsqiv, "field 'headOrderbackTxsqiv'");
    target.headOrderbackTxsqiv = finder.castView(view, R.id.head_orderback_txsqiv, "field 'headOrderbackTxsqiv'");
    view = finder.findRequiredView(source, R.id.head_orderback_txsqview, "field 'headOrderbackTxsqview'");
    // The field is a plain View, so it is assigned directly and any widget class with this id
    // satisfies it.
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
    // The id and the field name differ here, since the id lacks the head_orderback prefix.
    // Renaming either one means changing this pair, its message text and the matching line in
    // unbind together.
    view = finder.findRequiredView(source, R.id.order_back_xieshangll, "field 'headOrderbackXieshangll'");
    target.headOrderbackXieshangll = finder.castView(view, R.id.order_back_xieshangll, "field 'headOrderbackXieshangll'");
    // This field keeps underscores in its name, and the message text quotes it exactly so that
    // errors name the real field.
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
    // These ids and order_back_isv further down do not carry the head_orderback prefix, yet they
    // are still looked up in the same source. The HeadView layout must therefore contain them as
    // well, or bind throws.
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
    view = finder.findRequiredView(source, R.id.head_orderback_tythbt, "field 'headOrderbackTythbt'");
    target.headOrderbackTythbt = finder.castView(view, R.id.head_orderback_tythbt, "field 'headOrderbackTythbt'");
    view = finder.findRequiredView(source, R.id.head_orderback_jjthbt, "field 'headOrderbackJjthbt'");
    target.headOrderbackJjthbt = finder.castView(view, R.id.head_orderback_jjthbt, "field 'headOrderbackJjthbt'");
    view = finder.findRequiredView(source, R.id.head_orderback_qrshbt, "field 'headOrderbackQrshbt'");
    target.headOrderbackQrshbt = finder.castView(view, R.id.head_orderback_qrshbt, "field 'headOrderbackQrshbt'");
    // The returned unbinder is the only handle the caller gets for clearing these fields later.
    return unbinder;
  }

  /**
   * This method is protected so that a subclass binder can return its own InnerUnbinder that
   * clears extra fields, which is the pattern the activity binder follows.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends OrderLeaseSellBackActivity.HeadView> implements Unbinder {
    /**
     * This field is non-null from construction until unbind runs. Null marks that the bindings
     * were already cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The method is final so that the single-use check cannot be bypassed. After clearing, the
     * target reference is dropped, so a second call throws IllegalStateException instead of
     * clearing twice.
     */
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is the hook a subclass overrides: it calls super, then nulls its own fields. The order
     * mirrors bind, and any field added there must be nulled here too.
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
      target.headOrderbackTythbt = null;
      target.headOrderbackJjthbt = null;
      target.headOrderbackQrshbt = null;
    }
  }
}
