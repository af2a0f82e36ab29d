/*
 * Looks up each view of a SubjectDetailActivity by its resource id and stores it in the matching
 * field of the activity, then returns an unbinder that sets the same fields back to null. bind
 * works through 36 id-to-field pairs in a fixed order, each as a required lookup followed by a
 * cast to the field's type. createUnbinder supplies the InnerUnbinder before any lookup runs, and
 * that object keeps the reference to the target until unbind is called once. Binding must happen
 * before code reads the fields, and unbinding leaves every one of them null.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Fields are written directly on the target, so each one must be visible to this class from within
 * the same package; the bound on T lets any subclass of SubjectDetailActivity reuse these
 * assignments.
 */
public class SubjectDetailActivity$$ViewBinder<T extends SubjectDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is built first but only returned after every lookup succeeds; if any
    // findRequiredView or castView call throws, the fields set before that point stay assigned and
    // the caller receives no unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // One local is reused for every lookup; it only carries the found view from findRequiredView
    // into the following castView.
    View view;
    // Every pair follows the same rule: findRequiredView fails when source has no view with the
    // id, and castView fails when the view is not of the field's type, and both name the field by
    // the quoted string in their error, so that string should stay in step with the field name.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    target.mSvDynamicFemale = finder.castView(view, R.id.sv_dynamic_female, "field 'mSvDynamicFemale'");
    view = finder.findRequiredView(source, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    target.mSvDynamicMale = finder.castView(view, R.id.sv_dynamic_male, "field 'mSvDynamicMale'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    target.mTvDynamicName = finder.castView(view, R.id.tv_dynamic_name, "field 'mTvDynamicName'");
    view = finder.findRequiredView(source, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    target.mTvDynamicDate = finder.castView(view, R.id.tv_dynamic_date, "field 'mTvDynamicDate'");
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.iv_address, "field 'mIvAddress'");
    target.mIvAddress = finder.castView(view, R.id.iv_address, "field 'mIvAddress'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
    target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    target.mTvDianzanNum = finder.castView(view, R.id.tv_dianzan_num, "field 'mTvDianzanNum'");
    view = finder.findRequiredView(source, R.id.al_dianzan, "field 'mAlDianzan'");
    target.mAlDianzan = finder.castView(view, R.id.al_dianzan, "field 'mAlDianzan'");
    view = finder.findRequiredView(source, R.id.tv_dianzan, "field 'mTvDianzan'");
    target.mTvDianzan = finder.castView(view, R.id.tv_dianzan, "field 'mTvDianzan'");
    view = finder.findRequiredView(source, R.id.rv_dianzan, "field 'mRvDianzan'");
    target.mRvDianzan = finder.castView(view, R.id.rv_dianzan, "field 'mRvDianzan'");
    view = finder.findRequiredView(source, R.id.tv_comment, "field 'mTvComment'");
    target.mTvComment = finder.castView(view, R.id.tv_comment, "field 'mTvComment'");
    view = finder.findRequiredView(source, R.id.tv_divider_comment, "field 'tv_divider_comment'");
    target.tv_divider_comment = finder.castView(view, R.id.tv_divider_comment, "field 'tv_divider_comment'");
    view = finder.findRequiredView(source, R.id.rv_comment, "field 'mRvComment'");
    target.mRvComment = finder.castView(view, R.id.rv_comment, "field 'mRvComment'");
    view = finder.findRequiredView(source, R.id.tv_comment_more, "field 'mTvCommentMore'");
    target.mTvCommentMore = finder.castView(view, R.id.tv_comment_more, "field 'mTvCommentMore'");
    view = finder.findRequiredView(source, R.id.tv_dianzan_no, "field 'tv_dianzan_no'");
    target.tv_dianzan_no = finder.castView(view, R.id.tv_dianzan_no, "field 'tv_dianzan_no'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    view = finder.findRequiredView(source, R.id.al_item_all, "field 'al_item_all'");
    target.al_item_all = finder.castView(view, R.id.al_item_all, "field 'al_item_all'");
    view = finder.findRequiredView(source, R.id.al_add_comment, "field 'al_add_comment'");
    target.al_add_comment = finder.castView(view, R.id.al_add_comment, "field 'al_add_comment'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'mAlUserInfo'");
    target.mAlUserInfo = finder.castView(view, R.id.al_user_info, "field 'mAlUserInfo'");
    view = finder.findRequiredView(source, R.id.iv_isDianzan, "field 'mIvIsDianzan'");
    target.mIvIsDianzan = finder.castView(view, R.id.iv_isDianzan, "field 'mIvIsDianzan'");
    view = finder.findRequiredView(source, R.id.iv_dianzan_more, "field 'mIvDianZanMore'");
    target.mIvDianZanMore = finder.castView(view, R.id.iv_dianzan_more, "field 'mIvDianZanMore'");
    view = finder.findRequiredView(source, R.id.iv_send_comment, "field 'mIvSendComment'");
    target.mIvSendComment = finder.castView(view, R.id.iv_send_comment, "field 'mIvSendComment'");
    view = finder.findRequiredView(source, R.id.et_comment, "field 'mEtComment'");
    target.mEtComment = finder.castView(view, R.id.et_comment, "field 'mEtComment'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.al_open_red_packet, "field 'al_open_red_packet'");
    target.al_open_red_packet = finder.castView(view, R.id.al_open_red_packet, "field 'al_open_red_packet'");
    view = finder.findRequiredView(source, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    target.mTvRedGetNum = finder.castView(view, R.id.tv_red_get_num, "field 'mTvRedGetNum'");
    view = finder.findRequiredView(source, R.id.tv_danwei, "field 'mTvDanwei'");
    target.mTvDanwei = finder.castView(view, R.id.tv_danwei, "field 'mTvDanwei'");
    view = finder.findRequiredView(source, R.id.iv_money_flag, "field 'mIvMoneyFlag'");
    target.mIvMoneyFlag = finder.castView(view, R.id.iv_money_flag, "field 'mIvMoneyFlag'");
    view = finder.findRequiredView(source, R.id.tv_money_detail, "field 'mTvMoneyDetail'");
    target.mTvMoneyDetail = finder.castView(view, R.id.tv_money_detail, "field 'mTvMoneyDetail'");
    view = finder.findRequiredView(source, R.id.fl_bg_image, "field 'fl_bg_image'");
    target.fl_bg_image = finder.castView(view, R.id.fl_bg_image, "field 'fl_bg_image'");
    view = finder.findRequiredView(source, R.id.fl_have_subject, "field 'fl_have_subject'");
    target.fl_have_subject = finder.castView(view, R.id.fl_have_subject, "field 'fl_have_subject'");
    view = finder.findRequiredView(source, R.id.al_no_subject, "field 'al_no_subject'");
    target.al_no_subject = finder.castView(view, R.id.al_no_subject, "field 'al_no_subject'");
    // Reached only when all 36 views were found and cast; the returned object is how the caller
    // later clears the fields.
    return unbinder;
  }

  /**
   * Protected hook: a subclass of this binder can override it to return its own InnerUnbinder
   * subclass, for example one whose unbind(T) clears extra fields after calling super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target between bind and unbind; being static, it keeps no reference to the
   * binder instance that created it.
   */
  protected static class InnerUnbinder<T extends SubjectDetailActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind and null afterwards, which is how a
     * repeated call is detected.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already null and throws rather than silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Fields are cleared through the overridable method before the reference is dropped, so an
      // override still receives the live target.
      unbind(target);
      // Dropping the reference afterwards means a retained unbinder no longer keeps the activity
      // reachable.
      target = null;
    }

    /**
     * Nulls the same 36 fields that bind assigned, so the activity holds no view references after
     * unbinding; a field added to bind needs a matching line here.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mSvDynamicFemale = null;
      target.mSvDynamicMale = null;
      target.mTvDynamicName = null;
      target.mTvDynamicDate = null;
      target.mSvBgImage = null;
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
      target.fl_have_subject = null;
      target.al_no_subject = null;
    }
  }
}
