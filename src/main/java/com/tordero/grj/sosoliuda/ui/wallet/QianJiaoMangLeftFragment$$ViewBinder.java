/*
 * Puts the wallet's left fragment's seven balance TextViews and its loading frame into the
 * fragment's fields, and wires the details row to toQJMDetails. bind finds each view by id and
 * throws if one is missing. The returned unbinder clears the fields and removes the row's
 * listener, and it may be used only once.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class QianJiaoMangLeftFragment$$ViewBinder<T extends QianJiaoMangLeftFragment> implements ViewBinder<T> {
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_mang_all, "field 'mTvMangAll'");
    target.mTvMangAll = finder.castView(view, R.id.tv_mang_all, "field 'mTvMangAll'");
    view = finder.findRequiredView(source, R.id.tv_step_mang, "field 'mTvStepMang'");
    target.mTvStepMang = finder.castView(view, R.id.tv_step_mang, "field 'mTvStepMang'");
    view = finder.findRequiredView(source, R.id.tv_sign_mang, "field 'mTvSignMang'");
    target.mTvSignMang = finder.castView(view, R.id.tv_sign_mang, "field 'mTvSignMang'");
    view = finder.findRequiredView(source, R.id.tv_invite_mang, "field 'mTvInviteMang'");
    target.mTvInviteMang = finder.castView(view, R.id.tv_invite_mang, "field 'mTvInviteMang'");
    view = finder.findRequiredView(source, R.id.tv_reward_mang, "field 'mTvRewardMang'");
    target.mTvRewardMang = finder.castView(view, R.id.tv_reward_mang, "field 'mTvRewardMang'");
    view = finder.findRequiredView(source, R.id.tv_common_mang, "field 'mTvCommonMang'");
    target.mTvCommonMang = finder.castView(view, R.id.tv_common_mang, "field 'mTvCommonMang'");
    view = finder.findRequiredView(source, R.id.tv_return_mang, "field 'mTvReturnMang'");
    target.mTvReturnMang = finder.castView(view, R.id.tv_return_mang, "field 'mTvReturnMang'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    // The details row is bound only for its click and gets no field on the fragment, so the
    // unbinder holds the only reference it can later use to detach the listener.
    view = finder.findRequiredView(source, R.id.ll_wallet_qjm_details, "method 'toQJMDetails'");
    unbinder.llWalletQjmDetailsView = view;
    // The debouncing listener drops a quick second tap, so toQJMDetails is not started twice by
    // one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.toQJMDetails();
      }
    });
    return unbinder;
  }

  protected static class InnerUnbinder<T extends QianJiaoMangLeftFragment> implements Unbinder {
    private T target;

    View llWalletQjmDetailsView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because target was cleared by the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvMangAll = null;
      target.mTvStepMang = null;
      target.mTvSignMang = null;
      target.mTvInviteMang = null;
      target.mTvRewardMang = null;
      target.mTvCommonMang = null;
      target.mTvReturnMang = null;
      target.mLoadingFv = null;
      // Removing the listener drops the anonymous listener's hold on the fragment, which it
      // captured through target.
      llWalletQjmDetailsView.setOnClickListener(null);
    }
  }
}
