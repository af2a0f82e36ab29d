/*
 * Fills the twenty-one view fields of the ranking header holder from a layout and clears them
 * again. bind finds each view by resource id in the source, casts it to the field's declared type,
 * assigns it to the holder and returns an InnerUnbinder that keeps the holder. The header holder's
 * constructor triggers this binding through ButterKnife.bind, so every field is set before the
 * adapter's header code reads it. unbind nulls the same twenty-one fields and forgets the holder,
 * and any further unbind on that unbinder throws.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * Generic over the header holder type, so the binder also accepts subclasses of
 * CircleRankHeadHolder.
 */
public class CircleRankAdapter$CircleRankHeadHolder$$ViewBinder<T extends CircleRankAdapter.CircleRankHeadHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and returned only after all twenty-one lookups succeed. A missing
    // id makes bind throw before anything is returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each slot, suffixed a, b or c, has an icon view, a clickable ll_back container, a name text
    // and a step text. The adapter fills slot b from list entry 0, slot a from entry 1 and slot c
    // from entry 2.
    view = finder.findRequiredView(source, R.id.dashang_icona, "field 'mDashangIcona'");
    target.mDashangIcona = finder.castView(view, R.id.dashang_icona, "field 'mDashangIcona'");
    view = finder.findRequiredView(source, R.id.ll_back_a, "field 'mLlBackA'");
    target.mLlBackA = finder.castView(view, R.id.ll_back_a, "field 'mLlBackA'");
    view = finder.findRequiredView(source, R.id.dashang_iconb, "field 'mDashangIconb'");
    target.mDashangIconb = finder.castView(view, R.id.dashang_iconb, "field 'mDashangIconb'");
    view = finder.findRequiredView(source, R.id.ll_back_b, "field 'mLlBackB'");
    target.mLlBackB = finder.castView(view, R.id.ll_back_b, "field 'mLlBackB'");
    view = finder.findRequiredView(source, R.id.dashang_iconc, "field 'mDashangIconc'");
    target.mDashangIconc = finder.castView(view, R.id.dashang_iconc, "field 'mDashangIconc'");
    view = finder.findRequiredView(source, R.id.ll_back_c, "field 'mLlBackC'");
    target.mLlBackC = finder.castView(view, R.id.ll_back_c, "field 'mLlBackC'");
    view = finder.findRequiredView(source, R.id.user_namea, "field 'mUserNamea'");
    target.mUserNamea = finder.castView(view, R.id.user_namea, "field 'mUserNamea'");
    view = finder.findRequiredView(source, R.id.user_nameb, "field 'mUserNameb'");
    target.mUserNameb = finder.castView(view, R.id.user_nameb, "field 'mUserNameb'");
    view = finder.findRequiredView(source, R.id.user_namec, "field 'mUserNamec'");
    target.mUserNamec = finder.castView(view, R.id.user_namec, "field 'mUserNamec'");
    view = finder.findRequiredView(source, R.id.user_stepa, "field 'mUserStepa'");
    target.mUserStepa = finder.castView(view, R.id.user_stepa, "field 'mUserStepa'");
    view = finder.findRequiredView(source, R.id.user_stepb, "field 'mUserStepb'");
    target.mUserStepb = finder.castView(view, R.id.user_stepb, "field 'mUserStepb'");
    view = finder.findRequiredView(source, R.id.user_stepc, "field 'mUserStepc'");
    target.mUserStepc = finder.castView(view, R.id.user_stepc, "field 'mUserStepc'");
    // Each slot also has a second image view with suffix 1. The adapter shows either this one or
    // the plain icon view, depending on the entry's sex, and hides the other.
    view = finder.findRequiredView(source, R.id.dashang_icona1, "field 'mDashangIcona1'");
    target.mDashangIcona1 = finder.castView(view, R.id.dashang_icona1, "field 'mDashangIcona1'");
    view = finder.findRequiredView(source, R.id.dashang_iconb1, "field 'mDashangIconb1'");
    target.mDashangIconb1 = finder.castView(view, R.id.dashang_iconb1, "field 'mDashangIconb1'");
    view = finder.findRequiredView(source, R.id.dashang_iconc1, "field 'mDashangIconc1'");
    target.mDashangIconc1 = finder.castView(view, R.id.dashang_iconc1, "field 'mDashangIconc1'");
    // These views make up the row that the adapter fills from rankingtopself and stepcountself,
    // plus the wrapper and divider whose visibility it toggles. tv_divider shares its id with the
    // normal row layout but is looked up only within this holder's own source.
    view = finder.findRequiredView(source, R.id.tv_self_rank, "field 'mTvSelfRank'");
    target.mTvSelfRank = finder.castView(view, R.id.tv_self_rank, "field 'mTvSelfRank'");
    view = finder.findRequiredView(source, R.id.ll_rank_number, "field 'mLlRankNumber'");
    target.mLlRankNumber = finder.castView(view, R.id.ll_rank_number, "field 'mLlRankNumber'");
    view = finder.findRequiredView(source, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    target.mTvRankSteps = finder.castView(view, R.id.tv_rank_steps, "field 'mTvRankSteps'");
    view = finder.findRequiredView(source, R.id.al_all_qiansan, "field 'mAlAllQiansan'");
    target.mAlAllQiansan = finder.castView(view, R.id.al_all_qiansan, "field 'mAlAllQiansan'");
    view = finder.findRequiredView(source, R.id.ll_self_item, "field 'mLlSelfItem'");
    target.mLlSelfItem = finder.castView(view, R.id.ll_self_item, "field 'mLlSelfItem'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    return unbinder;
  }

  /**
   * Protected hook that lets a subclass of this binder return a different unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CircleRankAdapter.CircleRankHeadHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind. target is null after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same twenty-one fields that bind assigned, so the holder stops referencing the
     * header's views.
     */
    protected void unbind(T target) {
      target.mDashangIcona = null;
      target.mLlBackA = null;
      target.mDashangIconb = null;
      target.mLlBackB = null;
      target.mDashangIconc = null;
      target.mLlBackC = null;
      target.mUserNamea = null;
      target.mUserNameb = null;
      target.mUserNamec = null;
      target.mUserStepa = null;
      target.mUserStepb = null;
      target.mUserStepc = null;
      target.mDashangIcona1 = null;
      target.mDashangIconb1 = null;
      target.mDashangIconc1 = null;
      target.mTvSelfRank = null;
      target.mLlRankNumber = null;
      target.mTvRankSteps = null;
      target.mAlAllQiansan = null;
      target.mLlSelfItem = null;
      target.mTvDivider = null;
    }
  }
}
