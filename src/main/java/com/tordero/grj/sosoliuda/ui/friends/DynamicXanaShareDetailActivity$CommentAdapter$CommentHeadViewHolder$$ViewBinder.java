/*
 * Wires the header row of DynamicXanaShareDetailActivity's comment list to its holder's fields.
 * bind takes the row as source, looks up 36 IDs in a fixed order, casts each view to the holder
 * field's declared type and assigns it. castView checks each type at bind time, so a layout whose
 * view for an ID has another type fails here, not when the field is first used. The returned
 * InnerUnbinder keeps the holder, and its single permitted unbind nulls those same 36 fields.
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

public class DynamicXanaShareDetailActivity$CommentAdapter$CommentHeadViewHolder$$ViewBinder<T extends DynamicXanaShareDetailActivity.CommentAdapter.CommentHeadViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first, but it is only handed back after all 36 lookups succeed. If
    // any lookup throws, the holder is left with only the fields before the failing ID set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each pair of lines looks up one ID under source and then casts it. The quoted string is used
    // only in the exception message for a missing ID or a wrong view type, so it should name the
    // field it fills.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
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
    // sv_bg_image1 here and sv_bg_image further down are separate IDs, bound to the separate
    // fields mSvBgImage1 and mSvBgImage. Keep each ID paired with its own field when editing
    // either line.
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
    // This lookup and the two before it fill mSvBgImage, mFlBgImage and mAlOpenRedPacket. Each is
    // required like every other ID here, so a header layout without any one of them fails at bind.
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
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
    // R.id.tv_comment is also the only ID the CommentViewHolder binder binds. The search runs only
    // under this row's source, so each holder gets the view inside its own row.
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.flow_layout, "field 'flow_layout'");
    target.flow_layout = finder.castView(view, R.id.flow_layout, "field 'flow_layout'");
    // These four lookups fill the mXanaShare fields. They are required like the rest, so the
    // header layout must contain all four IDs.
    view = finder.findRequiredView(source, R.id.item_dy_xana_share_layout, "field 'mXanaShareLayout'");
    target.mXanaShareLayout = finder.castView(view, R.id.item_dy_xana_share_layout, "field 'mXanaShareLayout'");
    view = finder.findRequiredView(source, R.id.xana_share_img, "field 'mXanaShareImg'");
    target.mXanaShareImg = finder.castView(view, R.id.xana_share_img, "field 'mXanaShareImg'");
    view = finder.findRequiredView(source, R.id.xana_share_sumary, "field 'mXanaShareSumary'");
    target.mXanaShareSumary = finder.castView(view, R.id.xana_share_sumary, "field 'mXanaShareSumary'");
    view = finder.findRequiredView(source, R.id.xana_share_from, "field 'mXanaShareFrom'");
    target.mXanaShareFrom = finder.castView(view, R.id.xana_share_from, "field 'mXanaShareFrom'");
    // By this point all 36 fields are non-null and of their declared types.
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass that clears extra
   * fields in unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * Holds the header holder between bind and unbind. Its type bound matches the binder's, so
   * unbind(T) can reach every field that bind set.
   */
  protected static class InnerUnbinder<T extends DynamicXanaShareDetailActivity.CommentAdapter.CommentHeadViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws here instead of silently running twice, so each unbinder clears
      // its holder once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the holder reachable after
      // clearing.
      target = null;
    }

    /**
     * Nulls the same 36 fields in the same order bind set them. A field added to bind needs a
     * matching line here, or it keeps its view after unbind.
     */
    protected void unbind(T target) {
      target.mWebview = null;
      target.mSvDynamic = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mAlUserInfo = null;
      target.mTvContent = null;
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
      target.mXanaShareLayout = null;
      target.mXanaShareImg = null;
      target.mXanaShareSumary = null;
      target.mXanaShareFrom = null;
    }
  }
}
