/*
 * Connects a user-avatar holder to its two avatar views and later disconnects them. bind looks up
 * R.id.sv_female and R.id.sv_male in the source through the Finder, casts each view to its field's
 * type and stores it. It then returns an InnerUnbinder that keeps the holder; calling unbind on
 * that object nulls both fields, and a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class TopicListAdapter$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends TopicListAdapter.FriendSelectAdapter.FriendSelectViewHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TopicListAdapter.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after the first unbind, so this check makes a repeated call fail with
      // IllegalStateException rather than pass silently.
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
