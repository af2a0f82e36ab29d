/*
 * Binds every annotated view field of LeaseOrderDetailActivity to its view in the inflated layout,
 * after the parent binder has bound the fields that RefreshListActivity declares. Four of the
 * views (copy, cancel, buy and contact-service) also get a debouncing click listener that forwards
 * to the single target.onClick method, which then switches on the view id. Those four views are
 * also kept on InnerUnbinder, so unbind can detach their listeners after the fields are nulled.
 * unbind undoes the binding in the same order: the parent's unbind runs first, then this class
 * clears its own fields and listeners.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Extending the parent binder lets one bind call fill both the RefreshListActivity fields and the
 * fields of this activity.
 */
public class LeaseOrderDetailActivity$$ViewBinder<T extends LeaseOrderDetailActivity> extends RefreshListActivity$$ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // The cast expects the parent's bind to return the unbinder built by createUnbinder below. If
    // it returned a different type, this line would throw ClassCastException before any view here
    // is bound.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the layout. castView fails when the view
    // has the wrong type. In both cases the quoted description names the field in the error.
    view = finder.findRequiredView(source, R.id.action_bar, "field 'mActionBar'");
    target.mActionBar = finder.castView(view, R.id.action_bar, "field 'mActionBar'");
    view = finder.findRequiredView(source, R.id.status_text_img, "field 'mStatusTv'");
    target.mStatusTv = finder.castView(view, R.id.status_text_img, "field 'mStatusTv'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'mStatusImg'");
    target.mStatusImg = finder.castView(view, R.id.status_img, "field 'mStatusImg'");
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
    view = finder.findRequiredView(source, R.id.freight_price, "field 'mFreightPrice'");
    target.mFreightPrice = finder.castView(view, R.id.freight_price, "field 'mFreightPrice'");
    // The description names both the field and the onClick method, because this view is stored and
    // also gets a click handler.
    view = finder.findRequiredView(source, R.id.copy_btn, "field 'mCopyBtn' and method 'onClick'");
    target.mCopyBtn = finder.castView(view, R.id.copy_btn, "field 'mCopyBtn'");
    // The view is also kept on the unbinder, so its listener can still be removed after
    // target.mCopyBtn is nulled.
    unbinder.copyBtnView = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier click
    // is still being handled. onClick has its own fast-click check on top of this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.buy_order, "field 'mBuyOrder' and method 'onClick'");
    target.mBuyOrder = finder.castView(view, R.id.buy_order, "field 'mBuyOrder'");
    unbinder.buyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.end_time, "field 'mEndTime'");
    target.mEndTime = finder.castView(view, R.id.end_time, "field 'mEndTime'");
    view = finder.findRequiredView(source, R.id.fh_time, "field 'mFhTime'");
    target.mFhTime = finder.castView(view, R.id.fh_time, "field 'mFhTime'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.tv_contact_customer_service, "field 'tv_contact_customer_service' and method 'onClick'");
    target.tv_contact_customer_service = finder.castView(view, R.id.tv_contact_customer_service, "field 'tv_contact_customer_service'");
    unbinder.tvContactCustomerServiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tv_remind_cancel_orrder, "field 'tv_remind_cancel_orrder'");
    target.tv_remind_cancel_orrder = finder.castView(view, R.id.tv_remind_cancel_orrder, "field 'tv_remind_cancel_orrder'");
    view = finder.findRequiredView(source, R.id.lease_start_time, "field 'leaseStartTime'");
    target.leaseStartTime = finder.castView(view, R.id.lease_start_time, "field 'leaseStartTime'");
    view = finder.findRequiredView(source, R.id.lease_end_time, "field 'leaseEndTime'");
    target.leaseEndTime = finder.castView(view, R.id.lease_end_time, "field 'leaseEndTime'");
    view = finder.findRequiredView(source, R.id.over_lease_tv, "field 'overLeaseTv'");
    target.overLeaseTv = finder.castView(view, R.id.over_lease_tv, "field 'overLeaseTv'");
    view = finder.findRequiredView(source, R.id.over_lease_state_tv, "field 'overLeaseStateTv'");
    target.overLeaseStateTv = finder.castView(view, R.id.over_lease_state_tv, "field 'overLeaseStateTv'");
    view = finder.findRequiredView(source, R.id.lease_time_money_ll, "field 'leaseTimeMoneyLl'");
    target.leaseTimeMoneyLl = finder.castView(view, R.id.lease_time_money_ll, "field 'leaseTimeMoneyLl'");
    view = finder.findRequiredView(source, R.id.should_pay_tv, "field 'shouldPayTv'");
    target.shouldPayTv = finder.castView(view, R.id.should_pay_tv, "field 'shouldPayTv'");
    view = finder.findRequiredView(source, R.id.freight_should_ll, "field 'freightShouldLl'");
    target.freightShouldLl = finder.castView(view, R.id.freight_should_ll, "field 'freightShouldLl'");
    // The caller keeps this unbinder and must call it to release every reference to the target's
    // views.
    return unbinder;
  }

  /**
   * Overridden so the parent builds this subclass's unbinder, which has the four extra view slots
   * the cast in bind needs.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Adds slots for the four clickable views to the fields the parent unbinder already tracks.
   */
  protected static class InnerUnbinder<T extends LeaseOrderDetailActivity> extends RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    View copyBtnView;
    View cancelOrderView;
    View buyOrderView;
    View tvContactCustomerServiceView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's unbind runs first, then every field set in bind is nulled here, in the same
     * order as bind set it.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mActionBar = null;
      target.mStatusTv = null;
      target.mStatusImg = null;
      target.mWlInfo = null;
      target.mUserName = null;
      target.mUsePhone = null;
      target.mUseAddress = null;
      target.mStoreImg = null;
      target.mStoreName = null;
      target.mGoodsStatus = null;
      target.mOrderPrice = null;
      target.mFreightPrice = null;
      // Removing the listener drops the anonymous listener's captured reference to target. The
      // view could otherwise keep the activity reachable after unbinding.
      copyBtnView.setOnClickListener(null);
      target.mCopyBtn = null;
      cancelOrderView.setOnClickListener(null);
      target.mCancelOrder = null;
      buyOrderView.setOnClickListener(null);
      target.mBuyOrder = null;
      target.mCreateTime = null;
      target.mEndTime = null;
      target.mFhTime = null;
      target.tvOrderId = null;
      target.tv_msg = null;
      tvContactCustomerServiceView.setOnClickListener(null);
      target.tv_contact_customer_service = null;
      target.tv_remind_cancel_orrder = null;
      target.leaseStartTime = null;
      target.leaseEndTime = null;
      target.overLeaseTv = null;
      target.overLeaseStateTv = null;
      target.leaseTimeMoneyLl = null;
      target.shouldPayTv = null;
      target.freightShouldLl = null;
    }
  }
}
