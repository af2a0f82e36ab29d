/*
 * Binds the wallet settings screen's views to the activity's fields and sends taps on its four
 * clickable rows to the activity's single onClick handler. bind looks up each required view by id
 * in source, casts it, stores it on the target and attaches a debouncing click listener. It keeps
 * every clickable view in an InnerUnbinder and returns that unbinder. Calling unbind later
 * detaches each listener and nulls the fields, and it may be called only once.
 */
package com.tordero.grj.sosoliuda.ui.wallet;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class WalletSettingActivity$$ViewBinder<T extends WalletSettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, and the quoted description names the field (and method, for
    // clickable rows) in any failure it reports.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.set_password_ll, "field 'setPasswordLl' and method 'onClick'");
    target.setPasswordLl = (LinearLayout) finder.castView(view, R.id.set_password_ll, "field 'setPasswordLl'");
    // The view is also kept on the unbinder, so unbind can still remove its listener after the
    // activity field has been nulled.
    unbinder.setPasswordView = view;
    // DebouncingOnClickListener collapses rapid repeated taps into one doClick, so a double tap
    // does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.modify_password_ll, "field 'modifyPasswordLl' and method 'onClick'");
    target.modifyPasswordLl = (LinearLayout) finder.castView(view, R.id.modify_password_ll, "field 'modifyPasswordLl'");
    unbinder.modifyPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_password_ll, "field 'findPasswordLl' and method 'onClick'");
    target.findPasswordLl = (LinearLayout) finder.castView(view, R.id.find_password_ll, "field 'findPasswordLl'");
    unbinder.findPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_detail has no field on the activity and is bound only for its click, so the unbinder is
    // the only holder of this view.
    view = finder.findRequiredView(source, R.id.ll_detail, "method 'onClick'");
    unbinder.detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This hook lets a subclass return its own InnerUnbinder subtype; by default it just wraps the
   * target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WalletSettingActivity> implements Unbinder {
    private T target;

    View setPasswordView;

    View modifyPasswordView;

    View findPasswordView;

    View detailView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // target is nulled after the first unbind, so a second call throws instead of touching a
      // released activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are reset to null so the views no longer reference the activity through the
     * anonymous click listeners.
     */
    protected void unbind(T target) {
      target.actionBar = null;

      setPasswordView.setOnClickListener(null);
      target.setPasswordLl = null;

      modifyPasswordView.setOnClickListener(null);
      target.modifyPasswordLl = null;

      findPasswordView.setOnClickListener(null);
      target.findPasswordLl = null;

      detailView.setOnClickListener(null);
    }
  }
}
