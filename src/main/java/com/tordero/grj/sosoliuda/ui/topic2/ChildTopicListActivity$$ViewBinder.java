/*
 * Binds the child-topic activity's title, add and back icons, list, pull-to-refresh frame and
 * loading view by id onto its fields. It also wires the two icons to the activity's onClick
 * through debouncing listeners. bind looks up each view as required, casts it to the field's type
 * and assigns it, then returns an unbinder that remembers the two clickable views. unbind works
 * once: it detaches both click listeners and nulls all six fields, and a second call throws
 * IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.topic2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

public class ChildTopicListActivity$$ViewBinder<T extends ChildTopicListActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // The description string only names the field and method for the error raised when the id is
    // missing from the layout.
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.iv_addtopic, "field 'ivAddtopic' and method 'onClick'");
    target.ivAddtopic = finder.castView(view, R.id.iv_addtopic, "field 'ivAddtopic'");
    // The raw view is kept on the unbinder so the listener can still be removed after
    // target.ivAddtopic has been nulled.
    unbinder.ivAddtopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
    unbinder.ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Hook that builds the unbinder which bind fills in and returns.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends ChildTopicListActivity> implements Unbinder {
    private T target;

    View ivAddtopicView;

    View ivBackView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Clearing target after the first call is what makes a repeated unbind fail fast instead of
      // touching released views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.tvTitle = null;
      // Each listener is removed through the stored view before the matching field is nulled, so
      // no click can reach the activity afterwards.
      ivAddtopicView.setOnClickListener(null);
      target.ivAddtopic = null;
      ivBackView.setOnClickListener(null);
      target.ivBack = null;
      target.recyclerView = null;
      target.mRefreshView = null;
      target.loadingFv = null;
    }
  }
}
