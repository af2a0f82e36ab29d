/*
 * Fills the three view fields of an EventWebActivity from a view source and returns an unbinder
 * that clears them again. bind creates the InnerUnbinder first. Then, for each id, it finds the
 * required view, casts it to the field's type, and returns the unbinder. unbind may run only once:
 * a second call finds the stored target null and throws.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class EventWebActivity$$ViewBinder<T extends EventWebActivity> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends EventWebActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the target after clearing is what makes a repeated unbind throw instead of
      // running twice.
      target = null;
    }

    protected void unbind(T target) {
      target.mWebview = null;
      target.actionBar = null;
      target.progressBar = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (BridgeWebView) finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = (ProgressBar) finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
