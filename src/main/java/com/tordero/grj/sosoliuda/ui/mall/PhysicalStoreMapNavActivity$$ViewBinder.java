/*
 * Binds the six view fields of PhysicalStoreMapNavActivity to views from the layout, and clears
 * them again later. bind looks up each id in source through the Finder, casts the view to the
 * field's declared type and assigns it. It returns an InnerUnbinder that holds the target. Calling
 * unbind on that object sets the same six fields to null and then drops the target, so it works
 * once.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.amap.api.maps.MapView;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;

public class PhysicalStoreMapNavActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.mall.PhysicalStoreMapNavActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // createUnbinder is an overridable hook; the default keeps only the target so unbind can null
    // its fields later.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView throws an exception naming the field when the id is absent from source, so
    // the layout must contain all six ids.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.std_map, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.std_map, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.std_map_address, "field 'mStdMapAddress'");
    target.mStdMapAddress = finder.castView(view, R.id.std_map_address, "field 'mStdMapAddress'");
    view = finder.findRequiredView(source, R.id.std_map_shop_name, "field 'mStdMapShopName'");
    target.mStdMapShopName = finder.castView(view, R.id.std_map_shop_name, "field 'mStdMapShopName'");
    view = finder.findRequiredView(source, R.id.std_map_acor, "field 'mStdMapAcor'");
    target.mStdMapAcor = finder.castView(view, R.id.std_map_acor, "field 'mStdMapAcor'");
    view = finder.findRequiredView(source, R.id.std_map_distance, "field 'mStdMapDistance'");
    target.mStdMapDistance = finder.castView(view, R.id.std_map_distance, "field 'mStdMapDistance'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.mall.PhysicalStoreMapNavActivity> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The unbinder is single-use: the target is dropped after the first call, so a second call
      // throws instead of touching the activity again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This must null exactly the fields that bind assigned; a field added to bind but not here
     * keeps its view after unbinding.
     */
    protected void unbind(T target) {
      target.actionBar = null;
      target.mMapView = null;
      target.mStdMapAddress = null;
      target.mStdMapShopName = null;
      target.mStdMapAcor = null;
      target.mStdMapDistance = null;
    }
  }
}
