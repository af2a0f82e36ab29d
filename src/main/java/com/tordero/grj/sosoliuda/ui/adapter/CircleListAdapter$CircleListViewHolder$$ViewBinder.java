/*
 * Binds the views of a CircleListViewHolder for ButterKnife and clears them again. bind looks up
 * each required view in source by its id, casts it, and assigns it to the matching holder field.
 * It then returns an unbinder that holds the holder. unbind sets those same eleven fields to null
 * and can run only once: a second call throws IllegalStateException because the stored target is
 * already gone.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class CircleListAdapter$CircleListViewHolder$$ViewBinder<T extends CircleListAdapter.CircleListViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and bind returns it only after every field below
    // has been assigned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent, and the quoted field name is what appears in
    // that error. castView converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_user_icon, "field 'mLlUserIcon'");
    target.mLlUserIcon = finder.castView(view, R.id.ll_user_icon, "field 'mLlUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'mTvStep'");
    target.mTvStep = finder.castView(view, R.id.tv_step, "field 'mTvStep'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'mTvDays'");
    target.mTvDays = finder.castView(view, R.id.tv_days, "field 'mTvDays'");
    view = finder.findRequiredView(source, R.id.iv_no_dashang, "field 'mIvNoDashang'");
    target.mIvNoDashang = finder.castView(view, R.id.iv_no_dashang, "field 'mIvNoDashang'");
    view = finder.findRequiredView(source, R.id.iv_is_dashang, "field 'mIvIsDashang'");
    target.mIvIsDashang = finder.castView(view, R.id.iv_is_dashang, "field 'mIvIsDashang'");
    view = finder.findRequiredView(source, R.id.ll_dashang_icon, "field 'mLlDashangIcon'");
    target.mLlDashangIcon = finder.castView(view, R.id.ll_dashang_icon, "field 'mLlDashangIcon'");
    view = finder.findRequiredView(source, R.id.tv_self, "field 'mTvSelf'");
    target.mTvSelf = finder.castView(view, R.id.tv_self, "field 'mTvSelf'");
    view = finder.findRequiredView(source, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    target.mIvRightArrow = finder.castView(view, R.id.iv_right_arrow, "field 'mIvRightArrow'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    return unbinder;
  }

  /**
   * Subclasses can override this hook to supply an unbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends CircleListAdapter.CircleListViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Clearing target after the first call is what makes a repeated unbind throw instead of
     * silently running again.
     */
    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This nulls exactly the fields that bind assigned, so the holder drops its references to the
     * item views.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlUserIcon = null;
      target.mUserName = null;
      target.mTvStep = null;
      target.mTvDays = null;
      target.mIvNoDashang = null;
      target.mIvIsDashang = null;
      target.mLlDashangIcon = null;
      target.mTvSelf = null;
      target.mIvRightArrow = null;
      target.mLlItem = null;
    }
  }
}
