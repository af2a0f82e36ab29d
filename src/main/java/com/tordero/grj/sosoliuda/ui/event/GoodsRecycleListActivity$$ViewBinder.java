/*
 * Binds the single BridgeWebView of a GoodsRecycleListActivity from a view source and returns an
 * unbinder that nulls it again. The view is found by R.id.webView and cast. unbind works once and
 * throws IllegalStateException on any later call, because the stored target is then null.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;

public class GoodsRecycleListActivity$$ViewBinder<T extends GoodsRecycleListActivity> implements ViewBinder<T> {
  protected static class InnerUnbinder<T extends GoodsRecycleListActivity> implements Unbinder {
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
      target.webView = null;
    }
  }

  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.webView = (BridgeWebView) finder.castView(view, R.id.webView, "field 'webView'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return its own InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }
}
