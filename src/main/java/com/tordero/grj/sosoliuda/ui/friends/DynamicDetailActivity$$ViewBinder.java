/*
 * Assigns every @BindView field of DynamicDetailActivity from a view tree and clears the same
 * fields again. bind looks up each view by its R.id in source, casts it to the field's declared
 * type and stores it in the target, then returns an InnerUnbinder that holds the target. A later
 * unbind() call on that object sets each of those fields back to null and drops its own reference
 * to the target. The lookups and the null-outs must stay in step with the activity's @BindView
 * declarations, because a field missing from either list is left bound or left unset.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

// Generated code from Butter Knife. Do not modify!
public class DynamicDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity> implements ViewBinder<T> {
  /**
   * Runs the lookups in a fixed sequence. Each view is fetched with findRequiredView and then cast
   * with castView, and the result goes straight into the matching package-private field of target.
   * A lookup that fails throws and aborts bind part-way, so the fields before it are assigned and
   * the fields after it are not.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup so it can be returned once all fields are set;
    // createUnbinder is the hook a subclass can override to supply its own InnerUnbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with this id exists in source. The quoted "field '...'"
    // text names the target field in that error message, so the message points at the declaration
    // to check.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    // castView fails when the found view is not an ActionBar. The widget class in the layout must
    // therefore match the field type, not just the id.
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sv_dynamic, "field 'mSvDynamic'");
    target.mSvDynamic = (SimpleDraweeView) finder.castView(view, R.id.sv_dynamic, "field 'mSvDynamic'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = (TextView) finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = (TextView) finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    // Both sv_bg_image and sv_bg_image1 are required, so the layout must contain both views even
    // though the activity shows at most one of them at a time through visibility.
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = (SimpleDraweeView) finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    view = finder.findRequiredView(source, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    target.mSvBgImage1 = (SimpleDraweeView) finder.castView(view, R.id.sv_bg_image1, "field 'mSvBgImage1'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = (TextView) finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress'");
    target.mIvAddress = (ImageView) finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    target.mTvDianzanNum = (TextView) finder.castView(view, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    view = finder.findRequiredView(source, R.id.al_dianzan, "field 'mAlDianzan'");
    target.mAlDianzan = (AutoLinearLayout) finder.castView(view, R.id.al_dianzan, "field 'mAlDianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'mTvDianzan'");
    target.mTvDianzan = (TextView) finder.castView(view, R.id.tv_dianzan, "field 'mTvDianzan'");
    view = finder.findRequiredView(source, R.id.rv_dianzan, "field 'mRvDianzan'");
    target.mRvDianzan = (NoScrollRecyclerView) finder.castView(view, R.id.rv_dianzan, "field 'mRvDianzan'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = (TextView) finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_divider_comment, "field 'tv_divider_comment'");
    target.tv_divider_comment = (TextView) finder.castView(view, R.id.tv_divider_comment, "field 'tv_divider_comment'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'mRvComment'");
    target.mRvComment = (NoScrollRecyclerView) finder.castView(view, R.id.rv_comment, "field 'mRvComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_more, "field 'mTvCommentMore'");
    target.mTvCommentMore = (TextView) finder.castView(view, R.id.tv_comment_more, "field 'mTvCommentMore'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_no, "field 'tv_dianzan_no'");
    target.tv_dianzan_no = (TextView) finder.castView(view, R.id.tv_dianzan_no, "field 'tv_dianzan_no'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = (AutoLinearLayout) finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.al_item_all, "field 'al_item_all'");
    target.al_item_all = (AutoLinearLayout) finder.castView(view, R.id.al_item_all, "field 'al_item_all'");
    view = finder.findRequiredView(source, R.id.al_add_comment, "field 'al_add_comment'");
    target.al_add_comment = (AutoLinearLayout) finder.castView(view, R.id.al_add_comment, "field 'al_add_comment'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = (AutoLinearLayout) finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
    view = finder.findRequiredView(source, R.id.iv_isDianzan, "field 'mIvIsDianzan'");
    target.mIvIsDianzan = (ImageView) finder.castView(view, R.id.iv_isDianzan, "field 'mIvIsDianzan'");
    view = finder.findRequiredView(source, R.id.iv_dianzan_more, "field 'mIvDianZanMore'");
    target.mIvDianZanMore = (ImageView) finder.castView(view, R.id.iv_dianzan_more, "field 'mIvDianZanMore'");
    // iv_send_comment is cast to TextView because that is the declared type of mIvSendComment in
    // the activity. An ImageView in the layout under this id would fail the cast.
    view = finder.findRequiredView(source, R.id.iv_send_comment, "field 'mIvSendComment'");
    target.mIvSendComment = (TextView) finder.castView(view, R.id.iv_send_comment, "field 'mIvSendComment'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = (EditText) finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    // The web view must be the BridgeWebView subclass, not a plain WebView, or the cast fails.
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = (BridgeWebView) finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.al_open_red_packet, "field 'al_open_red_packet'");
    target.al_open_red_packet = (AutoLinearLayout) finder.castView(view, R.id.al_open_red_packet, "field 'al_open_red_packet'");
    view = finder.findRequiredView(source, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    target.mTvRedGetNum = (TextView) finder.castView(view, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'mTvDanwei'");
    target.mTvDanwei = (TextView) finder.castView(view, R.id.tv_danwei, "field 'mTvDanwei'");
    view = finder.findRequiredView(source, R.id.iv_money_flag, "field 'mIvMoneyFlag'");
    target.mIvMoneyFlag = (ImageView) finder.castView(view, R.id.iv_money_flag, "field 'mIvMoneyFlag'");
    view = finder.findRequiredView(source, R.id.tv_money_detail, "field 'mTvMoneyDetail'");
    target.mTvMoneyDetail = (TextView) finder.castView(view, R.id.tv_money_detail, "field 'mTvMoneyDetail'");
    view = finder.findRequiredView(source, R.id.fl_bg_image, "field 'fl_bg_image'");
    target.fl_bg_image = (FrameLayout) finder.castView(view, R.id.fl_bg_image, "field 'fl_bg_image'");
    view = finder.findRequiredView(source, R.id.rv_nine_pic, "field 'rv_nine_pic'");
    target.rv_nine_pic = (NoScrollRecyclerView) finder.castView(view, R.id.rv_nine_pic, "field 'rv_nine_pic'");
    // The same unbinder object must be kept by the caller, since it is the only thing that can
    // clear these fields later.
    return unbinder;
  }

  /**
   * Returns a fresh unbinder bound to this target. Each bind call gets its own instance.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind() runs; the type bound T restricts it to
   * DynamicDetailActivity and its subclasses.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so subclasses cannot skip the double-call check; they customise only unbind(T).
     */
    @Override
    public final void unbind() {
      // A second unbind() on the same object throws here, because the first call set target to
      // null below.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      // Clearing the reference after the fields are nulled lets the activity be released by this
      // unbinder and arms the double-call check above.
      target = null;
    }

    /**
     * Sets each field that bind assigned back to null, in the same order, so no view is still
     * reachable through the activity after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mSvDynamic = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mSvBgImage = null;
      target.mSvBgImage1 = null;
      target.mTvContent = null;
      target.mIvAddress = null;
      target.mTvAddress = null;
      target.mTvDianzanNum = null;
      target.mAlDianzan = null;
      target.mTvDianzan = null;
      target.mRvDianzan = null;
      target.mTvComment = null;
      target.tv_divider_comment = null;
      target.mRvComment = null;
      target.mTvCommentMore = null;
      target.tv_dianzan_no = null;
      target.mLoadingFv = null;
      target.mAlAll = null;
      target.al_item_all = null;
      target.al_add_comment = null;
      target.mAlUserInfo = null;
      target.mIvIsDianzan = null;
      target.mIvDianZanMore = null;
      target.mIvSendComment = null;
      target.mEtComment = null;
      target.webview = null;
      target.al_open_red_packet = null;
      target.mTvRedGetNum = null;
      target.mTvDanwei = null;
      target.mIvMoneyFlag = null;
      target.mTvMoneyDetail = null;
      target.fl_bg_image = null;
      target.rv_nine_pic = null;
    }
  }
}
