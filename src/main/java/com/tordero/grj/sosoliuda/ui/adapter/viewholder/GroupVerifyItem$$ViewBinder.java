/*
 * Binds the eleven view fields of a GroupVerifyItem to the views with matching resource ids in a
 * source and returns an unbinder that clears them. bind finds each id as a required view and casts
 * it to the field's declared type before storing it. The InnerUnbinder keeps the target until
 * unbind nulls every field and releases it, and a second unbind throws. createUnbinder is the hook
 * a subclass uses to return an unbinder that also clears its own fields.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class GroupVerifyItem$$ViewBinder<T extends GroupVerifyItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only stores the target, so creating it before the lookups is harmless; it is
    // returned after the last field is set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The field name string is passed to both calls so that a missing id or a view of the wrong
    // type names the field in its error.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_user_icon, "field 'mLlUserIcon'");
    target.mLlUserIcon = finder.castView(view, R.id.ll_user_icon, "field 'mLlUserIcon'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_step, "field 'mTvStep'");
    target.mTvStep = finder.castView(view, R.id.tv_step, "field 'mTvStep'");
    view = finder.findRequiredView(source, R.id.tv_join_time, "field 'mTvJoinTime'");
    target.mTvJoinTime = finder.castView(view, R.id.tv_join_time, "field 'mTvJoinTime'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_accept, "field 'mTvAccept'");
    target.mTvAccept = finder.castView(view, R.id.tv_accept, "field 'mTvAccept'");
    view = finder.findRequiredView(source, R.id.tv_after_accept, "field 'mTvAfterAccept'");
    target.mTvAfterAccept = finder.castView(view, R.id.tv_after_accept, "field 'mTvAfterAccept'");
    view = finder.findRequiredView(source, R.id.al_item, "field 'mAlItem'");
    target.mAlItem = finder.castView(view, R.id.al_item, "field 'mAlItem'");
    view = finder.findRequiredView(source, R.id.tv_group_name, "field 'mTvGroupName'");
    target.mTvGroupName = finder.castView(view, R.id.tv_group_name, "field 'mTvGroupName'");
    view = finder.findRequiredView(source, R.id.tv_group_id, "field 'mTvGroupId'");
    target.mTvGroupId = finder.castView(view, R.id.tv_group_id, "field 'mTvGroupId'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  /**
   * The unbinder holds the target only between bind and unbind.
   */
  protected static class InnerUnbinder<T extends GroupVerifyItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check guards the one-shot rule: after the first call the target is gone, and a
     * repeat throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls all eleven fields in the same set that bind assigned, so the item no longer references
     * the inflated views.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlUserIcon = null;
      target.mUserName = null;
      target.mTvStep = null;
      target.mTvJoinTime = null;
      target.mLlItem = null;
      target.mTvAccept = null;
      target.mTvAfterAccept = null;
      target.mAlItem = null;
      target.mTvGroupName = null;
      target.mTvGroupId = null;
    }
  }
}
