/*
 * Binds each view field of CircleRankActivity to the view with its resource ID in the source, and
 * returns an unbinder that nulls those same fields. bind creates the unbinder first, then for each
 * field looks up the required view through the Finder, casts it to the field's declared type and
 * stores it on the target. unbind works once: it clears the target reference after nulling the
 * fields, so a second call throws. createUnbinder is protected so a subclass can supply an
 * InnerUnbinder that clears further fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleRankActivity$$ViewBinder<T extends CircleRankActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair looks up a view by ID and casts it to the field's type; the quoted text names the
    // field in the exception raised when the view is absent or of the wrong type, so binding stops
    // at the first missing view.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.ll_rank_select, "field 'mLlRankSelect'");
    target.mLlRankSelect = finder.castView(view, R.id.ll_rank_select, "field 'mLlRankSelect'");
    view = finder.findRequiredView(source, R.id.tv_rank_type, "field 'mTvRankType'");
    target.mTvRankType = finder.castView(view, R.id.tv_rank_type, "field 'mTvRankType'");
    view = finder.findRequiredView(source, R.id.iv_expande, "field 'mIvExpande'");
    target.mIvExpande = finder.castView(view, R.id.iv_expande, "field 'mIvExpande'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
    target.mProgressFlag = finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.activity_circle_rank, "field 'mActivityCircleRank'");
    target.mActivityCircleRank = finder.castView(view, R.id.activity_circle_rank, "field 'mActivityCircleRank'");
    view = finder.findRequiredView(source, R.id.tv_no_info, "field 'mTvNoInfo'");
    target.mTvNoInfo = finder.castView(view, R.id.tv_no_info, "field 'mTvNoInfo'");
    view = finder.findRequiredView(source, R.id.al_no_info_all, "field 'mAlNoInfoAll'");
    target.mAlNoInfoAll = finder.castView(view, R.id.al_no_info_all, "field 'mAlNoInfoAll'");
    view = finder.findRequiredView(source, R.id.fl_list, "field 'mFlList'");
    target.mFlList = finder.castView(view, R.id.fl_list, "field 'mFlList'");
    // The same unbinder is the caller's only way to release the twelve references just stored on
    // the activity.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Static, so it keeps a reference to the activity only and none to the binder that made it.
   */
  protected static class InnerUnbinder<T extends CircleRankActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target doubles as a once-only flag: the first unbind sets it to null, so a repeated call
      // fails here instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the twelve fields bind sets; a field added to bind has to be cleared here too,
     * or the activity keeps holding that view after unbinding.
     */
    protected void unbind(T target) {
      target.mLlBack = null;
      target.mLlRankSelect = null;
      target.mTvRankType = null;
      target.mIvExpande = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mProgressFlag = null;
      target.mLoadingFv = null;
      target.mActivityCircleRank = null;
      target.mTvNoInfo = null;
      target.mAlNoInfoAll = null;
      target.mFlList = null;
    }
  }
}
