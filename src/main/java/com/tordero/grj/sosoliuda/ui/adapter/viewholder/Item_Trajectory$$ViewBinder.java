/*
 * Connects the five view fields of an Item_Trajectory row to their views by resource id and
 * releases them again. bind looks up and casts each view into the target's package-visible fields,
 * then returns an InnerUnbinder. That unbinder's unbind nulls the same five fields and then drops
 * the target.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

public class Item_Trajectory$$ViewBinder<T extends Item_Trajectory> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Each lookup is required: a missing id, or a view of another type, fails with an exception
    // naming the quoted field.
    view = finder.findRequiredView(source, R.id.item_tra_km, "field 'itemTraKm'");
    target.itemTraKm = finder.castView(view, R.id.item_tra_km, "field 'itemTraKm'");
    view = finder.findRequiredView(source, R.id.item_tra_time, "field 'itemTraTime'");
    target.itemTraTime = finder.castView(view, R.id.item_tra_time, "field 'itemTraTime'");
    view = finder.findRequiredView(source, R.id.item_tra_qi, "field 'itemTraQi'");
    target.itemTraQi = finder.castView(view, R.id.item_tra_qi, "field 'itemTraQi'");
    view = finder.findRequiredView(source, R.id.item_tra_zhi, "field 'itemTraZhi'");
    target.itemTraZhi = finder.castView(view, R.id.item_tra_zhi, "field 'itemTraZhi'");
    view = finder.findRequiredView(source, R.id.item_tra_fl, "field 'itemTraFl'");
    target.itemTraFl = finder.castView(view, R.id.item_tra_fl, "field 'itemTraFl'");
    return unbinder;
  }

  /**
   * Overridable, so a subclass binder can supply an InnerUnbinder that clears more fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends Item_Trajectory> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A repeat call throws, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      target.itemTraKm = null;
      target.itemTraTime = null;
      target.itemTraQi = null;
      target.itemTraZhi = null;
      target.itemTraFl = null;
    }
  }
}
