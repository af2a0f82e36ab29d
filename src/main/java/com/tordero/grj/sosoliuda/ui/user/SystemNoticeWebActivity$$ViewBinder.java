/*
 * Binds the action bar, web view and progress bar of a SystemNoticeWebActivity to its fields by
 * id, and clears them on unbind. bind fills each field with findRequiredView and castView and
 * returns an InnerUnbinder. That object's first unbind nulls the three fields; a second call
 * throws.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SystemNoticeWebActivity$$ViewBinder<T extends SystemNoticeWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Creates the unbinder first. It only keeps the target, whose fields are then filled one by
    // one.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.system_web, "field 'webview'");
    target.webview = finder.castView(view, R.id.system_web, "field 'webview'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  /**
   * This factory is protected so a subclass binder can supply its own InnerUnbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends SystemNoticeWebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target becomes null after the first unbind, so a repeat call throws IllegalStateException.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears the same three fields that bind set.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.webview = null;
      target.progressBar = null;
    }
  }
}
