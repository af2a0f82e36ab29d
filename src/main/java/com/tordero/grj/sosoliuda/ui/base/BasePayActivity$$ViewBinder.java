/*
 * Binds the pay screen's views from the layout into the fields of a BasePayActivity and routes
 * clicks on five of them to its clickPayView. bind() looks up each view by id, casts it to the
 * field's type and assigns it, and attaches a debouncing click listener to each clickable view. It
 * returns an InnerUnbinder that keeps those clickable views, so that unbind() can later clear
 * their listeners and null every bound field. That unbinder may be used only once.
 */
package com.tordero.grj.sosoliuda.ui.base;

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

/**
 * T is bounded by BasePayActivity, so the binder can write the activity's package-visible and
 * public view fields directly.
 */
public class BasePayActivity$$ViewBinder<T extends BasePayActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so that each clickable view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description when the id isn't present in the source,
    // so a layout without any one of these ids stops binding at once.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView fails with the same description when the view is not of the field's declared type.
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.pay_good_ll, "field 'pay_good_ll'");
    target.pay_good_ll = (LinearLayout) finder.castView(view, R.id.pay_good_ll, "field 'pay_good_ll'");
    view = finder.findRequiredView(source, R.id.iv_pay_good, "field 'ivPayGood'");
    target.ivPayGood = (SimpleDraweeView) finder.castView(view, R.id.iv_pay_good, "field 'ivPayGood'");
    view = finder.findRequiredView(source, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    target.tvPayShopName = (TextView) finder.castView(view, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = (TextView) finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.rl_alipay_wx, "field 'rlAlipayWx' and method 'clickPayView'");
    target.rlAlipayWx = (RelativeLayout) finder.castView(view, R.id.rl_alipay_wx, "field 'rlAlipayWx'");
    // The view is kept on the unbinder as well as on the target, so that its listener can still be
    // removed after the target's field has been nulled.
    unbinder.rlAlipayWxView = view;
    // The debouncing listener ignores further clicks until the main thread has finished handling
    // the current one. A quick double tap on a row or on btnPay therefore reaches clickPayView
    // only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through, so clickPayView can tell the five sources apart by
        // their id.
        target.clickPayView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'clickPayView'");
    target.rlAlipay = (RelativeLayout) finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    unbinder.rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wallet_pay, "field 'rlWalletPay' and method 'clickPayView'");
    target.rlWalletPay = (RelativeLayout) finder.castView(view, R.id.rl_wallet_pay, "field 'rlWalletPay'");
    unbinder.rlWalletPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_agent_pay, "field 'rlAgentPay' and method 'clickPayView'");
    target.rlAgentPay = (RelativeLayout) finder.castView(view, R.id.rl_agent_pay, "field 'rlAgentPay'");
    unbinder.rlAgentPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayView(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd'");
    target.tvSetPayPwd = (TextView) finder.castView(view, R.id.tv_set_pay_pwd, "field 'tvSetPayPwd'");
    view = finder.findRequiredView(source, R.id.tv_account_balance, "field 'tvAccountBalance'");
    target.tvAccountBalance = (TextView) finder.castView(view, R.id.tv_account_balance, "field 'tvAccountBalance'");
    view = finder.findRequiredView(source, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    target.ivSelectedWx = (ImageView) finder.castView(view, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = (ImageView) finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.iv_wallet_selected, "field 'ivWalletSelected'");
    target.ivWalletSelected = (ImageView) finder.castView(view, R.id.iv_wallet_selected, "field 'ivWalletSelected'");
    view = finder.findRequiredView(source, R.id.iv_agent_pay_selected, "field 'ivAgentPaySelected'");
    target.ivAgentPaySelected = (ImageView) finder.castView(view, R.id.iv_agent_pay_selected, "field 'ivAgentPaySelected'");
    // btnPay shares the same handler as the four payment rows; clickPayView separates them by id.
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'clickPayView'");
    target.btnPay = (Button) finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickPayView(p0);
      }
    });
    // The returned unbinder holds the target until unbind() is called on it.
    return unbinder;
  }

  /**
   * The unbinder is created in an overridable method, so a subclass binder can return its own
   * unbinder type that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity and the five views that have click listeners.
   */
  protected static class InnerUnbinder<T extends BasePayActivity> implements Unbinder {
    private T target;

    /**
     * These fields are package-private so that bind() can fill them directly while it walks the
     * views.
     */
    View rlAlipayWxView;

    View rlAlipayView;

    View rlWalletPayView;

    View rlAgentPayView;

    View btnPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind() has already run, so a second call fails instead of clearing
      // the bindings twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // The reference is dropped only after the fields are cleared, which also releases the
      // activity from this object.
      this.target = null;
    }

    /**
     * Each of the five clickable views has its listener removed right before its field is nulled.
     * Every bound field ends up null, so using a view field after unbinding throws a
     * NullPointerException.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.pay_good_ll = null;
      target.ivPayGood = null;
      target.tvPayShopName = null;
      target.tvPayMoney = null;
      rlAlipayWxView.setOnClickListener(null);
      target.rlAlipayWx = null;
      rlAlipayView.setOnClickListener(null);
      target.rlAlipay = null;
      rlWalletPayView.setOnClickListener(null);
      target.rlWalletPay = null;
      rlAgentPayView.setOnClickListener(null);
      target.rlAgentPay = null;
      target.tvSetPayPwd = null;
      target.tvAccountBalance = null;
      target.ivSelectedWx = null;
      target.ivSelected = null;
      target.ivWalletSelected = null;
      target.ivAgentPaySelected = null;
      btnPayView.setOnClickListener(null);
      target.btnPay = null;
    }
  }
}
