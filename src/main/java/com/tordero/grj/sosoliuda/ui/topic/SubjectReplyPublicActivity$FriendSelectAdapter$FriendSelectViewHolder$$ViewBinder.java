/*
 * Binds the female and male avatar views of one FriendSelectViewHolder item by id through
 * ButterKnife, and clears them on unbind. Each field gets a required lookup and a cast, and the
 * returned InnerUnbinder nulls both fields once, throwing if unbind is called again.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubjectReplyPublicActivity$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends SubjectReplyPublicActivity.FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both ids must exist inside the item view passed as source, or the lookup fails before the
    // unbinder is returned.
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SubjectReplyPublicActivity.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Once target is null, a second unbind throws instead of repeating the clear.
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
