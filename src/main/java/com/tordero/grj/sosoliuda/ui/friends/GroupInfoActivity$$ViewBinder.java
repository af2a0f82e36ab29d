/*
 * Connects GroupInfoActivity's view fields to the views in its layout, and disconnects them again.
 * bind looks up each of ten views by id, casts it to the field's declared type and assigns it. It
 * then returns an unbinder that holds the activity. Calling unbind on that object sets the same
 * ten fields back to null, and it may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GroupInfoActivity$$ViewBinder<T extends GroupInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each pair first looks the view up in source by id, failing with the quoted field description
    // if the view is absent. It then casts the view to the field's type. The single view local is
    // reused for every pair.
    view = finder.findRequiredView(source, R.id.rl_group_head, "field 'mRlGroupHead'");
    target.mRlGroupHead = finder.castView(view, R.id.rl_group_head, "field 'mRlGroupHead'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
    view = finder.findRequiredView(source, R.id.iv_bigBack, "field 'mIvBigBack'");
    target.mIvBigBack = finder.castView(view, R.id.iv_bigBack, "field 'mIvBigBack'");
    view = finder.findRequiredView(source, R.id.ll_group_name, "field 'mllGroupName'");
    target.mllGroupName = finder.castView(view, R.id.ll_group_name, "field 'mllGroupName'");
    view = finder.findRequiredView(source, R.id.ll_group_notice, "field 'mllGroupNotice'");
    target.mllGroupNotice = finder.castView(view, R.id.ll_group_notice, "field 'mllGroupNotice'");
    view = finder.findRequiredView(source, R.id.sdv_head, "field 'mImageHead'");
    target.mImageHead = finder.castView(view, R.id.sdv_head, "field 'mImageHead'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_notice, "field 'mTvNotice'");
    target.mTvNotice = finder.castView(view, R.id.tv_notice, "field 'mTvNotice'");
    view = finder.findRequiredView(source, R.id.tv_editor, "field 'mTveditor'");
    target.mTveditor = finder.castView(view, R.id.tv_editor, "field 'mTveditor'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'mLoadingFv'");
    target.mLoadingFv = finder.castView(view, R.id.loading_fv, "field 'mLoadingFv'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder that also
   * clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity until unbind; a null target also serves as the already-unbound flag.
   */
  protected static class InnerUnbinder<T extends GroupInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target null and throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used, and it no longer holds the activity.
      target = null;
    }

    /**
     * Clears the same ten fields that bind assigned, so a subclass override should call this to
     * keep them all cleared.
     */
    protected void unbind(T target) {
      target.mRlGroupHead = null;
      target.mIvBack = null;
      target.mIvBigBack = null;
      target.mllGroupName = null;
      target.mllGroupNotice = null;
      target.mImageHead = null;
      target.mTvGroupName = null;
      target.mTvNotice = null;
      target.mTveditor = null;
      target.mLoadingFv = null;
    }
  }
}
