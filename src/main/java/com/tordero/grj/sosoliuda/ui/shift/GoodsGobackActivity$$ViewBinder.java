/*
 * Connects `GoodsGobackActivity`'s annotated view fields to views found by resource id in the
 * given source. For the three clickable views it also attaches debounced click listeners that
 * forward to the activity's `onClick`. The returned unbinder later clears every field and removes
 * those listeners. `bind` must run before any of the fields are used, and `unbind` may run only
 * once.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;

public class GoodsGobackActivity$$ViewBinder<T extends GoodsGobackActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created first so each clickable view can be stored in it as soon as it is
    // bound.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // `findRequiredView` fails when the id is missing from the layout, and the quoted description
    // names the field in that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'userName'");
    target.userName = finder.castView(view, R.id.user_name, "field 'userName'");
    view = finder.findRequiredView(source, R.id.use_phone, "field 'usePhone'");
    target.usePhone = finder.castView(view, R.id.use_phone, "field 'usePhone'");
    view = finder.findRequiredView(source, R.id.use_address, "field 'useAddress'");
    target.useAddress = finder.castView(view, R.id.use_address, "field 'useAddress'");
    view = finder.findRequiredView(source, R.id.express_name_tv, "field 'expressNameTv'");
    target.expressNameTv = finder.castView(view, R.id.express_name_tv, "field 'expressNameTv'");
    view = finder.findRequiredView(source, R.id.express_ll, "field 'expressLl' and method 'onClick'");
    target.expressLl = finder.castView(view, R.id.express_ll, "field 'expressLl'");
    // The raw view is kept separately because `unbind` nulls the target field but still has to
    // reach the view to remove its listener.
    unbinder.expressLlView = view;
    // The Butter Knife debouncing listener drops further clicks that arrive before the first click
    // has been handled. Only then does it call `doClick`.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.express_number_tv, "field 'expressNumberTv'");
    target.expressNumberTv = finder.castView(view, R.id.express_number_tv, "field 'expressNumberTv'");
    view = finder.findRequiredView(source, R.id.scan_iv, "field 'scanIv' and method 'onClick'");
    target.scanIv = finder.castView(view, R.id.scan_iv, "field 'scanIv'");
    unbinder.scanIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.send_tv, "field 'sendTv' and method 'onClick'");
    target.sendTv = finder.castView(view, R.id.send_tv, "field 'sendTv'");
    unbinder.sendTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  /**
   * This is a protected factory, so a subclass binder can return its own `InnerUnbinder` subclass.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity and the three clickable views, so bindings can be cleared after the
   * activity's own fields are gone.
   */
  protected static class InnerUnbinder<T extends GoodsGobackActivity> implements Unbinder {
    private T target;

    View expressLlView;

    View scanIvView;

    View sendTvView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // `target` is set to null after the first `unbind`, so a second call throws here instead of
      // touching cleared fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Fields are nulled in the same order they were bound. Each clickable view has its listener
     * removed first, so no callback can reach the activity afterwards.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.loadingFv = null;
      target.userName = null;
      target.usePhone = null;
      target.useAddress = null;
      target.expressNameTv = null;
      expressLlView.setOnClickListener(null);
      target.expressLl = null;
      target.expressNumberTv = null;
      scanIvView.setOnClickListener(null);
      target.scanIv = null;
      sendTvView.setOnClickListener(null);
      target.sendTv = null;
    }
  }
}
