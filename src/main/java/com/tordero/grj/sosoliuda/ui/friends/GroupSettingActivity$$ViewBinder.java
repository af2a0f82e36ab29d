/*
 * Connects each view field of GroupSettingActivity to the view with the matching id in a given
 * view hierarchy, and undoes that connection later. bind looks up every required id through the
 * ButterKnife Finder, casts the result to the field's declared type, and stores it on the target
 * activity. It then returns an InnerUnbinder holding that activity. Calling unbind on it sets the
 * same fields back to null, exactly once. The activity's layout must already be inflated into the
 * source before bind runs, or the lookups fail.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * The type bound T is the activity or a subclass of it, so every field written below must stay
 * visible to this package for the assignments to compile.
 */
public class GroupSettingActivity$$ViewBinder<T extends GroupSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that bind can hand it back after all fields are set;
    // subclasses can supply their own through createUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each field takes two steps: findRequiredView fails when the id is absent from the source
    // hierarchy, and castView fails when the view is not the field's type. The quoted field name
    // is used only in those failure messages, so a renamed field should also be renamed here.
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mivBack'");
    target.mivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'mivBack'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mivBigBack'");
    target.mivBigBack = (ImageView) finder.castView(view, R.id.iv_bigBack, "field 'mivBigBack'");
    view = finder.findRequiredView(source, R.id.iv_end, "field 'mivEnd'");
    target.mivEnd = (ImageView) finder.castView(view, R.id.iv_end, "field 'mivEnd'");
    view = finder.findRequiredView(source, R.id.ll_bind_circle, "field 'mAllBindCircleNotice'");
    target.mAllBindCircleNotice = (AutoLinearLayout) finder.castView(view, R.id.ll_bind_circle, "field 'mAllBindCircleNotice'");
    view = finder.findRequiredView(source, R.id.rl_user_info, "field 'mArlUserInfo'");
    target.mArlUserInfo = (AutoRelativeLayout) finder.castView(view, R.id.rl_user_info, "field 'mArlUserInfo'");
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'mSdvHead'");
    target.mSdvHead = (SimpleDraweeView) finder.castView(view, R.id.sdv_head, "field 'mSdvHead'");
    view = finder.findRequiredView(source, R.id.tv_user_name, "field 'mTvGroupName'");
    target.mTvGroupName = (TextView) finder.castView(view, R.id.tv_user_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_say, "field 'mTvGroupSay'");
    target.mTvGroupSay = (TextView) finder.castView(view, R.id.tv_say, "field 'mTvGroupSay'");
    view = finder.findRequiredView(source, R.id.tv_member_num, "field 'mTvMemberNum'");
    target.mTvMemberNum = (TextView) finder.castView(view, R.id.tv_member_num, "field 'mTvMemberNum'");
    view = finder.findRequiredView(source, R.id.rl_check_all_member, "field 'mArlCheckAllMember'");
    target.mArlCheckAllMember = (AutoRelativeLayout) finder.castView(view, R.id.rl_check_all_member, "field 'mArlCheckAllMember'");
    view = finder.findRequiredView(source, R.id.ll_group_icon, "field 'mAllGroupMemberIcon'");
    target.mAllGroupMemberIcon = (AutoLinearLayout) finder.castView(view, R.id.ll_group_icon, "field 'mAllGroupMemberIcon'");
    view = finder.findRequiredView(source, R.id.tv_invite_line, "field 'mTvinviteLine'");
    target.mTvinviteLine = (TextView) finder.castView(view, R.id.tv_invite_line, "field 'mTvinviteLine'");
    view = finder.findRequiredView(source, R.id.all_invite_member, "field 'mAllInviteMember'");
    target.mAllInviteMember = (AutoLinearLayout) finder.castView(view, R.id.all_invite_member, "field 'mAllInviteMember'");
    view = finder.findRequiredView(source, R.id.all_find_chatting_records, "field 'mAllFindChattingRecords'");
    target.mAllFindChattingRecords = (AutoLinearLayout) finder.castView(view, R.id.all_find_chatting_records, "field 'mAllFindChattingRecords'");
    view = finder.findRequiredView(source, R.id.all_create_group_chat, "field 'mAllCreateGroupChat'");
    target.mAllCreateGroupChat = (AutoLinearLayout) finder.castView(view, R.id.all_create_group_chat, "field 'mAllCreateGroupChat'");
    view = finder.findRequiredView(source, R.id.all_report, "field 'mAllReport'");
    target.mAllReport = (AutoLinearLayout) finder.castView(view, R.id.all_report, "field 'mAllReport'");
    view = finder.findRequiredView(source, R.id.tv_quit, "field 'mTvQuit'");
    target.mTvQuit = (TextView) finder.castView(view, R.id.tv_quit, "field 'mTvQuit'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.tv_quan_line, "field 'mTvquanLine'");
    target.mTvquanLine = (TextView) finder.castView(view, R.id.tv_quan_line, "field 'mTvquanLine'");
    view = finder.findRequiredView(source, R.id.circle_ll_quan, "field 'mllquan'");
    target.mllquan = (AutoLinearLayout) finder.castView(view, R.id.circle_ll_quan, "field 'mllquan'");
    view = finder.findRequiredView(source, R.id.ll_message_data, "field 'mllMessageData'");
    target.mllMessageData = (AutoLinearLayout) finder.castView(view, R.id.ll_message_data, "field 'mllMessageData'");
    view = finder.findRequiredView(source, R.id.circle_fresco_quan, "field 'mMessageAvart'");
    target.mMessageAvart = (SimpleDraweeView) finder.castView(view, R.id.circle_fresco_quan, "field 'mMessageAvart'");
    view = finder.findRequiredView(source, R.id.tv_accessory_num, "field 'mAccessNum'");
    target.mAccessNum = (TextView) finder.castView(view, R.id.tv_accessory_num, "field 'mAccessNum'");
    view = finder.findRequiredView(source, R.id.tv_message_title, "field 'mMessagetitle'");
    target.mMessagetitle = (TextView) finder.castView(view, R.id.tv_message_title, "field 'mMessagetitle'");
    view = finder.findRequiredView(source, R.id.circle_quan_member, "field 'mMessageMember'");
    target.mMessageMember = (TextView) finder.castView(view, R.id.circle_quan_member, "field 'mMessageMember'");
    view = finder.findRequiredView(source, R.id.circle_quan_count, "field 'mMessageMemberCount'");
    target.mMessageMemberCount = (TextView) finder.castView(view, R.id.circle_quan_count, "field 'mMessageMemberCount'");
    view = finder.findRequiredView(source, R.id.tv_noMessage, "field 'mNoMessage'");
    target.mNoMessage = (TextView) finder.castView(view, R.id.tv_noMessage, "field 'mNoMessage'");
    // The caller keeps this object and calls unbind on it when the views should be released.
    return unbinder;
  }

  /**
   * Overridable factory for the unbinder; a subclass binder can return a subclass of InnerUnbinder
   * that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound activity until unbind is called, then drops it so a second unbind can be
   * detected.
   */
  protected static class InnerUnbinder<T extends GroupSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so calling it twice throws instead of silently
      // clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared before the reference is dropped, because the protected overload needs
      // the target to reach them.
      unbind(target);
      target = null;
    }

    /**
     * Nulls every field that bind assigned, in the same order, so the activity holds no view
     * references afterwards; a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mivBack = null;
      target.mivBigBack = null;
      target.mivEnd = null;
      target.mAllBindCircleNotice = null;
      target.mArlUserInfo = null;
      target.mSdvHead = null;
      target.mTvGroupName = null;
      target.mTvGroupSay = null;
      target.mTvMemberNum = null;
      target.mArlCheckAllMember = null;
      target.mAllGroupMemberIcon = null;
      target.mTvinviteLine = null;
      target.mAllInviteMember = null;
      target.mAllFindChattingRecords = null;
      target.mAllCreateGroupChat = null;
      target.mAllReport = null;
      target.mTvQuit = null;
      target.mLoadingFv = null;
      target.mTvquanLine = null;
      target.mllquan = null;
      target.mllMessageData = null;
      target.mMessageAvart = null;
      target.mAccessNum = null;
      target.mMessagetitle = null;
      target.mMessageMember = null;
      target.mMessageMemberCount = null;
      target.mNoMessage = null;
    }
  }
}
