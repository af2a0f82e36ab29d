/*
 * Looks up ten views in the source by id and assigns each one to the matching package-visible
 * field of a CashLeftFragment. It also hands back an unbinder that later sets those same fields to
 * null. bind must run before the fragment reads any of these fields. Once unbind has run, the
 * fields are null again, and a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class CashLeftFragment$$ViewBinder<T extends CashLeftFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup and only keeps the target, so it is ready to return
    // once every field is filled.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when the id is absent from the source, and the message names the
    // field. castView then converts the view to the declared field type, such as TextView,
    // AutoLinearLayout or LoadingFrameView.
    view = finder.findRequiredView(source, R.id.tv_cash_all, "field 'mTvCashAll'");
    target.mTvCashAll = finder.castView(view, R.id.tv_cash_all, "field 'mTvCashAll'");
    view = finder.findRequiredView(source, R.id.al_lease_money, "field 'mAlLease'");
    target.mAlLease = finder.castView(view, R.id.al_lease_money, "field 'mAlLease'");
    view = finder.findRequiredView(source, R.id.al_recharge, "field 'mAlRecharge'");
    target.mAlRecharge = finder.castView(view, R.id.al_recharge, "field 'mAlRecharge'");
    view = finder.findRequiredView(source, R.id.al_withdraw, "field 'mAlWithdraw'");
    target.mAlWithdraw = finder.castView(view, R.id.al_withdraw, "field 'mAlWithdraw'");
    view = finder.findRequiredView(source, R.id.al_transfer, "field 'mAlTransfer'");
    target.mAlTransfer = finder.castView(view, R.id.al_transfer, "field 'mAlTransfer'");
    view = finder.findRequiredView(source, R.id.al_detail, "field 'mAlDetail'");
    target.mAlDetail = finder.castView(view, R.id.al_detail, "field 'mAlDetail'");
    view = finder.findRequiredView(source, R.id.al_bind_card, "field 'mAlBindCard'");
    target.mAlBindCard = finder.castView(view, R.id.al_bind_card, "field 'mAlBindCard'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.tv_is_identity, "field 'mTvIsIdentity'");
    target.mTvIsIdentity = finder.castView(view, R.id.tv_is_identity, "field 'mTvIsIdentity'");
    view = finder.findRequiredView(source, R.id.al_real_name, "field 'mAlRealName'");
    target.mAlRealName = finder.castView(view, R.id.al_real_name, "field 'mAlRealName'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears extra fields of their own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CashLeftFragment> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first unbind, so a second call fails here instead of nulling
      // fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigns. Adding a binding on one side without
     * the other leaves a view reference behind or misses one.
     */
    protected void unbind(T target) {
      target.mTvCashAll = null;
      target.mAlLease = null;
      target.mAlRecharge = null;
      target.mAlWithdraw = null;
      target.mAlTransfer = null;
      target.mAlDetail = null;
      target.mAlBindCard = null;
      target.mLoadingFv = null;
      target.mTvIsIdentity = null;
      target.mAlRealName = null;
    }
  }
}
