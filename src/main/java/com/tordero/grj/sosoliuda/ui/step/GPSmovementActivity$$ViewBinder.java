/*
 * Binds the GPS movement screen's layout views to the activity's fields by resource id, and routes
 * clicks on four of them to the activity's single onClick method. bind looks up and casts each
 * view in turn, and keeps the four clickable views in an InnerUnbinder. That unbinder's unbind can
 * then detach their listeners and null every field it set. The unbinder works once: a second
 * unbind throws.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

// Generated code from Butter Knife. Do not modify!
public class GPSmovementActivity$$ViewBinder<T extends GPSmovementActivity> implements ViewBinder<T> {
  /**
   * Each lookup fails with the quoted field description if the id is missing from the layout, so
   * the layout must contain all fourteen ids before any field is usable; fields are assigned in
   * the same order they are looked up.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = (ActionBar) finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.gps_map, "field 'mMapView'");
    target.mMapView = (MapView) finder.castView(view, R.id.gps_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.gps_zanting, "field 'gpsZanting' and method 'onClick'");
    target.gpsZanting = (TextView) finder.castView(view, R.id.gps_zanting, "field 'gpsZanting'");
    // The raw view is kept on the unbinder because unbind clears the target field before it could
    // be used again, and the listener still has to be detached from the view itself.
    unbinder.gpsZantingView = view;
    // The debouncing wrapper suppresses rapid repeated clicks before calling doClick, so a double
    // tap on this button reaches the activity's onClick at most once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_bushu, "field 'gpsBushu'");
    target.gpsBushu = (TextView) finder.castView(view, R.id.gps_bushu, "field 'gpsBushu'");
    view = finder.findRequiredView(source, R.id.gps_cal, "field 'gpsCal'");
    target.gpsCal = (TextView) finder.castView(view, R.id.gps_cal, "field 'gpsCal'");
    view = finder.findRequiredView(source, R.id.gps_km, "field 'gpsKm'");
    target.gpsKm = (TextView) finder.castView(view, R.id.gps_km, "field 'gpsKm'");
    // This container is clickable as a whole; the activity uses its click to rotate which of the
    // step, calorie and distance texts is shown.
    view = finder.findRequiredView(source, R.id.gps_step_ll, "field 'gpsStepLl' and method 'onClick'");
    target.gpsStepLl = (FrameLayout) finder.castView(view, R.id.gps_step_ll, "field 'gpsStepLl'");
    unbinder.gpsStepLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_time, "field 'gpsTime'");
    target.gpsTime = (TextView) finder.castView(view, R.id.gps_time, "field 'gpsTime'");
    view = finder.findRequiredView(source, R.id.gps_iv1, "field 'gpsIv1'");
    target.gpsIv1 = (ImageView) finder.castView(view, R.id.gps_iv1, "field 'gpsIv1'");
    view = finder.findRequiredView(source, R.id.gps_iv2, "field 'gpsIv2'");
    target.gpsIv2 = (ImageView) finder.castView(view, R.id.gps_iv2, "field 'gpsIv2'");
    view = finder.findRequiredView(source, R.id.gps_iv3, "field 'gpsIv3'");
    target.gpsIv3 = (ImageView) finder.castView(view, R.id.gps_iv3, "field 'gpsIv3'");
    view = finder.findRequiredView(source, R.id.gps_jixu, "field 'gpsJixu' and method 'onClick'");
    target.gpsJixu = (TextView) finder.castView(view, R.id.gps_jixu, "field 'gpsJixu'");
    unbinder.gpsJixuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_jieshu, "field 'gpsJieshu' and method 'onClick'");
    target.gpsJieshu = (TextView) finder.castView(view, R.id.gps_jieshu, "field 'gpsJieshu'");
    unbinder.gpsJieshuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_jieshu_ll, "field 'gpsJieshuLl'");
    target.gpsJieshuLl = (LinearLayout) finder.castView(view, R.id.gps_jieshu_ll, "field 'gpsJieshuLl'");
    return unbinder;
  }

  /**
   * Overridable hook so a subclass of this binder can supply its own InnerUnbinder that also
   * clears extra bindings.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target until unbind and the four views whose click listeners must be removed.
   */
  protected static class InnerUnbinder<T extends GPSmovementActivity> implements Unbinder {
    private T target;

    View gpsZantingView;

    View gpsStepLlView;

    View gpsJixuView;

    View gpsJieshuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Nulling target after the first call is what makes a repeated unbind throw, and it also drops
     * the reference to the activity.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Mirrors bind step for step: each listener is removed through its saved view before the
     * matching field is nulled, and every field bind assigned is reset to null.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mMapView = null;
      gpsZantingView.setOnClickListener(null);
      target.gpsZanting = null;
      target.gpsBushu = null;
      target.gpsCal = null;
      target.gpsKm = null;
      gpsStepLlView.setOnClickListener(null);
      target.gpsStepLl = null;
      target.gpsTime = null;
      target.gpsIv1 = null;
      target.gpsIv2 = null;
      target.gpsIv3 = null;
      gpsJixuView.setOnClickListener(null);
      target.gpsJixu = null;
      gpsJieshuView.setOnClickListener(null);
      target.gpsJieshu = null;
      target.gpsJieshuLl = null;
    }
  }
}
