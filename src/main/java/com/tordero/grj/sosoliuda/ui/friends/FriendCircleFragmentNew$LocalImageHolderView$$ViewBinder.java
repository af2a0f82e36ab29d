/*
 * Binds the single sv_banner view of a LocalImageHolderView and returns an unbinder that can clear
 * it once; the flow is the same as the item holder binder above, with one required lookup and
 * cast.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class FriendCircleFragmentNew$LocalImageHolderView$$ViewBinder<T extends FriendCircleFragmentNew.LocalImageHolderView> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Throws if sv_banner is absent from source, so no unbinder is returned for an incomplete
    // layout.
    view = finder.findRequiredView(source, R.id.sv_banner, "field 'sv_banner'");
    target.sv_banner = finder.castView(view, R.id.sv_banner, "field 'sv_banner'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends FriendCircleFragmentNew.LocalImageHolderView> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first call nulls target, so any later call throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.sv_banner = null;
    }
  }
}
