/*
 * Fills the view fields of an OpenMapActivity from its layout and later clears them. bind looks up
 * each of fifteen required views by ID in the source, casts it to the field's type and stores it
 * in the target, then returns an InnerUnbinder that holds that target. Calling unbind on it nulls
 * the same fifteen fields and drops the target, so unbinding works only once per bind.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.zhy.autolayout.AutoLinearLayout;

public class OpenMapActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.OpenMapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup; if a lookup below throws, the exception leaves bind, the target
    // stays partly filled and no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair finds a view that must exist and casts it to the field's type; the quoted text
    // names the field in the error raised when the ID is missing or the view has another type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_open_map, "field 'mIvOpenMap'");
    target.mIvOpenMap = finder.castView(view, R.id.iv_open_map, "field 'mIvOpenMap'");
    view = finder.findRequiredView(source, R.id.al_open_map, "field 'mAlOpenMap'");
    target.mAlOpenMap = finder.castView(view, R.id.al_open_map, "field 'mAlOpenMap'");
    view = finder.findRequiredView(source, R.id.tv_start_time, "field 'mTvStartTime'");
    target.mTvStartTime = finder.castView(view, R.id.tv_start_time, "field 'mTvStartTime'");
    view = finder.findRequiredView(source, R.id.al_start_time, "field 'mAlStartTime'");
    target.mAlStartTime = finder.castView(view, R.id.al_start_time, "field 'mAlStartTime'");
    view = finder.findRequiredView(source, R.id.tv_end_time, "field 'mTvEndTime'");
    target.mTvEndTime = finder.castView(view, R.id.tv_end_time, "field 'mTvEndTime'");
    view = finder.findRequiredView(source, R.id.al_end_time, "field 'mAlEndTime'");
    target.mAlEndTime = finder.castView(view, R.id.al_end_time, "field 'mAlEndTime'");
    view = finder.findRequiredView(source, R.id.iv_see_all, "field 'mIvSeeAll'");
    target.mIvSeeAll = finder.castView(view, R.id.iv_see_all, "field 'mIvSeeAll'");
    view = finder.findRequiredView(source, R.id.iv_no_all, "field 'mIvNoAll'");
    target.mIvNoAll = finder.castView(view, R.id.iv_no_all, "field 'mIvNoAll'");
    view = finder.findRequiredView(source, R.id.iv_friend_only, "field 'mIvFriendOnly'");
    target.mIvFriendOnly = finder.castView(view, R.id.iv_friend_only, "field 'mIvFriendOnly'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.activity_open_map, "field 'mActivityOpenMap'");
    target.mActivityOpenMap = finder.castView(view, R.id.activity_open_map, "field 'mActivityOpenMap'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.tv_group, "field 'mTvGroup'");
    target.mTvGroup = finder.castView(view, R.id.tv_group, "field 'mTvGroup'");
    return unbinder;
  }

  /**
   * Hook that picks the unbinder bind returns; a subclass can override it to supply its own
   * InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind is called, then nulls exactly the fields that bind
   * assigned.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.OpenMapActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference lets the activity be released and arms the check above for any
      // later call.
      target = null;
    }

    /**
     * Overridable; clears each field so the activity no longer holds its views after unbinding.
     * This list must stay in step with the assignments in bind, or a view is left referenced.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mIvOpenMap = null;
      target.mAlOpenMap = null;
      target.mTvStartTime = null;
      target.mAlStartTime = null;
      target.mTvEndTime = null;
      target.mAlEndTime = null;
      target.mIvSeeAll = null;
      target.mIvNoAll = null;
      target.mIvFriendOnly = null;
      target.mRecyclerView = null;
      target.mActivityOpenMap = null;
      target.mAlAll = null;
      target.mLoadingFv = null;
      target.mTvGroup = null;
    }
  }
}
