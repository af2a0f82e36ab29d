/*
 * Binds the six view fields of a friend-list row holder to views found by resource id in the given
 * source, and returns an unbinder that later clears those same fields. bind looks up each view and
 * casts it to the field's declared type. The returned InnerUnbinder keeps the holder until its one
 * allowed unbind call, then drops the reference.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class FriendListAdapterNew$FriendListHolder$$ViewBinder<T extends FriendListAdapterNew.FriendListHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is built first through the overridable createUnbinder, so a subclass can supply
    // its own InnerUnbinder subtype.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted field description is passed so that lookup and cast failures name the holder
    // field involved.
    view = finder.findRequiredView(source, R.id.user_icon, "field 'userIcon'");
    target.userIcon = finder.castView(view, R.id.user_icon, "field 'userIcon'");
    view = finder.findRequiredView(source, R.id.user_icon1, "field 'userIcon1'");
    target.userIcon1 = finder.castView(view, R.id.user_icon1, "field 'userIcon1'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.ll_user_tv, "field 'll_user_tv'");
    target.ll_user_tv = finder.castView(view, R.id.ll_user_tv, "field 'll_user_tv'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.ll_item2, "field 'llItem2'");
    target.llItem2 = finder.castView(view, R.id.ll_item2, "field 'llItem2'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendListAdapterNew.FriendListHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is cleared after the first call, so a second unbind throws instead of running
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields bind assigned, so the holder stops referring to the row's views.
     */
    protected void unbind(T target) {
      target.userIcon = null;
      target.userIcon1 = null;
      target.userName = null;
      target.ll_user_tv = null;
      target.llItem = null;
      target.llItem2 = null;
    }
  }
}
