/*
 * Connects SeekActivity to its layout: bind looks up each required view by id, casts it into the
 * activity's fields, and wraps clicks on four views in a debouncing listener that forwards to the
 * activity's onClick. The four clickable views are remembered on an InnerUnbinder so that its
 * unbind can detach their listeners and null the activity's fields; a second unbind call throws.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class SeekActivity$$ViewBinder<T extends SeekActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored on it as it is bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.et_seek_textview, "field 'mEditText'");
    target.mEditText = finder.castView(view, R.id.et_seek_textview, "field 'mEditText'");
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerView, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.tv_clear, "field 'tvClear' and method 'onClick'");
    target.tvClear = finder.castView(view, R.id.tv_clear, "field 'tvClear'");
    unbinder.tvClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_seek_del, "field 'imgDel' and method 'onClick'");
    target.imgDel = finder.castView(view, R.id.img_seek_del, "field 'imgDel'");
    unbinder.imgSeekDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back and search views have no field on the activity; they are kept only on the unbinder
    // so their listeners can be removed later.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_seek, "method 'onClick'");
    unbinder.tvSeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * Protected factory so a subclass binder can supply its own InnerUnbinder subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SeekActivity> implements Unbinder {
    private T target;

    View tvClearView;

    View imgSeekDelView;

    View ivBackView;

    View tvSeekView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // fails here instead of touching cleared views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mEditText = null;
      target.mRecyclerView = null;
      // Listeners are removed through the views stored at bind time, since the back and search
      // views are not reachable through the activity's fields.
      tvClearView.setOnClickListener(null);
      target.tvClear = null;
      imgSeekDelView.setOnClickListener(null);
      target.imgDel = null;
      ivBackView.setOnClickListener(null);
      tvSeekView.setOnClickListener(null);
    }
  }
}
