/*
 * Binds the five views of one pager page of TrajectoryMapActivity into a ViewHolder, looking each
 * one up by id in source and casting it to the field's type. Unlike the activity binder it sets no
 * listeners, so its unbinder only nulls the fields. unbind may run once; a second call throws
 * IllegalStateException.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;

public class TrajectoryMapActivity$ViewHolder$$ViewBinder<T extends TrajectoryMapActivity.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required, so a page layout that lacks any of these ids makes bind fail
    // instead of leaving a field null.
    view = finder.findRequiredView(source, R.id.item_tra_sdv, "field 'itemTraSdv'");
    target.itemTraSdv = finder.castView(view, R.id.item_tra_sdv, "field 'itemTraSdv'");
    view = finder.findRequiredView(source, R.id.item_tra_fl, "field 'itemTraFl'");
    target.itemTraFl = finder.castView(view, R.id.item_tra_fl, "field 'itemTraFl'");
    view = finder.findRequiredView(source, R.id.item_tra_time, "field 'itemTraTime'");
    target.itemTraTime = finder.castView(view, R.id.item_tra_time, "field 'itemTraTime'");
    view = finder.findRequiredView(source, R.id.item_tra_bushu, "field 'itemTraBushu'");
    target.itemTraBushu = finder.castView(view, R.id.item_tra_bushu, "field 'itemTraBushu'");
    view = finder.findRequiredView(source, R.id.item_tra_juli, "field 'itemTraJuli'");
    target.itemTraJuli = finder.castView(view, R.id.item_tra_juli, "field 'itemTraJuli'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends TrajectoryMapActivity.ViewHolder> implements Unbinder {
    /**
     * Nulled after the first unbind; that null is what makes a second unbind throw.
     */
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemTraSdv = null;
      target.itemTraFl = null;
      target.itemTraTime = null;
      target.itemTraBushu = null;
      target.itemTraJuli = null;
    }
  }
}
