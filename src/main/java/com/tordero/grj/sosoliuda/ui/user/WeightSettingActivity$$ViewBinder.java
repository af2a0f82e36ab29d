/*
 * Wires WeightSettingActivity's views from its layout. bind looks up each required view by id and
 * casts it into the matching target field. It routes clicks on the previous and next buttons
 * through debouncing listeners to target.onClick. The returned InnerUnbinder keeps the two button
 * views so unbind can detach their listeners and then null every bound field. It can be used once;
 * a second unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.user;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class WeightSettingActivity$$ViewBinder<T extends WeightSettingActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the quoted description if the id is absent, so the layout must
    // contain all five ids.
    view = finder.findRequiredView(source, R.id.tv_weight_setting_first, "field 'mTvWeightSettingFirst'");
    target.mTvWeightSettingFirst = finder.castView(view, R.id.tv_weight_setting_first, "field 'mTvWeightSettingFirst'");
    view = finder.findRequiredView(source, R.id.btn_weight_previous, "field 'mBtnWeightPrevious' and method 'onClick'");
    target.mBtnWeightPrevious = finder.castView(view, R.id.btn_weight_previous, "field 'mBtnWeightPrevious'");
    // The button view is kept on the unbinder because unbind needs it to remove the click
    // listener.
    unbinder.btnWeightPreviousView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.btn_weight_next, "field 'mBtnWeightNext' and method 'onClick'");
    target.mBtnWeightNext = finder.castView(view, R.id.btn_weight_next, "field 'mBtnWeightNext'");
    unbinder.btnWeightNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.recycle_weight_select, "field 'mRecycleWeightSelect'");
    target.mRecycleWeightSelect = finder.castView(view, R.id.recycle_weight_select, "field 'mRecycleWeightSelect'");
    view = finder.findRequiredView(source, R.id.activity_set_weight, "field 'activitySetWeight'");
    target.activitySetWeight = finder.castView(view, R.id.activity_set_weight, "field 'activitySetWeight'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends WeightSettingActivity> implements Unbinder {
    private T target;

    View btnWeightPreviousView;

    View btnWeightNextView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // target doubles as the bound flag: it is nulled after the first unbind, so a second call
      // throws instead of touching stale views.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvWeightSettingFirst = null;

      // Clearing the listener matters because the anonymous listener captures target; without this
      // the button would keep referring to the activity.
      btnWeightPreviousView.setOnClickListener(null);
      target.mBtnWeightPrevious = null;

      btnWeightNextView.setOnClickListener(null);
      target.mBtnWeightNext = null;

      target.mRecycleWeightSelect = null;
      target.activitySetWeight = null;
    }
  }
}
