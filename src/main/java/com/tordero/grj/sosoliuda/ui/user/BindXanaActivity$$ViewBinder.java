/*
 * Connects BindXanaActivity's action bar and BridgeWebView fields to its layout through
 * ButterKnife's ViewBinder contract. bind looks each view up by id and casts it, and the returned
 * InnerUnbinder nulls both fields on its single allowed unbind.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class BindXanaActivity$$ViewBinder<T extends BindXanaActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView and castView throw with the quoted field name if the id is missing or the
    // view has another type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    target.mWebview = (BridgeWebView) finder.castView(view, R.id.webview, "field 'mWebview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BindXanaActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat unbind throws IllegalStateException because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.mWebview = null;
    }
  }
}
