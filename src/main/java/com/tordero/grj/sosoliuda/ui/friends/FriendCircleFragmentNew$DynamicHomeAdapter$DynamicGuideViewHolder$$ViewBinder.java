/*
 * Binds ten views of one DynamicGuideViewHolder item layout to the holder's fields by resource id,
 * and releases them through the returned unbinder. bind runs a find-then-cast pair for each field
 * against source, which is usually the item's root view. Each pair writes into the target holder
 * in turn. The InnerUnbinder keeps the holder until unbind is called once. It then nulls those
 * same ten fields, so any field added to bind needs a matching line in unbind(T).
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class FriendCircleFragmentNew$DynamicHomeAdapter$DynamicGuideViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew.DynamicHomeAdapter.DynamicGuideViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is captured before the lookups, but nothing is released if a lookup throws
    // partway through.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup requires the view to exist, so a missing id throws instead of leaving the field
    // null. castView then checks that the found view fits the declared field type.
    view = finder.findRequiredView(source, R.id.sv_bg_image, "field 'mSvBgImage'");
    target.mSvBgImage = finder.castView(view, R.id.sv_bg_image, "field 'mSvBgImage'");
    view = finder.findRequiredView(source, R.id.rv_hori_pic, "field 'mRvHoriPic'");
    target.mRvHoriPic = finder.castView(view, R.id.rv_hori_pic, "field 'mRvHoriPic'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
    target.mTvTitle = finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
    view = finder.findRequiredView(source, R.id.tv_content, "field 'mTvContent'");
    target.mTvContent = finder.castView(view, R.id.tv_content, "field 'mTvContent'");
    view = finder.findRequiredView(source, R.id.tv_tag, "field 'mTvTag'");
    target.mTvTag = finder.castView(view, R.id.tv_tag, "field 'mTvTag'");
    view = finder.findRequiredView(source, R.id.iv_tag, "field 'mIvTag'");
    target.mIvTag = finder.castView(view, R.id.iv_tag, "field 'mIvTag'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'mTvNum'");
    target.mTvNum = finder.castView(view, R.id.tv_num, "field 'mTvNum'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'mTvDate'");
    target.mTvDate = finder.castView(view, R.id.tv_date, "field 'mTvDate'");
    view = finder.findRequiredView(source, R.id.al_image, "field 'mAlImage'");
    target.mAlImage = finder.castView(view, R.id.al_image, "field 'mAlImage'");
    view = finder.findRequiredView(source, R.id.al_all, "field 'mAlAll'");
    target.mAlAll = finder.castView(view, R.id.al_all, "field 'mAlAll'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.FriendCircleFragmentNew.DynamicHomeAdapter.DynamicGuideViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // This guard makes unbind one-shot: after the first call the target is null and a repeat
      // throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass unbinder can clear extra fields after calling this method. Only
     * fields, not listeners, are cleared.
     */
    protected void unbind(T target) {
      target.mSvBgImage = null;
      target.mRvHoriPic = null;
      target.mTvTitle = null;
      target.mTvContent = null;
      target.mTvTag = null;
      target.mIvTag = null;
      target.mTvNum = null;
      target.mTvDate = null;
      target.mAlImage = null;
      target.mAlAll = null;
    }
  }
}
