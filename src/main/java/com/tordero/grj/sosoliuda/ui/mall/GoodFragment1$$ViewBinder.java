/*
 * Binds GoodFragment1's three view fields to views looked up by id in the given source and returns
 * an unbinder that clears them again. bind must run before the fields are used, and the returned
 * unbinder nulls all three fields on its first unbind call; a second call throws.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.utils.VpSwipeRefreshLayout;

public class GoodFragment1$$ViewBinder<T extends GoodFragment1> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first, and findRequiredView fails when an id is absent, so a layout
    // missing any of the three ids stops binding partway through.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.bridge_webview, "field 'bridge_webview'");
    target.bridge_webview = finder.castView(view, R.id.bridge_webview, "field 'bridge_webview'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loading_fv'");
    target.loading_fv = finder.castView(view, R.id.loading_fv, "field 'loading_fv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refresh_view'");
    target.refresh_view = finder.castView(view, R.id.refresh_view, "field 'refresh_view'");
    return unbinder;
  }

  /**
   * A subclass binder can override this to return an InnerUnbinder subclass whose unbind(T) clears
   * more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends GoodFragment1> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target is nulled after clearing, so a repeated unbind call lands here and throws
      // instead of clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.bridge_webview = null;
      target.loading_fv = null;
      target.refresh_view = null;
    }
  }
}
