/*
 * Binds one row of the payment details list: seven views are found by id in the row, cast and
 * stored on a ViewHolder, and an unbinder is returned that nulls the same seven fields. The same
 * binder serves group rows and child rows, since both inflate the same layout. Every id must be
 * present in that layout, or binding fails for the whole row.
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

public class PaymentDetailsActivity$MyExpandableListAdapter$ViewHolder$$ViewBinder<T extends PaymentDetailsActivity.MyExpandableListAdapter.ViewHolder> implements ViewBinder<T> {
  /**
   * Each lookup is required, so a row layout lacking any of these ids fails here with the quoted
   * field name in the message.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.detail_item_date, "field 'detailItemDate'");
    target.detailItemDate = finder.castView(view, R.id.detail_item_date, "field 'detailItemDate'");
    view = finder.findRequiredView(source, R.id.detail_item_m, "field 'detailItemM'");
    target.detailItemM = finder.castView(view, R.id.detail_item_m, "field 'detailItemM'");
    view = finder.findRequiredView(source, R.id.detail_item_iv, "field 'detailItemIv'");
    target.detailItemIv = finder.castView(view, R.id.detail_item_iv, "field 'detailItemIv'");
    view = finder.findRequiredView(source, R.id.detail_item_iv2, "field 'detailItemIv2'");
    target.detailItemIv2 = finder.castView(view, R.id.detail_item_iv2, "field 'detailItemIv2'");
    view = finder.findRequiredView(source, R.id.detail_item_ll, "field 'detailItemLl'");
    target.detailItemLl = finder.castView(view, R.id.detail_item_ll, "field 'detailItemLl'");
    view = finder.findRequiredView(source, R.id.detail_item_view, "field 'detailItemView'");
    target.detailItemView = finder.castView(view, R.id.detail_item_view, "field 'detailItemView'");
    view = finder.findRequiredView(source, R.id.detail_item_llc, "field 'detailItemLlc'");
    target.detailItemLlc = finder.castView(view, R.id.detail_item_llc, "field 'detailItemLlc'");
    return unbinder;
  }

  /**
   * Kept overridable so a subclass can return an unbinder that clears extra fields of its own.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends PaymentDetailsActivity.MyExpandableListAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // Clearing target after the first call makes any repeat call throw instead of touching a
      // holder that is already released.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Nulls exactly the fields set in bind, so the two lists must change together.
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
