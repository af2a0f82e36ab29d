/*
 * Binds the chat-log screen's three view fields to their layout views and clears them again. bind
 * fills each field and returns an unbinder holding the same target. unbind nulls the fields and
 * must be called at most once.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import io.rong.imkit.widget.AutoRefreshListView;

public class ChatLogListActivity$$ViewBinder<T extends ChatLogListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    Unbinder unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing, and the quoted text names the field in that
    // failure. castView converts the view to the field's type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.rc_list, "field 'mList'");
    target.mList = finder.castView(view, R.id.rc_list, "field 'mList'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Protected so a subclass binder can return its own unbinder that also clears its extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends ChatLogListActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes a second call fail here instead of silently
      // nulling fields again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.mList = null;
      target.loadingFv = null;
    }
  }
}
