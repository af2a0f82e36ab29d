/*
 * Binds the views of a SubmitOrderActivity to its fields by resource id and sends clicks on eight
 * of those views to its onclick method. bind looks up each view in the source, casts it to the
 * field's type and stores it on the target. For each clickable view it also keeps the view in the
 * unbinder and attaches a debouncing click listener. The InnerUnbinder it returns holds the target
 * and those eight views. Its unbind nulls the target's fields and removes the listeners, and it
 * can run only once.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;

// Generated code from Butter Knife. Do not modify!
public class SubmitOrderActivity$$ViewBinder<T extends SubmitOrderActivity> implements ViewBinder<T> {
  /**
   * Needs the layout already set on the source, because every lookup goes through
   * findRequiredView, which fails with the given description when an id is missing. castView then
   * fails if the view's class does not match the field. Lookups run top to bottom, so a missing
   * view stops binding partway: earlier fields are already set and no unbinder is returned.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    // Created first through an overridable hook, so a subclass binder can return its own
    // InnerUnbinder with extra views; bind fills its view slots as it goes.
    InnerUnbinder<T> unbinder = createUnbinder(target);
    // A single scratch reference reused for every lookup; each found view is copied into a target
    // field or an unbinder slot before the next lookup overwrites it.
    View view;
    // The description string is used only in the error message; it names the target field that
    // could not be filled.
    view = finder.findRequiredView(source, R.id.tv_no_address, "field 'tvNoAddress'");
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
    // This view is both stored and clickable, so its description names the field and the onclick
    // method together, and the one lookup serves both.
    view = finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onclick'");
    target.rlInvoice = finder.castView(view, R.id.rl_invoice, "field 'rlInvoice'");
    // Kept in the unbinder as well as on the target, because unbind nulls the target fields first
    // and still needs this reference to remove the listener.
    unbinder.rlInvoiceView = view;
    // The debouncing listener drops a click that arrives while an earlier click from any such
    // listener is still being settled, so a rapid double tap reaches onclick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // Passes the clicked view through, so onclick can tell the eight clickable views apart by
        // their id.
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
    view = finder.findRequiredView(source, R.id.tv_submit_order, "field 'tvSubmitOrder' and method 'onclick'");
    target.tvSubmitOrder = finder.castView(view, R.id.tv_submit_order, "field 'tvSubmitOrder'");
    unbinder.tvSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // No cast here, because the field is declared as a plain View.
    target.line_cash = view;
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rl_coupon' and method 'onclick'");
    target.rl_coupon = finder.castView(view, R.id.rl_coupon, "field 'rl_coupon'");
    unbinder.rlCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_coupon = finder.castView(view, R.id.tv_coupon, "field 'tv_coupon'");
    // The decrease and increase buttons go to the same onclick as every other clickable view; the
    // method's id switch picks the branch.
    view = finder.findRequiredView(source, R.id.iv_reduce, "field 'ivReduce' and method 'onclick'");
    target.ivReduce = finder.castView(view, R.id.iv_reduce, "field 'ivReduce'");
    unbinder.ivReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onclick'");
    target.ivAdd = finder.castView(view, R.id.iv_add, "field 'ivAdd'");
    unbinder.ivAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.rl_num, "field 'rlNum'");
    target.rlNum = finder.castView(view, R.id.rl_num, "field 'rlNum'");
    view = finder.findRequiredView(source, R.id.rl_stock_and_num, "field 'rlStockAndNum'");
    target.rlStockAndNum = finder.castView(view, R.id.rl_stock_and_num, "field 'rlStockAndNum'");
    view = finder.findRequiredView(source, R.id.loading_fv, "field 'loadingFv'");
    target.loadingFv = finder.castView(view, R.id.loading_fv, "field 'loadingFv'");
    view = finder.findRequiredView(source, R.id.rl_soosoa, "field 'rl_soosoa' and method 'onclick'");
    target.rl_soosoa = finder.castView(view, R.id.rl_soosoa, "field 'rl_soosoa'");
    unbinder.rlSoosoaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_switch_soosoa, "field 'iv_switch_soosoa'");
    target.iv_switch_soosoa = finder.castView(view, R.id.iv_switch_soosoa, "field 'iv_switch_soosoa'");
    view = finder.findRequiredView(source, R.id.line_soosoa_price, "field 'line_soosoa_price'");
    target.line_soosoa_price = view;
    view = finder.findRequiredView(source, R.id.rl_dedction_way, "field 'rl_dedction_way' and method 'onclick'");
    target.rl_dedction_way = finder.castView(view, R.id.rl_dedction_way, "field 'rl_dedction_way'");
    unbinder.rlDedctionWayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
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
    // The address row has no field on the activity and is bound only for clicks, so the unbinder
    // slot is the only reference kept to it.
    view = finder.findRequiredView(source, R.id.ll_address, "method 'onclick'");
    unbinder.llAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    // The caller must keep this object to undo the bindings later; nothing else holds it.
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Holds the bound target and the eight click views so unbinding can release both. A subclass can
   * override the protected unbind to clear more.
   */
  protected static class InnerUnbinder<T extends SubmitOrderActivity> implements Unbinder {
    /**
     * Set to null after the first unbind, which is how a second call is detected.
     */
    private T target;

    /**
     * Package-private so the outer binder can fill each slot directly; all eight are set before
     * bind returns.
     */
    View rlInvoiceView;
    View rlCouponView;
    View ivReduceView;
    View ivAddView;
    View rlSoosoaView;
    View rlDedctionWayView;
    View llAddressView;
    View tvSubmitOrderView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final so the once-only guard cannot be bypassed: a second call finds target null and throws
     * IllegalStateException.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      // Clears the fields while the target reference is still available, and drops the reference
      // only afterwards.
      unbind(target);
      target = null;
    }

    protected void unbind(T target) {
      // Nulls every bound field so the activity stops referencing its views; any later access to
      // these fields sees null.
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
      target.rlInvoice = null;
      target.tvBuyerMessage = null;
      target.etBuyerMessage = null;
      target.rlBuyerMessage = null;
      target.total = null;
      target.tvSubmitOrder = null;
      target.tvTotalPrice = null;
      target.tv_stock = null;
      target.tv_num = null;
      target.ivShop = null;
      target.actionBar = null;
      target.line_cash = null;
      target.rl_coupon = null;
      target.tv_coupon = null;
      target.ivReduce = null;
      target.ivAdd = null;
      target.rlNum = null;
      target.rlStockAndNum = null;
      target.loadingFv = null;
      target.rl_soosoa = null;
      target.iv_switch_soosoa = null;
      target.line_soosoa_price = null;
      target.rl_dedction_way = null;
      target.tv_dedction = null;
      target.depositTv = null;
      target.shiftFlagTv = null;
      target.depositShopTv = null;
      target.depositLl = null;
      target.giveDeposiTv = null;

      // Removes the click listeners, which capture the target, so the views no longer keep the
      // activity reachable. These calls rely on bind having completed and filled all eight slots.
      rlInvoiceView.setOnClickListener(null);
      rlCouponView.setOnClickListener(null);
      ivReduceView.setOnClickListener(null);
      ivAddView.setOnClickListener(null);
      rlSoosoaView.setOnClickListener(null);
      rlDedctionWayView.setOnClickListener(null);
      llAddressView.setOnClickListener(null);
      tvSubmitOrderView.setOnClickListener(null);
    }
  }
}
