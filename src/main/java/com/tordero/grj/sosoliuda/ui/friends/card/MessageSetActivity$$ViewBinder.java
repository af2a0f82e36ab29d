/*
 * Wires each annotated view field of MessageSetActivity to its view in the layout, and clears
 * those fields again later. bind looks up every id in the source through the Finder, casts the
 * view it finds to the field's type and stores it on the target. It then returns an InnerUnbinder
 * that holds the target. Calling unbind on that object nulls the same fields and drops the target.
 * The pair must be used in order: one bind, then one unbind.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class MessageSetActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.card.MessageSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable factory, so a subclass can return its own
    // InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required. findRequiredView throws an exception naming the quoted field when
    // the id has no view, and castView fails likewise when the view has the wrong type. A layout
    // missing any of these ids therefore cannot bind.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
    target.mIvBigBack = (ImageView) finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mLoading'");
    target.mLoading = (ImageView) finder.castView(view, R.id.iv_loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.ll_load, "field 'mProgress'");
    target.mProgress = (AutoLinearLayout) finder.castView(view, R.id.ll_load, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.rl_all_can_look, "field 'mRLAllCanSee'");
    target.mRLAllCanSee = (AutoRelativeLayout) finder.castView(view, R.id.rl_all_can_look, "field 'mRLAllCanSee'");
    view = finder.findRequiredView(source, R.id.ll_someOne_look, "field 'mLlSomeOneCanSee'");
    target.mLlSomeOneCanSee = (AutoLinearLayout) finder.castView(view, R.id.ll_someOne_look, "field 'mLlSomeOneCanSee'");
    view = finder.findRequiredView(source, R.id.tv_look_num, "field 'mTvmember'");
    target.mTvmember = (TextView) finder.castView(view, R.id.tv_look_num, "field 'mTvmember'");
    view = finder.findRequiredView(source, R.id.ll_change_member, "field 'mLlChangeMember'");
    target.mLlChangeMember = (AutoLinearLayout) finder.castView(view, R.id.ll_change_member, "field 'mLlChangeMember'");
    view = finder.findRequiredView(source, R.id.ll_all_can_look, "field 'mLlChangeCanSee'");
    target.mLlChangeCanSee = (AutoLinearLayout) finder.castView(view, R.id.ll_all_can_look, "field 'mLlChangeCanSee'");
    view = finder.findRequiredView(source, R.id.iv_set_look, "field 'mIvSetLook'");
    target.mIvSetLook = (ImageView) finder.castView(view, R.id.iv_set_look, "field 'mIvSetLook'");
    view = finder.findRequiredView(source, R.id.rl_choose_member, "field 'mRLChooseMember'");
    target.mRLChooseMember = (AutoRelativeLayout) finder.castView(view, R.id.rl_choose_member, "field 'mRLChooseMember'");
    view = finder.findRequiredView(source, R.id.hsv_user_icon, "field 'mHsvUserIcon'");
    target.mHsvUserIcon = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_user_icon, "field 'mHsvUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_userGroup, "field 'mLlUserIcon'");
    target.mLlUserIcon = (AutoLinearLayout) finder.castView(view, R.id.ll_userGroup, "field 'mLlUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = (TextView) finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    return unbinder;
  }

  /**
   * Hook for subclasses; the default unbinder keeps only the target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind; a non-null target is what marks the bindings as still
   * live.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.card.MessageSetActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Releases every view reference that bind stored, so the activity holds no views afterwards.
     * Any field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mIvBigBack = null;
      target.mLoading = null;
      target.mTvConfirm = null;
      target.mProgress = null;
      target.mRecyclerView = null;
      target.mLoadingFv = null;
      target.mRLAllCanSee = null;
      target.mLlSomeOneCanSee = null;
      target.mTvmember = null;
      target.mLlChangeMember = null;
      target.mLlChangeCanSee = null;
      target.mIvSetLook = null;
      target.mRLChooseMember = null;
      target.mHsvUserIcon = null;
      target.mLlUserIcon = null;
      target.mTvNum = null;
    }
  }
}
