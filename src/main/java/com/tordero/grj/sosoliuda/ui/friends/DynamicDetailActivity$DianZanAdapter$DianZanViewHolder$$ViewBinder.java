/*
 * Binds and clears the two avatar views of one praise row in DynamicDetailActivity. bind finds
 * both ids inside the row view and casts them to SimpleDraweeView, and the returned InnerUnbinder
 * nulls them once, throwing on a second unbind().
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

// Generated code from Butter Knife. Do not modify!
public class DynamicDetailActivity$DianZanAdapter$DianZanViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity.DianZanAdapter.DianZanViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Both avatars are required because the adapter chooses between them by gender through
    // visibility; a layout missing either one fails here.
    view = finder.findRequiredView(source, R.id.sv_female, "field 'mSvFemale'");
    target.mSvFemale = (SimpleDraweeView) finder.castView(view, R.id.sv_female, "field 'mSvFemale'");
    view = finder.findRequiredView(source, R.id.sv_male, "field 'mSvMale'");
    target.mSvMale = (SimpleDraweeView) finder.castView(view, R.id.sv_male, "field 'mSvMale'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.friends.DynamicDetailActivity.DianZanAdapter.DianZanViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Throws if unbind() already ran, since target is cleared after the first call.
      if (target == null) {
        throw new IllegalStateException("Bindings already cleared.");
      }
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvFemale = null;
      target.mSvMale = null;
    }
  }
}
