/*
 * Binds the five views of the hour picker screen to the activity's fields and clears them again.
 * bind looks up each required id in the source, casts it to the field's type and assigns it. It
 * then returns an unbinder that holds the activity until unbind nulls every field.
 */
package com.tordero.grj.sosoliuda.ui.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class SelectHourActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.event.SelectHourActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with the given field description if the id is absent from the layout,
    // so every bound view must exist.
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.al_select_time, "field 'mAlSelectTime'");
    target.mAlSelectTime = finder.castView(view, R.id.al_select_time, "field 'mAlSelectTime'");
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerview, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel'");
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'");
    view = finder.findRequiredView(source, R.id.btn_sure, "field 'mBtnSure'");
    target.mBtnSure = finder.castView(view, R.id.btn_sure, "field 'mBtnSure'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.event.SelectHourActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call finds target already nulled and throws, so each unbinder can be used once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls the same five fields that bind set, so the activity no longer holds its views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.mTvTime = null;
      target.mAlSelectTime = null;
      target.recyclerView = null;
      target.mBtnCancel = null;
      target.mBtnSure = null;
    }
  }
}
