/*
 * Binds the views of GroupInviteMoreFriendActivity by resource id and later releases them. bind
 * looks up each required view in source, casts it to the type of the matching activity field and
 * stores it there, then returns an InnerUnbinder that holds the activity. Calling unbind on that
 * object sets the same fields back to null and drops the reference, and a second call is refused.
 * Any field added to bind must also be cleared in InnerUnbinder.unbind, or the activity keeps a
 * stale view after unbinding.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LetterListView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.MyHorizontalScrollView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class GroupInviteMoreFriendActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.GroupInviteMoreFriendActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is obtained through the protected createUnbinder so a subclass binder can
    // return its own InnerUnbinder subclass that clears extra fields.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; each id is handled as a find-then-cast pair.
    View view;
    // findRequiredView is Butter Knife's lookup that reports an error when the id is absent, and
    // castView checks the type; the quoted description names the field in that error.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
    target.mIvBigBack = (ImageView) finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
    view = finder.findRequiredView(source, R.id.iv_search, "field 'mIvSearch'");
    target.mIvSearch = (ImageView) finder.castView(view, R.id.iv_search, "field 'mIvSearch'");
    view = finder.findRequiredView(source, R.id.iv_loading, "field 'mLoading'");
    target.mLoading = (ImageView) finder.castView(view, R.id.iv_loading, "field 'mLoading'");
    view = finder.findRequiredView(source, R.id.tv_confirm, "field 'mTvConfirm'");
    target.mTvConfirm = (TextView) finder.castView(view, R.id.tv_confirm, "field 'mTvConfirm'");
    view = finder.findRequiredView(source, R.id.hsv_user_icon, "field 'myHorizontalScrollView'");
    target.myHorizontalScrollView = (MyHorizontalScrollView) finder.castView(view, R.id.hsv_user_icon, "field 'myHorizontalScrollView'");
    view = finder.findRequiredView(source, R.id.ll_userGroup, "field 'mLlusers'");
    target.mLlusers = (AutoLinearLayout) finder.castView(view, R.id.ll_userGroup, "field 'mLlusers'");
    view = finder.findRequiredView(source, R.id.ll_search, "field 'mLlsarch'");
    target.mLlsarch = (AutoLinearLayout) finder.castView(view, R.id.ll_search, "field 'mLlsarch'");
    view = finder.findRequiredView(source, R.id.ll_load, "field 'mProgress'");
    target.mProgress = (AutoLinearLayout) finder.castView(view, R.id.ll_load, "field 'mProgress'");
    view = finder.findRequiredView(source, R.id.et_search, "field 'mEtSearch'");
    target.mEtSearch = (EditText) finder.castView(view, R.id.et_search, "field 'mEtSearch'");
    view = finder.findRequiredView(source, R.id.rl_look_my_group, "field 'mRlLookMyGroup'");
    target.mRlLookMyGroup = (AutoRelativeLayout) finder.castView(view, R.id.rl_look_my_group, "field 'mRlLookMyGroup'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.friend_letter, "field 'friendLetter'");
    target.friendLetter = (LetterListView) finder.castView(view, R.id.friend_letter, "field 'friendLetter'");
    return unbinder;
  }

  /**
   * Override point used by bind; returns an unbinder that keeps target until unbind is called.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.GroupInviteMoreFriendActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of silently
      // passing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing target both releases the activity and marks the bindings as cleared for the check
      // above.
      target = null;
    }

    /**
     * Nulls exactly the fourteen fields that bind assigned, so the activity no longer holds its
     * views.
     */
    protected void unbind(T target) {
      target.mIvBack = null;
      target.mIvBigBack = null;
      target.mIvSearch = null;
      target.mLoading = null;
      target.mTvConfirm = null;
      target.myHorizontalScrollView = null;
      target.mLlusers = null;
      target.mLlsarch = null;
      target.mProgress = null;
      target.mEtSearch = null;
      target.mRlLookMyGroup = null;
      target.mRecyclerView = null;
      target.mLoadingFv = null;
      target.friendLetter = null;
    }
  }
}
