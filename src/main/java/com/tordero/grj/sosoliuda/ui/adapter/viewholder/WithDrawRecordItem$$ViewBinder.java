/*
 * Binds and releases the six TextView fields of a WithDrawRecordItem. bind looks up each required
 * view by its resource id in source, casts it to TextView and assigns the matching field, then
 * returns an InnerUnbinder that holds the target. Calling that unbinder's unbind nulls the same
 * six fields and drops the target, so it works once only.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class WithDrawRecordItem$$ViewBinder<T extends WithDrawRecordItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, so a subclass overriding createUnbinder can
    // supply its own.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The string names the field and is only used in the error raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = (TextView) finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.tv_bank_name, "field 'mTvBankName'");
    target.mTvBankName = (TextView) finder.castView(view, R.id.tv_bank_name, "field 'mTvBankName'");
    view = finder.findRequiredView(source, R.id.tv_state, "field 'mTvState'");
    target.mTvState = (TextView) finder.castView(view, R.id.tv_state, "field 'mTvState'");
    view = finder.findRequiredView(source, R.id.tv_week, "field 'mTvWeek'");
    target.mTvWeek = (TextView) finder.castView(view, R.id.tv_week, "field 'mTvWeek'");
    view = finder.findRequiredView(source, R.id.tv_bank_account, "field 'mTvBankAccount'");
    target.mTvBankAccount = (TextView) finder.castView(view, R.id.tv_bank_account, "field 'mTvBankAccount'");
    view = finder.findRequiredView(source, R.id.tv_money_amount, "field 'mTvMoneyAmount'");
    target.mTvMoneyAmount = (TextView) finder.castView(view, R.id.tv_money_amount, "field 'mTvMoneyAmount'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends WithDrawRecordItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already cleared by the first and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind set, so the item keeps no view references after unbinding.
     */
    protected void unbind(T target) {
      target.mTvDate = null;
      target.mTvBankName = null;
      target.mTvState = null;
      target.mTvWeek = null;
      target.mTvBankAccount = null;
      target.mTvMoneyAmount = null;
    }
  }
}
