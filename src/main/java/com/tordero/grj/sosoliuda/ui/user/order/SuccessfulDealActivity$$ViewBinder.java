/*
 * Attaches the successful-deal screen's views to the activity and routes clicks on the two rating
 * buttons to the activity's onclick method. There is no parent binder here. The unbinder keeps the
 * target itself, remembers the two clickable views, and removes their listeners when it unbinds.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class SuccessfulDealActivity$$ViewBinder<T extends SuccessfulDealActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder is created first so the clickable views can be stored on it as they are bound.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.tv_succeed, "field 'tvSucceed'");
    target.tvSucceed = finder.castView(view, R.id.tv_succeed, "field 'tvSucceed'");
    view = finder.findRequiredView(source, R.id.tv_no_evaluation, "field 'tvNoEvaluation' and method 'onclick'");
    target.tvNoEvaluation = finder.castView(view, R.id.tv_no_evaluation, "field 'tvNoEvaluation'");
    // The view is kept on the unbinder so unbind can remove its listener without going through the
    // activity field.
    unbinder.viewNoEvaluation = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before passing the view to the
    // activity's onclick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_evaluation, "field 'tvEvaluation' and method 'onclick'");
    target.tvEvaluation = finder.castView(view, R.id.tv_evaluation, "field 'tvEvaluation'");
    unbinder.viewEvaluation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends SuccessfulDealActivity> implements Unbinder {
    /**
     * Becomes null after the first unbind, which marks the bindings as cleared.
     */
    private T target;

    View viewNoEvaluation;

    View viewEvaluation;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of clearing again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Listeners are removed along with the fields, so the views no longer call back into the
     * activity.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.tvSucceed = null;
      viewNoEvaluation.setOnClickListener(null);
      target.tvNoEvaluation = null;
      viewEvaluation.setOnClickListener(null);
      target.tvEvaluation = null;
    }
  }
}
