/*
 * Binds the two views of an ImageViewHolder, the image and the video play icon, by resource id;
 * findRequiredView fails if either is missing. The returned Unbinder sets both fields to null on
 * its first unbind and throws if called again.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ImageAdapter$ImageViewHolder$$ViewBinder<T extends ImageAdapter.ImageViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.sv_image, "field 'mSvImage'");
    target.mSvImage = finder.castView(view, R.id.sv_image, "field 'mSvImage'");
    // The play icon is required even in plain mode, where the adapter never changes its
    // visibility.
    view = finder.findRequiredView(source, R.id.video_play_icon, "field 'mPlayVideoIcon'");
    target.mPlayVideoIcon = finder.castView(view, R.id.video_play_icon, "field 'mPlayVideoIcon'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ImageAdapter.ImageViewHolder> implements Unbinder {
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

    protected void unbind(T target) {
      target.mSvImage = null;
      target.mPlayVideoIcon = null;
    }
  }
}
