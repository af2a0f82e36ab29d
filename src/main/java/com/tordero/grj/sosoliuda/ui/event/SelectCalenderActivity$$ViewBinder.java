/*
 * Binds SelectCalenderActivity's month label, pager, root layout and both buttons by id into its
 * fields, failing if any required view is missing or of the wrong type; InnerUnbinder later nulls
 * the same five fields.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.CustomViewPager;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectCalenderActivity$$ViewBinder<T extends SelectCalenderActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // No click listeners are bound here, so the unbinder stores no views; the buttons get their
    // listeners in the activity itself.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_month, "field 'topText'");
    target.topText = finder.castView(view, R.id.tv_month, "field 'topText'");
    view = finder.findRequiredView(source, R.id.view_pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.view_pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.root_view, "field 'mRootView'");
    target.mRootView = finder.castView(view, R.id.root_view, "field 'mRootView'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'btn_cancel'");
    target.btn_cancel = finder.castView(view, R.id.btn_cancel, "field 'btn_cancel'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'btn_sure'");
    target.btn_sure = finder.castView(view, R.id.btn_sure, "field 'btn_sure'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SelectCalenderActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target is nulled after the first unbind, so a repeated call throws instead of clearing
      // fields twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Only fields are nulled; the buttons' listeners set by the activity are left on the views.
     */
    protected void unbind(T target) {
      target.topText = null;
      target.mViewPager = null;
      target.mRootView = null;
      target.btn_cancel = null;
      target.btn_sure = null;
    }
  }
}
