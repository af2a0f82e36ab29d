/*
 * Connects the order-detail screen's view fields to the views in its layout, and later detaches
 * them. bind lets the RefreshListActivity binder handle its own fields first. Then, for each
 * resource id, it finds the view in source, casts it to the field's declared type and assigns it
 * on the target. Six of those views also get a click listener that forwards to the screen's
 * onClick. InnerUnbinder keeps those six views so that unbind, after the parent unbinder has run,
 * can drop their listeners and then null every field bind assigned. unbind therefore only works on
 * an unbinder that bind has filled.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.view.View;

import com.tordero.grj.sosoliuda.R;

public class OrderDetailActivity$$ViewBinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderDetailActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder<T> {
  /**
   * Runs once per bind of the screen. Each lookup goes through the Butter Knife finder, which
   * throws when a required id is absent from source or when the found view cannot be cast to the
   * field's type. The quoted text names the field, so the error points at it. Such a throw aborts
   * binding part way, and the fields after it stay unset.
   */
  @Override public butterknife.Unbinder bind(final butterknife.internal.Finder finder, final T target, Object source) {
    // The cast expects the parent binder to return the unbinder made by createUnbinder below,
    // which is this class's InnerUnbinder. The extra view references it adds are filled in further
    // down.
    InnerUnbinder unbinder = (InnerUnbinder) super.bind(finder, target, source);
    View view;
    // The same local is reused for every lookup. It only carries each found view from
    // findRequiredView into castView, and into the unbinder for the clickable ones.
    view = finder.findRequiredView(source, R.id.img_back, "field 'mBtnBack'");
    // castView casts to whatever type the target field declares, for example ImageView for
    // mBtnBack, so a layout element of a different type fails here.
    target.mBtnBack = finder.castView(view, R.id.img_back, "field 'mBtnBack'");
    view = finder.findRequiredView(source, R.id.status_img, "field 'mStatusImg'");
    target.mStatusImg = finder.castView(view, R.id.status_img, "field 'mStatusImg'");
    view = finder.findRequiredView(source, R.id.status_text, "field 'mStatusText'");
    target.mStatusText = finder.castView(view, R.id.status_text, "field 'mStatusText'");
    view = finder.findRequiredView(source, R.id.wl_info, "field 'mWlInfo'");
    target.mWlInfo = finder.castView(view, R.id.wl_info, "field 'mWlInfo'");
    view = finder.findRequiredView(source, R.id.ll_address, "field 'll_address'");
    target.ll_address = finder.castView(view, R.id.ll_address, "field 'll_address'");
    view = finder.findRequiredView(source, R.id.user_name, "field 'mUserName'");
    target.mUserName = finder.castView(view, R.id.user_name, "field 'mUserName'");
    view = finder.findRequiredView(source, R.id.use_phone, "field 'mUsePhone'");
    target.mUsePhone = finder.castView(view, R.id.use_phone, "field 'mUsePhone'");
    view = finder.findRequiredView(source, R.id.use_address, "field 'mUseAddress'");
    target.mUseAddress = finder.castView(view, R.id.use_address, "field 'mUseAddress'");
    view = finder.findRequiredView(source, R.id.ll_add_address, "field 'llAddAddress'");
    target.llAddAddress = finder.castView(view, R.id.ll_add_address, "field 'llAddAddress'");
    view = finder.findRequiredView(source, R.id.img_add_address, "field 'imgAddAddress'");
    target.imgAddAddress = finder.castView(view, R.id.img_add_address, "field 'imgAddAddress'");
    view = finder.findRequiredView(source, R.id.tv_msg, "field 'tv_msg'");
    target.tv_msg = finder.castView(view, R.id.tv_msg, "field 'tv_msg'");
    view = finder.findRequiredView(source, R.id.store_img, "field 'mStoreImg'");
    target.mStoreImg = finder.castView(view, R.id.store_img, "field 'mStoreImg'");
    view = finder.findRequiredView(source, R.id.store_name, "field 'mStoreName'");
    target.mStoreName = finder.castView(view, R.id.store_name, "field 'mStoreName'");
    view = finder.findRequiredView(source, R.id.goods_status, "field 'mGoodsStatus'");
    target.mGoodsStatus = finder.castView(view, R.id.goods_status, "field 'mGoodsStatus'");
    view = finder.findRequiredView(source, R.id.order_price, "field 'mOrderPrice'");
    target.mOrderPrice = finder.castView(view, R.id.order_price, "field 'mOrderPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price, "field 'tvTotalPrice'");
    target.tvTotalPrice = finder.castView(view, R.id.tv_total_price, "field 'tvTotalPrice'");
    view = finder.findRequiredView(source, R.id.tv_total_price_gift, "field 'tv_total_price_gift'");
    target.tv_total_price_gift = finder.castView(view, R.id.tv_total_price_gift, "field 'tv_total_price_gift'");
    view = finder.findRequiredView(source, R.id.ll_coupon, "field 'll_coupon'");
    target.ll_coupon = finder.castView(view, R.id.ll_coupon, "field 'll_coupon'");
    view = finder.findRequiredView(source, R.id.tv_coupon, "field 'tv_coupon'");
    target.tv_coupon = finder.castView(view, R.id.tv_coupon, "field 'tv_coupon'");
    view = finder.findRequiredView(source, R.id.store_coupon, "field 'mStoreCoupon'");
    target.mStoreCoupon = finder.castView(view, R.id.store_coupon, "field 'mStoreCoupon'");
    view = finder.findRequiredView(source, R.id.coupon, "field 'mCoupon'");
    target.mCoupon = finder.castView(view, R.id.coupon, "field 'mCoupon'");
    view = finder.findRequiredView(source, R.id.ll_soosoa_price, "field 'll_soosoa_price'");
    target.ll_soosoa_price = finder.castView(view, R.id.ll_soosoa_price, "field 'll_soosoa_price'");
    view = finder.findRequiredView(source, R.id.soosoa_price, "field 'mSoosoaPrice'");
    target.mSoosoaPrice = finder.castView(view, R.id.soosoa_price, "field 'mSoosoaPrice'");
    view = finder.findRequiredView(source, R.id.freight_price, "field 'mFreightPrice'");
    target.mFreightPrice = finder.castView(view, R.id.freight_price, "field 'mFreightPrice'");
    view = finder.findRequiredView(source, R.id.fp_tilte, "field 'mFpTilte'");
    target.mFpTilte = finder.castView(view, R.id.fp_tilte, "field 'mFpTilte'");
    view = finder.findRequiredView(source, R.id.tv_order_id, "field 'tvOrderId'");
    target.tvOrderId = finder.castView(view, R.id.tv_order_id, "field 'tvOrderId'");
    // First of the six clickable views. The message text names both the field and the onClick
    // method, so a missing view is reported against both.
    view = finder.findRequiredView(source, R.id.copy_btn, "field 'mCopyBtn' and method 'onClick'");
    target.mCopyBtn = finder.castView(view, R.id.copy_btn, "field 'mCopyBtn'");
    // Kept on the unbinder because unbind must reach this exact view to clear its listener; unbind
    // also nulls the target field.
    unbinder.copyBtnView = view;
    // The debouncing listener suppresses rapid repeat clicks and passes each accepted click to
    // onClick with the clicked view, so the screen tells the six buttons apart by view id.
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.create_time, "field 'mCreateTime'");
    target.mCreateTime = finder.castView(view, R.id.create_time, "field 'mCreateTime'");
    view = finder.findRequiredView(source, R.id.pay_time, "field 'mPayTime'");
    target.mPayTime = finder.castView(view, R.id.pay_time, "field 'mPayTime'");
    view = finder.findRequiredView(source, R.id.delivery_time, "field 'mDeliveryTime'");
    target.mDeliveryTime = finder.castView(view, R.id.delivery_time, "field 'mDeliveryTime'");
    // Both contact-seller variants feed the same onClick, which handles tv_contact_seller and
    // tv_contact_seller_single alike.
    view = finder.findRequiredView(source, R.id.tv_contact_seller, "field 'mBtnContactSeller' and method 'onClick'");
    target.mBtnContactSeller = finder.castView(view, R.id.tv_contact_seller, "field 'mBtnContactSeller'");
    unbinder.contactSellerView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_contact_seller_single, "field 'mBtnContactSellerSingle' and method 'onClick'");
    target.mBtnContactSellerSingle = finder.castView(view, R.id.tv_contact_seller_single, "field 'mBtnContactSellerSingle'");
    unbinder.contactSellerSingleView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // Cancel and ask-for-cancel also share onClick, which picks the cancel flow from the order's
    // trade status rather than from which of the two was tapped.
    view = finder.findRequiredView(source, R.id.cancel_order, "field 'mCancelOrder' and method 'onClick'");
    target.mCancelOrder = finder.castView(view, R.id.cancel_order, "field 'mCancelOrder'");
    unbinder.cancelOrderView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The buy button's meaning changes with the order state, so its click only forwards; onClick
    // decides between pay, confirm, rate, delete and share.
    view = finder.findRequiredView(source, R.id.buy_order, "field 'mBuyOrder' and method 'onClick'");
    target.mBuyOrder = finder.castView(view, R.id.buy_order, "field 'mBuyOrder'");
    unbinder.buyOrderView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ask_for_cancle_order, "field 'mAskforCancleOrdre' and method 'onClick'");
    target.mAskforCancleOrdre = finder.castView(view, R.id.ask_for_cancle_order, "field 'mAskforCancleOrdre'");
    unbinder.askCancelOrderView = view;
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tip_cancle_order, "field 'mTipCancleOrder'");
    target.mTipCancleOrder = finder.castView(view, R.id.tip_cancle_order, "field 'mTipCancleOrder'");
    view = finder.findRequiredView(source, R.id.tv_msg2, "field 'tv_msg2'");
    target.tv_msg2 = finder.castView(view, R.id.tv_msg2, "field 'tv_msg2'");
    view = finder.findRequiredView(source, R.id.ll_gift_msg, "field 'll_gift_msg'");
    target.ll_gift_msg = finder.castView(view, R.id.ll_gift_msg, "field 'll_gift_msg'");
    view = finder.findRequiredView(source, R.id.ll_gift, "field 'll_gift'");
    target.ll_gift = finder.castView(view, R.id.ll_gift, "field 'll_gift'");
    // The views from here on form the pre-sale staged-payment block. They are bound for every
    // order, but the screen only makes the block visible when stage entries exist.
    view = finder.findRequiredView(source, R.id.pre_sell_layout, "field 'mPreSellLayout'");
    target.mPreSellLayout = finder.castView(view, R.id.pre_sell_layout, "field 'mPreSellLayout'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage1_txt_status, "field 'mPreSellStage1TxtStatus'");
    target.mPreSellStage1TxtStatus = finder.castView(view, R.id.pre_sell_stage1_txt_status, "field 'mPreSellStage1TxtStatus'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage1_money, "field 'mPreSellStage1Money'");
    target.mPreSellStage1Money = finder.castView(view, R.id.pre_sell_stage1_money, "field 'mPreSellStage1Money'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage2_txt_status, "field 'mPreSellStage2TxtStatus'");
    target.mPreSellStage2TxtStatus = finder.castView(view, R.id.pre_sell_stage2_txt_status, "field 'mPreSellStage2TxtStatus'");
    view = finder.findRequiredView(source, R.id.pre_sell_stage2_money, "field 'mPreSellStage2Money'");
    target.mPreSellStage2Money = finder.castView(view, R.id.pre_sell_stage2_money, "field 'mPreSellStage2Money'");
    view = finder.findRequiredView(source, R.id.pre_sell_wei_kuan_pay_time, "field 'mPreSellWeiKuanPayTime'");
    target.mPreSellWeiKuanPayTime = finder.castView(view, R.id.pre_sell_wei_kuan_pay_time, "field 'mPreSellWeiKuanPayTime'");
    view = finder.findRequiredView(source, R.id.pre_sell_wei_kuan_tip, "field 'mPreSellWeiKuanTip'");
    target.mPreSellWeiKuanTip = finder.castView(view, R.id.pre_sell_wei_kuan_tip, "field 'mPreSellWeiKuanTip'");
    // Returned so the caller can later call unbind; it extends the parent's unbinder and holds the
    // six clickable views.
    return unbinder;
  }

  /**
   * Makes any unbinder built through this factory an instance of this subclass, which the cast in
   * bind depends on.
   */
  @Override protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  /**
   * Uses the same bound on the target type, so unbind can reach the screen's package-visible
   * fields directly.
   */
  protected static class InnerUnbinder<T extends com.tordero.grj.sosoliuda.ui.user.order.OrderDetailActivity> extends com.tordero.grj.sosoliuda.ui.base.RefreshListActivity$$ViewBinder.InnerUnbinder<T> {
    /**
     * References to the six views given click listeners in bind. They are null until bind sets
     * them, and unbind calls setOnClickListener on each without a null check.
     */
    View copyBtnView;
    View contactSellerView;
    View contactSellerSingleView;
    View cancelOrderView;
    View buyOrderView;
    View askCancelOrderView;

    protected InnerUnbinder(T target) {
      super(target);
    }

    /**
     * The parent's unbind runs first. Then every field bind assigned is nulled in the same order,
     * so the screen holds no views afterwards.
     */
    @Override protected void unbind(T target) {
      super.unbind(target);

      target.mBtnBack = null;
      target.mStatusImg = null;
      target.mStatusText = null;
      target.mWlInfo = null;
      target.ll_address = null;
      target.mUserName = null;
      target.mUsePhone = null;
      target.mUseAddress = null;
      target.llAddAddress = null;
      target.imgAddAddress = null;
      target.tv_msg = null;
      target.mStoreImg = null;
      target.mStoreName = null;
      target.mGoodsStatus = null;
      target.mOrderPrice = null;
      target.tvTotalPrice = null;
      target.tv_total_price_gift = null;
      target.ll_coupon = null;
      target.tv_coupon = null;
      target.mStoreCoupon = null;
      target.mCoupon = null;
      target.ll_soosoa_price = null;
      target.mSoosoaPrice = null;
      target.mFreightPrice = null;
      target.mFpTilte = null;
      target.tvOrderId = null;
      // Each listener is removed before its matching field is cleared. The anonymous listener
      // holds the target, so leaving it on the view would keep the screen reachable from that
      // view.
      copyBtnView.setOnClickListener(null);
      target.mCopyBtn = null;
      target.mCreateTime = null;
      target.mPayTime = null;
      target.mDeliveryTime = null;
      contactSellerView.setOnClickListener(null);
      target.mBtnContactSeller = null;
      contactSellerSingleView.setOnClickListener(null);
      target.mBtnContactSellerSingle = null;
      cancelOrderView.setOnClickListener(null);
      target.mCancelOrder = null;
      buyOrderView.setOnClickListener(null);
      target.mBuyOrder = null;
      askCancelOrderView.setOnClickListener(null);
      target.mAskforCancleOrdre = null;
      target.mTipCancleOrder = null;
      target.tv_msg2 = null;
      target.ll_gift_msg = null;
      target.ll_gift = null;
      target.mPreSellLayout = null;
      target.mPreSellStage1TxtStatus = null;
      target.mPreSellStage1Money = null;
      target.mPreSellStage2TxtStatus = null;
      target.mPreSellStage2Money = null;
      target.mPreSellWeiKuanPayTime = null;
      target.mPreSellWeiKuanTip = null;
    }
  }
}
