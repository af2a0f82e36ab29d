/*
 * Binds the wallet screen's action bar and its two tabs into MyWalletActivity fields by id. Each
 * tab is an indicator image plus a label text. It returns an InnerUnbinder that nulls those fields
 * again. No click listeners are attached here; the activity sets its own on the labels. As with
 * any Unbinder here, unbind may run once, and a second call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class MyWalletActivity$$ViewBinder<T extends MyWalletActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails for a missing id, and castView fails if the view does not match the
    // field type; the string names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_cash, "field 'mIvCash'");
    target.mIvCash = finder.castView(view, R.id.iv_cash, "field 'mIvCash'");
    view = finder.findRequiredView(source, R.id.iv_qianjiaomang, "field 'mIvQianjiaomang'");
    target.mIvQianjiaomang = finder.castView(view, R.id.iv_qianjiaomang, "field 'mIvQianjiaomang'");
    view = finder.findRequiredView(source, R.id.tv_cash, "field 'mTvCash'");
    target.mTvCash = finder.castView(view, R.id.tv_cash, "field 'mTvCash'");
    view = finder.findRequiredView(source, R.id.tv_qianjiaomang, "field 'mTvQianjiaomang'");
    target.mTvQianjiaomang = finder.castView(view, R.id.tv_qianjiaomang, "field 'mTvQianjiaomang'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends MyWalletActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a repeat call is caught here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.mIvCash = null;
      target.mIvQianjiaomang = null;
      target.mTvCash = null;
      target.mTvQianjiaomang = null;
    }
  }
}
