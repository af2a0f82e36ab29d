/*
 * Binds the five views of one praise-list row onto a ThumbItem and returns an Unbinder that clears
 * them. bind creates the unbinder before any lookup, then finds each required view in source and
 * casts it to the field's type. The unbinder holds the target only until its first unbind. That
 * unbind nulls the fields and drops the target, so a second call throws instead of running again.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class ThumbActivity$ThumbItem$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.ThumbActivity.ThumbItem>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups; if any required view is missing, the exception
    // escapes and the unbinder is never returned.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'mUserIcon'");
    target.mUserIcon = finder.castView(view, R.id.user_icon, "field 'mUserIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'mUserIcon1'");
    target.mUserIcon1 = finder.castView(view, R.id.user_icon1, "field 'mUserIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.tv_thumb_date, "field 'mTvThumbDate'");
    target.mTvThumbDate = finder.castView(view, R.id.tv_thumb_date, "field 'mTvThumbDate'");
    view = finder.findRequiredView(source, R.id.al_user_info, "field 'al_user_info'");
    target.al_user_info = finder.castView(view, R.id.al_user_info, "field 'al_user_info'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.ThumbActivity.ThumbItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is set to null at the end of the first unbind, so this check makes unbind a
      // one-time call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Subclasses that override this hook should call super so these five fields are still cleared.
     */
    protected void unbind(T target) {
      target.mUserIcon = null;
      target.mUserIcon1 = null;
      target.mUserName = null;
      target.mTvThumbDate = null;
      target.al_user_info = null;
    }
  }
}
