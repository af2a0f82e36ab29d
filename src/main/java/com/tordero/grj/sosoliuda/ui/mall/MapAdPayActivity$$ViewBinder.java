/*
 * Binds the view fields of MapAdPayActivity to views looked up by id in a source, and routes
 * clicks on five of them to the activity's onclick method. bind() finds each view, casts it to the
 * field's type, and stores each clickable view in the returned unbinder. unbind() later removes
 * those listeners and nulls every field. It may run only once, because a second call throws
 * IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class MapAdPayActivity$$ViewBinder<T extends MapAdPayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so that each clickable view can be recorded in it
    // as soon as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from source, and the quoted description names
    // the field in that failure; castView then checks the view against the field's type.
    view = finder.findRequiredView(source, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    target.ivSelectedWx = finder.castView(view, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    view = finder.findRequiredView(source, R.id.rl_alipay_wx, "field 'rlAlipayWx' and method 'onclick'");
    target.rlAlipayWx = finder.castView(view, R.id.rl_alipay_wx, "field 'rlAlipayWx'");
    // The raw view is kept so unbind() can clear this listener even after target.rlAlipayWx has
    // been nulled.
    unbinder.rlAlipayWxView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding to target.onclick,
    // which tells the buttons apart by the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onclick'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    unbinder.rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_pay_good, "field 'ivPayGood'");
    target.ivPayGood = finder.castView(view, R.id.iv_pay_good, "field 'ivPayGood'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    target.tvPayShopName = finder.castView(view, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onclick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_wallet_selected, "field 'ivWalletSelected'");
    target.ivWalletSelected = finder.castView(view, R.id.iv_wallet_selected, "field 'ivWalletSelected'");
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
    target.tvAccountBalance = finder.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'");
    view = finder.findRequiredView(source, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd' and method 'onclick'");
    target.tvSetPayPwd = finder.castView(view, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd'");
    unbinder.tvSetPayPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wallet_pay, "field 'rlWalletPay' and method 'onclick'");
    target.rlWalletPay = finder.castView(view, R.id.rl_wallet_pay, "field 'rlWalletPay'");
    unbinder.rlWalletPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // pay_good_ll is the last lookup and has no listener, so it needs no entry in the unbinder.
    view = finder.findRequiredView(source, R.id.pay_good_ll, "field 'pay_good_ll'");
    target.pay_good_ll = finder.castView(view, R.id.pay_good_ll, "field 'pay_good_ll'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass of this binder can supply its own InnerUnbinder for the same
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind() and the five views whose click listeners it must
   * detach. The field names line up one to one with the listeners set in bind().
   */
  protected static class InnerUnbinder<T extends MapAdPayActivity> implements Unbinder {
    private T target;

    View rlAlipayWxView;

    View rlAlipayView;

    View btnPayView;

    View tvSetPayPwdView;

    View rlWalletPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as the "still bound" flag. It is nulled after the first unbind, so a
      // repeated call fails here instead of touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Each listener removal needs its view field, and bind() fills all five before it returns.
     * Clearing the listeners stops the views from calling back into the activity once its fields
     * are null.
     */
    protected void unbind(T target) {
      target.ivSelectedWx = null;
      rlAlipayWxView.setOnClickListener(null);
      target.rlAlipayWx = null;
      target.ivSelected = null;
      rlAlipayView.setOnClickListener(null);
      target.rlAlipay = null;
      target.ivPayGood = null;
      target.tvPayMoney = null;
      target.tvPayShopName = null;
      btnPayView.setOnClickListener(null);
      target.btnPay = null;
      target.actionBar = null;
      target.ivWalletSelected = null;
      target.tvAccountBalance = null;
      tvSetPayPwdView.setOnClickListener(null);
      target.tvSetPayPwd = null;
      rlWalletPayView.setOnClickListener(null);
      target.rlWalletPay = null;
      target.pay_good_ll = null;
    }
  }
}
