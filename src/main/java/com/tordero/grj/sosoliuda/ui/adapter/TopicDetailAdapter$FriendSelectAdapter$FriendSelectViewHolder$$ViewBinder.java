/*
 * Wires the three views of one avatar cell (female avatar, male avatar and the more icon) into the
 * holder's fields and returns an Unbinder that clears them again; bind must run before the fields
 * are read, and unbind may run only once.
 */
package com.tordero.grj.sosoliuda.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class TopicDetailAdapter$FriendSelectAdapter$FriendSelectViewHolder$$ViewBinder<T extends TopicDetailAdapter.FriendSelectAdapter.FriendSelectViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created before the lookups but is returned only after all three succeed; a
    // missing id makes findRequiredView fail, leaving any earlier fields already set.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    view = finder.findRequiredView(source, R.id.iv_more, "field 'mIvMore'");
    target.mIvMore = finder.castView(view, R.id.iv_more, "field 'mIvMore'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends TopicDetailAdapter.FriendSelectAdapter.FriendSelectViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind finds target already null and throws, so each bind pairs with at most one
      // unbind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvFemale = null;
      target.mSvMale = null;
      target.mIvMore = null;
    }
  }
}
