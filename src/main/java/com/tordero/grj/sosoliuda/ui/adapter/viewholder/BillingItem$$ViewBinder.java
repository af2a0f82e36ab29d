/*
 * Attaches the eight views of one wallet row to the fields of a BillingItem and returns an
 * Unbinder that clears them again. bind creates the InnerUnbinder first, then looks up each view
 * by resource id in source, casts it to the field's declared type and stores it.
 * BillingItem.handleData uses these fields without null checks, so bind has to run before it. Some
 * field names differ from their ids (tvType comes from tv_wallet_detail_item_order), so the
 * pairing here, not the names, decides which view each field holds.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

public class BillingItem$$ViewBinder<T extends BillingItem> implements ViewBinder<T> {
  /**
   * Each pair of calls finds a required view and then casts it. If the id is absent from source or
   * the view has another type, the call fails and its error quotes the field description. A layout
   * missing any of these ids therefore fails on the first bind rather than later in handleData.
   */
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_order, "field 'tvType'");
    target.tvType = finder.castView(view, R.id.tv_wallet_detail_item_order, "field 'tvType'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_wallet_detail_item_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_type, "field 'tvStatus'");
    target.tvStatus = finder.castView(view, R.id.tv_wallet_detail_item_type, "field 'tvStatus'");
    view = finder.findRequiredView(source, R.id.tv_wallet_detail_item_num, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_wallet_detail_item_num, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.ll_wallet_detail_item, "field 'llItem'");
    target.llItem = finder.castView(view, R.id.ll_wallet_detail_item, "field 'llItem'");
    view = finder.findRequiredView(source, R.id.sdv_wallet_detail_item, "field 'sdvPic'");
    target.sdvPic = finder.castView(view, R.id.sdv_wallet_detail_item, "field 'sdvPic'");
    view = finder.findRequiredView(source, R.id.layout_wallet_detail_item, "field 'bgLayout'");
    target.bgLayout = finder.castView(view, R.id.layout_wallet_detail_item, "field 'bgLayout'");
    view = finder.findRequiredView(source, R.id.arl_calendar, "field 'topVIew'");
    target.topVIew = finder.castView(view, R.id.arl_calendar, "field 'topVIew'");
    return unbinder;
  }

  /**
   * The method is protected, so a subclass binder can return its own InnerUnbinder subclass that
   * clears extra fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  protected static class InnerUnbinder<T extends BillingItem> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // The target reference doubles as the already-unbound flag, so a second unbind throws
      // instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      // Dropping the reference releases the row and marks this unbinder as used.
      target = null;
    }

    protected void unbind(T target) {
      target.tvType = null;
      target.tvTime = null;
      target.tvStatus = null;
      target.tvPrice = null;
      target.llItem = null;
      target.sdvPic = null;
      target.bgLayout = null;
      target.topVIew = null;
    }
  }
}
