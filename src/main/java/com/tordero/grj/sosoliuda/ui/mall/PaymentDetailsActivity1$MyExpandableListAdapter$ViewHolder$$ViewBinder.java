/*
 * Binds the seven views of one expandable-list row onto the row holder of PaymentDetailsActivity1,
 * and returns an Unbinder that clears them. bind finds each id in source, casts the view to the
 * field's type and assigns it, failing on the first id that is missing or of another type. The
 * holder serves both the day rows and the score-type rows, so both row layouts need every one of
 * these ids.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.zhy.autolayout.AutoLinearLayout;

public class PaymentDetailsActivity1$MyExpandableListAdapter$ViewHolder$$ViewBinder<T extends PaymentDetailsActivity1.MyExpandableListAdapter.ViewHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder holds the target from the start, but it is returned only after all seven
    // lookups succeed.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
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
    view = finder.findRequiredView(source, R.id.detail_item_llc, "field 'detailItemLlc'");
    target.detailItemLlc = (AutoLinearLayout) finder.castView(view, R.id.detail_item_llc, "field 'detailItemLlc'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentDetailsActivity1.MyExpandableListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A null target marks the bindings as already cleared, so unbind works once and then throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Sets back to null the seven fields that bind filled; it is protected so a subclass unbinder
     * can extend it.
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
