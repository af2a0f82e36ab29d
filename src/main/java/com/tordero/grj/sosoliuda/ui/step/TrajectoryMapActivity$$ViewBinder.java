/*
 * Binds the views of a TrajectoryMapActivity to its fields by resource id and sends clicks from
 * four of them to the activity's single onClick method. Each view is looked up in source and cast
 * to its field's type. The click listeners are DebouncingOnClickListener instances, so rapid
 * repeat clicks are suppressed before they reach the activity. The returned unbinder keeps the
 * four clickable views so that a later unbind can null every field and remove those listeners;
 * bind has to run before the activity reads any bound field.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class TrajectoryMapActivity$$ViewBinder<T extends TrajectoryMapActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails, quoting the description string, when the id is absent from source,
    // so every id listed here must be in the inflated layout; castView then casts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.gps_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.gps_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.tra_vp, "field 'traVp'");
    target.traVp = finder.castView(view, R.id.tra_vp, "field 'traVp'");
    // The four clickable views share one handler, target.onClick, which tells them apart by view
    // id; each view is also stored in the unbinder so its listener can be removed later.
    view = finder.findRequiredView(source, R.id.tra_map_zuo, "field 'traMapZuo' and method 'onClick'");
    target.traMapZuo = finder.castView(view, R.id.tra_map_zuo, "field 'traMapZuo'");
    unbinder.traMapZuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tra_map_you, "field 'traMapYou' and method 'onClick'");
    target.traMapYou = finder.castView(view, R.id.tra_map_you, "field 'traMapYou'");
    unbinder.traMapYouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tra_map_fx, "field 'traMapFx' and method 'onClick'");
    target.traMapFx = finder.castView(view, R.id.tra_map_fx, "field 'traMapFx'");
    unbinder.traMapFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.img_xianlu, "field 'imgXianLu' and method 'onClick'");
    target.imgXianLu = finder.castView(view, R.id.img_xianlu, "field 'imgXianLu'");
    unbinder.imgXianLuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the target until unbind runs, plus the four click views whose listeners it has to clear.
   */
  protected static class InnerUnbinder<T extends TrajectoryMapActivity> implements Unbinder {
    private T target;

    View traMapZuoView;

    View traMapYouView;

    View traMapFxView;

    View imgXianLuView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Works only once: the first call clears the bindings and nulls target, and a second call
     * throws IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.actionBar = null;
      target.mMapView = null;
      target.traVp = null;
      target.traMapZuo = null;
      target.traMapYou = null;
      target.traMapFx = null;
      target.imgXianLu = null;

      // Removing the listeners drops the anonymous listeners, and through them the references they
      // hold to the target.
      traMapZuoView.setOnClickListener(null);
      traMapYouView.setOnClickListener(null);
      traMapFxView.setOnClickListener(null);
      imgXianLuView.setOnClickListener(null);
    }
  }
}
