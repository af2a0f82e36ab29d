/*
 * Wires OrderBackConsultActivity's views through ButterKnife. bind fills the action bar, image
 * picker and text field, and puts a debouncing click listener on the submit button that calls the
 * target's onClick. The returned unbinder keeps the button view so unbind can detach that listener
 * after nulling the three fields. A second unbind throws IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.ImageSeleteView;

public class OrderBackConsultActivity$$ViewBinder<T extends OrderBackConsultActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.order_back_isv, "field 'orderBackIsv'");
    target.orderBackIsv = (ImageSeleteView) finder.castView(view, R.id.order_back_isv, "field 'orderBackIsv'");
    view = finder.findRequiredView(source, R.id.order_back_et, "field 'orderBackEt'");
    target.orderBackEt = (EditText) finder.castView(view, R.id.order_back_et, "field 'orderBackEt'");
    // The button has no field on the target, so its view is kept on the unbinder solely for
    // removing the listener later.
    view = finder.findRequiredView(source, R.id.order_back_bt, "method 'onClick'");
    unbinder.orderBackBtView = view;
    // The debouncing listener drops rapid repeated taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick();
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends OrderBackConsultActivity> implements Unbinder {
    private T target;

    View orderBackBtView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // A null target means the bindings were already cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.orderBackIsv = null;
      target.orderBackEt = null;

      // The listener captures the target, so clearing it lets the activity be released.
      orderBackBtView.setOnClickListener(null);
    }
  }
}
