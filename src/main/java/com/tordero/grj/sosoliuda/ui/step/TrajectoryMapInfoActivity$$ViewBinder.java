/*
 * Binds the eight views of TrajectoryMapInfoActivity by id and clears them again. bind looks up
 * each id in source, casts the view to the field's type and assigns it to target, then returns an
 * InnerUnbinder holding that same target. unbind nulls the same eight fields. The quoted field
 * names are only the descriptions the finder uses when it reports a failed lookup or cast.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoFrameLayout;

public class TrajectoryMapInfoActivity$$ViewBinder<T extends TrajectoryMapInfoActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // The unbinder is created before any lookup, and subclasses can supply their own through
    // createUnbinder.
    InnerUnbinder unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.gps_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.gps_map, "field 'mMapView'");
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
    view = finder.findRequiredView(source, R.id.img_xianlu, "field 'imgXianLu'");
    target.imgXianLu = finder.castView(view, R.id.img_xianlu, "field 'imgXianLu'");
    return unbinder;
  }

  /**
   * Protected hook, so a subclass can return an unbinder that also clears fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder(target);
  }

  protected static class InnerUnbinder<T extends TrajectoryMapInfoActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override public final void unbind() {
      // Unbinding works once: target is nulled after the fields are cleared, so a second call
      // throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must clear exactly the fields that bind assigns, so that the activity holds no views after
     * unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mMapView = null;
      target.itemTraSdv = null;
      target.itemTraFl = null;
      target.itemTraTime = null;
      target.itemTraBushu = null;
      target.itemTraJuli = null;
      target.imgXianLu = null;
    }
  }
}
