/*
 * Extends the list screen's parent binder so it also connects EvaluationRecordsActivity's header,
 * rating, filter drawer and filter-row views. bind first lets the parent bind its own views, then
 * looks up each required view by id, casts it and stores it on the target. The two filter rows
 * also get click listeners that forward to the activity's onclick. The matching unbinder first
 * lets the parent clear its fields, then detaches those two listeners and nulls every field set
 * here.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

public class EvaluationRecordsActivity$$ViewBinder<T extends EvaluationRecordsActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The parent bind builds its unbinder through createUnbinder, which this class overrides, so
    // the object returned is this class's InnerUnbinder and the cast holds.
    InnerUnbinder<T> unbinder = (InnerUnbinder<T>) super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.iv_item, "field 'ivItem'");
    target.ivItem = finder.castView(view, R.id.iv_item, "field 'ivItem'");
    view = finder.findRequiredView(source, R.id.tv_item_title, "field 'tvItemTitle'");
    target.tvItemTitle = finder.castView(view, R.id.tv_item_title, "field 'tvItemTitle'");
    view = finder.findRequiredView(source, R.id.tv_item_price, "field 'tvItemPrice'");
    target.tvItemPrice = finder.castView(view, R.id.tv_item_price, "field 'tvItemPrice'");
    view = finder.findRequiredView(source, R.id.rating_bar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.rating_bar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.tv_close, "field 'tvClose'");
    target.tvClose = finder.castView(view, R.id.tv_close, "field 'tvClose'");
    view = finder.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onclick'");
    target.rlAll = finder.castView(view, R.id.rl_all, "field 'rlAll'");
    // The view is kept on the unbinder because unbind clears the target's field but still has to
    // remove the listener from this view.
    unbinder.rlAllView = view;
    // DebouncingOnClickListener ignores a click that arrives right after another, so a quick
    // double tap causes only one filter change and reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_evaluations_with_pics, "field 'rlEvaluationsWithPics' and method 'onclick'");
    target.rlEvaluationsWithPics = finder.castView(view, R.id.rl_evaluations_with_pics, "field 'rlEvaluationsWithPics'");
    unbinder.rlEvaluationsWithPicsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_right, "field 'rlRight'");
    target.rlRight = finder.castView(view, R.id.rl_right, "field 'rlRight'");
    view = finder.findRequiredView(source, R.id.drawerlayout, "field 'drawerlayout'");
    target.drawerlayout = finder.castView(view, R.id.drawerlayout, "field 'drawerlayout'");
    view = finder.findRequiredView(source, R.id.iv_evaluations_with_pics, "field 'ivEvaluationsWithPics'");
    target.ivEvaluationsWithPics = finder.castView(view, R.id.iv_evaluations_with_pics, "field 'ivEvaluationsWithPics'");
    view = finder.findRequiredView(source, R.id.iv_all, "field 'ivAll'");
    target.ivAll = finder.castView(view, R.id.iv_all, "field 'ivAll'");
    return unbinder;
  }

  /**
   * Overriding this is what makes the parent's bind create an unbinder that also tracks the two
   * clickable views.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends EvaluationRecordsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View rlAllView;
    View rlEvaluationsWithPicsView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * Parent fields are cleared first. The two listeners are then set to null so the views no
     * longer hold anonymous listeners that reference the target.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.actionBar = null;
      target.ivItem = null;
      target.tvItemTitle = null;
      target.tvItemPrice = null;
      target.ratingBar = null;
      target.tvClose = null;
      rlAllView.setOnClickListener(null);
      target.rlAll = null;
      rlEvaluationsWithPicsView.setOnClickListener(null);
      target.rlEvaluationsWithPics = null;
      target.rlRight = null;
      target.drawerlayout = null;
      target.ivEvaluationsWithPics = null;
      target.ivAll = null;
    }
  }
}
