/*
 * Connects FeedBackActivity's view fields to the views in its layout and later clears them again.
 * bind looks up each of five ids in source, casts each view to its field's type and stores it on
 * the target. It then returns an InnerUnbinder that holds the target until unbind nulls the same
 * five fields.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class FeedBackActivity$$ViewBinder<T extends FeedBackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder comes from the overridable factory below, so a subclass binder can return its
    // own InnerUnbinder that also clears extra fields.
    FeedBackActivity$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);

    View view;
    // findRequiredView throws an exception naming the quoted field when the id is absent, so
    // binding stops at the first missing view instead of leaving that field null.
    view = finder.findRequiredView(source, R.id.et_feekback, "field 'etFeedback'");
    target.etFeedback = finder.castView(view, R.id.et_feekback, "field 'etFeedback'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.content_tv, "field 'contentTv'");
    target.contentTv = finder.castView(view, R.id.content_tv, "field 'contentTv'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingLayout'");
    target.loadingLayout = finder.castView(view, R.id.loading_fv, "field 'loadingLayout'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends FeedBackActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Unbinding works only once: target is nulled after the first call, so a second call throws
      // instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Dropping these references lets the views be collected once the activity no longer uses its
      // layout.
      target.etFeedback = null;
      target.etPhone = null;
      target.contentTv = null;
      target.actionBar = null;
      target.loadingLayout = null;
    }
  }
}
