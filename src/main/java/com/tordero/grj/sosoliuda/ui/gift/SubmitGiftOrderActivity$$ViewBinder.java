/*
 * Binds a SubmitGiftOrderActivity's view fields to views found in a layout source and routes
 * clicks on several of them to the activity's onclick method. bind looks up each view by resource
 * id, casts it to the field's type and stores it on the target. Each clickable view is also
 * recorded on an InnerUnbinder and given a debouncing listener. The returned unbinder later
 * removes those listeners and nulls every field; it can be used once, and only after bind has run
 * to the end.
 */
package com.tordero.grj.sosoliuda.ui.gift;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

/**
 * Generic over T so an activity subclass can reuse this binder; the class fulfils ButterKnife's
 * ViewBinder contract, which the library calls with the activity as both target and source.
 */
public class SubmitGiftOrderActivity$$ViewBinder<T extends SubmitGiftOrderActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created before any lookup so each clickable view can be stored on it as soon as its listener
    // is attached; the same object is returned at the end.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    // findRequiredView fails with an error if the id is absent from source, and the quoted
    // description names the field in that message, so one missing view stops binding for the whole
    // screen.
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
    // castView converts the found view to the field's declared type; a layout view of the wrong
    // class is reported with the same field description instead of failing at a later use.
    target.tvNoAddress = finder.castView(view, R.id.tv_no_address, "field 'tvNoAddress'");
    view = finder.findRequiredView(source, R.id.tv_address_receipt, "field 'tvAddressReceipt'");
    target.tvAddressReceipt = finder.castView(view, R.id.tv_address_receipt, "field 'tvAddressReceipt'");
    view = finder.findRequiredView(source, R.id.tv_address_phone, "field 'tvAddressPhone'");
    target.tvAddressPhone = finder.castView(view, R.id.tv_address_phone, "field 'tvAddressPhone'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.iv_address_go, "field 'ivAddressGo'");
    target.ivAddressGo = finder.castView(view, R.id.iv_address_go, "field 'ivAddressGo'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.iv_good, "field 'ivGood'");
    target.ivGood = finder.castView(view, R.id.iv_good, "field 'ivGood'");
    view = finder.findRequiredView(source, R.id.tv_good_title, "field 'tvGoodTitle'");
    target.tvGoodTitle = finder.castView(view, R.id.tv_good_title, "field 'tvGoodTitle'");
    view = finder.findRequiredView(source, R.id.tv_good_sku, "field 'tvGoodSku'");
    target.tvGoodSku = finder.castView(view, R.id.tv_good_sku, "field 'tvGoodSku'");
    view = finder.findRequiredView(source, R.id.tv_good_price, "field 'tvGoodPrice'");
    target.tvGoodPrice = finder.castView(view, R.id.tv_good_price, "field 'tvGoodPrice'");
    view = finder.findRequiredView(source, R.id.tv_good_num, "field 'tvGoodNum'");
    target.tvGoodNum = finder.castView(view, R.id.tv_good_num, "field 'tvGoodNum'");
    view = finder.findRequiredView(source, R.id.rl_good_info, "field 'rlGoodInfo'");
    target.rlGoodInfo = finder.castView(view, R.id.rl_good_info, "field 'rlGoodInfo'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view = finder.findRequiredView(source, R.id.rl_delivery, "field 'rlDelivery'");
    target.rlDelivery = finder.castView(view, R.id.rl_delivery, "field 'rlDelivery'");
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    // The description names both the field and the method because this view is stored on the
    // target and also gets a click listener.
    view = finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onclick'");
    target.rlInvoice = finder.castView(view, R.id.rl_invoice, "field 'rlInvoice'");
    // The view is also kept on the unbinder so its listener can be removed during unbind without
    // going through the activity's field.
    unbinder.rlInvoiceView = view;
    // Every listener in this method forwards to the same onclick, so the activity must tell the
    // sources apart by the view it receives, for example by comparing its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    target.tvBuyerMessage = finder.castView(view, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    view = finder.findRequiredView(source, R.id.et_buyer_message, "field 'etBuyerMessage'");
    target.etBuyerMessage = finder.castView(view, R.id.et_buyer_message, "field 'etBuyerMessage'");
    view = finder.findRequiredView(source, R.id.rl_buyer_message, "field 'rlBuyerMessage'");
    target.rlBuyerMessage = finder.castView(view, R.id.rl_buyer_message, "field 'rlBuyerMessage'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    // Same pattern as the invoice row: stored on the target, recorded on the unbinder, then given
    // a listener.
    view = finder.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onclick'");
    target.tvSubmitOrder = finder.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'");
    unbinder.tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_stock, "field 'tv_stock'");
    target.tv_stock = finder.castView(view, R.id.tv_stock, "field 'tv_stock'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tv_num'");
    target.tv_num = finder.castView(view, R.id.tv_num, "field 'tv_num'");
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.action_bar, "field 'actionBar'");
    target.actionBar = finder.castView(view, R.id.action_bar, "field 'actionBar'");
    view = finder.findRequiredView(source, R.id.line_cash, "field 'line_cash'");
    // Assigned without castView, so the field is typed to accept a plain View and needs no
    // narrowing.
    target.line_cash = view;
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onclick'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    unbinder.rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_coupon = finder.castView(view, R.id.tv_coupon, "field 'tv_coupon'");
    // Both this view and the next one use the same onclick, so their handling depends entirely on
    // the view passed in.
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onclick'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    unbinder.ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onclick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
    view = finder.findRequiredView(source, R.id.rl_stock_and_num, "field 'rlStockAndNum'");
    target.rlStockAndNum = finder.castView(view, R.id.rl_stock_and_num, "field 'rlStockAndNum'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.iv_switch_soosoa, "field 'iv_switch_soosoa'");
    target.iv_switch_soosoa = finder.castView(view, R.id.iv_switch_soosoa, "field 'iv_switch_soosoa'");
    view = finder.findRequiredView(source, R.id.line_soosoa_price, "field 'line_soosoa_price'");
    // Stored as a plain View, like line_cash above.
    target.line_soosoa_price = view;
    view = finder.findRequiredView(source, R.id.rl_dedction_way, "field 'rl_dedction_way' and method 'onclick'");
    target.rl_dedction_way = finder.castView(view, R.id.rl_dedction_way, "field 'rl_dedction_way'");
    unbinder.rlDedctionWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_dedction, "field 'tv_dedction'");
    target.tv_dedction = finder.castView(view, R.id.tv_dedction, "field 'tv_dedction'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'depositTv'");
    target.depositTv = finder.castView(view, R.id.tv_deposit, "field 'depositTv'");
    view = finder.findRequiredView(source, R.id.shift_flag_tv, "field 'shiftFlagTv'");
    target.shiftFlagTv = finder.castView(view, R.id.shift_flag_tv, "field 'shiftFlagTv'");
    view = finder.findRequiredView(source, R.id.tv_deposit_shop, "field 'depositShopTv'");
    target.depositShopTv = finder.castView(view, R.id.tv_deposit_shop, "field 'depositShopTv'");
    view = finder.findRequiredView(source, R.id.deposit_ll, "field 'depositLl'");
    target.depositLl = finder.castView(view, R.id.deposit_ll, "field 'depositLl'");
    view = finder.findRequiredView(source, R.id.give_deposit_tv, "field 'giveDeposiTv'");
    target.giveDeposiTv = finder.castView(view, R.id.give_deposit_tv, "field 'giveDeposiTv'");
    view = finder.findRequiredView(source, R.id.tv_giftPrice, "field 'tv_giftPrice'");
    target.tv_giftPrice = finder.castView(view, R.id.tv_giftPrice, "field 'tv_giftPrice'");
    view = finder.findRequiredView(source, R.id.tv_giftPrice_time, "field 'tv_giftPrice_time'");
    target.tv_giftPrice_time = finder.castView(view, R.id.tv_giftPrice_time, "field 'tv_giftPrice_time'");
    // Bound only for its click: no field on the target receives this view, so the unbinder holds
    // the only reference used to detach the listener.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onclick'");
    unbinder.llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // Also listener-only; like the address row, it is reachable afterwards only through the
    // unbinder.
    view = finder.findRequiredView(source, R.id.rl_soosoa, "method 'onclick'");
    unbinder.rlSoosoaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The caller must keep this unbinder to release the bindings; nothing else refers to it.
    return unbinder;
  }

  /**
   * Hook that a subclass binder can override to return an InnerUnbinder subclass carrying extra
   * references; this version returns the plain unbinder for the given target.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound activity plus the eight views that received listeners, which are exactly the
   * views whose listeners unbind removes.
   */
  protected static class InnerUnbinder<T extends SubmitGiftOrderActivity> implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null marks the bindings as already
     * cleared.
     */
    private T target;

    /**
     * These package-level fields are written directly by bind; each one is null until bind reaches
     * the matching view.
     */
    View rlInvoiceView;

    View tvSubmitOrderView;

    View rlCouponView;

    View ivReduceView;

    View ivAddView;

    View rlDedctionWayView;

    View llAddressView;

    View rlSoosoaView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    @Override
    public final void unbind() {
      // A second call throws instead of running again, because the fields have already been nulled
      // and target is gone.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // The fields are cleared through the still-set target first; only then is the reference
      // dropped, so the order of these two steps matters.
      unbind(target);
      target = null;
    }

    /**
     * Protected so a subclass can clear more state, normally calling this first. It follows the
     * order of bind and removes each listener before nulling the matching field. It assumes every
     * recorded view is non-null, which holds only when bind finished without an error.
     */
    protected void unbind(T target) {
      target.tvNoAddress = null;
      target.tvAddressReceipt = null;
      target.tvAddressPhone = null;
      target.tvAddress = null;
      target.ivAddressGo = null;
      target.tvShopName = null;
      target.ivGood = null;
      target.tvGoodTitle = null;
      target.tvGoodSku = null;
      target.tvGoodPrice = null;
      target.tvGoodNum = null;
      target.rlGoodInfo = null;
      target.tvDelivery = null;
      target.rlDelivery = null;
      target.tvInvoice = null;
      // The listener is removed through the view kept on the unbinder, so this step does not
      // depend on the activity's field, which is nulled on the next line.
      rlInvoiceView.setOnClickListener(null);
      target.rlInvoice = null;
      target.tvBuyerMessage = null;
      target.etBuyerMessage = null;
      target.rlBuyerMessage = null;
      target.total = null;
      tvSubmitOrderView.setOnClickListener(null);
      target.tvSubmitOrder = null;
      target.tvTotalPrice = null;
      target.tv_stock = null;
      target.tv_num = null;
      target.ivShop = null;
      target.actionBar = null;
      // line_cash had no listener, so only the field is cleared.
      target.line_cash = null;
      rlCouponView.setOnClickListener(null);
      target.rl_coupon = null;
      target.tv_coupon = null;
      ivReduceView.setOnClickListener(null);
      target.ivReduce = null;
      ivAddView.setOnClickListener(null);
      target.ivAdd = null;
      target.rlNum = null;
      target.rlStockAndNum = null;
      target.loadingFv = null;
      target.iv_switch_soosoa = null;
      target.line_soosoa_price = null;
      rlDedctionWayView.setOnClickListener(null);
      target.rl_dedction_way = null;
      target.tv_dedction = null;
      target.depositTv = null;
      target.shiftFlagTv = null;
      target.depositShopTv = null;
      target.depositLl = null;
      target.giveDeposiTv = null;
      target.tv_giftPrice = null;
      target.tv_giftPrice_time = null;
      // The last two views have no target fields, so removing their listeners is all the cleanup
      // they need.
      llAddressView.setOnClickListener(null);
      rlSoosoaView.setOnClickListener(null);
    }
  }
}
