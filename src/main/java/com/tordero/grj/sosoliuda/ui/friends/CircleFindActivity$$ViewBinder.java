/*
 * Fills the view fields of CircleFindActivity from its layout and returns an unbinder that clears
 * them again. bind looks up each required view by id in the source, casts it to the field's
 * declared type and assigns it to the target. The InnerUnbinder keeps the target until its first
 * unbind call, which nulls the same fields that bind set. bind has to finish before the activity
 * reads any of these fields.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class CircleFindActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.CircleFindActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, but it is only returned once every lookup has
    // succeeded. If a lookup throws, the caller gets no unbinder back.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from the source, and the quoted description
    // names the field in that failure. The same pattern repeats for each of the fifteen fields
    // below.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    // castView converts the found view to the field's declared type, such as LinearLayout here. A
    // layout view of an incompatible class fails at this step, not later in the activity.
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.search_ll, "field 'mSearchLl'");
    target.mSearchLl = finder.castView(view, R.id.search_ll, "field 'mSearchLl'");
    view = finder.findRequiredView(source, R.id.recyclerViewR, "field 'mRecyclerViewR'");
    target.mRecyclerViewR = finder.castView(view, R.id.recyclerViewR, "field 'mRecyclerViewR'");
    view = finder.findRequiredView(source, R.id.tv_info, "field 'mTvInfo'");
    target.mTvInfo = finder.castView(view, R.id.tv_info, "field 'mTvInfo'");
    view = finder.findRequiredView(source, R.id.no_circle_btn, "field 'mNoCircleBtn'");
    target.mNoCircleBtn = finder.castView(view, R.id.no_circle_btn, "field 'mNoCircleBtn'");
    view = finder.findRequiredView(source, R.id.no_circle_addr, "field 'mNoCircleAddr'");
    target.mNoCircleAddr = finder.castView(view, R.id.no_circle_addr, "field 'mNoCircleAddr'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.iv_no_circle, "field 'mIvNoCircle'");
    target.mIvNoCircle = finder.castView(view, R.id.iv_no_circle, "field 'mIvNoCircle'");
    view = finder.findRequiredView(source, R.id.tv_recommend, "field 'mTvRecommend'");
    target.mTvRecommend = finder.castView(view, R.id.tv_recommend, "field 'mTvRecommend'");
    view = finder.findRequiredView(source, R.id.tv_near, "field 'mTvNear'");
    target.mTvNear = finder.castView(view, R.id.tv_near, "field 'mTvNear'");
    view = finder.findRequiredView(source, R.id.activity_friend_find, "field 'mActivityFriendFind'");
    target.mActivityFriendFind = finder.castView(view, R.id.activity_friend_find, "field 'mActivityFriendFind'");
    view = finder.findRequiredView(source, R.id.no_add_btn, "field 'mNoAddBtn'");
    target.mNoAddBtn = finder.castView(view, R.id.no_add_btn, "field 'mNoAddBtn'");
    view = finder.findRequiredView(source, R.id.no_address_rl, "field 'mNoAddressRl'");
    target.mNoAddressRl = finder.castView(view, R.id.no_address_rl, "field 'mNoAddressRl'");
    return unbinder;
  }

  /**
   * This hook lets a subclass supply its own unbinder, which can clear further fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.CircleFindActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check makes unbinding one-shot, so a second call throws instead of silently
      // clearing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks the bindings as cleared and stops the unbinder from keeping
      // the activity alive.
      target = null;
    }

    /**
     * Nulls exactly the fields that bind assigned, so views released here are not reached through
     * the activity afterwards.
     */
    protected void unbind(T target) {
      target.mLlBack = null;
      target.mSearchLl = null;
      target.mRecyclerViewR = null;
      target.mTvInfo = null;
      target.mNoCircleBtn = null;
      target.mNoCircleAddr = null;
      target.mRecyclerView = null;
      target.mSwipeRefresh = null;
      target.mLoadingFv = null;
      target.mIvNoCircle = null;
      target.mTvRecommend = null;
      target.mTvNear = null;
      target.mActivityFriendFind = null;
      target.mNoAddBtn = null;
      target.mNoAddressRl = null;
    }
  }
}
