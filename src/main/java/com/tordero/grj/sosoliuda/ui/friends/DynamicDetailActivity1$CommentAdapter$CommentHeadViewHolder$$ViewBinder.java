/*
 * Binds the views of a comment-list header row into a CommentHeadViewHolder and returns an
 * Unbinder that clears them. bind walks thirty-three ids in the source, casts each found view to
 * the matching holder field's type and assigns it. InnerUnbinder holds the holder from bind until
 * its single unbind call, which nulls the same thirty-three fields and then forgets the holder. As
 * in the activity's binder, a missing or mistyped view makes bind fail, and unbinding twice
 * throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.FlowLayout;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class DynamicDetailActivity1$CommentAdapter$CommentHeadViewHolder$$ViewBinder<T extends DynamicDetailActivity1.CommentAdapter.CommentHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Built before any field is touched; if a later lookup throws, the earlier fields stay set on
    // the holder and no unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    // Each castView infers its target type from the assigned field, so changing a field's type in
    // the holder changes what the layout must contain under that id.
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.sv_dynamic, "field 'mSvDynamic'");
    target.mSvDynamic = finder.castView(view, R.id.sv_dynamic, "field 'mSvDynamic'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.video_play_icon, "field 'mPlayVideoIcon'");
    target.mPlayVideoIcon = finder.castView(view, R.id.video_play_icon, "field 'mPlayVideoIcon'");
    // sv_bg_image1 here and sv_bg_image further down are separate ids bound to separate fields,
    // and both are required, so the layout must contain both.
    view = finder.findRequiredView(source, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    target.mSvBgImage1 = finder.castView(view, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    view = finder.findRequiredView(source, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    target.mTvRedGetNum = finder.castView(view, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'mTvDanwei'");
    target.mTvDanwei = finder.castView(view, R.id.tv_danwei, "field 'mTvDanwei'");
    view = finder.findRequiredView(source, R.id.iv_money_flag, "field 'mIvMoneyFlag'");
    target.mIvMoneyFlag = finder.castView(view, R.id.iv_money_flag, "field 'mIvMoneyFlag'");
    view = finder.findRequiredView(source, R.id.tv_money_detail, "field 'mTvMoneyDetail'");
    target.mTvMoneyDetail = finder.castView(view, R.id.tv_money_detail, "field 'mTvMoneyDetail'");
    view = finder.findRequiredView(source, R.id.al_open_red_packet, "field 'mAlOpenRedPacket'");
    target.mAlOpenRedPacket = finder.castView(view, R.id.al_open_red_packet, "field 'mAlOpenRedPacket'");
    view = finder.findRequiredView(source, R.id.fl_bg_image, "field 'mFlBgImage'");
    target.mFlBgImage = finder.castView(view, R.id.fl_bg_image, "field 'mFlBgImage'");
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    // The nine-picture list is bound only as a view here; any adapter or layout manager for it has
    // to be set by the holder's own code after bind.
    view = finder.findRequiredView(source, R.id.rv_nine_pic, "field 'mRvNinePic'");
    target.mRvNinePic = finder.castView(view, R.id.rv_nine_pic, "field 'mRvNinePic'");
    view = finder.findRequiredView(source, R.id.al_item_all, "field 'mAlItemAll'");
    target.mAlItemAll = finder.castView(view, R.id.al_item_all, "field 'mAlItemAll'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress'");
    target.mIvAddress = finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.iv_add_comment, "field 'mIvAddComment'");
    target.mIvAddComment = finder.castView(view, R.id.iv_add_comment, "field 'mIvAddComment'");
    view = finder.findRequiredView(source, R.id.al_add_comment, "field 'mAlAddComment'");
    target.mAlAddComment = finder.castView(view, R.id.al_add_comment, "field 'mAlAddComment'");
    view = finder.findRequiredView(source, R.id.iv_isDianzan, "field 'mIvIsDianzan'");
    target.mIvIsDianzan = finder.castView(view, R.id.iv_isDianzan, "field 'mIvIsDianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    target.mTvDianzanNum = finder.castView(view, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    view = finder.findRequiredView(source, R.id.al_dianzan, "field 'mAlDianzan'");
    target.mAlDianzan = finder.castView(view, R.id.al_dianzan, "field 'mAlDianzan'");
    view = finder.findRequiredView(source, R.id.tv_comment_number, "field 'mTvCommentNumber'");
    target.mTvCommentNumber = finder.castView(view, R.id.tv_comment_number, "field 'mTvCommentNumber'");
    view = finder.findRequiredView(source, R.id.al_comment, "field 'mAlComment'");
    target.mAlComment = finder.castView(view, R.id.al_comment, "field 'mAlComment'");
    // al_no_comment is required like every other id here, so a layout variant that leaves it out
    // fails in bind instead of yielding a null field.
    view = finder.findRequiredView(source, R.id.al_no_comment, "field 'mAlNoComment'");
    target.mAlNoComment = finder.castView(view, R.id.al_no_comment, "field 'mAlNoComment'");
    view = finder.findRequiredView(source, R.id.al_address_all, "field 'mAlAddressAll'");
    target.mAlAddressAll = finder.castView(view, R.id.al_address_all, "field 'mAlAddressAll'");
    view = finder.findRequiredView(source, R.id.al_more_praise, "field 'mAlMorePraise'");
    target.mAlMorePraise = finder.castView(view, R.id.al_more_praise, "field 'mAlMorePraise'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_no, "field 'mTvDianzanNo'");
    target.mTvDianzanNo = finder.castView(view, R.id.tv_dianzan_no, "field 'mTvDianzanNo'");
    view = finder.findRequiredView(source, R.id.iv_dianzan_more, "field 'mIvDianzanMore'");
    target.mIvDianzanMore = finder.castView(view, R.id.iv_dianzan_more, "field 'mIvDianzanMore'");
    // Lookups are limited to source, so this row's tv_comment does not collide with the same id
    // used by the comment row binder on its own row view.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    // The unbinder is returned only after all thirty-three fields have been assigned.
    return unbinder;
  }

  /**
   * Protected so a subclass binder can supply an InnerUnbinder subclass that clears additional
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Bound to the same holder type as bind, so unbind(T) can reach every field that bind assigned.
   */
  protected static class InnerUnbinder<T extends DynamicDetailActivity1.CommentAdapter.CommentHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and makes this unbinder single-use.
      target = null;
    }

    /**
     * Nulls the fields in bind's order; keep this list in step with bind, since a field left out
     * keeps its view reference after unbinding.
     */
    protected void unbind(T target) {
      target.mWebview = null;
      target.mSvDynamic = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mAlUserInfo = null;
      target.mTvContent = null;
      target.mPlayVideoIcon = null;
      target.mSvBgImage1 = null;
      target.mTvRedGetNum = null;
      target.mTvDanwei = null;
      target.mIvMoneyFlag = null;
      target.mTvMoneyDetail = null;
      target.mAlOpenRedPacket = null;
      target.mFlBgImage = null;
      target.mSvBgImage = null;
      target.mRvNinePic = null;
      target.mAlItemAll = null;
      target.mIvAddress = null;
      target.mTvAddress = null;
      target.mIvAddComment = null;
      target.mAlAddComment = null;
      target.mIvIsDianzan = null;
      target.mTvDianzanNum = null;
      target.mAlDianzan = null;
      target.mTvCommentNumber = null;
      target.mAlComment = null;
      target.mAlNoComment = null;
      target.mAlAddressAll = null;
      target.mAlMorePraise = null;
      target.mTvDianzanNo = null;
      target.mIvDianzanMore = null;
      target.mTvComment = null;
      target.flow_layout = null;
    }
  }
}
