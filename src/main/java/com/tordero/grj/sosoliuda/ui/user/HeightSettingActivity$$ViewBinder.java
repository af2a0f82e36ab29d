/*
 * Binds the five view fields of the height-setting screen to views found by id in a given source,
 * and returns an unbinder that later clears them. bind creates the unbinder first, then looks up
 * and casts each view in turn. unbind on that unbinder may run only once, and a second call
 * throws.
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

public class HeightSettingActivity$$ViewBinder<T extends HeightSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // The unbinder holds only the target, and this same object is returned after every field has
    // been set.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    // Each required lookup is given a description naming the field, which is used in the error if
    // the id is missing. castView then converts the view to the field's declared type.
    view = finder.findRequiredView(source, R.id.tv_height_setting_first, "field 'mTvHeightSettingFirst'");
    target.mTvHeightSettingFirst = finder.castView(view, R.id.tv_height_setting_first, "field 'mTvHeightSettingFirst'");
    view = finder.findRequiredView(source, R.id.btn_height_previous, "field 'mBtnHeightPrevious'");
    target.mBtnHeightPrevious = finder.castView(view, R.id.btn_height_previous, "field 'mBtnHeightPrevious'");
    view = finder.findRequiredView(source, R.id.btn_height_next, "field 'mBtnHeightNext'");
    target.mBtnHeightNext = finder.castView(view, R.id.btn_height_next, "field 'mBtnHeightNext'");
    view = finder.findRequiredView(source, R.id.recycle_height_select, "field 'mRecycleHeightSelect'");
    target.mRecycleHeightSelect = finder.castView(view, R.id.recycle_height_select, "field 'mRecycleHeightSelect'");
    view = finder.findRequiredView(source, R.id.activity_set_height, "field 'activitySetHeight'");
    target.activitySetHeight = finder.castView(view, R.id.activity_set_height, "field 'activitySetHeight'");
    return unbinder;
  }

  /**
   * This is protected so that a subclass binder can return its own unbinder.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends HeightSettingActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target field also marks whether the bindings are live, and null means unbind has
      // already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.mTvHeightSettingFirst = null;
      target.mBtnHeightPrevious = null;
      target.mBtnHeightNext = null;
      target.mRecycleHeightSelect = null;
      target.activitySetHeight = null;
    }
  }
}
