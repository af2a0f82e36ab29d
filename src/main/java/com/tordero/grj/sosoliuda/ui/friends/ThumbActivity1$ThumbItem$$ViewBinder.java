/*
 * Binds and releases the four views of one row in the like list: two avatar image views, a name
 * text and a date text. bind creates the unbinder before any lookup, fills each field from its id
 * and returns the unbinder. Calling unbind on it nulls those fields and drops its reference to the
 * row, so it works only once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class ThumbActivity1$ThumbItem$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.ThumbActivity1.ThumbItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);

    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'mUserIcon1'");
    target.mUserIcon1 = finder.castView(view, R.id.user_icon1, "field 'mUserIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_thumb_date, "field 'mTvThumbDate'");
    target.mTvThumbDate = finder.castView(view, R.id.tv_thumb_date, "field 'mTvThumbDate'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.ThumbActivity1.ThumbItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only check cannot be skipped; a second call throws IllegalStateException
     * because target was set to null after the first.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclass hook that does the actual clearing; unbind() guards it.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mUserIcon1 = null;
      target.mUserName = null;
      target.mTvThumbDate = null;
    }
  }
}
