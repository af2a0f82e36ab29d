/*
 * Binds LeasePayActivity's view fields once its layout is in place. bind looks up each required
 * view by resource id through the Finder and casts it into the matching target field. For the five
 * clickable views, it also records the raw view in the unbinder and attaches a debouncing click
 * listener that forwards to target.onclick. The returned InnerUnbinder uses those recorded views
 * to detach the listeners and null every bound field. It can run only once; a second unbind
 * throws.
 */
package com.tordero.grj.sosoliuda.ui.shift;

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
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

/**
 * Generic over T extends LeasePayActivity, so a subclass of the activity can be bound with the
 * same set of fields.
 */
public class LeasePayActivity$$ViewBinder<T extends LeasePayActivity> implements ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from source, so every id listed here must exist in
   * the inflated layout. The description string only names the field or method in that failure.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each view that gets a listener can be stored in it as soon
    // as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    target.ivSelectedWx = finder.castView(view, R.id.iv_selected_wx, "field 'ivSelectedWx'");
    view = finder.findRequiredView(source, R.id.rl_alipay_wx, "field 'rlAlipayWx' and method 'onclick'");
    target.rlAlipayWx = finder.castView(view, R.id.rl_alipay_wx, "field 'rlAlipayWx'");
    // The plain View is kept, not the cast field, so unbind can still reach the view to remove its
    // listener after it nulls the target field.
    unbinder.rlAlipayWxView = view;
    // All five listeners route to the single target.onclick, which tells the source apart by view
    // id. The debouncing base class suppresses rapid repeated clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'");
    target.ivSelected = finder.castView(view, R.id.iv_selected, "field 'ivSelected'");
    view = finder.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onclick'");
    target.rlAlipay = finder.castView(view, R.id.rl_alipay, "field 'rlAlipay'");
    unbinder.rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_pay_money, "field 'tvPayMoney'");
    target.tvPayMoney = finder.castView(view, R.id.tv_pay_money, "field 'tvPayMoney'");
    view = finder.findRequiredView(source, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    target.tvPayShopName = finder.castView(view, R.id.tv_pay_shop_name, "field 'tvPayShopName'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onclick'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    unbinder.btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_wallet_pay, "field 'rlWalletPay' and method 'onclick'");
    target.rlWalletPay = finder.castView(view, R.id.rl_wallet_pay, "field 'rlWalletPay'");
    unbinder.rlWalletPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.freight_money, "field 'freightMoney'");
    target.freightMoney = finder.castView(view, R.id.freight_money, "field 'freightMoney'");
    view = finder.findRequiredView(source, R.id.pay_lease_LL, "field 'payLeaseLL'");
    target.payLeaseLL = finder.castView(view, R.id.pay_lease_LL, "field 'payLeaseLL'");
    view = finder.findRequiredView(source, R.id.balance_lease_money, "field 'balanceLeaseMoney'");
    target.balanceLeaseMoney = finder.castView(view, R.id.balance_lease_money, "field 'balanceLeaseMoney'");
    view = finder.findRequiredView(source, R.id.balance_day, "field 'balanceDay'");
    target.balanceDay = finder.castView(view, R.id.balance_day, "field 'balanceDay'");
    view = finder.findRequiredView(source, R.id.balance_all_money, "field 'balanceAllMoney'");
    target.balanceAllMoney = finder.castView(view, R.id.balance_all_money, "field 'balanceAllMoney'");
    view = finder.findRequiredView(source, R.id.balance_ll, "field 'balanceLl'");
    target.balanceLl = finder.castView(view, R.id.balance_ll, "field 'balanceLl'");
    view = finder.findRequiredView(source, R.id.should_pay_money, "field 'shouldPayMoney'");
    target.shouldPayMoney = finder.castView(view, R.id.should_pay_money, "field 'shouldPayMoney'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    // The caller must keep this unbinder and call unbind to release the views and listeners.
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own InnerUnbinder subtype that clears
   * extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the five listener-bearing views that bind recorded.
   */
  protected static class InnerUnbinder<T extends LeasePayActivity> implements Unbinder {
    /**
     * Doubles as the "still bound" flag: it is non-null until the first unbind and null
     * afterwards.
     */
    private T target;

    View rlAlipayWxView;

    View rlAlipayView;

    View btnPayView;

    View tvSetPayPwdView;

    View rlWalletPayView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the check, clear and reset sequence can't be bypassed. Subclasses override
     * unbind(T) instead.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Nulling the target makes a second unbind throw and drops this object's reference to the
      // activity.
      target = null;
    }

    /**
     * For each clickable view, the listener is removed through the stored view before the matching
     * field is nulled. Only these five views carry listeners; the remaining fields are simply
     * nulled.
     */
    protected void unbind(final T target) {
      target.ivSelectedWx = null;
      rlAlipayWxView.setOnClickListener(null);
      target.rlAlipayWx = null;
      target.ivSelected = null;
      rlAlipayView.setOnClickListener(null);
      target.rlAlipay = null;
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
      target.titleTv = null;
      target.freightMoney = null;
      target.payLeaseLL = null;
      target.balanceLeaseMoney = null;
      target.balanceDay = null;
      target.balanceAllMoney = null;
      target.balanceLl = null;
      target.shouldPayMoney = null;
      target.loadingFv = null;
    }
  }
}
