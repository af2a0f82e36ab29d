/*
 * Wires the views of one circle row into a MyCircleItem and later clears them. bind looks up each
 * of nine views by id in the given source, casts it to the declared type of the matching field and
 * stores it on the target. It then returns an InnerUnbinder holding that target. Calling unbind on
 * that object nulls the same nine fields and drops its reference, so bind must come first and
 * unbind may run only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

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

public class MyCircleItem$$ViewBinder<T extends MyCircleItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Each findRequiredView call throws if the id is absent from source, and the quoted text names
    // the field in that error, so a missing view aborts bind before the unbinder is returned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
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
    view = finder.findRequiredView(source, R.id.al_have_circle, "field 'mAlHaveCircle'");
    target.mAlHaveCircle = finder.castView(view, R.id.al_have_circle, "field 'mAlHaveCircle'");
    view = finder.findRequiredView(source, R.id.iv_group_self, "field 'mIvGroupSelf'");
    target.mIvGroupSelf = finder.castView(view, R.id.iv_group_self, "field 'mIvGroupSelf'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    return unbinder;
  }

  /**
   * Overridable hook: a subclass can return its own InnerUnbinder that also clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends MyCircleItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // After the first unbind nulls target, a second call lands here and throws instead of
      // quietly repeating the work.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields bind assigns; a field left out here would keep pointing at its
     * view after unbinding.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlImageBg = null;
      target.mUserName = null;
      target.mTvCircleNum = null;
      target.mTvCircleAddr = null;
      target.mLlItem = null;
      target.mAlHaveCircle = null;
      target.mIvGroupSelf = null;
      target.mTvDivider = null;
    }
  }
}
