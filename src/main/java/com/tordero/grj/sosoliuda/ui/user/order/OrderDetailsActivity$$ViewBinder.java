/*
 * Binds each view field of the order details screen to its layout id, after the parent binder has
 * bound the list screen's own views. Each view is found with findRequiredView and then cast to the
 * field's type. Five clickable views (copy, cancel, buy, agent pay, contact service) also get
 * debounced click listeners, and every one of them forwards to the target's single onClick. The
 * unbinder returned from bind keeps those five views, and its unbind clears their listeners and
 * sets every field bound here back to null.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;

/**
 * Extends the list screen's binder so that bind can call the parent first and reuse the unbinder
 * it returns.
 */
public class OrderDetailsActivity$$ViewBinder<T extends OrderDetailsActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // This cast succeeds only if the parent's bind returns the object built by createUnbinder,
    // which this class overrides to produce InnerUnbinder. The parent's views are bound before any
    // field below.
    OrderDetailsActivity$$ViewBinder.InnerUnbinder unbinder = (OrderDetailsActivity$$ViewBinder.InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The quoted description names the field in the error raised when the id is absent from the
    // layout or the view has the wrong type, so a layout change that drops an id fails here at
    // bind time.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'mStatusImg'");
    target.mStatusImg = finder.castView(view, R.id.status_img, "field 'mStatusImg'");
    view = finder.findRequiredView(source, R.id.status_text_img, "field 'mStatusTextImg'");
    target.mStatusTextImg = finder.castView(view, R.id.status_text_img, "field 'mStatusTextImg'");
    view = finder.findRequiredView(source, R.id.wl_info, "field 'mWlInfo'");
    target.mWlInfo = finder.castView(view, R.id.wl_info, "field 'mWlInfo'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.use_phone, "field 'mUsePhone'");
    target.mUsePhone = finder.castView(view, R.id.use_phone, "field 'mUsePhone'");
    view = finder.findRequiredView(source, R.id.use_address, "field 'mUseAddress'");
    target.mUseAddress = finder.castView(view, R.id.use_address, "field 'mUseAddress'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.store_name, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.goods_status, "field 'mGoodsStatus'");
    target.mGoodsStatus = finder.castView(view, R.id.goods_status, "field 'mGoodsStatus'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'mOrderPrice'");
    target.mOrderPrice = finder.castView(view, R.id.order_price, "field 'mOrderPrice'");
    view = finder.findRequiredView(source, R.id.store_coupon, "field 'mStoreCoupon'");
    target.mStoreCoupon = finder.castView(view, R.id.store_coupon, "field 'mStoreCoupon'");
    view = finder.findRequiredView(source, R.id.coupon, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.coupon, "field 'mCoupon'");
    view = finder.findRequiredView(source, R.id.soosoa_price, "field 'mSoosoaPrice'");
    target.mSoosoaPrice = finder.castView(view, R.id.soosoa_price, "field 'mSoosoaPrice'");
    view = finder.findRequiredView(source, R.id.freight_price, "field 'mFreightPrice'");
    target.mFreightPrice = finder.castView(view, R.id.freight_price, "field 'mFreightPrice'");
    view = finder.findRequiredView(source, R.id.fp_tilte, "field 'mFpTilte'");
    target.mFpTilte = finder.castView(view, R.id.fp_tilte, "field 'mFpTilte'");
    // The description names both the field and onClick because this view also receives a listener.
    // Saving it in the unbinder is what lets unbind remove that listener later.
    view = finder.findRequiredView(source, R.id.copy_btn, "field 'mCopyBtn' and method 'onClick'");
    target.mCopyBtn = finder.castView(view, R.id.copy_btn, "field 'mCopyBtn'");
    unbinder.copyBtnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks. The click then reaches target.onClick
    // with the clicked view, and onClick chooses its action by that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cj_time, "field 'mCjTime'");
    target.mCjTime = finder.castView(view, R.id.cj_time, "field 'mCjTime'");
    // Same pattern as the copy button: bind the field, remember the view for unbind, forward
    // debounced clicks to onClick.
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_order, "field 'mBuyOrder' and method 'onClick'");
    target.mBuyOrder = finder.castView(view, R.id.buy_order, "field 'mBuyOrder'");
    unbinder.buyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.agent_order, "field 'mAgentOrder' and method 'onClick'");
    target.mAgentOrder = finder.castView(view, R.id.agent_order, "field 'mAgentOrder'");
    unbinder.agentOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_coupon = finder.castView(view, R.id.tv_coupon, "field 'tv_coupon'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'");
    target.ll_coupon = finder.castView(view, R.id.ll_coupon, "field 'll_coupon'");
    view = finder.findRequiredView(source, R.id.line_coupon, "field 'line_coupon'");
    // The field is declared as a plain View, so no cast is needed; the same holds for
    // line_soosoa_price below.
    target.line_coupon = view;
    view = finder.findRequiredView(source, R.id.ll_soosoa_price, "field 'll_soosoa_price'");
    target.ll_soosoa_price = finder.castView(view, R.id.ll_soosoa_price, "field 'll_soosoa_price'");
    view = finder.findRequiredView(source, R.id.line_soosoa_price, "field 'line_soosoa_price'");
    target.line_soosoa_price = view;
    // Last of the five click-forwarding views. Only these five are kept in the unbinder, because
    // only they carry listeners that must be cleared.
    view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tv_contact_customer_service' and method 'onClick'");
    target.tv_contact_customer_service = finder.castView(view, R.id.tv_contact_customer_service, "field 'tv_contact_customer_service'");
    unbinder.contactServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remind_cancel_orrder, "field 'tv_remind_cancel_orrder'");
    target.tv_remind_cancel_orrder = finder.castView(view, R.id.tv_remind_cancel_orrder, "field 'tv_remind_cancel_orrder'");
    view = finder.findRequiredView(source, R.id.tv_total_price_gift, "field 'tv_total_price_gift'");
    target.tv_total_price_gift = finder.castView(view, R.id.tv_total_price_gift, "field 'tv_total_price_gift'");
    view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tv_msg2'");
    target.tv_msg2 = finder.castView(view, R.id.tv_msg2, "field 'tv_msg2'");
    view = finder.findRequiredView(source, R.id.ll_gift_msg, "field 'll_gift_msg'");
    target.ll_gift_msg = finder.castView(view, R.id.ll_gift_msg, "field 'll_gift_msg'");
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'll_gift'");
    target.ll_gift = finder.castView(view, R.id.ll_gift, "field 'll_gift'");
    // Calling unbind on the returned object reverses the whole binding, both this class's fields
    // and the parent's.
    return unbinder;
  }

  @Override
  protected OrderDetailsActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
    return new OrderDetailsActivity$$ViewBinder.InnerUnbinder<T>(target);
  }

  /**
   * Holds references to the views that got click listeners, because the target's fields are nulled
   * during unbind and could no longer be used to reach them.
   */
  protected static class InnerUnbinder<T extends OrderDetailsActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View copyBtnView;

    View cancelOrderView;

    View buyOrderView;

    View agentOrderView;

    View contactServiceView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // The parent clears its own fields first; after that this class removes the listeners and
      // then nulls its fields.
      super.unbind(target);

      // The anonymous listeners capture target, so clearing them stops the views from keeping the
      // activity reachable.
      copyBtnView.setOnClickListener(null);


      cancelOrderView.setOnClickListener(null);


      buyOrderView.setOnClickListener(null);


      agentOrderView.setOnClickListener(null);

      contactServiceView.setOnClickListener(null);

      // After this, each field bound above is null, so any code that reads a view after unbind
      // gets null rather than a stale view.
      target.mActionBar = null;
      target.mStatusImg = null;
      target.mStatusTextImg = null;
      target.mWlInfo = null;
      target.mUserName = null;
      target.mUsePhone = null;
      target.mUseAddress = null;
      target.mStoreImg = null;
      target.mStoreName = null;
      target.mGoodsStatus = null;
      target.mOrderPrice = null;
      target.mStoreCoupon = null;
      target.mCoupon = null;
      target.mSoosoaPrice = null;
      target.mFreightPrice = null;
      target.mFpTilte = null;
      target.mCopyBtn = null;
      target.mCjTime = null;
      target.mCancelOrder = null;
      target.mBuyOrder = null;
      target.mAgentOrder = null;
      target.mCreateTime = null;
      target.mEndTime = null;
      target.tvTotalPrice = null;
      target.tvOrderId = null;
      target.tv_msg = null;
      target.tv_coupon = null;
      target.ll_coupon = null;
      target.line_coupon = null;
      target.ll_soosoa_price = null;
      target.line_soosoa_price = null;
      target.tv_contact_customer_service = null;
      target.tv_remind_cancel_orrder = null;
      target.tv_total_price_gift = null;
      target.tv_msg2 = null;
      target.ll_gift_msg = null;
      target.ll_gift = null;
    }
  }
}
