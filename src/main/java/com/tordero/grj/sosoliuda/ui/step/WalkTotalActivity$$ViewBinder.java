/*
 * Fills the four annotated view fields of a WalkTotalActivity from its layout and clears them
 * again. bind looks up each id in source through the Finder, casts the view to the field's type
 * and stores it. It then returns an InnerUnbinder that holds the target until unbind nulls those
 * same four fields.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class WalkTotalActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is created before any lookup and only keeps the target, so it always clears the
    // same fields that bind fills.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails when the id is missing from source, and the quoted field description
    // names the field in that failure.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.payment_detail_lv, "field 'paymentDetailLv'");
    target.paymentDetailLv = (ExpandableListView) finder.castView(view, R.id.payment_detail_lv, "field 'paymentDetailLv'");
    view = finder.findRequiredView(source, R.id.refresh_view, "field 'refreshView'");
    target.refreshView = (PtrFrameLayout) finder.castView(view, R.id.refresh_view, "field 'refreshView'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    return unbinder;
  }

  /**
   * Subclasses can override this to return an InnerUnbinder that clears more fields through the
   * protected unbind(T).
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference means the unbinder no longer keeps the activity reachable.
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.paymentDetailLv = null;
      target.refreshView = null;
      target.loadingFv = null;
    }
  }
}
