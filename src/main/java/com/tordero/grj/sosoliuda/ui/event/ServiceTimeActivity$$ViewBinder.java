/*
 * Connects the views of ServiceTimeActivity's layout to its annotated fields through ButterKnife,
 * and later clears them. bind looks up each id in source, casts the view to the field's type and
 * stores it in the target. It then returns an InnerUnbinder that holds the target. Calling unbind
 * on that object sets the same seventeen fields back to null; it works once, and a second call
 * throws.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.zhy.autolayout.AutoLinearLayout;

/**
 * The bound T lets this binder serve ServiceTimeActivity or any subclass, since it only writes
 * fields declared in ServiceTimeActivity.
 */
public class ServiceTimeActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.ServiceTimeActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made before any lookup but is returned only after every field is set, so if
    // a lookup throws the caller never receives it.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every pair below follows one pattern: findRequiredView fails when the id is absent from
    // source, and castView fails when the view is not the field's type. The quoted field name is
    // what appears in either error.
    view = finder.findRequiredView(source, R.id.iv_close, "field 'mIvClose'");
    target.mIvClose = finder.castView(view, R.id.iv_close, "field 'mIvClose'");
    view = finder.findRequiredView(source, R.id.tv_date1, "field 'mTvDate1'");
    target.mTvDate1 = finder.castView(view, R.id.tv_date1, "field 'mTvDate1'");
    view = finder.findRequiredView(source, R.id.tv_yuyue1, "field 'mTvYuyue1'");
    target.mTvYuyue1 = finder.castView(view, R.id.tv_yuyue1, "field 'mTvYuyue1'");
    view = finder.findRequiredView(source, R.id.al_date1, "field 'mAlDate1'");
    target.mAlDate1 = finder.castView(view, R.id.al_date1, "field 'mAlDate1'");
    view = finder.findRequiredView(source, R.id.tv_date2, "field 'mTvDate2'");
    target.mTvDate2 = finder.castView(view, R.id.tv_date2, "field 'mTvDate2'");
    view = finder.findRequiredView(source, R.id.tv_yuyue2, "field 'mTvYuyue2'");
    target.mTvYuyue2 = finder.castView(view, R.id.tv_yuyue2, "field 'mTvYuyue2'");
    view = finder.findRequiredView(source, R.id.al_date2, "field 'mAlDate2'");
    target.mAlDate2 = finder.castView(view, R.id.al_date2, "field 'mAlDate2'");
    view = finder.findRequiredView(source, R.id.tv_date3, "field 'mTvDate3'");
    target.mTvDate3 = finder.castView(view, R.id.tv_date3, "field 'mTvDate3'");
    view = finder.findRequiredView(source, R.id.tv_yuyue3, "field 'mTvYuyue3'");
    target.mTvYuyue3 = finder.castView(view, R.id.tv_yuyue3, "field 'mTvYuyue3'");
    view = finder.findRequiredView(source, R.id.al_date3, "field 'mAlDate3'");
    target.mAlDate3 = finder.castView(view, R.id.al_date3, "field 'mAlDate3'");
    view = finder.findRequiredView(source, R.id.tv_days, "field 'mTvDays'");
    target.mTvDays = finder.castView(view, R.id.tv_days, "field 'mTvDays'");
    view = finder.findRequiredView(source, R.id.al_calender, "field 'mAlCalender'");
    target.mAlCalender = finder.castView(view, R.id.al_calender, "field 'mAlCalender'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.al_select_time, "field 'mAlSelectTime'");
    target.mAlSelectTime = finder.castView(view, R.id.al_select_time, "field 'mAlSelectTime'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerview'");
    target.mRecyclerview = finder.castView(view, R.id.recyclerview, "field 'mRecyclerview'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loading_fv'");
    target.loading_fv = finder.castView(view, R.id.loading_fv, "field 'loading_fv'");
    return unbinder;
  }

  /**
   * Protected, so a subclass binder can return its own InnerUnbinder that clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Keeps the bound target until unbind runs; setting target to null afterwards marks the bindings
   * as released.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.ServiceTimeActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a repeated call is rejected.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Cleared only after the fields are nulled, so an exception inside unbind(target) leaves the
      // target in place.
      this.target = null;
    }

    /**
     * Overridable step that nulls each field bind sets; a field added to bind has to be cleared
     * here too.
     */
    protected void unbind(T target) {
      target.mIvClose = null;
      target.mTvDate1 = null;
      target.mTvYuyue1 = null;
      target.mAlDate1 = null;
      target.mTvDate2 = null;
      target.mTvYuyue2 = null;
      target.mAlDate2 = null;
      target.mTvDate3 = null;
      target.mTvYuyue3 = null;
      target.mAlDate3 = null;
      target.mTvDays = null;
      target.mAlCalender = null;
      target.mTvTime = null;
      target.mAlSelectTime = null;
      target.mRecyclerview = null;
      target.mBtnSure = null;
      target.loading_fv = null;
    }
  }
}
