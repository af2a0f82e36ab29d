/*
 * Binds the three views of VideoItem for ButterKnife by layout id and returns an Unbinder whose
 * unbind clears them. Calling unbind a second time throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;

public class VideoItem$$ViewBinder<T extends VideoItem> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The quoted name only labels the failure message if ll_video_list is missing from the layout.
    // castView then converts the view to AutoLinearLayout.
    view = finder.findRequiredView(source, R.id.ll_video_list, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_video_list, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.sdv_video_list, "field 'sdvItem'");
    target.sdvItem = finder.castView(view, R.id.sdv_video_list, "field 'sdvItem'");
    view = finder.findRequiredView(source, R.id.tv_video_list, "field 'tvItem'");
    target.tvItem = finder.castView(view, R.id.tv_video_list, "field 'tvItem'");
    return unbinder;
  }

  /**
   * Overridable so a subclass can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends VideoItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * The null check makes unbind single-use, because target is cleared right after the fields are
     * nulled.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.llItem = null;
      target.sdvItem = null;
      target.tvItem = null;
    }
  }
}
