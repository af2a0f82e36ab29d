/*
 * Connects AgeSettingActivity's view fields to its layout through ButterKnife's ViewBinder
 * contract. bind finds each required view by id in source, casts it to the field's type and stores
 * it on the target. It then returns an InnerUnbinder that holds that target. Calling unbind on it
 * nulls the same five fields, and the unbinder can be used only once.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class AgeSettingActivity$$ViewBinder<T extends AgeSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted field description if the id is missing from the
    // layout, and castView fails the same way on a type mismatch, so a layout change shows up at
    // bind time.
    view = finder.findRequiredView(source, R.id.tv_age_setting_first, "field 'mTvAgeSettingFirst'");
    target.mTvAgeSettingFirst = (TextView) finder.castView(view, R.id.tv_age_setting_first, "field 'mTvAgeSettingFirst'");
    view = finder.findRequiredView(source, R.id.recycle_age_select, "field 'mRecycleAgeSelect'");
    target.mRecycleAgeSelect = (RecyclerView) finder.castView(view, R.id.recycle_age_select, "field 'mRecycleAgeSelect'");
    view = finder.findRequiredView(source, R.id.btn_age_previous, "field 'mBtnAgePrevious'");
    target.mBtnAgePrevious = (TextView) finder.castView(view, R.id.btn_age_previous, "field 'mBtnAgePrevious'");
    view = finder.findRequiredView(source, R.id.btn_age_next, "field 'mBtnAgeNext'");
    target.mBtnAgeNext = (TextView) finder.castView(view, R.id.btn_age_next, "field 'mBtnAgeNext'");
    view = finder.findRequiredView(source, R.id.activity_set_age, "field 'activitySetAge'");
    target.activitySetAge = (LinearLayout) finder.castView(view, R.id.activity_set_age, "field 'activitySetAge'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends AgeSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second unbind call finds target already null and throws instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvAgeSettingFirst = null;
      target.mRecycleAgeSelect = null;
      target.mBtnAgePrevious = null;
      target.mBtnAgeNext = null;
      target.activitySetAge = null;
    }
  }
}
