/*
 * Binds the mSvImage field of an image grid holder to the view with id sv_image found in the given
 * source, and returns an unbinder that later clears that field. The unbinder works once, and a
 * second unbind call throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowImageListView$ImageAdapter$ImageViewHolder$$ViewBinder<T extends ShowImageListView.ImageAdapter.ImageViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowImageListView.ImageAdapter.ImageViewHolder>
          implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the cleared flag: it is set to null after the first unbind, which is
      // what makes a repeated call fail here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mSvImage = null;
    }
  }
}
