/*
 * Fills the seven annotated view fields of the adapter's group-row ViewHolder from an inflated row
 * and clears them again. The ViewHolder constructor passes its row view as source. bind then finds
 * each id in that row, casts it to the field's type and assigns it, in the same order as the
 * fields are declared. The returned InnerUnbinder keeps the holder until its unbind nulls all
 * seven fields, and it can run once.
 */
package com.tordero.grj.sosoliuda.ui.step;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class WalkTotalActivity$MyExpandableListAdapter$ViewHolder$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity.MyExpandableListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder is made first and only records the target, so each field set below is one it
    // later clears.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // Every lookup goes through findRequiredView, so a row layout lacking any of these ids stops
    // binding at that field.
    view = finder.findRequiredView(source, R.id.detail_item_date, "field 'detailItemDate'");
    target.detailItemDate = (TextView) finder.castView(view, R.id.detail_item_date, "field 'detailItemDate'");
    view = finder.findRequiredView(source, R.id.detail_item_m, "field 'detailItemM'");
    target.detailItemM = (TextView) finder.castView(view, R.id.detail_item_m, "field 'detailItemM'");
    view = finder.findRequiredView(source, R.id.detail_item_iv, "field 'detailItemIv'");
    target.detailItemIv = (ImageView) finder.castView(view, R.id.detail_item_iv, "field 'detailItemIv'");
    view = finder.findRequiredView(source, R.id.detail_item_iv2, "field 'detailItemIv2'");
    target.detailItemIv2 = (ImageView) finder.castView(view, R.id.detail_item_iv2, "field 'detailItemIv2'");
    view = finder.findRequiredView(source, R.id.detail_item_ll, "field 'detailItemLl'");
    target.detailItemLl = (AutoLinearLayout) finder.castView(view, R.id.detail_item_ll, "field 'detailItemLl'");
    view = finder.findRequiredView(source, R.id.detail_item_view, "field 'detailItemView'");
    target.detailItemView = (TextView) finder.castView(view, R.id.detail_item_view, "field 'detailItemView'");
    // detail_item_llc is also the id that the child-row holder binds, and each holder looks it up
    // only inside its own row view.
    view = finder.findRequiredView(source, R.id.detail_item_llc, "field 'detailItemLlc'");
    target.detailItemLlc = (AutoLinearLayout) finder.castView(view, R.id.detail_item_llc, "field 'detailItemLlc'");
    return unbinder;
  }

  /**
   * Subclasses can override this to supply an unbinder that clears additional fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.step.WalkTotalActivity.MyExpandableListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Calling unbind twice throws, since the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * This clears the fields in the same order bind set them, so bind and unbind list must stay in
     * step when a field is added.
     */
    protected void unbind(T target) {
      target.detailItemDate = null;
      target.detailItemM = null;
      target.detailItemIv = null;
      target.detailItemIv2 = null;
      target.detailItemLl = null;
      target.detailItemView = null;
      target.detailItemLlc = null;
    }
  }
}
