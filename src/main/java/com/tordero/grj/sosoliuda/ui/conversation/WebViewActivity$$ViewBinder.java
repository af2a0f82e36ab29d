/*
 * Binds eight required views from a source onto a WebViewActivity's fields and returns an unbinder
 * that later clears them. bind must run before the activity touches those fields, and unbind may
 * run only once; a second call throws. The two steps share only the target reference held by the
 * unbinder.
 */
package com.tordero.grj.sosoliuda.ui.conversation;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.bridge.BridgeWebView;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

/**
 * Generic over T so that activities extending WebViewActivity can reuse the same binder for the
 * fields they inherit.
 */
public class WebViewActivity$$ViewBinder<T extends WebViewActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created first and holds the target, so it can clear exactly the fields bound
    // below.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebview'");
    // castView converts the found View to the field's declared type, such as BridgeWebView for
    // mWebview, using the same id and description for its error.
    target.mWebview = finder.castView(view, R.id.webview, "field 'mWebview'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.progress_bar, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.progress_bar, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.action_bar2, "field 'rl_bra'");
    target.rl_bra = finder.castView(view, R.id.action_bar2, "field 'rl_bra'");
    view = finder.findRequiredView(source, R.id.img_share, "field 'img_share'");
    target.img_share = finder.castView(view, R.id.img_share, "field 'img_share'");
    view = finder.findRequiredView(source, R.id.img_close, "field 'img_close'");
    target.img_close = finder.castView(view, R.id.img_close, "field 'img_close'");
    view = finder.findRequiredView(source, R.id.img_back, "field 'img_back'");
    target.img_back = finder.castView(view, R.id.img_back, "field 'img_back'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    return unbinder;
  }

  /**
   * A protected hook, so a subclass binder can return its own unbinder that clears extra fields as
   * well.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends WebViewActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a null here means the bindings were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference marks this unbinder as used and stops it from keeping the activity
      // reachable.
      target = null;
    }

    /**
     * Nulls the same eight fields that bind assigned; a subclass override should call this to keep
     * that set complete.
     */
    protected void unbind(T target) {
      target.mWebview = null;
      target.actionBar = null;
      target.progressBar = null;
      target.rl_bra = null;
      target.img_share = null;
      target.img_close = null;
      target.img_back = null;
      target.tv_title = null;
    }
  }
}
