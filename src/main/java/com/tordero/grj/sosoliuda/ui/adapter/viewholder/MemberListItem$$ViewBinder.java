/*
 * Connects each MemberListItem's annotated view fields to views found by id in a given source, and
 * returns an unbinder that later nulls them. bind fills all seven fields in a fixed order. For
 * each one it does a required lookup and then a cast to the field's declared type. The returned
 * InnerUnbinder keeps the target until unbind clears the same seven fields and drops its
 * reference, so it works only once.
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

public class MemberListItem$$ViewBinder<T extends MemberListItem> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // createUnbinder is protected, so a subclass can substitute its own InnerUnbinder before any
    // lookups happen.
    MemberListItem$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if source has no view with this id, and the quoted field name goes
    // into that error. Binding therefore stops at the first absent id.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.ll_image_bg, "field 'mLlImageBg'");
    target.mLlImageBg = finder.castView(view, R.id.ll_image_bg, "field 'mLlImageBg'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.al_join_days, "field 'mAlJoinDays'");
    target.mAlJoinDays = finder.castView(view, R.id.al_join_days, "field 'mAlJoinDays'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'mLlItem'");
    target.mLlItem = finder.castView(view, R.id.ll_item, "field 'mLlItem'");
    view = finder.findRequiredView(source, R.id.tv_divider, "field 'mTvDivider'");
    target.mTvDivider = finder.castView(view, R.id.tv_divider, "field 'mTvDivider'");
    view = finder.findRequiredView(source, R.id.tv_join_days, "field 'mTvJoinDays'");
    target.mTvJoinDays = finder.castView(view, R.id.tv_join_days, "field 'mTvJoinDays'");
    return unbinder;
  }

  protected MemberListItem$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new MemberListItem$$ViewBinder.InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends MemberListItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The reference is nulled below after the first call, so a second unbind lands here and
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the fields that bind set, so a field added to bind must also be cleared here.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mLlImageBg = null;
      target.mUserName = null;
      target.mAlJoinDays = null;
      target.mLlItem = null;
      target.mTvDivider = null;
      target.mTvJoinDays = null;
    }
  }
}
