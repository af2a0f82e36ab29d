/*
 * Binds the two views of a friend-select list row for Butterknife: bind finds sv_female and
 * sv_male in source, casts them into the holder's fields, and returns an InnerUnbinder that nulls
 * both again.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SubjectPublishActivity2$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2.FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // No click listeners are set here, so the unbinder needs only the target.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws if the row layout lacks the id or if the view's type doesn't fit the
    // field.
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.SubjectPublishActivity2.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, because target is nulled after the first call.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvFemale = null;
      target.mSvMale = null;
    }
  }
}
