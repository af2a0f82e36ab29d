/*
 * Binds the recharge screen's views to the activity's fields, sends clicks on three of them to its
 * onclick method, and can later undo that binding. bind looks up each required view in the source
 * by resource id and casts it into the matching field. For the two payment rows and the pay
 * button, it also keeps the view on the unbinder and installs a debouncing click listener. The
 * unbinder it returns holds the target until unbind is called once. That call removes the
 * listeners, nulls every bound field and drops the target, so a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class WalletRechargeActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.wallet.WalletRechargeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The views that get listeners are stored on this unbinder as binding proceeds. It comes from
    // a protected factory method, so a subclass can supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    target.ivSelectedWx = finder.castView(view, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    // The description names both the field and the method, so a failed lookup reports every
    // binding that needed this view.
    view = finder.findRequiredView(source, R.id.rl_weixin_pay, "field 'rlWeixinPay' and method 'onclick'");
    target.rlWeixinPay = finder.castView(view, R.id.rl_weixin_pay, "field 'rlWeixinPay'");
    // Kept here so unbind can remove the listener from the view itself, not through the target's
    // field.
    unbinder.rlWeixinPayView = view;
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
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onclick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.et_recharge_amount, "field 'etRechargeAmount'");
    target.etRechargeAmount = finder.castView(view, R.id.et_recharge_amount, "field 'etRechargeAmount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.wallet.WalletRechargeActivity> implements Unbinder {
    private T target;

    View rlWeixinPayView;

    View rlAlipayView;

    View btnPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the one-shot check always runs. Because the target is nulled after clearing, a
     * second call reaches the IllegalStateException.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.ivSelectedWx = null;

      // Listeners are removed through the views saved during bind, before the matching target
      // field is nulled.
      rlWeixinPayView.setOnClickListener(null);
      target.rlWeixinPay = null;

      target.ivSelected = null;

      rlAlipayView.setOnClickListener(null);
      target.rlAlipay = null;

      btnPayView.setOnClickListener(null);
      target.btnPay = null;

      target.etRechargeAmount = null;
    }
  }
}
