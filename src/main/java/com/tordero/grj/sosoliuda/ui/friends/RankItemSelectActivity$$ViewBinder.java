/*
 * Binds the eleven views of the rank period picker into RankItemSelectActivity's fields: a back
 * row, a title, and for each of day, week, month and total a check image and its clickable row,
 * plus a cancel row. bind finds each view by id through the Finder, casts it and assigns it, then
 * returns an unbinder tied to the activity. Unbinding sets the same eleven fields to null and may
 * happen only once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class RankItemSelectActivity$$ViewBinder<T extends RankItemSelectActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first but returned only after all eleven lookups succeed; a missing
    // id stops binding at that view.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted name appears in the error raised when the id is not in the source.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.tv_rank_type, "field 'mTvRankType'");
    target.mTvRankType = finder.castView(view, R.id.tv_rank_type, "field 'mTvRankType'");
    view = finder.findRequiredView(source, R.id.iv_day, "field 'mIvDay'");
    target.mIvDay = finder.castView(view, R.id.iv_day, "field 'mIvDay'");
    view = finder.findRequiredView(source, R.id.al_day_rank, "field 'mAlDayRank'");
    target.mAlDayRank = finder.castView(view, R.id.al_day_rank, "field 'mAlDayRank'");
    view = finder.findRequiredView(source, R.id.iv_week, "field 'mIvWeek'");
    target.mIvWeek = finder.castView(view, R.id.iv_week, "field 'mIvWeek'");
    view = finder.findRequiredView(source, R.id.al_week_rank, "field 'mAlWeekRank'");
    target.mAlWeekRank = finder.castView(view, R.id.al_week_rank, "field 'mAlWeekRank'");
    view = finder.findRequiredView(source, R.id.iv_month, "field 'mIvMonth'");
    target.mIvMonth = finder.castView(view, R.id.iv_month, "field 'mIvMonth'");
    view = finder.findRequiredView(source, R.id.al_month_rank, "field 'mAlMonthRank'");
    target.mAlMonthRank = finder.castView(view, R.id.al_month_rank, "field 'mAlMonthRank'");
    view = finder.findRequiredView(source, R.id.iv_total, "field 'mIvTotal'");
    target.mIvTotal = finder.castView(view, R.id.iv_total, "field 'mIvTotal'");
    view = finder.findRequiredView(source, R.id.al_total_rank, "field 'mAlTotalRank'");
    target.mAlTotalRank = finder.castView(view, R.id.al_total_rank, "field 'mAlTotalRank'");
    view = finder.findRequiredView(source, R.id.al_cancel, "field 'mAlCancel'");
    target.mAlCancel = finder.castView(view, R.id.al_cancel, "field 'mAlCancel'");
    // The unbinder keeps the only reference needed to clear these fields later.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends RankItemSelectActivity> implements Unbinder {
    /**
     * A null target marks that the bindings have already been cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws IllegalStateException, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference after unbinding keeps the unbinder from holding the activity.
      target = null;
    }

    /**
     * Clears the same eleven fields that bind assigned; a subclass can override this to clear
     * more.
     */
    protected void unbind(T target) {
      target.mLlBack = null;
      target.mTvRankType = null;
      target.mIvDay = null;
      target.mAlDayRank = null;
      target.mIvWeek = null;
      target.mAlWeekRank = null;
      target.mIvMonth = null;
      target.mAlMonthRank = null;
      target.mIvTotal = null;
      target.mAlTotalRank = null;
      target.mAlCancel = null;
    }
  }
}
