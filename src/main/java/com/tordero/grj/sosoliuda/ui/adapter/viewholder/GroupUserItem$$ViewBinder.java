/*
 * Binds the four view fields of a GroupUserItem to the views with matching ids in a source and
 * returns a one-shot unbinder that clears them. Each id is looked up as a required view and cast
 * to the field's type. InnerUnbinder keeps the target only until unbind runs.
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

public class GroupUserItem$$ViewBinder<T extends GroupUserItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and returned after all four fields are assigned.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
    target.userIcon1 = finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends GroupUserItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A second unbind throws, because the target was set to null the first time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears exactly the four fields that bind assigned.
     */
    protected void unbind(T target) {
      target.userIcon = null;
      target.userIcon1 = null;
      target.userName = null;
      target.llItem = null;
    }
  }
}
