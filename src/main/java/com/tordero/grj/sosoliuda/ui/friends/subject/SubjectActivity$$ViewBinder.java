/*
 * Binds SubjectActivity's twelve views on top of the views that the RefreshListActivity binder
 * binds, and clears them again on unbind. The cast in bind assumes the parent's bind returns the
 * unbinder made by createUnbinder, which this class overrides so that the parent builds this
 * subclass's InnerUnbinder. Each view is looked up as required and cast to its field's type. On
 * unbind, the parent's fields are cleared before this class's own fields.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;

// Generated code from Butter Knife. Do not modify!
@SuppressWarnings("unchecked")
public class SubjectActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.subject.SubjectActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {

  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The parent binds the base list views first and returns the shared unbinder, so both levels
    // are undone by one unbind call.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // Each lookup is required, so a layout that lacks any of these ids fails at bind time; the
    // quoted text names the field that the failure concerns.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_theme_publish, "field 'mIvThemePublish'");
    target.mIvThemePublish = finder.castView(view, R.id.iv_theme_publish, "field 'mIvThemePublish'");
    view = finder.findRequiredView(source, R.id.ll_theme_publish, "field 'mLlThemePublish'");
    target.mLlThemePublish = finder.castView(view, R.id.ll_theme_publish, "field 'mLlThemePublish'");
    view = finder.findRequiredView(source, R.id.iv_theme_interest, "field 'mIvThemeInterest'");
    target.mIvThemeInterest = finder.castView(view, R.id.iv_theme_interest, "field 'mIvThemeInterest'");
    view = finder.findRequiredView(source, R.id.ll_theme_interest, "field 'mLlThemeInterest'");
    target.mLlThemeInterest = finder.castView(view, R.id.ll_theme_interest, "field 'mLlThemeInterest'");
    view = finder.findRequiredView(source, R.id.iv_theme_huifu, "field 'mIvThemeHuifu'");
    target.mIvThemeHuifu = finder.castView(view, R.id.iv_theme_huifu, "field 'mIvThemeHuifu'");
    view = finder.findRequiredView(source, R.id.ll_theme_huifu, "field 'mLlThemeHuifu'");
    target.mLlThemeHuifu = finder.castView(view, R.id.ll_theme_huifu, "field 'mLlThemeHuifu'");
    view = finder.findRequiredView(source, R.id.al_item_list, "field 'mAlItemList'");
    target.mAlItemList = finder.castView(view, R.id.al_item_list, "field 'mAlItemList'");
    view = finder.findRequiredView(source, R.id.tv_publish, "field 'mTvPublish'");
    target.mTvPublish = finder.castView(view, R.id.tv_publish, "field 'mTvPublish'");
    view = finder.findRequiredView(source, R.id.tv_interest, "field 'mTvInterest'");
    target.mTvInterest = finder.castView(view, R.id.tv_interest, "field 'mTvInterest'");
    view = finder.findRequiredView(source, R.id.tv_huifu, "field 'mTvHuifu'");
    target.mTvHuifu = finder.castView(view, R.id.tv_huifu, "field 'mTvHuifu'");
    view = finder.findRequiredView(source, R.id.have_info_all, "field 'mHaveInfoAll'");
    target.mHaveInfoAll = finder.castView(view, R.id.have_info_all, "field 'mHaveInfoAll'");

    // Returns the same unbinder the parent created, so the caller holds a single handle for every
    // bound field.
    return unbinder;
  }

  /**
   * Overriding the factory makes super.bind build this subclass, which is the only one that knows
   * the extra fields to clear.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.subject.SubjectActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are cleared before this class's own, which mirrors the order used in bind.
      super.unbind(target);

      // Nulling every field leaves the activity holding no view references once it has been
      // unbound.
      target.actionBar = null;
      target.mIvThemePublish = null;
      target.mLlThemePublish = null;
      target.mIvThemeInterest = null;
      target.mLlThemeInterest = null;
      target.mIvThemeHuifu = null;
      target.mLlThemeHuifu = null;
      target.mAlItemList = null;
      target.mTvPublish = null;
      target.mTvInterest = null;
      target.mTvHuifu = null;
      target.mHaveInfoAll = null;

    }
  }
}
