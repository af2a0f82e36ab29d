/*
 * Binds this activity's header, tab-bar and menu views for ButterKnife, on top of the binder for
 * RefreshListActivity. bind lets the parent binder run first. It then looks up each view by id in
 * source and casts it into the matching field of target. The returned unbinder later nulls those
 * same fields after the parent's. A missing view, or one of the wrong class, makes bind fail with
 * the field named in the message, so the layout must contain every id listed here.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.MenuView;
import com.zhy.autolayout.AutoLinearLayout;

public class Subject1Activity$$ViewBinder<T extends Subject1Activity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent's bind result is cast to this class's InnerUnbinder. If the parent returns any
    // other Unbinder type, the cast throws ClassCastException before any field here is set.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and
    // castView throws when the view can't be cast to the field's type. Binding stops at the first
    // bad entry and later fields stay unset.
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
    view = finder.findRequiredView(source, R.id.menuview, "field 'menuview'");
    target.menuview = finder.castView(view, R.id.menuview, "field 'menuview'");
    view = finder.findRequiredView(source, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    target.tvZhegaiwu = finder.castView(view, R.id.tv_zhegaiwu, "field 'tvZhegaiwu'");
    return unbinder;
  }

  /**
   * Returns the subclass unbinder, so its unbind clears these fields as well as the parent's.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends Subject1Activity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override protected void unbind(T target) {
      // Parent fields are cleared first, then this class's. Every field set in bind has a matching
      // null assignment below.
      super.unbind(target);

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
      target.menuview = null;
      target.tvZhegaiwu = null;
    }
  }
}
