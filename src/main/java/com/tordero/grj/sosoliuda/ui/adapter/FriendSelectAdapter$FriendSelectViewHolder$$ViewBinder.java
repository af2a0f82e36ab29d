/*
 * Binds the selection-avatar holder's two avatar views and its item layout by resource id, and
 * returns an unbinder that clears them. The unbinder keeps the holder until its one allowed unbind
 * call.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // Created through createUnbinder so a subclass can swap in its own unbinder.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each required lookup is paired with a cast to the field's declared type; the quoted field
    // name identifies the field if either step fails.
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    view = finder.findRequiredView(source, R.id.ll_item, "field 'item'");
    target.item = finder.castView(view, R.id.ll_item, "field 'item'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeated unbind throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields bind set.
     */
    protected void unbind(T target) {
      target.mSvFemale = null;
      target.mSvMale = null;
      target.item = null;
    }
  }
}
