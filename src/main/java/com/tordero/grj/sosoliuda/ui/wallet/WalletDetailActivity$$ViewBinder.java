/*
 * Looks up every view of the wallet detail screen by resource id and stores it in the matching
 * field of a WalletDetailActivity. It then returns an Unbinder that nulls those same fields. bind
 * runs first and returns the InnerUnbinder made by createUnbinder, and unbind may be called once
 * after that. The fields set here must match the ones cleared in InnerUnbinder.unbind, so adding a
 * view means editing both places.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class WalletDetailActivity$$ViewBinder<T extends WalletDetailActivity> implements ViewBinder<T> {
  /**
   * Each id is resolved through Finder.findRequiredView, which in ButterKnife throws an exception
   * naming the quoted field when the view is absent. castView then converts the View to the
   * field's declared type (ActionBar, TextView or LinearLayout). A missing view stops binding at
   * that point, and every later field stays unset.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built before any lookup; it only holds the target, so it does not depend on
    // which fields end up bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted text is only the description used in the error message; the field itself is
    // assigned on the next line.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_wallet_detail_money, "field 'tvMoney'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_money_num, "field 'tvMoneyNum'");
    target.tvMoneyNum = finder.castView(view, R.id.tv_wallet_detail_money_num, "field 'tvMoneyNum'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail1, "field 'llItem1'");
    target.llItem1 = finder.castView(view, R.id.ll_wallet_detail1, "field 'llItem1'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_wallet_detail2, "field 'llItem2'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail3, "field 'llItem3'");
    target.llItem3 = finder.castView(view, R.id.ll_wallet_detail3, "field 'llItem3'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail4, "field 'llItem4'");
    target.llItem4 = finder.castView(view, R.id.ll_wallet_detail4, "field 'llItem4'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail5, "field 'llItem5'");
    target.llItem5 = finder.castView(view, R.id.ll_wallet_detail5, "field 'llItem5'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail6, "field 'llItem6'");
    target.llItem6 = finder.castView(view, R.id.ll_wallet_detail6, "field 'llItem6'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_title1, "field 'tvTitle1'");
    target.tvTitle1 = finder.castView(view, R.id.tv_wallet_detail_title1, "field 'tvTitle1'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_title2, "field 'tvTitle2'");
    target.tvTitle2 = finder.castView(view, R.id.tv_wallet_detail_title2, "field 'tvTitle2'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_title3, "field 'tvTitle3'");
    target.tvTitle3 = finder.castView(view, R.id.tv_wallet_detail_title3, "field 'tvTitle3'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_title4, "field 'tvTitle4'");
    target.tvTitle4 = finder.castView(view, R.id.tv_wallet_detail_title4, "field 'tvTitle4'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_title5, "field 'tvTitle5'");
    target.tvTitle5 = finder.castView(view, R.id.tv_wallet_detail_title5, "field 'tvTitle5'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_title6, "field 'tvTitle6'");
    target.tvTitle6 = finder.castView(view, R.id.tv_wallet_detail_title6, "field 'tvTitle6'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_note1, "field 'tvNote1'");
    target.tvNote1 = finder.castView(view, R.id.tv_wallet_detail_note1, "field 'tvNote1'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_note2, "field 'tvNote2'");
    target.tvNote2 = finder.castView(view, R.id.tv_wallet_detail_note2, "field 'tvNote2'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_note3, "field 'tvNote3'");
    target.tvNote3 = finder.castView(view, R.id.tv_wallet_detail_note3, "field 'tvNote3'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_note4, "field 'tvNote4'");
    target.tvNote4 = finder.castView(view, R.id.tv_wallet_detail_note4, "field 'tvNote4'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_note5, "field 'tvNote5'");
    target.tvNote5 = finder.castView(view, R.id.tv_wallet_detail_note5, "field 'tvNote5'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_note6, "field 'tvNote6'");
    target.tvNote6 = finder.castView(view, R.id.tv_wallet_detail_note6, "field 'tvNote6'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own InnerUnbinder subclass that clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the activity until unbind is called, then drops the reference so a second call can be
   * detected.
   */
  protected static class InnerUnbinder<T extends WalletDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so the once-only check and the release of target cannot be overridden; subclasses can
     * change only unbind(T).
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target after the fields are nulled makes any later unbind call hit the exception
      // above.
      target = null;
    }

    /**
     * Nulls the same 21 fields that bind assigned, so the activity keeps no view references after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mActionBar = null;
      target.tvMoney = null;
      target.tvMoneyNum = null;
      target.llItem1 = null;
      target.llItem2 = null;
      target.llItem3 = null;
      target.llItem4 = null;
      target.llItem5 = null;
      target.llItem6 = null;
      target.tvTitle1 = null;
      target.tvTitle2 = null;
      target.tvTitle3 = null;
      target.tvTitle4 = null;
      target.tvTitle5 = null;
      target.tvTitle6 = null;
      target.tvNote1 = null;
      target.tvNote2 = null;
      target.tvNote3 = null;
      target.tvNote4 = null;
      target.tvNote5 = null;
      target.tvNote6 = null;
    }
  }
}
