/*
 * Binds the nine view fields of a GroupMemberListItem to the views with matching resource ids
 * inside a source, and returns an unbinder that clears them later. bind looks up each id as a
 * required view, casts it to the field's type and stores it on the target. The returned
 * InnerUnbinder holds the target until unbind nulls every field and drops it, so each unbinder can
 * be used once. Subclasses can supply their own unbinder through createUnbinder.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class GroupMemberListItem$$ViewBinder<T extends GroupMemberListItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder only records the target, so it can be created before any lookup and returned
    // once all nine fields are assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // The quoted field name is passed to both findRequiredView and castView, which use it in their
    // error when the id is absent from the source or the view has another type.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.tv_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_age, "field 'mUserAge'");
    target.mUserAge = finder.castView(view, R.id.tv_age, "field 'mUserAge'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mUserLocation'");
    target.mUserLocation = finder.castView(view, R.id.tv_location, "field 'mUserLocation'");
    view = finder.findRequiredView(source, R.id.rl_location, "field 'mRlLocation'");
    target.mRlLocation = finder.castView(view, R.id.rl_location, "field 'mRlLocation'");
    view = finder.findRequiredView(source, R.id.tv_creater, "field 'mOwner'");
    target.mOwner = finder.castView(view, R.id.tv_creater, "field 'mOwner'");
    view = finder.findRequiredView(source, R.id.iv_checkBox, "field 'mIvCheck'");
    target.mIvCheck = finder.castView(view, R.id.iv_checkBox, "field 'mIvCheck'");
    view = finder.findRequiredView(source, R.id.ll_userInfo, "field 'mLlUserInfo'");
    target.mLlUserInfo = finder.castView(view, R.id.ll_userInfo, "field 'mLlUserInfo'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mItem'");
    target.mItem = finder.castView(view, R.id.ll_item, "field 'mItem'");
    return unbinder;
  }

  /**
   * This hook lets a subclass binder return an InnerUnbinder subclass that also clears its own
   * fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupMemberListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Setting target to null after the fields are cleared makes unbind one-shot: a second call
     * finds null and throws IllegalStateException instead of touching a released holder.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same nine fields that bind assigned, so the holder no longer references the row's
     * views.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mUserName = null;
      target.mUserAge = null;
      target.mUserLocation = null;
      target.mRlLocation = null;
      target.mOwner = null;
      target.mIvCheck = null;
      target.mLlUserInfo = null;
      target.mItem = null;
    }
  }
}
