/*
 * Binds each view field of SubjectCommentActivity to the view with its matching resource id, and
 * clears those fields again on unbind. bind looks up each required view in the source through the
 * Finder, casts it to the field's declared type and stores it on the target, then returns an
 * unbinder made before any lookup. The unbinder holds the target until unbind is called; it nulls
 * all fourteen fields, then drops its own reference, so a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class SubjectCommentActivity$$ViewBinder<T extends SubjectCommentActivity>
    implements ViewBinder<T> {
  /**
   * Each step pairs findRequiredView with castView on the same id, and the description string
   * names the field in the Finder's error message when a required view is missing or is not of the
   * expected type.
   */
  @Override public Unbinder bind(final Finder finder,
      final T target, Object source) {
    // The unbinder is made first, but it only reaches the caller if every lookup succeeds; when
    // one throws partway, the fields assigned before it stay set on the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, 
        "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    target.mSvCommentFemale = (SimpleDraweeView) finder.castView(view, R.id.sv_comment_female, 
        "field 'mSvCommentFemale'");
    view = finder.findRequiredView(source, R.id.sv_comment_male, "field 'mSvCommentMale'");
    target.mSvCommentMale = (SimpleDraweeView) finder.castView(view, R.id.sv_comment_male, 
        "field 'mSvCommentMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = (TextView) finder.castView(view, R.id.tv_dynamic_name, 
        "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = (TextView) finder.castView(view, R.id.tv_dynamic_date, 
        "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = (TextView) finder.castView(view, R.id.tv_comment_content, 
        "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.iv_friend_open, "field 'mIvFriendOpen'");
    target.mIvFriendOpen = (ImageView) finder.castView(view, R.id.iv_friend_open, 
        "field 'mIvFriendOpen'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = (TextView) finder.castView(view, R.id.tv_divider, 
        "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
    target.mTvSelectNum = (TextView) finder.castView(view, R.id.tv_select_num, 
        "field 'mTvSelectNum'");
    view = finder.findRequiredView(source, R.id.al_friend_select, "field 'mAlFriendSelect'");
    target.mAlFriendSelect = (AutoLinearLayout) finder.castView(view, R.id.al_friend_select, 
        "field 'mAlFriendSelect'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = (RecyclerView) finder.castView(view, R.id.recyclerview, 
        "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'mTvAddFriend'");
    target.mTvAddFriend = (TextView) finder.castView(view, R.id.tv_add_friend, 
        "field 'mTvAddFriend'");
    view = finder.findRequiredView(source, R.id.al_no_friend, "field 'mAlNoFriend'");
    target.mAlNoFriend = (AutoLinearLayout) finder.castView(view, R.id.al_no_friend, 
        "field 'mAlNoFriend'");
    view = finder.findRequiredView(source, R.id.al_is_select, "field 'mAlIsSelect'");
    target.mAlIsSelect = (AutoLinearLayout) finder.castView(view, R.id.al_is_select, 
        "field 'mAlIsSelect'");
    return unbinder;
  }

  /**
   * A separate factory lets a subclass return its own InnerUnbinder subclass, which can clear
   * extra fields by overriding unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends SubjectCommentActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding twice fails loudly instead of silently clearing a target that may have been
      // bound again elsewhere.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields bind assigned, so the activity stops referencing its views; an
     * override should still clear these.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mSvCommentFemale = null;
      target.mSvCommentMale = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mTvCommentContent = null;
      target.mIvFriendOpen = null;
      target.mTvDivider = null;
      target.mTvSelectNum = null;
      target.mAlFriendSelect = null;
      target.mRecyclerview = null;
      target.mTvAddFriend = null;
      target.mAlNoFriend = null;
      target.mAlIsSelect = null;
    }
  }
}
