/*
 * Binds two fields of a media grid holder, mImg to the view with id fiv and iv_media to the view
 * with id iv_media, both looked up in the given source. The returned unbinder nulls both fields,
 * and a second unbind call throws IllegalStateException because target is already null.
 */
package com.tordero.grj.sosoliuda.ui.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ShowMediaListView$ImageAdapter$ImageViewHolder$$ViewBinder<T extends ShowMediaListView.ImageAdapter.ImageViewHolder>
        implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted field name is what the finder reports if that id is
    // absent from the source.
    view = finder.findRequiredView(source, R.id.fiv, "field 'mImg'");
    target.mImg = finder.castView(view, R.id.fiv, "field 'mImg'");
    view = finder.findRequiredView(source, R.id.iv_media, "field 'iv_media'");
    target.iv_media = finder.castView(view, R.id.iv_media, "field 'iv_media'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ShowMediaListView.ImageAdapter.ImageViewHolder>
          implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mImg = null;
      target.iv_media = null;
    }
  }
}
