/*
 * Connects InviteRuleActivity's action bar and WebView fields to the views of its layout, failing
 * if either id is missing, and returns an unbinder that nulls both fields once.
 */
package com.tordero.grj.sosoliuda.ui.friends;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class InviteRuleActivity$$ViewBinder<T extends InviteRuleActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    // castView takes its type from the field being assigned, so the view with id webview must be a
    // WebView.
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends InviteRuleActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Guards against a repeated unbind(), because the first call leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Overridable so that a subclass unbinder can call this and then clear more fields.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.webview = null;
    }
  }
}
