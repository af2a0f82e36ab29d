/*
 * Binds the UserProtocolActivity web view, action bar and progress bar to the activity's fields by
 * id and type. It returns an unbinder that nulls those three fields on its first unbind and throws
 * on any later call.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class UserProtocolActivity$$ViewBinder<T extends UserProtocolActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made before any lookup, so a missing or mistyped view throws from bind
    // without handing it back.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = finder.<BridgeWebView>castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.<ActionBar>castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.<ProgressBar>castView(view, R.id.progress_bar, "field 'progressBar'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends UserProtocolActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means the fields were already cleared, so a repeated unbind throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mWebview = null;
      target.actionBar = null;
      target.progressBar = null;
    }
  }
}
