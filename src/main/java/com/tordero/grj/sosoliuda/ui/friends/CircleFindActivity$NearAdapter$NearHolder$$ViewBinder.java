/*
 * Fills the eight view fields of a NearAdapter row holder from its item view. bind finds each
 * required view by id in the source, casts it to the field type and assigns it, then returns an
 * unbinder holding the holder. That unbinder's first unbind nulls the same eight fields, and any
 * later unbind call throws.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleFindActivity$NearAdapter$NearHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.CircleFindActivity.NearAdapter.NearHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is returned only after all eight lookups succeed, so a missing id in the item
    // layout leaves the caller without one.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each findRequiredView fails when its id is absent from the row view, and the quoted text
    // names the field in the failure. castView then converts the view to the field's type, here
    // SimpleDraweeView.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_image_bg, "field 'mLlImageBg'");
    target.mLlImageBg = finder.castView(view, R.id.ll_image_bg, "field 'mLlImageBg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_circle_num, "field 'mTvCircleNum'");
    target.mTvCircleNum = finder.castView(view, R.id.tv_circle_num, "field 'mTvCircleNum'");
    view = finder.findRequiredView(source, R.id.tv_circle_addr, "field 'mTvCircleAddr'");
    target.mTvCircleAddr = finder.castView(view, R.id.tv_circle_addr, "field 'mTvCircleAddr'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.al_have_circle, "field 'mAlHaveCircle'");
    target.mAlHaveCircle = finder.castView(view, R.id.al_have_circle, "field 'mAlHaveCircle'");
    return unbinder;
  }

  /**
   * This hook lets a subclass return an unbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.CircleFindActivity.NearAdapter.NearHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind throws because the first one already set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Clearing the reference releases the holder and marks these bindings as done.
      target = null;
    }

    /**
     * Resets each field that bind assigned, in the same order.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlImageBg = null;
      target.mUserName = null;
      target.mTvCircleNum = null;
      target.mTvCircleAddr = null;
      target.mLlItem = null;
      target.mTvDivider = null;
      target.mAlHaveCircle = null;
    }
  }
}
