/*
 * Binds the two avatar views of a FriendSelectViewHolder, female and male, from the row view by
 * resource id, and returns an unbinder that clears them again. The unbinder works once: after
 * nulling both fields it drops the holder, and a second unbind throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.friends.subject;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubjectCommentActivity$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends SubjectCommentActivity.FriendSelectAdapter.FriendSelectViewHolder>
    implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder,
      final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description strings name the field in the Finder's error when the view is missing from
    // the row layout or has another type.
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = (SimpleDraweeView) finder.castView(view, R.id.sv_female, 
        "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = (SimpleDraweeView) finder.castView(view, R.id.sv_male, 
        "field 'mSvMale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SubjectCommentActivity.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears both avatar fields; a subclass with more fields should still clear these.
     */
    protected void unbind(T target) {
      target.mSvFemale = null;
      target.mSvMale = null;
    }
  }
}
