/*
 * Binds the nine required views of the withdrawal screen to the activity's fields. No click
 * listeners are attached here, because the activity sets its own in initData. bind returns an
 * unbinder that holds only the target, and unbind nulls every field once.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class WithDrawActivity$$ViewBinder<T extends WithDrawActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every view is required; the quoted description names the field in any lookup failure.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.al_select_card, "field 'mAlSelectCard'");
    target.mAlSelectCard = (AutoLinearLayout) finder.castView(view, R.id.al_select_card, "field 'mAlSelectCard'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'mTvBankAccount'");
    target.mTvBankAccount = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'mTvBankAccount'");
    view = finder.findRequiredView(source, R.id.al_have_card, "field 'mAlHaveCard'");
    target.mAlHaveCard = (AutoLinearLayout) finder.castView(view, R.id.al_have_card, "field 'mAlHaveCard'");
    view = finder.findRequiredView(source, R.id.et_tixian_total, "field 'mEtTixianTotal'");
    target.mEtTixianTotal = (EditText) finder.castView(view, R.id.et_tixian_total, "field 'mEtTixianTotal'");
    view = finder.findRequiredView(source, R.id.tv_money_remind, "field 'mTvMoneyRemind'");
    target.mTvMoneyRemind = (TextView) finder.castView(view, R.id.tv_money_remind, "field 'mTvMoneyRemind'");
    view = finder.findRequiredView(source, R.id.btn_tixian, "field 'mBtnTixian'");
    target.mBtnTixian = (Button) finder.castView(view, R.id.btn_tixian, "field 'mBtnTixian'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    // The unbinder keeps no views because nothing here registered listeners that would need
    // removing.
    return unbinder;
  }

  /**
   * Overridable hook so a subclass can supply its own InnerUnbinder subtype.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WithDrawActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any repeat unbind throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls each field bound above so the activity stops referencing its views after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mAlSelectCard = null;
      target.mTvBankName = null;
      target.mTvBankAccount = null;
      target.mAlHaveCard = null;
      target.mEtTixianTotal = null;
      target.mTvMoneyRemind = null;
      target.mBtnTixian = null;
      target.mLoadingFv = null;
    }
  }
}
