/*
 * Connects each view field of SubjectReplyPublicActivity to its layout view through ButterKnife,
 * and clears those fields again later. bind looks up every required id in source, casts the view
 * to the field's type and stores it on the target. It then returns an InnerUnbinder that holds
 * that target. Calling unbind on it nulls the same fields once; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.topic;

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

public class SubjectReplyPublicActivity$$ViewBinder<T extends SubjectReplyPublicActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup but returned only after all fifteen fields are
    // set, so a missing id fails inside findRequiredView before any unbinder reaches the caller.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed to findRequiredView and castView so that their error message
    // names the field when the id is missing or the view has another type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    target.mSvCommentFemale = finder.castView(view, R.id.sv_comment_female, "field 'mSvCommentFemale'");
    view = finder.findRequiredView(source, R.id.sv_comment_male, "field 'mSvCommentMale'");
    target.mSvCommentMale = finder.castView(view, R.id.sv_comment_male, "field 'mSvCommentMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.tv_comment_content, "field 'mTvCommentContent'");
    target.mTvCommentContent = finder.castView(view, R.id.tv_comment_content, "field 'mTvCommentContent'");
    view = finder.findRequiredView(source, R.id.iv_friend_open, "field 'mIvFriendOpen'");
    target.mIvFriendOpen = finder.castView(view, R.id.iv_friend_open, "field 'mIvFriendOpen'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.tv_select_num, "field 'mTvSelectNum'");
    target.mTvSelectNum = finder.castView(view, R.id.tv_select_num, "field 'mTvSelectNum'");
    view = finder.findRequiredView(source, R.id.al_friend_select, "field 'mAlFriendSelect'");
    target.mAlFriendSelect = finder.castView(view, R.id.al_friend_select, "field 'mAlFriendSelect'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.tv_add_friend, "field 'mTvAddFriend'");
    target.mTvAddFriend = finder.castView(view, R.id.tv_add_friend, "field 'mTvAddFriend'");
    view = finder.findRequiredView(source, R.id.al_no_friend, "field 'mAlNoFriend'");
    target.mAlNoFriend = finder.castView(view, R.id.al_no_friend, "field 'mAlNoFriend'");
    view = finder.findRequiredView(source, R.id.al_is_select, "field 'mAlIsSelect'");
    target.mAlIsSelect = finder.castView(view, R.id.al_is_select, "field 'mAlIsSelect'");
    view = finder.findRequiredView(source, R.id.sv_reply_pic, "field 'svReplyPic'");
    target.svReplyPic = finder.castView(view, R.id.sv_reply_pic, "field 'svReplyPic'");
    return unbinder;
  }

  /**
   * Overridable hook, so a subclass binder can return its own InnerUnbinder that also clears extra
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * The target reference is this unbinder's only state, and whether it is null tells if the
   * bindings are still live.
   */
  protected static class InnerUnbinder<T extends SubjectReplyPublicActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a repeated call throws instead of touching the
      // activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target makes the unbinder stop referencing the activity, and makes any later
      // call hit the check above.
      target = null;
    }

    /**
     * Nulls every field that bind set, in the same order; a field added to bind has to be added
     * here as well.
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
      target.svReplyPic = null;
    }
  }
}
