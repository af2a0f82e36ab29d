/*
 * Finds the sv_image view in an ImageHoriViewHolder's item view, casts it to the field's
 * SimpleDraweeView type and returns an Unbinder. unbind clears that field and drops the held
 * target; a second call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageAdapter$ImageHoriViewHolder$$ViewBinder<T extends ImageAdapter.ImageHoriViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageAdapter.ImageHoriViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The null check limits unbind to one call per bind. The target is cleared after its field,
      // so the unbinder keeps no reference to the holder.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvImage = null;
    }
  }
}
