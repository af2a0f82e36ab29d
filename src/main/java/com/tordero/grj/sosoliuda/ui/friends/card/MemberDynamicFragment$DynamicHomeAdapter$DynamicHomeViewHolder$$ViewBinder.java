/*
 * Wires the fifty-seven view fields of a DynamicHomeViewHolder from one item view and returns an
 * Unbinder that nulls them again. Every lookup in bind is required, so the item view passed in has
 * to carry all of these ids at once, each with the view class its field declares. bind writes
 * straight into the holder's fields in a fixed order, and the unbinder clears the same fields in
 * the same order. The InnerUnbinder keeps the holder until its unbind is called once; a second
 * call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends.card;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The type bound ties this binder to the holder class, whose fields must be reachable from this
 * package for the direct assignments below.
 */
public class MemberDynamicFragment$DynamicHomeAdapter$DynamicHomeViewHolder$$ViewBinder<T extends MemberDynamicFragment.DynamicHomeAdapter.DynamicHomeViewHolder>
  implements ViewBinder<T>
{
  /**
   * Each pair of statements finds one id in source and casts the view to the field's type before
   * storing it. The view local is reused for every pair and carries nothing from one pair to the
   * next.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source)
  {
    // Created first, so overriding createUnbinder in a subclass changes the returned object
    // without touching the lookups.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    target.mSvDynamicFemale = ((SimpleDraweeView)finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'"));
    // From here on, a failing lookup stops bind midway. For example, if sv_dynamic_male is
    // missing, mSvDynamicFemale is already set, every field after it keeps its old value, and no
    // unbinder reaches the caller.
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    target.mSvDynamicMale = ((SimpleDraweeView)finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'"));
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = ((TextView)finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'"));
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = ((TextView)finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'"));
    view = finder.findRequiredView(source, R.id.iv_delete, "field 'mIvDelete'");
    target.mIvDelete = ((ImageView)finder.castView(view, R.id.iv_delete, "field 'mIvDelete'"));
    view = finder.findRequiredView(source, R.id.al_edit_del, "field 'mAlEditDel'");
    target.mAlEditDel = ((AutoLinearLayout)finder.castView(view, R.id.al_edit_del, "field 'mAlEditDel'"));
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = ((AutoLinearLayout)finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'"));
    // The guide holder also binds tv_content, sv_bg_image, al_all, al_image and tv_top_line. Each
    // lookup searches only the source passed in, so the same id can appear in both item layouts
    // without clashing.
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = ((TextView)finder.castView(view, R.id.tv_content, "field 'mTvContent'"));
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'"));
    view = finder.findRequiredView(source, R.id.video_play_icon, "field 'mVideoPlayIcon'");
    target.mVideoPlayIcon = ((ImageView)finder.castView(view, R.id.video_play_icon, "field 'mVideoPlayIcon'"));
    // sv_bg_image1 is a separate id from sv_bg_image, and both must be present in the item view.
    view = finder.findRequiredView(source, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    target.mSvBgImage1 = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_image1, "field 'mSvBgImage1'"));
    view = finder.findRequiredView(source, R.id.rv_nine_pic, "field 'mRvNinePic'");
    target.mRvNinePic = ((NoScrollRecyclerView)finder.castView(view, R.id.rv_nine_pic, "field 'mRvNinePic'"));
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = ((TextView)finder.castView(view, R.id.tv_address, "field 'mTvAddress'"));
    view = finder.findRequiredView(source, R.id.al_address, "field 'mAlAddress'");
    target.mAlAddress = ((AutoLinearLayout)finder.castView(view, R.id.al_address, "field 'mAlAddress'"));
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = ((AutoLinearLayout)finder.castView(view, R.id.al_all, "field 'mAlAll'"));
    view = finder.findRequiredView(source, R.id.al_title, "field 'mAlTitle'");
    target.mAlTitle = ((AutoLinearLayout)finder.castView(view, R.id.al_title, "field 'mAlTitle'"));
    view = finder.findRequiredView(source, R.id.al_praise, "field 'mAlPraise'");
    target.mAlPraise = ((AutoLinearLayout)finder.castView(view, R.id.al_praise, "field 'mAlPraise'"));
    view = finder.findRequiredView(source, R.id.al_comment, "field 'mAlComment'");
    target.mAlComment = ((AutoLinearLayout)finder.castView(view, R.id.al_comment, "field 'mAlComment'"));
    view = finder.findRequiredView(source, R.id.al_show_comment, "field 'mAlShowComment'");
    target.mAlShowComment = ((AutoLinearLayout)finder.castView(view, R.id.al_show_comment, "field 'mAlShowComment'"));
    view = finder.findRequiredView(source, R.id.iv_praise, "field 'mIvPraise'");
    target.mIvPraise = ((ImageView)finder.castView(view, R.id.iv_praise, "field 'mIvPraise'"));
    view = finder.findRequiredView(source, R.id.tv_praise, "field 'mTvPraise'");
    target.mTvPraise = ((TextView)finder.castView(view, R.id.tv_praise, "field 'mTvPraise'"));
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = ((TextView)finder.castView(view, R.id.tv_comment, "field 'mTvComment'"));
    // Three comment-content fields and three more fields are each bound to their own id. Adding a
    // fourth row needs a new id, a new field, a new lookup here and a new line in unbind.
    view = finder.findRequiredView(source, R.id.tv_comment_content1, "field 'mTvCommentContent1'");
    target.mTvCommentContent1 = ((TextView)finder.castView(view, R.id.tv_comment_content1, "field 'mTvCommentContent1'"));
    view = finder.findRequiredView(source, R.id.tv_comment_content2, "field 'mTvCommentContent2'");
    target.mTvCommentContent2 = ((TextView)finder.castView(view, R.id.tv_comment_content2, "field 'mTvCommentContent2'"));
    view = finder.findRequiredView(source, R.id.tv_comment_content3, "field 'mTvCommentContent3'");
    target.mTvCommentContent3 = ((TextView)finder.castView(view, R.id.tv_comment_content3, "field 'mTvCommentContent3'"));
    view = finder.findRequiredView(source, R.id.tv_more1, "field 'mTvMore1'");
    target.mTvMore1 = ((TextView)finder.castView(view, R.id.tv_more1, "field 'mTvMore1'"));
    view = finder.findRequiredView(source, R.id.tv_more2, "field 'mTvMore2'");
    target.mTvMore2 = ((TextView)finder.castView(view, R.id.tv_more2, "field 'mTvMore2'"));
    view = finder.findRequiredView(source, R.id.tv_more3, "field 'mTvMore3'");
    target.mTvMore3 = ((TextView)finder.castView(view, R.id.tv_more3, "field 'mTvMore3'"));
    view = finder.findRequiredView(source, R.id.tv_more, "field 'mTvMore'");
    target.mTvMore = ((TextView)finder.castView(view, R.id.tv_more, "field 'mTvMore'"));
    view = finder.findRequiredView(source, R.id.tv_comment_add, "field 'mTvCommentAdd'");
    target.mTvCommentAdd = ((TextView)finder.castView(view, R.id.tv_comment_add, "field 'mTvCommentAdd'"));
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = ((TextView)finder.castView(view, R.id.tv_divider, "field 'mTvDivider'"));
    // The field is spelled mTvSubectTitle while the id is tv_subject_title. The quoted string
    // follows the field name, so an error message says mTvSubectTitle, and a search for one name
    // will not find the other.
    view = finder.findRequiredView(source, R.id.tv_subject_title, "field 'mTvSubectTitle'");
    target.mTvSubectTitle = ((TextView)finder.castView(view, R.id.tv_subject_title, "field 'mTvSubectTitle'"));
    view = finder.findRequiredView(source, R.id.tv_subject_detail, "field 'mTvSubectDetail'");
    target.mTvSubectDetail = ((TextView)finder.castView(view, R.id.tv_subject_detail, "field 'mTvSubectDetail'"));
    // The xana_share ids feed fields named mTvXanaShareTitle, mTvXanaShareFrom and mXanaShareImg,
    // so here too the id and field names differ.
    view = finder.findRequiredView(source, R.id.xana_share_title, "field 'mTvXanaShareTitle'");
    target.mTvXanaShareTitle = ((TextView)finder.castView(view, R.id.xana_share_title, "field 'mTvXanaShareTitle'"));
    view = finder.findRequiredView(source, R.id.xana_share_from, "field 'mTvXanaShareFrom'");
    target.mTvXanaShareFrom = ((TextView)finder.castView(view, R.id.xana_share_from, "field 'mTvXanaShareFrom'"));
    view = finder.findRequiredView(source, R.id.sv_bg_subject, "field 'mSvBgSubject'");
    target.mSvBgSubject = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_subject, "field 'mSvBgSubject'"));
    view = finder.findRequiredView(source, R.id.sv_bg_record, "field 'mSvBgRecord'");
    target.mSvBgRecord = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_record, "field 'mSvBgRecord'"));
    view = finder.findRequiredView(source, R.id.sv_bg_video, "field 'mSvBgVideo'");
    target.mSvBgVideo = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_video, "field 'mSvBgVideo'"));
    view = finder.findRequiredView(source, R.id.xana_share_image, "field 'mXanaShareImg'");
    target.mXanaShareImg = ((SimpleDraweeView)finder.castView(view, R.id.xana_share_image, "field 'mXanaShareImg'"));
    view = finder.findRequiredView(source, R.id.sv_bg_map_red, "field 'mSvBgMapRed'");
    target.mSvBgMapRed = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_map_red, "field 'mSvBgMapRed'"));
    // From here, several fields keep the id's own snake_case name while others use the m prefix.
    // All are assigned and cleared the same way; only the naming style differs.
    view = finder.findRequiredView(source, R.id.fl_red_bg, "field 'fl_red_bg'");
    target.fl_red_bg = ((FrameLayout)finder.castView(view, R.id.fl_red_bg, "field 'fl_red_bg'"));
    view = finder.findRequiredView(source, R.id.sv_bg_advert, "field 'sv_bg_advert'");
    target.sv_bg_advert = ((SimpleDraweeView)finder.castView(view, R.id.sv_bg_advert, "field 'sv_bg_advert'"));
    view = finder.findRequiredView(source, R.id.al_subject, "field 'mAlSubject'");
    target.mAlSubject = ((AutoLinearLayout)finder.castView(view, R.id.al_subject, "field 'mAlSubject'"));
    view = finder.findRequiredView(source, R.id.al_xana_share, "field 'mAlXanaShare'");
    target.mAlXanaShare = ((AutoLinearLayout)finder.castView(view, R.id.al_xana_share, "field 'mAlXanaShare'"));
    view = finder.findRequiredView(source, R.id.al_map_red, "field 'mAlMapRed'");
    target.mAlMapRed = ((AutoLinearLayout)finder.castView(view, R.id.al_map_red, "field 'mAlMapRed'"));
    view = finder.findRequiredView(source, R.id.al_get_map_red, "field 'mAlGetMapRed'");
    target.mAlGetMapRed = ((AutoLinearLayout)finder.castView(view, R.id.al_get_map_red, "field 'mAlGetMapRed'"));
    view = finder.findRequiredView(source, R.id.al_address_praise, "field 'al_address_praise'");
    target.al_address_praise = ((AutoLinearLayout)finder.castView(view, R.id.al_address_praise, "field 'al_address_praise'"));
    view = finder.findRequiredView(source, R.id.al_advert_state, "field 'al_advert_state'");
    target.al_advert_state = ((AutoLinearLayout)finder.castView(view, R.id.al_advert_state, "field 'al_advert_state'"));
    view = finder.findRequiredView(source, R.id.al_advert, "field 'al_advert'");
    target.al_advert = ((AutoLinearLayout)finder.castView(view, R.id.al_advert, "field 'al_advert'"));
    view = finder.findRequiredView(source, R.id.tv_map_red_city, "field 'mTvMapRedCity'");
    target.mTvMapRedCity = ((TextView)finder.castView(view, R.id.tv_map_red_city, "field 'mTvMapRedCity'"));
    // Both map-red text fields are required like the rest, so the item view needs them even though
    // they sit beside the advert fields in this list.
    view = finder.findRequiredView(source, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    target.mTvRedGetNum = ((TextView)finder.castView(view, R.id.tv_red_get_num, "field 'mTvRedGetNum'"));
    view = finder.findRequiredView(source, R.id.tv_tag_advert, "field 'tv_tag_advert'");
    target.tv_tag_advert = ((TextView)finder.castView(view, R.id.tv_tag_advert, "field 'tv_tag_advert'"));
    view = finder.findRequiredView(source, R.id.tv_advert_title, "field 'tv_advert_title'");
    target.tv_advert_title = ((TextView)finder.castView(view, R.id.tv_advert_title, "field 'tv_advert_title'"));
    view = finder.findRequiredView(source, R.id.tv_advert_content, "field 'tv_advert_content'");
    target.tv_advert_content = ((TextView)finder.castView(view, R.id.tv_advert_content, "field 'tv_advert_content'"));
    view = finder.findRequiredView(source, R.id.tv_advert_state, "field 'tv_advert_state'");
    target.tv_advert_state = ((TextView)finder.castView(view, R.id.tv_advert_state, "field 'tv_advert_state'"));
    // The id al_image goes into a field named al_image here, whereas the guide holder stores the
    // same id in mAlImage.
    view = finder.findRequiredView(source, R.id.al_image, "field 'al_image'");
    target.al_image = ((AutoLinearLayout)finder.castView(view, R.id.al_image, "field 'al_image'"));
    // tv_top_line is the last lookup; once it succeeds every field is set and the unbinder made at
    // the start is returned.
    view = finder.findRequiredView(source, R.id.tv_top_line, "field 'mTvTopLine'");
    target.mTvTopLine = ((TextView)finder.castView(view, R.id.tv_top_line, "field 'mTvTopLine'"));
    return unbinder;
  }
  
  /**
   * A subclass binder can override this to return a subclass of InnerUnbinder whose unbind(T) also
   * clears fields that subclass adds.
   */
  protected InnerUnbinder<T> createUnbinder(T target)
  {
    return new InnerUnbinder<>(target);
  }
  
  protected static class InnerUnbinder<T extends MemberDynamicFragment.DynamicHomeAdapter.DynamicHomeViewHolder>
    implements Unbinder
  {
    /**
     * This is the unbinder's only link to the holder; nulling it after unbind drops this
     * unbinder's reference to the holder.
     */
    private T target;
    
    protected InnerUnbinder(T target)
    {
      this.target = target;
    }
    
    /**
     * Declared final so the once-only check cannot be bypassed; it hands the clearing to unbind(T)
     * and only then forgets the target.
     */
    @Override
    public final void unbind()
    {
      // A null target here means a previous unbind already cleared the fields, so this call fails
      // instead of doing nothing.
      if (this.target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(this.target);
      // This is cleared after the fields, so if unbind(T) throws, the target stays set and unbind
      // can be called again.
      this.target = null;
    }
    
    /**
     * Sets each of the fifty-seven fields back to null in the same order bind assigned them. A
     * field added to bind but not here keeps its view after unbinding.
     */
    protected void unbind(T target)
    {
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
      // None of these fields is read while clearing, so the order among these lines does not
      // matter; matching bind's order only makes it easy to check that nothing is missed.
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
      // The snake_case fields are cleared just like the m-prefixed ones.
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
      // mTvTopLine is the last field cleared, matching the last one bound, which closes the
      // one-to-one list with bind.
      target.mTvTopLine = null;
    }
  }
}
