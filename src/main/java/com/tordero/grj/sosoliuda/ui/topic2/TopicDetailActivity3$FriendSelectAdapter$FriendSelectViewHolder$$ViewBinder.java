/*
 * Fills three view fields of a FriendSelectAdapter.FriendSelectViewHolder from the given source
 * and returns an unbinder that nulls them again. None of them gets a click listener, so the
 * unbinder stores only the holder.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Same lookup-then-cast pattern as the activity binder. A missing id fails bind with the field
 * name in the message.
 */
public class TopicDetailActivity3$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3.FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    // The lookup is scoped to source, so this finds whichever view with the id iv_more that source
    // contains.
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic2.TopicDetailActivity3.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws on a second call, because the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * There are no listeners to remove, so unbinding only clears the three fields.
     */
    protected void unbind(T target) {
      target.mSvFemale = null;
      target.mSvMale = null;
      target.mIvMore = null;
    }
  }
}
