/*
 * Binds the circle detail screen's views into the activity's fields, and later clears them. bind
 * finds each required view by its resource id in source, casts it to the declared type of its
 * field and assigns it. It then returns an InnerUnbinder that holds the same target, and that
 * unbinder's unbind nulls every field that bind set. createUnbinder is the one hook a subclass can
 * override to supply its own unbinder, and bind creates that unbinder before it finds any view.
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

/**
 * The type parameter accepts any subclass of CircleDetailActivity, so the same set of field
 * assignments works for a subclass as well.
 */
public class CircleDetailActivity$$ViewBinder<T extends CircleDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder captures target first, so the instance that gets its fields filled is the one
    // that unbind later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws when source has no view with this id; the quoted description names
    // the field in that error message.
    view = finder.findRequiredView(source, R.id.ll_back, "field 'mLlBack'");
    // The cast type comes from the field being assigned, so a layout view of a different class
    // fails here and the error names the field.
    target.mLlBack = finder.castView(view, R.id.ll_back, "field 'mLlBack'");
    view = finder.findRequiredView(source, R.id.ll_menu, "field 'mLlMenu'");
    target.mLlMenu = finder.castView(view, R.id.ll_menu, "field 'mLlMenu'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.iv_menu, "field 'mIvMenu'");
    target.mIvMenu = finder.castView(view, R.id.iv_menu, "field 'mIvMenu'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.progress_flag, "field 'mProgressFlag'");
    target.mProgressFlag = finder.castView(view, R.id.progress_flag, "field 'mProgressFlag'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.iv_setting, "field 'mIvSetting'");
    target.mIvSetting = finder.castView(view, R.id.iv_setting, "field 'mIvSetting'");
    view = finder.findRequiredView(source, R.id.ll_setting, "field 'mLlSetting'");
    target.mLlSetting = finder.castView(view, R.id.ll_setting, "field 'mLlSetting'");
    view = finder.findRequiredView(source, R.id.iv_join, "field 'mIvJoin'");
    target.mIvJoin = finder.castView(view, R.id.iv_join, "field 'mIvJoin'");
    view = finder.findRequiredView(source, R.id.tv_join_wait, "field 'mTvJoinWait'");
    target.mTvJoinWait = finder.castView(view, R.id.tv_join_wait, "field 'mTvJoinWait'");
    view = finder.findRequiredView(source, R.id.ll_join, "field 'mLlJoin'");
    target.mLlJoin = finder.castView(view, R.id.ll_join, "field 'mLlJoin'");
    // mAlBar is the top bar whose background alpha the activity changes while the list scrolls.
    view = finder.findRequiredView(source, R.id.al_bar, "field 'mAlBar'");
    target.mAlBar = finder.castView(view, R.id.al_bar, "field 'mAlBar'");
    view = finder.findRequiredView(source, R.id.iv_group_chat, "field 'mIvGroupChat'");
    target.mIvGroupChat = finder.castView(view, R.id.iv_group_chat, "field 'mIvGroupChat'");
    view = finder.findRequiredView(source, R.id.iv_group_dismiss, "field 'mIvGroupDismiss'");
    target.mIvGroupDismiss = finder.castView(view, R.id.iv_group_dismiss, "field 'mIvGroupDismiss'");
    // This is the last of 17 lookups; each has a matching null assignment in
    // InnerUnbinder.unbind(T).
    view = finder.findRequiredView(source, R.id.fl_group_info, "field 'mFlGroupInfo'");
    target.mFlGroupInfo = finder.castView(view, R.id.fl_group_info, "field 'mFlGroupInfo'");
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return an InnerUnbinder subclass that
   * clears extra fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds one activity reference from bind until unbind runs.
   */
  protected static class InnerUnbinder<T extends CircleDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws instead of clearing the fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared while target still refers to the activity; only after that is the
      // reference dropped.
      unbind(target);
      // Nulling the reference stops the unbinder from keeping the activity reachable and marks the
      // bindings as released.
      target = null;
    }

    /**
     * Nulls the same 17 fields that bind assigned, so any new binding added to bind needs a
     * matching line here.
     */
    protected void unbind(T target) {
      target.mLlBack = null;
      target.mLlMenu = null;
      target.mTvTitle = null;
      target.mIvMenu = null;
      target.mRecyclerView = null;
      target.mRefreshView = null;
      target.mProgressFlag = null;
      target.mLoadingFv = null;
      target.mIvSetting = null;
      target.mLlSetting = null;
      target.mIvJoin = null;
      target.mTvJoinWait = null;
      target.mLlJoin = null;
      target.mAlBar = null;
      target.mIvGroupChat = null;
      target.mIvGroupDismiss = null;
      target.mFlGroupInfo = null;
    }
  }
}
