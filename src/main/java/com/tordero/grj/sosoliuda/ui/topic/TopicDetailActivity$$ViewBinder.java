/*
 * Binds each of the activity's annotated views by id and hooks four of them to the activity's
 * onClick, then returns an unbinder that undoes that work. bind takes views from source one by
 * one, casts each into its target field and, for the clickable ones, also keeps the view on the
 * unbinder. The unbinder is the only holder of those views afterwards: unbind removes their click
 * listeners, nulls every bound field on the target and then drops the target itself. A second
 * unbind on the same unbinder throws.
 */
package com.tordero.grj.sosoliuda.ui.topic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.utils.MoveView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoRelativeLayout;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class TopicDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.topic.TopicDetailActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Going through the protected factory lets a subclass binder return its own InnerUnbinder,
    // whose unbind can then clear extra bindings.
    TopicDetailActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when no view with that id exists under source; the description string
    // names the field and method so that failure says what could not be bound.
    view = finder.findRequiredView(source, R.id.con_left, "field 'conLeft' and method 'onClick'");
    target.conLeft = finder.castView(view, R.id.con_left, "field 'conLeft'");
    // Only views with a click handler are kept on the unbinder, because unbind needs them to
    // detach their listeners; the other fields are simply nulled.
    unbinder.conLeftView = view;
    // The debouncing listener drops taps that follow too closely on an earlier one, so a fast
    // double tap reaches target.onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onClick'");
    target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
    unbinder.ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore' and method 'onClick'");
    target.ivMore = finder.castView(view, R.id.iv_more, "field 'ivMore'");
    unbinder.ivMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The views from here down to loadingview have no click handler, so they are only looked up,
    // cast and assigned.
    view = finder.findRequiredView(source, R.id.line, "field 'line'");
    target.line = finder.castView(view, R.id.line, "field 'line'");
    view = finder.findRequiredView(source, R.id.tv_unread_count, "field 'tvUnreadCount'");
    target.tvUnreadCount = finder.castView(view, R.id.tv_unread_count, "field 'tvUnreadCount'");
    view = finder.findRequiredView(source, R.id.rl_unread_count, "field 'rlUnreadCount'");
    target.rlUnreadCount = finder.castView(view, R.id.rl_unread_count, "field 'rlUnreadCount'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'mRefreshView'");
    target.mRefreshView = finder.castView(view, R.id.refresh_view, "field 'mRefreshView'");
    view = finder.findRequiredView(source, R.id.loadingview, "field 'loadingview'");
    target.loadingview = finder.castView(view, R.id.loadingview, "field 'loadingview'");
    view = finder.findRequiredView(source, R.id.iv_add_child, "field 'ivAddChild' and method 'onClick'");
    target.ivAddChild = finder.castView(view, R.id.iv_add_child, "field 'ivAddChild'");
    unbinder.ivAddChildView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Keeps the target and the four clickable views until unbind; a null target means the bindings
   * were already cleared.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.topic.TopicDetailActivity> implements Unbinder {
    private T target;

    View conLeftView;

    View ivSearchView;

    View ivMoreView;

    View ivAddChildView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a second unbind, which would otherwise touch views whose fields were
      // already nulled.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed before the matching fields are nulled; a subclass can override this to
     * clear more bindings and call it first.
     */
    protected void unbind(T target) {
      conLeftView.setOnClickListener(null);
      target.conLeft = null;
      ivSearchView.setOnClickListener(null);
      target.ivSearch = null;
      ivMoreView.setOnClickListener(null);
      target.ivMore = null;
      target.line = null;
      target.tvUnreadCount = null;
      target.rlUnreadCount = null;
      target.recyclerview = null;
      target.mRefreshView = null;
      target.loadingview = null;
      ivAddChildView.setOnClickListener(null);
      target.ivAddChild = null;
    }
  }
}
