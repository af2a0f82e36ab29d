/*
 * Binds FeedBackActivityNew's action bar, web view and loading frame to their layout ids and
 * releases them again. bind fills the three fields from source and returns an InnerUnbinder that
 * later nulls the same three.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class FeedBackActivityNew$$ViewBinder<T extends FeedBackActivityNew> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    FeedBackActivityNew$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // Each required lookup throws, naming the quoted field, if its id is missing, so a bind that
    // returns has set all three fields.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.feedback_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.feedback_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Overridable so a subclass binder can supply an unbinder that also clears its own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeedBackActivityNew> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The first unbind nulls target, so any later call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.webview = null;
      target.loadingFv = null;
    }
  }
}
