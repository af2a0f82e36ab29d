/*
 * Attaches the image view and the remove button of one grid cell to its holder's fields, and
 * returns an unbinder that nulls both. Each view is found by id in the cell layout, and a missing
 * id makes binding fail with a message naming the field. The unbinder keeps the holder until its
 * first unbind call and rejects any later call. Clearing the fields drops the holder's references
 * to the cell views.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageSeleteView$ImageSeleteAdapter$ImageSeleteHolder$$ViewBinder<T extends ImageSeleteView.ImageSeleteAdapter.ImageSeleteHolder>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.img_selete_iv, "field 'imgSeleteIv'");
    // castView converts the found view to the field's declared type: a drawee view for the image,
    // a plain ImageView for the remove button.
    target.imgSeleteIv = finder.castView(view, R.id.img_selete_iv, "field 'imgSeleteIv'");
    view = finder.findRequiredView(source, R.id.img_selete_remove, "field 'imgSeleteRemove'");
    target.imgSeleteRemove = finder.castView(view, R.id.img_selete_remove, "field 'imgSeleteRemove'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends ImageSeleteView.ImageSeleteAdapter.ImageSeleteHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The holder reference is dropped after the first unbind, so a repeated call is rejected
      // here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.imgSeleteIv = null;
      target.imgSeleteRemove = null;
    }
  }
}
