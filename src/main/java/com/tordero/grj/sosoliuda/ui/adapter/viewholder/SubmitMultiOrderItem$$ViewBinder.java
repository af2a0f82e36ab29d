/*
 * Connects each annotated view field of a SubmitMultiOrderItem to the view with the matching id in
 * a source, and routes clicks on the coupon and invoice rows to the item's onclick. bind looks up
 * each required view through the Finder, casts it to the field's declared type and stores it on
 * the target. It also keeps the two clickable rows in the returned unbinder. That unbinder later
 * detaches both listeners and nulls every field. bind must finish before the item touches its
 * views, and unbind works once per bind.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.tordero.grj.sosoliuda.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class SubmitMultiOrderItem$$ViewBinder<T extends SubmitMultiOrderItem> implements ViewBinder<T> {
  /**
   * Each lookup passes a description naming the field, which the Finder uses in its error when a
   * required id is absent from the source. Any absent view aborts the whole bind, so the target is
   * never left half bound by a later return.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    InnerUnbinder<T> unbinder = createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.iv_shop, "field 'ivShop'");
    target.ivShop = finder.castView(view, R.id.iv_shop, "field 'ivShop'");
    view = finder.findRequiredView(source, R.id.tv_shop_name, "field 'tvShopName'");
    target.tvShopName = finder.castView(view, R.id.tv_shop_name, "field 'tvShopName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.tv_delivery, "field 'tvDelivery'");
    target.tvDelivery = finder.castView(view, R.id.tv_delivery, "field 'tvDelivery'");
    view = finder.findRequiredView(source, R.id.rl_delivery, "field 'rlDelivery'");
    target.rlDelivery = finder.castView(view, R.id.rl_delivery, "field 'rlDelivery'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'");
    target.tvCoupon = finder.castView(view, R.id.tv_coupon, "field 'tvCoupon'");
    // The description mentions both the field and the method because this one view serves as a
    // field and as a click source.
    view = finder.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onclick'");
    target.rlCoupon = finder.castView(view, R.id.rl_coupon, "field 'rlCoupon'");
    // The unbinder keeps its own reference to the row so unbind can remove the listener after the
    // target's field has been nulled.
    unbinder.rlCouponView = view;
    // ButterKnife's debouncing listener collapses rapid repeated taps into one call. Both rows
    // share the same onclick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_cash, "field 'lineCash'");
    // The field is declared as a plain View, so no cast is needed.
    target.lineCash = view;
    view = finder.findRequiredView(source, R.id.tv_invoice, "field 'tvInvoice'");
    target.tvInvoice = finder.castView(view, R.id.tv_invoice, "field 'tvInvoice'");
    view = finder.findRequiredView(source, R.id.rl_invoice, "field 'rlInvoice' and method 'onclick'");
    target.rlInvoice = finder.castView(view, R.id.rl_invoice, "field 'rlInvoice'");
    unbinder.rlInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onclick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.line_invoice, "field 'lineInvoice'");
    target.lineInvoice = view;
    view = finder.findRequiredView(source, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    target.tvBuyerMessage = finder.castView(view, R.id.tv_buyer_message, "field 'tvBuyerMessage'");
    view = finder.findRequiredView(source, R.id.et_buyer_message, "field 'etBuyerMessage'");
    target.etBuyerMessage = finder.castView(view, R.id.et_buyer_message, "field 'etBuyerMessage'");
    view = finder.findRequiredView(source, R.id.rl_buyer_message, "field 'rlBuyerMessage'");
    target.rlBuyerMessage = finder.castView(view, R.id.rl_buyer_message, "field 'rlBuyerMessage'");
    view = finder.findRequiredView(source, R.id.total, "field 'total'");
    target.total = finder.castView(view, R.id.total, "field 'total'");
    view = finder.findRequiredView(source, R.id.tv_deposit, "field 'depositTv'");
    target.depositTv = finder.castView(view, R.id.tv_deposit, "field 'depositTv'");
    view = finder.findRequiredView(source, R.id.tv_deposit_shop, "field 'depositShopTv'");
    target.depositShopTv = finder.castView(view, R.id.tv_deposit_shop, "field 'depositShopTv'");
    view = finder.findRequiredView(source, R.id.deposit_ll, "field 'depositLl'");
    target.depositLl = finder.castView(view, R.id.deposit_ll, "field 'depositLl'");
    return unbinder;
  }

  /**
   * Overridable hook, so a binder for a subclass can return an unbinder that also clears that
   * subclass's own fields.
   */
  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<T>(target);
  }

  /**
   * Holds the bound target until unbind, and a null target marks the bindings as already cleared.
   */
  protected static class InnerUnbinder<T extends SubmitMultiOrderItem> implements Unbinder {
    private T target;

    /**
     * Kept only so unbind can detach the click listener set during bind.
     */
    View rlCouponView;

    View rlInvoiceView;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Final, so subclasses cannot skip the guard. A second call throws instead of clearing an
     * already-cleared target.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Detaching each listener drops the anonymous listener, which holds the target, so the row
     * view no longer keeps the item reachable.
     */
    protected void unbind(T target) {
      target.ivShop = null;
      target.tvShopName = null;
      target.recyclerView = null;
      target.tvDelivery = null;
      target.rlDelivery = null;
      target.tvCoupon = null;
      rlCouponView.setOnClickListener(null);
      target.rlCoupon = null;
      target.lineCash = null;
      target.tvInvoice = null;
      rlInvoiceView.setOnClickListener(null);
      target.rlInvoice = null;
      target.lineInvoice = null;
      target.tvBuyerMessage = null;
      target.etBuyerMessage = null;
      target.rlBuyerMessage = null;
      target.total = null;
      target.depositTv = null;
      target.depositShopTv = null;
      target.depositLl = null;
    }
  }
}
