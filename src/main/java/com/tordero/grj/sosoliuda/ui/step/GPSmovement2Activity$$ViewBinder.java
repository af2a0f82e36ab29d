/*
 * Binds each required view of GPSmovement2Activity into the activity's fields by id and sends
 * clicks on gpsZanting, gpsJixu, gpsJieshu and gpsJiupian to the activity's single onClick. bind
 * fills the fields and keeps those four click-bound views on an InnerUnbinder. Later, unbind uses
 * them to detach the same listeners and null every field. bind must run before unbind, and unbind
 * works once only.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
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

public class GPSmovement2Activity$$ViewBinder<T extends GPSmovement2Activity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is made first so that each click-bound view can be stored on it as soon as it
    // is found.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws if the id is not in the source. The quoted text names the field in
    // that error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.gps_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.gps_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.gps_zanting, "field 'gpsZanting' and method 'onClick'");
    target.gpsZanting = finder.castView(view, R.id.gps_zanting, "field 'gpsZanting'");
    // The view is kept so that unbind can remove this listener. The field is named after the
    // view's id value.
    unbinder.view2131690488 = view;
    // DebouncingOnClickListener drops a rapid repeat click before doClick runs. All four buttons
    // forward to the same target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_time, "field 'gpsTime'");
    target.gpsTime = finder.castView(view, R.id.gps_time, "field 'gpsTime'");
    view = finder.findRequiredView(source, R.id.gps_iv1, "field 'gpsIv1'");
    target.gpsIv1 = finder.castView(view, R.id.gps_iv1, "field 'gpsIv1'");
    view = finder.findRequiredView(source, R.id.gps_iv2, "field 'gpsIv2'");
    target.gpsIv2 = finder.castView(view, R.id.gps_iv2, "field 'gpsIv2'");
    view = finder.findRequiredView(source, R.id.gps_iv3, "field 'gpsIv3'");
    target.gpsIv3 = finder.castView(view, R.id.gps_iv3, "field 'gpsIv3'");
    view = finder.findRequiredView(source, R.id.gps_jixu, "field 'gpsJixu' and method 'onClick'");
    target.gpsJixu = finder.castView(view, R.id.gps_jixu, "field 'gpsJixu'");
    unbinder.view2131690486 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_jieshu, "field 'gpsJieshu' and method 'onClick'");
    target.gpsJieshu = finder.castView(view, R.id.gps_jieshu, "field 'gpsJieshu'");
    unbinder.view2131690487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_jiupian, "field 'gpsJiupian' and method 'onClick'");
    target.gpsJiupian = finder.castView(view, R.id.gps_jiupian, "field 'gpsJiupian'");
    unbinder.view2131690489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.gps_jieshu_ll, "field 'gpsJieshuLl'");
    target.gpsJieshuLl = finder.castView(view, R.id.gps_jieshu_ll, "field 'gpsJieshuLl'");
    return unbinder;
  }

  /**
   * This is an overridable hook, so a subclass binder can return its own InnerUnbinder subtype
   * with extra views.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target and the four views whose click listeners bind set, so they can be cleared
   * without looking them up again.
   */
  protected static class InnerUnbinder<T extends GPSmovement2Activity> implements Unbinder {
    private T target;

    View view2131690488;

    View view2131690486;

    View view2131690487;

    View view2131690489;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target means unbind already ran, so a second call fails instead of touching cleared
      // fields.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Clears each listener this binder set, then nulls every bound field in the order bind
     * assigned them.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mMapView = null;
      view2131690488.setOnClickListener(null);
      target.gpsZanting = null;
      target.gpsTime = null;
      target.gpsIv1 = null;
      target.gpsIv2 = null;
      target.gpsIv3 = null;
      view2131690486.setOnClickListener(null);
      target.gpsJixu = null;
      view2131690487.setOnClickListener(null);
      target.gpsJieshu = null;
      view2131690489.setOnClickListener(null);
      target.gpsJiupian = null;
      target.gpsJieshuLl = null;
    }
  }
}
