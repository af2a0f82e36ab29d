/*
 * Connects BestResultActivity's twelve view fields to its layout through ButterKnife's ViewBinder
 * contract. bind finds each view by id in source, casts it to its declared type (ActionBar,
 * LoadingFrameView or TextView) and assigns it to the target. It then returns an InnerUnbinder
 * that keeps the target. unbind clears those same fields once. The field lists in bind and unbind
 * must match, so that no view is still referenced after unbinding.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class BestResultActivity$$ViewBinder<T extends BestResultActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup throws, naming the quoted field, if the id is absent from the layout, and
    // castView throws if the view found is not of the field's type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.step_date, "field 'stepDate'");
    target.stepDate = (TextView) finder.castView(view, R.id.step_date, "field 'stepDate'");
    view = finder.findRequiredView(source, R.id.step_num, "field 'stepNum'");
    target.stepNum = (TextView) finder.castView(view, R.id.step_num, "field 'stepNum'");
    view = finder.findRequiredView(source, R.id.dis_date, "field 'disDate'");
    target.disDate = (TextView) finder.castView(view, R.id.dis_date, "field 'disDate'");
    view = finder.findRequiredView(source, R.id.dis_num, "field 'disNum'");
    target.disNum = (TextView) finder.castView(view, R.id.dis_num, "field 'disNum'");
    view = finder.findRequiredView(source, R.id.cal_date, "field 'calDate'");
    target.calDate = (TextView) finder.castView(view, R.id.cal_date, "field 'calDate'");
    view = finder.findRequiredView(source, R.id.cal_num, "field 'calNum'");
    target.calNum = (TextView) finder.castView(view, R.id.cal_num, "field 'calNum'");
    view = finder.findRequiredView(source, R.id.three_times, "field 'threeTimes'");
    target.threeTimes = (TextView) finder.castView(view, R.id.three_times, "field 'threeTimes'");
    view = finder.findRequiredView(source, R.id.five_times, "field 'fiveTimes'");
    target.fiveTimes = (TextView) finder.castView(view, R.id.five_times, "field 'fiveTimes'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = (LoadingFrameView) finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.ten_times, "field 'tenTimes'");
    target.tenTimes = (TextView) finder.castView(view, R.id.ten_times, "field 'tenTimes'");
    view = finder.findRequiredView(source, R.id.twenty_times, "field 'twentyTimes'");
    target.twentyTimes = (TextView) finder.castView(view, R.id.twenty_times, "field 'twentyTimes'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own InnerUnbinder that clears extra
   * fields after calling super.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends BestResultActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first unbind makes any later call throw rather than touch stale
      // views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This is kept protected so subclasses can extend the clearing; it must null every field that
     * bind assigns.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.stepDate = null;
      target.stepNum = null;
      target.disDate = null;
      target.disNum = null;
      target.calDate = null;
      target.calNum = null;
      target.threeTimes = null;
      target.fiveTimes = null;
      target.loadingFv = null;
      target.tenTimes = null;
      target.twentyTimes = null;
    }
  }
}
