/*
 * Fills a ranking row holder's twelve single-view fields and its list of five ItemTotalLayout
 * views from the row's item view, then returns an unbinder that nulls all thirteen fields once.
 * bind runs one required lookup and cast per single field in a fixed order, then builds the list
 * from five separate lookups. createUnbinder is protected and can be overridden to supply another
 * unbinder, which bind returns unchanged.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ItemTotalLayout;

public class RankAdapter1$RankViewHolder$$ViewBinder<T extends RankAdapter1.RankViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView throws when the id is absent from the source, and castView throws when
    // the found view is not of the field's type; the quoted field name appears in either error.
    view = finder.findRequiredView(source, R.id.tv_tank_date, "field 'date'");
    target.date = finder.castView(view, R.id.tv_tank_date, "field 'date'");
    view = finder.findRequiredView(source, R.id.tv_rank_week, "field 'week'");
    target.week = finder.castView(view, R.id.tv_rank_week, "field 'week'");
    view = finder.findRequiredView(source, R.id.tv_self_rank, "field 'rankNum'");
    target.rankNum = finder.castView(view, R.id.tv_self_rank, "field 'rankNum'");
    view = finder.findRequiredView(source, R.id.tv_rank_steps, "field 'steps'");
    target.steps = finder.castView(view, R.id.tv_rank_steps, "field 'steps'");
    view = finder.findRequiredView(source, R.id.tv_rank_all, "field 'seeAll'");
    target.seeAll = finder.castView(view, R.id.tv_rank_all, "field 'seeAll'");
    view = finder.findRequiredView(source, R.id.tv_reward, "field 'tv_reward'");
    target.tv_reward = finder.castView(view, R.id.tv_reward, "field 'tv_reward'");
    view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tv_cancel'");
    target.tv_cancel = finder.castView(view, R.id.tv_cancel, "field 'tv_cancel'");
    view = finder.findRequiredView(source, R.id.tv_sure, "field 'tv_sure'");
    target.tv_sure = finder.castView(view, R.id.tv_sure, "field 'tv_sure'");
    view = finder.findRequiredView(source, R.id.tv_rank_dianzan, "field 'mTvRankDianzan'");
    target.mTvRankDianzan = finder.castView(view, R.id.tv_rank_dianzan, "field 'mTvRankDianzan'");
    view = finder.findRequiredView(source, R.id.ll_reward, "field 'll_reward'");
    target.ll_reward = finder.castView(view, R.id.ll_reward, "field 'll_reward'");
    view = finder.findRequiredView(source, R.id.ll_to_reward, "field 'll_to_reward'");
    target.ll_to_reward = finder.castView(view, R.id.ll_to_reward, "field 'll_to_reward'");
    view = finder.findRequiredView(source, R.id.ll_is_reward, "field 'll_is_reward'");
    target.ll_is_reward = finder.castView(view, R.id.ll_is_reward, "field 'll_is_reward'");
    // The five views are stored in id order, so index 0 is rank_noscroll_ll1 and index 4 is
    // rank_noscroll_ll5; any missing id throws before the list is built. The direct cast fails
    // with a plain ClassCastException, not the named error castView gives.
    target.rank_noscroll_lls = Utils.listOf(
          (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll1, "field 'rank_noscroll_lls'"), 
          (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll2, "field 'rank_noscroll_lls'"), 
          (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll3, "field 'rank_noscroll_lls'"), 
          (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll4, "field 'rank_noscroll_lls'"), 
          (ItemTotalLayout) finder.findRequiredView(source, R.id.rank_noscroll_ll5, "field 'rank_noscroll_lls'"));
    return unbinder;
  }

  /**
   * Called first in bind, so the unbinder exists before any lookup runs; a failed lookup throws
   * before it is returned.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the holder only until the first unbind, which nulls every field bind set, including the
   * list, so the holder stops referencing the row's views.
   */
  protected static class InnerUnbinder<T extends RankAdapter1.RankViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws because the target was dropped on the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.date = null;
      target.week = null;
      target.rankNum = null;
      target.steps = null;
      target.seeAll = null;
      target.tv_reward = null;
      target.tv_cancel = null;
      target.tv_sure = null;
      target.mTvRankDianzan = null;
      target.ll_reward = null;
      target.ll_to_reward = null;
      target.ll_is_reward = null;
      target.rank_noscroll_lls = null;
    }
  }
}
