/*
 * Connects a DynamicHomeViewHolder's view fields to the child views of its item layout through
 * ButterKnife, and later disconnects them. bind looks up each required ID in the source with the
 * Finder, casts the view to the field's declared type and stores it on the holder. It then returns
 * an InnerUnbinder that already holds the target. Calling unbind on that object nulls every field
 * bind set, and only one call is allowed, since a second one throws. createUnbinder and the
 * protected unbind(T) are the points a subclass can override to add fields to both steps.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * The type bound lets this code write straight into the holder's fields, so those fields must be
 * visible from this package and can't be private. T may also be a subclass of the holder.
 */
public class FriendCircleFragmentNew$DynamicHomeAdapter$DynamicHomeViewHolder$$ViewBinder<T extends FriendCircleFragmentNew.DynamicHomeAdapter.DynamicHomeViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup, but it reaches the caller only if every lookup
    // below succeeds. If one throws, the fields assigned before it stay set and no unbinder is
    // returned to clear them.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One scratch variable is reused for every lookup. Each pair of lines below first finds a
    // view, then casts and stores it.
    View view;
    // findRequiredView throws instead of returning null when the ID is missing from source, and
    // the quoted description names the field in that error. A layout lacking any of these IDs
    // therefore fails the whole bind at the first missing one.
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    // castView takes its result type from the field being assigned. If the found view isn't of
    // that type, it fails with the same field description instead of a bare ClassCastException.
    target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = finder.castView(view, R.id.iv_delete, "field 'mIvDelete'");
    view = finder.findRequiredView(source, R.id.al_edit_del, "field 'mAlEditDel'");
    target.mAlEditDel = finder.castView(view, R.id.al_edit_del, "field 'mAlEditDel'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    view = finder.findRequiredView(source, R.id.video_play_icon, "field 'mVideoPlayIcon'");
    target.mVideoPlayIcon = finder.castView(view, R.id.video_play_icon, "field 'mVideoPlayIcon'");
    view = finder.findRequiredView(source, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    target.mSvBgImage1 = finder.castView(view, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    view = finder.findRequiredView(source, R.id.rv_nine_pic, "field 'mRvNinePic'");
    target.mRvNinePic = finder.castView(view, R.id.rv_nine_pic, "field 'mRvNinePic'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.al_address, "field 'mAlAddress'");
    target.mAlAddress = finder.castView(view, R.id.al_address, "field 'mAlAddress'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.al_title, "field 'mAlTitle'");
    target.mAlTitle = finder.castView(view, R.id.al_title, "field 'mAlTitle'");
    view = finder.findRequiredView(source, R.id.al_praise, "field 'mAlPraise'");
    target.mAlPraise = finder.castView(view, R.id.al_praise, "field 'mAlPraise'");
    view = finder.findRequiredView(source, R.id.al_comment, "field 'mAlComment'");
    target.mAlComment = finder.castView(view, R.id.al_comment, "field 'mAlComment'");
    view = finder.findRequiredView(source, R.id.al_show_comment, "field 'mAlShowComment'");
    target.mAlShowComment = finder.castView(view, R.id.al_show_comment, "field 'mAlShowComment'");
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
    target.mIvPraise = finder.castView(view, R.id.iv_praise, "field 'mIvPraise'");
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = finder.castView(view, R.id.tv_praise, "field 'mTvPraise'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    // Each numbered field maps to its own ID, so the layout must contain all of them for bind to
    // finish.
    view = finder.findRequiredView(source, R.id.tv_comment_content1, "field 'mTvCommentContent1'");
    target.mTvCommentContent1 = finder.castView(view, R.id.tv_comment_content1, "field 'mTvCommentContent1'");
    view = finder.findRequiredView(source, R.id.tv_comment_content2, "field 'mTvCommentContent2'");
    target.mTvCommentContent2 = finder.castView(view, R.id.tv_comment_content2, "field 'mTvCommentContent2'");
    view = finder.findRequiredView(source, R.id.tv_comment_content3, "field 'mTvCommentContent3'");
    target.mTvCommentContent3 = finder.castView(view, R.id.tv_comment_content3, "field 'mTvCommentContent3'");
    view = finder.findRequiredView(source, R.id.tv_more1, "field 'mTvMore1'");
    target.mTvMore1 = finder.castView(view, R.id.tv_more1, "field 'mTvMore1'");
    view = finder.findRequiredView(source, R.id.tv_more2, "field 'mTvMore2'");
    target.mTvMore2 = finder.castView(view, R.id.tv_more2, "field 'mTvMore2'");
    view = finder.findRequiredView(source, R.id.tv_more3, "field 'mTvMore3'");
    target.mTvMore3 = finder.castView(view, R.id.tv_more3, "field 'mTvMore3'");
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = finder.castView(view, R.id.tv_more, "field 'mTvMore'");
    view = finder.findRequiredView(source, R.id.tv_comment_add, "field 'mTvCommentAdd'");
    target.mTvCommentAdd = finder.castView(view, R.id.tv_comment_add, "field 'mTvCommentAdd'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    // The description string follows the field name, not the ID, so an error for tv_subject_title
    // reports mTvSubectTitle. Keep the two in step when renaming the field.
    view = finder.findRequiredView(source, R.id.tv_subject_title, "field 'mTvSubectTitle'");
    target.mTvSubectTitle = finder.castView(view, R.id.tv_subject_title, "field 'mTvSubectTitle'");
    view = finder.findRequiredView(source, R.id.tv_subject_detail, "field 'mTvSubectDetail'");
    target.mTvSubectDetail = finder.castView(view, R.id.tv_subject_detail, "field 'mTvSubectDetail'");
    // Here too the ID and the field name differ, and only the field name appears in error
    // messages.
    view = finder.findRequiredView(source, R.id.xana_share_title, "field 'mTvXanaShareTitle'");
    target.mTvXanaShareTitle = finder.castView(view, R.id.xana_share_title, "field 'mTvXanaShareTitle'");
    view = finder.findRequiredView(source, R.id.xana_share_from, "field 'mTvXanaShareFrom'");
    target.mTvXanaShareFrom = finder.castView(view, R.id.xana_share_from, "field 'mTvXanaShareFrom'");
    view = finder.findRequiredView(source, R.id.sv_bg_subject, "field 'mSvBgSubject'");
    target.mSvBgSubject = finder.castView(view, R.id.sv_bg_subject, "field 'mSvBgSubject'");
    view = finder.findRequiredView(source, R.id.sv_bg_record, "field 'mSvBgRecord'");
    target.mSvBgRecord = finder.castView(view, R.id.sv_bg_record, "field 'mSvBgRecord'");
    view = finder.findRequiredView(source, R.id.sv_bg_video, "field 'mSvBgVideo'");
    target.mSvBgVideo = finder.castView(view, R.id.sv_bg_video, "field 'mSvBgVideo'");
    view = finder.findRequiredView(source, R.id.xana_share_image, "field 'mXanaShareImg'");
    target.mXanaShareImg = finder.castView(view, R.id.xana_share_image, "field 'mXanaShareImg'");
    view = finder.findRequiredView(source, R.id.sv_bg_map_red, "field 'mSvBgMapRed'");
    target.mSvBgMapRed = finder.castView(view, R.id.sv_bg_map_red, "field 'mSvBgMapRed'");
    // Fields without the m prefix follow the same find-then-cast pattern; only the description
    // text changes with the name.
    view = finder.findRequiredView(source, R.id.fl_red_bg, "field 'fl_red_bg'");
    target.fl_red_bg = finder.castView(view, R.id.fl_red_bg, "field 'fl_red_bg'");
    view = finder.findRequiredView(source, R.id.sv_bg_advert, "field 'sv_bg_advert'");
    target.sv_bg_advert = finder.castView(view, R.id.sv_bg_advert, "field 'sv_bg_advert'");
    view = finder.findRequiredView(source, R.id.al_subject, "field 'mAlSubject'");
    target.mAlSubject = finder.castView(view, R.id.al_subject, "field 'mAlSubject'");
    view = finder.findRequiredView(source, R.id.al_xana_share, "field 'mAlXanaShare'");
    target.mAlXanaShare = finder.castView(view, R.id.al_xana_share, "field 'mAlXanaShare'");
    view = finder.findRequiredView(source, R.id.al_map_red, "field 'mAlMapRed'");
    target.mAlMapRed = finder.castView(view, R.id.al_map_red, "field 'mAlMapRed'");
    view = finder.findRequiredView(source, R.id.al_get_map_red, "field 'mAlGetMapRed'");
    target.mAlGetMapRed = finder.castView(view, R.id.al_get_map_red, "field 'mAlGetMapRed'");
    view = finder.findRequiredView(source, R.id.al_address_praise, "field 'al_address_praise'");
    target.al_address_praise = finder.castView(view, R.id.al_address_praise, "field 'al_address_praise'");
    view = finder.findRequiredView(source, R.id.al_advert_state, "field 'al_advert_state'");
    target.al_advert_state = finder.castView(view, R.id.al_advert_state, "field 'al_advert_state'");
    view = finder.findRequiredView(source, R.id.al_advert, "field 'al_advert'");
    target.al_advert = finder.castView(view, R.id.al_advert, "field 'al_advert'");
    view = finder.findRequiredView(source, R.id.tv_map_red_city, "field 'mTvMapRedCity'");
    target.mTvMapRedCity = finder.castView(view, R.id.tv_map_red_city, "field 'mTvMapRedCity'");
    view = finder.findRequiredView(source, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    target.mTvRedGetNum = finder.castView(view, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    view = finder.findRequiredView(source, R.id.tv_tag_advert, "field 'tv_tag_advert'");
    target.tv_tag_advert = finder.castView(view, R.id.tv_tag_advert, "field 'tv_tag_advert'");
    view = finder.findRequiredView(source, R.id.tv_advert_title, "field 'tv_advert_title'");
    target.tv_advert_title = finder.castView(view, R.id.tv_advert_title, "field 'tv_advert_title'");
    view = finder.findRequiredView(source, R.id.tv_advert_content, "field 'tv_advert_content'");
    target.tv_advert_content = finder.castView(view, R.id.tv_advert_content, "field 'tv_advert_content'");
    view = finder.findRequiredView(source, R.id.tv_advert_state, "field 'tv_advert_state'");
    target.tv_advert_state = finder.castView(view, R.id.tv_advert_state, "field 'tv_advert_state'");
    view = finder.findRequiredView(source, R.id.al_image, "field 'al_image'");
    target.al_image = finder.castView(view, R.id.al_image, "field 'al_image'");
    // Reaching this line means all 56 views were found and cast. The returned unbinder is the
    // caller's only handle for clearing them again.
    return unbinder;
  }

  /**
   * It is protected so that a binder for a subclass holder can return its own InnerUnbinder that
   * also clears extra fields. The default simply wraps the target as given.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Being a static nested class, it keeps no reference to the binder, only to the target it was
   * given.
   */
  protected static class InnerUnbinder<T extends FriendCircleFragmentNew.DynamicHomeAdapter.DynamicHomeViewHolder> implements Unbinder {
    /**
     * Stays non-null until unbind runs; null afterwards marks the bindings as cleared.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds the target already nulled by the first and fails here, which makes
      // unbind a one-time operation.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clearing goes through the overridable hook, so fields added by a subclass are nulled
      // before the reference is dropped.
      unbind(target);
      // Dropping the reference stops the unbinder from keeping the holder reachable, and it makes
      // the check above trip on any later call.
      target = null;
    }

    /**
     * Sets each field that bind assigns back to null, in the same order. It touches only the
     * holder's references, not the views themselves. A field added to bind needs a matching line
     * here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mSvDynamicFemale = null;
      target.mSvDynamicMale = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mIvDelete = null;
      target.mAlEditDel = null;
      target.mAlUserInfo = null;
      target.mTvContent = null;
      target.mSvBgImage = null;
      target.mVideoPlayIcon = null;
      target.mSvBgImage1 = null;
      target.mRvNinePic = null;
      target.mTvAddress = null;
      target.mAlAddress = null;
      target.mAlAll = null;
      target.mAlTitle = null;
      target.mAlPraise = null;
      target.mAlComment = null;
      target.mAlShowComment = null;
      target.mIvPraise = null;
      target.mTvPraise = null;
      target.mTvComment = null;
      target.mTvCommentContent1 = null;
      target.mTvCommentContent2 = null;
      target.mTvCommentContent3 = null;
      target.mTvMore1 = null;
      target.mTvMore2 = null;
      target.mTvMore3 = null;
      target.mTvMore = null;
      target.mTvCommentAdd = null;
      target.mTvDivider = null;
      target.mTvSubectTitle = null;
      target.mTvSubectDetail = null;
      target.mTvXanaShareTitle = null;
      target.mTvXanaShareFrom = null;
      target.mSvBgSubject = null;
      target.mSvBgRecord = null;
      target.mSvBgVideo = null;
      target.mXanaShareImg = null;
      target.mSvBgMapRed = null;
      target.fl_red_bg = null;
      target.sv_bg_advert = null;
      target.mAlSubject = null;
      target.mAlXanaShare = null;
      target.mAlMapRed = null;
      target.mAlGetMapRed = null;
      target.al_address_praise = null;
      target.al_advert_state = null;
      target.al_advert = null;
      target.mTvMapRedCity = null;
      target.mTvRedGetNum = null;
      target.tv_tag_advert = null;
      target.tv_advert_title = null;
      target.tv_advert_content = null;
      target.tv_advert_state = null;
      target.al_image = null;
    }
  }
}
