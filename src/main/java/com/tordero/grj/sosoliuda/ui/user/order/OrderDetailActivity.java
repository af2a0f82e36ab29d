/*
 * Shows a single order. requestData fetches it by the id in the launching extras, keeps it in
 * info, hands its items to the parent list, and fills the status header, address, shop, price
 * breakdown and timestamps. showBottomBtnStatus sets the bottom bar from trade_status and each
 * item's refund_status. setStagePaymentIfHave and the separate gift request in getGift run after
 * the status switch and may hide buttons or replace the shown price, so that order of calls
 * matters. onClick reads info and trade_status again to choose cancel, refund request, payment,
 * receipt confirmation, rating, deletion or gift sharing; each server action then either finishes
 * the screen or reloads it. Event-bus subscribers supply item data and trigger reloads.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.GiftOrderBean;
import com.tordero.grj.sosoliuda.model.bean.GiftUsePayBean;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderGoodsItem2;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.gift.GiftUsePayActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.user.AddAddressActivity1;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendSrchActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity2;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zhy.autolayout.AutoRelativeLayout;

import io.rong.imkit.WebUrlInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 订单详情界面
 */
public class OrderDetailActivity extends RefreshListActivity<OrderGoods> {

	/**
	 * Static, so every instance shares one value. It is cleared to an empty string when each
	 * request starts and replaced by the response's server time. The stage-two timing check in
	 * setStagePaymentIfHave reads OrderInfo.server_now_time, not this field.
	 */
	public static String server_now_time;
	@BindView(R.id.img_back)
	ImageView mBtnBack;
	@BindView(R.id.status_img)
	ImageView mStatusImg;
	@BindView(R.id.status_text)
	TextView mStatusText;
	@BindView(R.id.wl_info)
	TextView mWlInfo;
	@BindView(R.id.ll_address)
	LinearLayout ll_address;
	@BindView(R.id.user_name)
	TextView mUserName;
	@BindView(R.id.use_phone)
	TextView mUsePhone;
	@BindView(R.id.use_address)
	TextView mUseAddress;
	@BindView(R.id.ll_add_address)
	LinearLayout llAddAddress;
	@BindView(R.id.img_add_address)
	ImageView imgAddAddress;
	@BindView(R.id.tv_msg)
	TextView tv_msg;
	@BindView(R.id.store_img)
	SimpleDraweeView mStoreImg;
	@BindView(R.id.store_name)
	TextView mStoreName;
	@BindView(R.id.goods_status)
	TextView mGoodsStatus;
	@BindView(R.id.order_price)
	TextView mOrderPrice;
    @BindView(R.id.tv_total_price)
	TextView tvTotalPrice;
    @BindView(R.id.tv_total_price_gift)
	TextView tv_total_price_gift;
	@BindView(R.id.ll_coupon)
	LinearLayout ll_coupon;
	@BindView(R.id.tv_coupon)
	TextView tv_coupon;
	@BindView(R.id.store_coupon)
	TextView mStoreCoupon;
	@BindView(R.id.coupon)
	TextView mCoupon;
    @BindView(R.id.ll_soosoa_price) LinearLayout ll_soosoa_price;
	@BindView(R.id.soosoa_price)
	TextView mSoosoaPrice;
    @BindView(R.id.freight_price)
	TextView mFreightPrice;
	@BindView(R.id.fp_tilte)
	TextView mFpTilte;
    @BindView(R.id.tv_order_id)
	TextView tvOrderId;
    @BindView(R.id.copy_btn)
	AutoRelativeLayout mCopyBtn;
    @BindView(R.id.create_time)
	TextView mCreateTime;
    @BindView(R.id.pay_time)
	TextView mPayTime;
    @BindView(R.id.delivery_time)
	TextView mDeliveryTime;
    @BindView(R.id.tv_contact_seller)
	TextView mBtnContactSeller;
    @BindView(R.id.tv_contact_seller_single)
	TextView mBtnContactSellerSingle;
    @BindView(R.id.cancel_order)
	TextView mCancelOrder;
    @BindView(R.id.buy_order)
	TextView mBuyOrder;
    @BindView(R.id.ask_for_cancle_order)
	TextView mAskforCancleOrdre;
	@BindView(R.id.tip_cancle_order)
	TextView mTipCancleOrder;
    @BindView(R.id.tv_msg2)
    TextView tv_msg2;
    @BindView(R.id.ll_gift_msg)
    LinearLayout ll_gift_msg;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;


	@BindView(R.id.pre_sell_layout)
	LinearLayout mPreSellLayout;
	@BindView(R.id.pre_sell_stage1_txt_status)
	TextView mPreSellStage1TxtStatus;
	@BindView(R.id.pre_sell_stage1_money)
	TextView mPreSellStage1Money;
	@BindView(R.id.pre_sell_stage2_txt_status)
	TextView mPreSellStage2TxtStatus;
	@BindView(R.id.pre_sell_stage2_money)
	TextView mPreSellStage2Money;
	@BindView(R.id.pre_sell_wei_kuan_pay_time)
	TextView mPreSellWeiKuanPayTime;
	@BindView(R.id.pre_sell_wei_kuan_tip)
	TextView mPreSellWeiKuanTip;


	private String mOrderId;
    private String trade_id;
	/**
	 * Item image address, supplied through the 'ivGood' event. It is passed to both payment
	 * screens and stays null if that event has not arrived.
	 */
	String ivGoodURL;
	String mMoney;
	private String thumb;
	private String item_title;
	private String money;
	/**
	 * Amount handed to the payment and agent screens. Each load resets it to the order's money.
	 * Pre-sale orders then replace it with the stage-one amount, or with the stage-two amount once
	 * stage one is paid and stage two has begun.
	 */
	private String payMoney = "";
	private String trade_status;
	private String totalPrice;
    private UserDialog userDialog;
    /**
     * True only for WAIT_BUYER_PAY and STAGE_PAYMENT_PART. It is reset on each load before the
     * status switch and read afterwards by the stage-payment code, which therefore has to run
     * after the switch.
     */
    private boolean isWaitingPay = false;
    /**
     * Set once stage entries are found and not cleared on later reloads. When it is true, the pay
     * bundle omits isFromSubmitOrder.
     */
    private boolean isPreSell=false;
    /**
     * Gift state, filled by getGift's callback. getCreate_date stays empty when no gift message is
     * shown, and the pay click treats empty as "no usable gift".
     */
    private boolean isGift=false;
    private String getCreate_date="";
    private String giftID="";
    private String prepaidcardnum="";
    private String finallymoney="";
    private String actuallypaidmoney="";
    private  String giftPrice;
    /**
     * Latest order from requestData. It is null until the first successful response, and the click
     * handlers assume it is set.
     */
    private OrderInfo info;

	@Override
	public RecyclerView.LayoutManager getLayoutManager() {
		return LayoutManagerUtils.getLinearLayoutManager(this);
	}

	/**
	 * Each goods row receives trade_status when it is created. requestData assigns trade_status
	 * just before handing the item list to onDataSuccess.
	 */
	@Override
	protected AdapterItem<OrderGoods> initItem(Integer type) {
		return new OrderGoodsItem2(this, trade_status);
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_order_msg;
	}

	/**
	 * Expects the launching intent to carry an 'order_id' string extra; getExtras returns null
	 * when the intent has no extras at all.
	 */
	@Override
	protected void initData() {
		((NoScrollRecyclerView) mRecyclerView).setNoTouchEvent(true, true);

		Bundle bundle = getIntent().getExtras();
		mOrderId = bundle.getString("order_id");
		// Back dismisses any open dialog before finishing, so no dialog window is left attached to
		// a finishing activity.
		mBtnBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                if(userDialog != null && userDialog.isShowing()){
                    userDialog.dismiss();
                }

				finish();
			}
		});
        userDialog = new UserDialog(this);
		loadData(false);
	}

	/**
	 * Reloads from the event subscribers and after server actions all come through here and end in
	 * requestData.
	 */
	@Override
	public void loadData(boolean getMore) {
		super.loadData(getMore);
		requestData();
	}

	/**
	 * Requests the order by mOrderId. A response without a trade leaves the loading view in its
	 * no-data form; a request error switches it to state 2.
	 */
	public void requestData() {
		// State 1 shows while the request is in flight. Throughout this screen, 0 marks a
		// successful load and 2 marks an error.
		setLoading(1);
        server_now_time = "";
		subscribe(StringRequest.getInstance().getOrderDetailsById(mOrderId),
				new HttpSubscriber<OrderResponse>() {
					@Override
					public void onNext(OrderResponse orderResponse) {
                        // Only a present trade fills the screen, and setLoading(0) runs before any
                        // view is filled.
                        if(orderResponse.get_trade_response.trade != null){
                            setLoading(0);
                            info = orderResponse.get_trade_response.trade;
                            // Reset from the order on every load; setStagePaymentIfHave may
                            // replace it later in the same callback.
                            payMoney = info.money;
                            server_now_time = orderResponse.server_now_time;
                            // trade_status and the rows are only updated when the order has at
                            // least one item. An empty item list leaves the previous rows and the
                            // status passed to them unchanged.
                            if(info.orders != null){
                                if(info.orders.order.size() > 0){
                                    trade_status = info.trade_status;
                                    onDataSuccess(info.orders.order);
                                }
                            }
                            // Cleared before the switch, so a reload that moves the order out of a
                            // payment state also turns off payment-only behaviour.
                            isWaitingPay = false;
                            if(info.trade_status != null){
                                // Hidden up front. showBottomBtnStatus hides it again, and only
                                // mode 3 shows it.
                                mCancelOrder.setVisibility(View.GONE);
                                switch (info.trade_status){
                                    case "TRADE_CLOSED_BY_SELF":
                                    case "TRADE_CLOSED_BY_AUTO":
                                        mStatusImg.setImageResource(R.drawable.icon_close);
                                        mStatusText.setText("已关闭");
                                        mWlInfo.setVisibility(View.GONE);
                                        showBottomBtnStatus(4, "删除订单");
                                        break;
                                    // Checks each item's refund_status. Any non-empty value,
                                    // NORMAL or not, gives the closed header and the delete
                                    // button, and the first non-NORMAL value stops the loop. If
                                    // every item's refund_status is empty, nothing changes here,
                                    // and the header and bar from the layout or an earlier load
                                    // remain.
                                    case "TRADE_CLOSED":
                                        for (int j = 0; j < info.orders.order.size(); j++) {
                                            String refund_status = info.orders.order.get(j).refund_status;
                                            if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "NORMAL"))) {
                                                mStatusImg.setImageResource(R.drawable.icon_close);
                                                mStatusText.setText("已关闭");
                                                mWlInfo.setVisibility(View.GONE);
                                                showBottomBtnStatus(4, "删除订单");
                                            } else if (!TextUtils.isEmpty(refund_status) && !(TextUtils.equals(refund_status, "NORMAL"))) {
                                                mStatusImg.setImageResource(R.drawable.icon_close);
                                                mStatusText.setText("已关闭");
                                                mWlInfo.setVisibility(View.GONE);
                                                showBottomBtnStatus(4, "删除订单");
                                                break;
                                            }
                                        }
                                        break;
                                    // Staged-payment orders awaiting a further payment get the pay
                                    // layout (mode 3) and count as waiting to pay. The status
                                    // image is left as it was.
                                    case "STAGE_PAYMENT_PART":
                                        mStatusText.setText("阶段付款中");
                                        mWlInfo.setText("目前没有物流信息");
                                        isWaitingPay = true;

                                        showBottomBtnStatus(3, "支付");
                                        break;
                                    case "WAIT_BUYER_PAY":
                                        mStatusText.setText("待付款");
                                        mWlInfo.setText("目前没有物流信息");
                                        isWaitingPay = true;

                                        showBottomBtnStatus(3, "支付");
                                        break;
                                    // Decided item by item. WAIT_SELLER_AGREE, SUCCESS and CLOSED
                                    // stop the loop at the first item carrying them. NORMAL,
                                    // SELLER_REFUSE_BUYER and any other value, including empty, do
                                    // not stop it, so a later item can overwrite their result. For
                                    // items [NORMAL, CLOSED], the first sets mode 7 and the second
                                    // replaces it with mode 6 and the refused message. For
                                    // [CLOSED, NORMAL], the loop stops at mode 6.
                                    case "WAIT_SELLER_SEND_GOODS":

                                        for (int j = 0; j < info.orders.order.size(); j++) {
                                            String refund_status = info.orders.order.get(j).refund_status;
                                            if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "WAIT_SELLER_AGREE"))) {
                                                mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                                mStatusText.setText("待发货");
                                                mWlInfo.setText("目前没有物流信息");
                                                showBottomBtnStatus(6, "您已申请取消订单，卖家正在审核");
                                                break;
                                            } else if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "SUCCESS"))) {
                                                mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                                mStatusText.setText("待发货");
                                                mWlInfo.setText("目前没有物流信息");
                                                showBottomBtnStatus(1, "");
                                                break;
                                            } else if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "CLOSED"))) {
                                                mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                                mStatusText.setText("待发货");
                                                mWlInfo.setText("目前没有物流信息");
                                                showBottomBtnStatus(6, "卖家拒绝了您取消订单的申请");
                                                break;
                                            } else if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "NORMAL") || TextUtils.equals(refund_status, "SELLER_REFUSE_BUYER"))) {
                                                mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                                mStatusText.setText("待发货");
                                                mWlInfo.setText("目前没有物流信息");
                                                // With no address at all, the pay-style layout shows
                                                // a send-gift button, whose click shares a link.
                                                // With an address, the buyer can ask to cancel
                                                // instead.
                                                if(!isAddress()){
                                                    showBottomBtnStatus(3, "送礼");
                                                }else {
                                                    showBottomBtnStatus(7, "申请取消订单");
                                                }
                                            } else {
                                                mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                                mStatusText.setText("待发货");
                                                mWlInfo.setText("目前没有物流信息");
                                                showBottomBtnStatus(1, "");
                                            }
                                        }
                                        break;
                                    case "WAIT_BUYER_CONFIRM_GOODS":
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dsh);
                                        mStatusText.setText("待收货");
                                        // Carrier name and tracking number inside the fixed label
                                        // text; each becomes an empty string when missing.
                                        mWlInfo.setText((TextUtils.isEmpty(info.delivery_name)?"":info.delivery_name)+"(运单号："+(TextUtils.isEmpty(info.tracking_number)?"":info.tracking_number)+")");
                                        showBottomBtnStatus(2, "确认收货");
                                        break;
                                    // buyer_rating arrives as the string 'false' or 'true'. Null
                                    // or any other value leaves the header and bar as they were.
                                    case "TRADE_FINISHED":
                                        if(info.buyer_rating != null){
                                            switch (info.buyer_rating){
                                                case "false":
                                                    mStatusImg.setImageResource(R.drawable.icon_has_not_evaluation);
                                                    mStatusText.setText("待评价");
                                                    mWlInfo.setText((TextUtils.isEmpty(info.delivery_name)?"":info.delivery_name)+"(运单号："+(TextUtils.isEmpty(info.tracking_number)?"":info.tracking_number)+")");
                                                    showBottomBtnStatus(2, "评价");
                                                    break;
                                                case "true":
                                                    mStatusImg.setImageResource(R.drawable.dd_icon_ywc);
                                                    mStatusText.setText("已完成");
                                                    mWlInfo.setText((TextUtils.isEmpty(info.delivery_name)?"":info.delivery_name)+"(运单号："+(TextUtils.isEmpty(info.tracking_number)?"":info.tracking_number)+")");
                                                    showBottomBtnStatus(4, "删除订单");
                                                    break;
                                            }
                                        }
                                        break;
                                    // These two states hide the whole status header and offer only
                                    // deletion (mode 5).
                                    case "EXCEPTIONAL":
                                        mStatusImg.setVisibility(View.GONE);
                                        mStatusText.setVisibility(View.GONE);
                                        mWlInfo.setVisibility(View.GONE);
                                        showBottomBtnStatus(5, "删除订单");
                                        break;
                                    case "CANCELLED":
                                        mStatusImg.setVisibility(View.GONE);
                                        mStatusText.setVisibility(View.GONE);
                                        mWlInfo.setVisibility(View.GONE);
                                        showBottomBtnStatus(5, "删除订单");
                                        break;

                                }
                            }
                            // isAddress is true when at least one of name, mobile or address is
                            // present. Otherwise an add-address entry is shown, whose click opens
                            // AddAddressActivity1 with this order's id as text.
                            if(isAddress()){
                                ll_address.setVisibility(View.VISIBLE);
                                llAddAddress.setVisibility(View.GONE);
                                mUserName.setText(TextUtils.isEmpty(info.real_name) ? "" : info.real_name);
                                mUsePhone.setText(TextUtils.isEmpty(info.mobile) ? "" : info.mobile);
                                // Every literal 'null' substring is stripped from the address
                                // text.
                                mUseAddress.setText(TextUtils.isEmpty(info.address) ? "" : info.address.replace("null", ""));
                            }else {
                                ll_address.setVisibility(View.GONE);
                                llAddAddress.setVisibility(View.VISIBLE);
                                imgAddAddress.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
										AddAddressActivity1.actionStart(OrderDetailActivity.this,info.id+"");
                                    }
                                });
                            }
                            tv_msg.setText(TextUtils.isEmpty(info.remark) ? "" : info.remark);
                            // A missing shop_basic_info or a null picture falls back to the
                            // default shop image.
                            if(info.shop_basic_info != null && info.shop_basic_info.picture != null){
                                FrescoUtils.loadImage(info.shop_basic_info.picture, mStoreImg);
                            }else {
                                FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
                            }
                            mStoreName.setText(TextUtils.isEmpty(info.shop_name) ? "" : info.shop_name);
                            // money is parsed as a float and formatted with the 0.00 pattern; a
                            // non-numeric value throws NumberFormatException here. getGift's
                            // callback may later overwrite this text with the gift's final amount.
                            mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.money),"0.00"));
                            mCreateTime.setText(TextUtils.isEmpty(info.create_time) ? "--" : info.create_time);
                            // The goods subtotal is total_funds minus fare, floored at zero, and a
                            // missing value counts as 0. For example, total_funds 105.5 and fare
                            // 5.5 give 100.00; total_funds 8 and fare 10 give -2, which is shown
                            // as 0.00.
                            float totalPrice = 0.00f, total_funds = 0.00f, postage = 0.00f;
                            if (!TextUtils.isEmpty(info.total_funds)) {
                                total_funds = Float.parseFloat(info.total_funds);
                            }
                            if (!TextUtils.isEmpty(info.fare)) {
                                postage = Float.parseFloat(info.fare);
                            }

                          totalPrice = total_funds - postage;
							if(totalPrice <= 0){
								totalPrice = 0.00f;
							}
                            tvTotalPrice.setText("¥"+DateUtil.getObjToString(totalPrice,"0.00"));


                            // Separate request for gift data. Its callback runs later and can
                            // replace the order price and show the gift rows.
                            getGift(info.id+"");

                            // The coupon row is hidden for an empty value or exactly '0'. A value
                            // such as '0.00' keeps the row visible and shows -¥0.00.
                            if (TextUtils.isEmpty(info.cash_coupon) || TextUtils.equals(info.cash_coupon, "0")) {
                                ll_coupon.setVisibility(View.GONE);
                            }

                            if (!TextUtils.isEmpty(info.cash_coupon) && !TextUtils.equals(info.cash_coupon, "0")) {
                                ll_coupon.setVisibility(View.VISIBLE);
                                tv_coupon.setText("-¥"+DateUtil.getObjToString(Float.parseFloat(info.cash_coupon),"0.00"));
                            }
                            // Points deduction. The amount text is always set, as -¥0.00 for zero
                            // or less, while the row's visibility follows the same empty-or-'0'
                            // rule as the coupon row.
                            float soosoaPrice = Float.parseFloat(TextUtils.isEmpty(info.integral_deduction_price) ? "0" : info.integral_deduction_price);
                            mSoosoaPrice.setText(soosoaPrice <= 0 ? "-¥0.00" : "-¥" + DateUtil.getObjToString(soosoaPrice,"0.00"));
                            if (!TextUtils.isEmpty(info.integral_deduction_price) && !TextUtils.equals(info.integral_deduction_price, "0")) {
                                ll_soosoa_price.setVisibility(View.VISIBLE);
                            }else{
                                ll_soosoa_price.setVisibility(View.GONE);
                            }

                            // Shipping fee row: empty text when fare is missing, otherwise the
                            // parsed value with two decimals.
                            mFreightPrice.setText(TextUtils.isEmpty(info.fare) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.fare),"0.00"));
                            mFpTilte.setText(TextUtils.isEmpty(info.invoice_title) ? "" : info.invoice_title);   //发票抬头

							// Runs after showBottomBtnStatus and after isWaitingPay is final, so
							// its visibility changes override the bar chosen by the switch.
							setStagePaymentIfHave(info);

							mCreateTime.setText(TextUtils.isEmpty(info.create_time)?"--":info.create_time);
							mPayTime.setText(TextUtils.isEmpty(info.pay_time)?"--":info.pay_time);
							mDeliveryTime.setText(TextUtils.isEmpty(info.delivery_time)?"--":info.delivery_time);
							tvOrderId.setText(TextUtils.isEmpty(info.id)?"":info.id);
                        } else {
                            // No trade in the response: the empty state gets the order icon and a
                            // not-found message.
                            loadingFv.setNoIcon(R.drawable.dd_icon_order);
                            loadingFv.setNoInfo("未找到相关订单哦~");
                        }

					}

					@Override
					public void onError(Throwable e) {
						super.onError(e);
						setLoading(2);
					}
				});
	}

    /**
     * Returns false when info is null, or when real_name, mobile and address are all null or
     * empty; any one present makes it true. For example, name 'A' with an empty mobile and address
     * gives true.
     */
    private boolean isAddress(){
        boolean result = false;
        if(info != null){
            boolean isName = false, isMobile = false, isAddress = false;
            if(info.real_name == null || info.real_name.equals("")){
                isName = true;
            }
            if(info.mobile == null || info.mobile.equals("")){
                isMobile = true;
            }
            if(info.address == null || info.address.equals("")){
                isAddress = true;
            }
            if(isName && isMobile && isAddress){
                result = false;
            }else {
                result = true;
            }
        }
        return result;
    }

    /**
     * Does nothing unless the order has at least one stage entry. The loop then reads entries 0
     * and 1 whatever the list size, so it needs two: entry 0 is stage one, and entry 1 is stage
     * two with its start_time. Status '1' is shown as finished and '0' as unfinished.
     */
    private void setStagePaymentIfHave(OrderInfo orderInfo){
        if(orderInfo.stage_payments != null){
            if(orderInfo.stage_payments.stage_payment != null && orderInfo.stage_payments.stage_payment.size() > 0){
                isPreSell = true;
                mPreSellLayout.setVisibility(View.VISIBLE);

                String stage1Status = "0";
                String stage2Status = "0";
                String stage2ServerStartTime = "";
                String stage1PayMoney = "";
                String stage2PayMoney = "0";
                boolean isStage2Begin = false;
                for (int i = 0, length = 2; i < length; i++) {
                    OrderInfo.StagePaymentsBean.StagePaymentBean sPB = orderInfo.stage_payments.stage_payment.get(i);
                    if (i == 0) {
                        stage1Status = sPB.status;
                        // The amount shown comes from the stage entry, but it is blanked whenever
                        // the order's own money is empty.
                        mPreSellStage1Money.setText(TextUtils.isEmpty(orderInfo.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(sPB.money), "0.00"));
                        stage1PayMoney = sPB.money;
                        // By default, the pay screen is given the stage-one amount.
                        payMoney = stage1PayMoney;
                    } else if (i == 1) {
                        stage2Status = sPB.status;
                        stage2PayMoney = sPB.money;
                        mPreSellStage2Money.setText(TextUtils.isEmpty(orderInfo.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(sPB.money), "0.00"));
                        stage2ServerStartTime = sPB.start_time;
                        // Stage two counts as begun when the server's current time is at or after
                        // its start_time; both are converted through DateUtil.getStringToDate.
                        String startTime = OrderInfo.server_now_time;
                        long startTimeLong = DateUtil.getStringToDate(startTime);
                        long start_time = DateUtil.getStringToDate(stage2ServerStartTime);
                        if (startTimeLong >= start_time) {
                            isStage2Begin = true;
                        } else {
                            isStage2Begin = false;
                        }

                        // With stage one paid and stage two begun, payMoney switches to stage
                        // two's money. With stage one paid but stage two not yet started, payMoney
                        // keeps the stage-one amount.
                        if ("1".equals(stage1Status) && isStage2Begin) {
                            payMoney = sPB.money;
                        }
                    }
                }

                // While the order waits for payment, the stage-two start time is shown through the
                // pre_sell_wk_pay_time string.
                if (isWaitingPay) {
                    mPreSellWeiKuanPayTime.setVisibility(View.VISIBLE);
                    mPreSellWeiKuanPayTime.setText(getString(R.string.pre_sell_wk_pay_time, stage2ServerStartTime));
                }
                setStagePaymentStatus(stage1Status, stage2Status, isStage2Begin);

                // Stage one paid with a stage-two amount of zero or less leaves nothing to pay, so
                // the pay button is hidden while waiting to pay.
                if("1".equals(stage1Status) && Float.parseFloat(stage2PayMoney) <= 0){
                    if(isWaitingPay){
                        mBuyOrder.setVisibility(View.GONE);
                    }
                }

                // The rest of the method applies only while waiting to pay with stage one paid.
                // Otherwise it stops here, after putting an auto-closed order into contact-only
                // mode with the notice that stage one is not refunded.
                if (!isWaitingPay || !"1".equals(stage1Status)) {
                    if(orderInfo.trade_status.equals("TRADE_CLOSED_BY_AUTO")){
                        mBtnContactSeller.setVisibility(View.GONE);
                        mBtnContactSellerSingle.setVisibility(View.VISIBLE);
                        mBuyOrder.setVisibility(View.GONE);
                        mCancelOrder.setVisibility(View.GONE);
                        mAskforCancleOrdre.setVisibility(View.GONE);
                        mTipCancleOrder.setVisibility(View.VISIBLE);
                        mTipCancleOrder.setText("尾款超时未支付,定金不退");
                    }
                    return;
                }

                // A pending cancel request on any item replaces the bar with contact-only mode and
                // the under-review notice, overriding the buttons set by setStagePaymentStatus.
                for (int j = 0; j < orderInfo.orders.order.size(); j++) {
                    String refund_status = orderInfo.orders.order.get(j).refund_status;
                    if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "WAIT_SELLER_AGREE"))) {
                        mBtnContactSeller.setVisibility(View.GONE);
                        mBtnContactSellerSingle.setVisibility(View.VISIBLE);
                        mBuyOrder.setVisibility(View.GONE);
                        mCancelOrder.setVisibility(View.GONE);
                        mAskforCancleOrdre.setVisibility(View.GONE);
                        mTipCancleOrder.setVisibility(View.VISIBLE);
                        mTipCancleOrder.setText("您已申请取消订单，卖家正在审核");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Both stage labels start hidden and stay hidden unless the order is waiting for payment.
     * Stage one '0' shows unfinished. Stage one '1' shows finished and, when stage two is '0',
     * labels stage two as not started, or as unfinished once it has begun. Before stage two begins
     * the pay button is hidden, and cancel is swapped for ask-to-cancel. Stage two '1' adds
     * nothing.
     */
    private void setStagePaymentStatus(String stage1Status, String stage2Status, boolean isStage2Begin){
        mPreSellStage1TxtStatus.setVisibility(View.GONE);
        mPreSellStage2TxtStatus.setVisibility(View.GONE);
        if(!isWaitingPay){
            return;
        }

        if("0".equals(stage1Status)){
            if(isWaitingPay){
                mPreSellStage1TxtStatus.setVisibility(View.VISIBLE);
                mPreSellStage1TxtStatus.setText("未完成");
            }
        }else if("1".equals(stage1Status)){
            if(isWaitingPay){
                mPreSellStage1TxtStatus.setVisibility(View.VISIBLE);
                mPreSellStage1TxtStatus.setText("已完成");
            }

            if ("0".equals(stage2Status)) {
                mPreSellStage2TxtStatus.setVisibility(View.VISIBLE);
                mPreSellStage2TxtStatus.setText("未开始");

                if (isStage2Begin) {
                    mPreSellStage2TxtStatus.setText("未完成");
                } else {
                    if(isWaitingPay){
                        mBuyOrder.setVisibility(View.GONE);
                    }
                }
                if(isWaitingPay){
                    mCancelOrder.setVisibility(View.GONE);
                    mAskforCancleOrdre.setVisibility(View.VISIBLE);
                }
            } else if ("1".equals(stage2Status)) {

            }
        
        }
    }

    /**
     * Shows the gift rows only when gift_money is non-zero. It then stores the gift id, card
     * number and final amount for the pay click, shows finallymoney as the order price and shows
     * actuallypaidmoney as the gift deduction. The expiry message appears only for WAIT_BUYER_PAY.
     */
    private void getGift(String id){
        subscribe(StringRequest.getInstance().gifttrade(id),
                new HttpSubscriber<GiftOrderBean>() {
                    @Override
                    public void onNext(GiftOrderBean data) {

                        boolean hidden=true;
                        if (data != null) {
                            if(data.getGet_order_steps()!=null && data.getGet_order_steps().getGift()!=null){
                                // Exact comparison with 0.0, so any non-zero amount makes the gift
                                // visible.
                                if(data.getGet_order_steps().getGift().getGift_money()!=0.0){
                                    hidden=false;
                                }
                            }
                        }

                        if(!hidden){
                            isGift=true;
                            giftID=data.getGet_order_steps().getGift().getId()+"";
                            prepaidcardnum=data.getGet_order_steps().getPrepaidcardnum();
                            finallymoney=data.getGet_order_steps().getFinallymoney();
                            // Gift amount kept to two decimals by StringUtils, later handed to the
                            // gift pay screen.
                            giftPrice= StringUtils.getMOneyKeepTwo(data.getGet_order_steps().getGift().getGift_money()+"");

                            mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" + StringUtils.getMOneyKeepTwo(finallymoney));
                            if(!info.trade_status.equals("WAIT_BUYER_PAY")){
                                ll_gift_msg.setVisibility(View.GONE);
                            }else{
                                ll_gift_msg.setVisibility(View.VISIBLE);
                                getCreate_date=data.getGet_order_steps().getGift().getCreate_date();
                            // isDate is true while the current time is not after the gift date. In
                            // that case the message asks for payment before that date; otherwise
                            // it reports expiry. The deduction text gets a different color in each
                            // case.
                            if(isDate(getCreate_date)){
                                tv_msg2.setText("礼包将于"+data.getGet_order_steps().getGift().getCreate_date()+"失效，请在此之前支付余款");
                                tv_total_price_gift.setTextColor(Color.parseColor("#000000"));
                            }else{
                                tv_msg2.setText("礼包已于"+data.getGet_order_steps().getGift().getCreate_date()+"失效，此礼包不可用");
                                tv_total_price_gift.setTextColor(Color.parseColor("#a3a3a3"));
                            }
                            }

                            ll_gift.setVisibility(View.VISIBLE);
                            actuallypaidmoney=data.getGet_order_steps().getActuallypaidmoney();
                            // The gift row and its actuallypaidmoney deduction are shown whatever
                            // the trade status.
                            tv_total_price_gift.setText("-¥"+StringUtils.getMOneyKeepTwo(data.getGet_order_steps().getActuallypaidmoney()));
                        }else{
                            ll_gift_msg.setVisibility(View.GONE);
                        }
                    }
                });
    }

	/**
	 * The six bound buttons share this handler and are told apart by view id; most branches read
	 * info, which requestData sets.
	 */
	@OnClick({R.id.tv_contact_seller,
			R.id.tv_contact_seller_single,
			R.id.cancel_order,
			R.id.buy_order,
			R.id.copy_btn,
			R.id.ask_for_cancle_order})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.copy_btn:
				// Copies the displayed order id, trimmed, to the clipboard.
				ClipboardManager    cm   = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvOrderId.getText().toString().trim());
				ToastUtils.toastShort("复制成功");
				break;

			case R.id.tv_contact_seller:
			case R.id.tv_contact_seller_single:
				// Chat needs both shop_basic_info and its default_customer_services; if either is
				// missing, the connection-failure toast shows instead.
				if (info.shop_basic_info != null && info.shop_basic_info.default_customer_services != null) {
					RongIMManager.getInstance().startCustomerChat(this,
							info.shop_basic_info.shop_id,
							info.shop_basic_info.default_customer_services.user_id,
							info.shop_basic_info.default_customer_services.realname,
							info.shop_basic_info.default_customer_services.avatar);
				} else {
					ToastUtils.toastShort("网络连接失败，请重试");
				}
				break;
            // The action comes from trade_status, not from which button was tapped. WAIT_BUYER_PAY
            // closes the order, WAIT_SELLER_SEND_GOODS opens the reason picker and
            // STAGE_PAYMENT_PART requests cancellation of the staged order; other states do
            // nothing.
            case R.id.cancel_order:
            case R.id.ask_for_cancle_order:
                if(!TextUtils.isEmpty(info.trade_status)){
                    if(TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")){
                        cancelOrder(info);
                    }else if(TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")){
                        orderRefund(info);
                    }else if(TextUtils.equals(info.trade_status, "WAIT_SELLER_SEND_GOODS")){
                        cancelOrderWaitSellerSendGoods(info);
                    }else if(TextUtils.equals(info.trade_status, "STAGE_PAYMENT_PART")){
						askForCancleStageOrder(info);
                    }
                }
                break;
            case R.id.buy_order:
                if(!TextUtils.isEmpty(info.trade_status)){
                    // While waiting for shipment with no address, the button shares a gift link;
                    // with an address, it only shows the remind-delivery dialog.
                    if(TextUtils.equals(info.trade_status, "WAIT_SELLER_SEND_GOODS")){
                        if(!isAddress()){
                            WebUrlInfo webUrlInfo = new WebUrlInfo();
                            OrderGoods item = info.orders.order.get(0);
                            webUrlInfo.title = item.item_title;
                            // The share text uses the first item's title, price and thumbnail;
                            // when there are more items, only the first is used.
                            webUrlInfo.content = getString(R.string.share_send_gift_desc, item.price);
                            webUrlInfo.logo = item.thumb;
                            // The link points at this order by its id, with the gift message type
                            // and type '5' passed along.
                            webUrlInfo.url = SosoHttp.SHARE_URL + "Home/Tradeitem?id=" + mOrderId;
                            webUrlInfo.msgType = "[送礼]";
                            webUrlInfo.type = "5";
                            ShareUtil.shareWebLink(this,webUrlInfo);
                        }else{
                            remindTheDelivery(info);
                        }
                    }else if(TextUtils.equals(info.trade_status, "WAIT_BUYER_CONFIRM_GOODS")){
                        orderConfrim(info);
                    }else if(TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")
							|| TextUtils.equals(info.trade_status, "STAGE_PAYMENT_PART")){
		                // hidden1 is true only when a gift date is known and has not passed. If
		                // isGift is also true, the gift pay screen opens; otherwise the plain pay
		                // screen gets payMoney. For example, a gift whose date has passed falls
		                // through to the plain pay screen.
		                boolean hidden1=false;
                            if(getCreate_date.equals("")){
                                hidden1=false;
                            }else if(isDate(getCreate_date)){
                                hidden1=true;
                            }

                            if(isGift && hidden1){
                                GiftUsePayBean giftUsePayBean=new GiftUsePayBean();
                                giftUsePayBean.setName(info.shop_name);
                                giftUsePayBean.setPic(ivGoodURL);
                                // The gift pay screen gets finallymoney as its price, not
                                // payMoney.
                                giftUsePayBean.setPrice(finallymoney);
                                giftUsePayBean.setGiftPrice(giftPrice);
                                giftUsePayBean.setTradeid(info.id);
                                giftUsePayBean.setGiftId(giftID);
                                giftUsePayBean.setPrepaidcardnum(prepaidcardnum);
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("GiftUsePayBean", giftUsePayBean);
                                JumperUtils.JumpTo(OrderDetailActivity.this, GiftUsePayActivity.class, bundle);
							}else{
                                // The pay screen takes a list of trade ids; here the list holds
                                // only this order.
                                ArrayList<String> trade_ids=new ArrayList<>();
                                trade_ids.clear();
                                trade_ids.add(info.id);
                                Bundle bundle = new Bundle();
                                bundle.putStringArrayList("trade_id", trade_ids);
                                bundle.putString("goodImg", ivGoodURL);
                                bundle.putString("shopName", info.shop_name);
								// payMoney already reflects the pre-sale stage chosen in
								// setStagePaymentIfHave.
								bundle.putString("money", payMoney);
								if(!isPreSell){
									bundle.putBoolean("isFromSubmitOrder",true);
								}
                                JumperUtils.JumpTo(OrderDetailActivity.this, PayActivity.class, bundle);
							}
                    }else if(TextUtils.equals(info.trade_status, "TRADE_FINISHED")){
                        // Finished orders: an unrated one opens the rating screen, and a rated one
                        // goes to deletion.
                        if(info.buyer_rating != null){
                            switch (info.buyer_rating){
                                case "false":
                                    Bundle bundle = new Bundle();
                                    bundle.putString("trade_id", info.id);
                                    JumperUtils.JumpTo(OrderDetailActivity.this, EvaluateGoodsActivity.class, bundle);
                                    break;
                                case "true":
                                    orderDelete(info);
                                    break;
                            }
                        }
					}else if(TextUtils.equals(info.trade_status, "TRADE_CLOSED_BY_SELF") || TextUtils.equals(info.trade_status, "TRADE_CLOSED_BY_AUTO") || TextUtils.equals(info.trade_status, "TRADE_CLOSED")
							|| TextUtils.equals(info.trade_status, "EXCEPTIONAL") || TextUtils.equals(info.trade_status, "CANCELLED")){
                        // Every closed, exceptional or cancelled state maps the button to
                        // deletion, matching the label showBottomBtnStatus gave it.
                        orderDelete(info);
                    }
                }
                break;
            // Collects payMoney, every item title, the order id and the agent-pay search origin,
            // and opens ShareFriendsActivity2 with them.
            case R.id.agent_order:
                Bundle agentBundle = new Bundle();
                agentBundle.putInt("AtyClazz", 11);
                agentBundle.putString("order_price", payMoney);
                ArrayList<String> goodsName = new ArrayList<>();
                for (OrderGoods good : info.orders.order) {
                    goodsName.add(good.item_title);
                }
                agentBundle.putStringArrayList("goodsName", goodsName);
                agentBundle.putString("order_id", info.id);
                agentBundle.putInt("SEARCH_FRIEND_FROM", ShareFriendSrchActivity.SEARCH_FRIEND_FROM_AGENT_PAY);
                JumperUtils.JumpTo(OrderDetailActivity.this, ShareFriendsActivity2.class, agentBundle);
                break;

		}
	}


	/**
	 * Event-bus handler for 'tradeInfo'. A null payload is ignored, and the fields keep their
	 * earlier values.
	 */
	@Subscriber(tag = "tradeInfo")
	public void getTradeInfo(OrderGoods result) {
		if(result != null){
			trade_id = result.id;
			thumb = result.thumb;
			item_title = result.item_title;
			money = result.money;
		}
	}

	/**
	 * Each 'ivGood' event overwrites the image address, so the pay screens use the last one
	 * received.
	 */
	@Subscriber(tag = "ivGood")
	public void getOrderImg(String result) {
		ivGoodURL = result;
	}

	@Subscriber(tag = "money")
	public void getMoney(String result) {
		mMoney = result;
	}



    /**
     * Asks for confirmation, then requests closure. The request is sent only if the dialog is
     * still showing when confirmed. A 'true' bool_result closes this screen; any other answer
     * leaves it open with a failure toast. The second argument '1' is passed through unchanged.
     */
    public void cancelOrder(final OrderInfo orderInfo){
        userDialog.showOrderDialog(
                "确定要取消该笔订单吗？",
                "取消订单",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(userDialog != null && userDialog.isShowing()){
                            userDialog.dismiss();

                            subscribe(ObjectRequest.getInstance().orderCloseById(orderInfo.id, "1"),
                                    new HttpSubscriber<OrderResponse>() {
                                        @Override
                                        public void onNext(OrderResponse orderResponse) {
                                            if(orderResponse.bool_result_response != null){
                                                // bool_result is compared as a string, so only the
                                                // exact text 'true' counts as success.
                                                if(orderResponse.bool_result_response.bool_result.equals("true")){
                                                    OrderDetailActivity.this.finish();
                                                }else {
                                                    ToastUtils.toastShort("取消订单失败,稍后再试");
                                                }
                                            }else {
                                                ToastUtils.toastShort("取消订单失败,稍后再试");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            setLoading(2);
                                        }
                                    });
                        }
                    }
                });
    }
	public void orderRefund(final OrderInfo orderInfo){
    }

    /**
     * Reason text chosen in the dialog, null until a row is tapped; askForCancleStageOrder also
     * writes it.
     */
    private String refundReason;
    /**
     * Backs the dialog's reason list; UserDialog's refundReasonsAdapter is notified after each
     * selection change.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();
    /**
     * The reason list is rebuilt on each opening, so earlier selections are cleared, and so is
     * refundReason.
     */
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo){
        list.clear();
        refundReason = null;
        list.add(new RefundReasonItemBean("收货人信息有误"));
        list.add(new RefundReasonItemBean("商品数量或款式需调整"));
        list.add(new RefundReasonItemBean("有更优惠的购买方案"));
        list.add(new RefundReasonItemBean("商品缺货"));
        list.add(new RefundReasonItemBean("我不想买了"));
        list.add(new RefundReasonItemBean("其他原因"));
        userDialog.showOrderDialogOfCancelOrder(
                this,
                list,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming with no reason chosen keeps the dialog open and shows a
                        // toast.
                        if(TextUtils.isEmpty(refundReason)){
                            ToastUtils.toastShort("请先选择取消订单原因");
                        }else {
                            if(userDialog != null && userDialog.isShowing()){
                                userDialog.dismiss();
                            }
                            subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason),
                                    new HttpSubscriber<CreateTradeRefundResponse>() {
                                        @Override
                                        public void onNext(CreateTradeRefundResponse orderResponse) {
                                            if(orderResponse.create_trade_refund_response != null){
                                                if(orderResponse.create_trade_refund_response.create_refund_results != null){
                                                    if(orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null){
                                                        if(orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0){

                                                            List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> createRefundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                                            // Each non-empty refund_id must parse to a positive
                                                            // integer. The first one that does not shows a
                                                            // single failure toast and stops the check. Empty
                                                            // ids are skipped, and the screen reloads either
                                                            // way: ids ['12', '0'] give one toast and then a
                                                            // reload.
                                                            for (int i = 0; i < createRefundResult.size(); i++) {
                                                                String refund_id = createRefundResult.get(i).refund_id;
                                                                if(!TextUtils.isEmpty(refund_id)){
                                                                    if(Integer.parseInt(refund_id) > 0){

                                                                    }else {
                                                                        ToastUtils.toastShort("取消订单失败");
                                                                        break;
                                                                    }
                                                                }
                                                            }
                                                            // Reloads so the bar is rebuilt from the server's
                                                            // new refund status.
                                                            loadData(false);
                                                        }else{
                                                            ToastUtils.toastShort("取消订单失败");
                                                        }
                                                    }else{
                                                        ToastUtils.toastShort("取消订单失败");
                                                    }
                                                }else{
                                                    ToastUtils.toastShort("取消订单失败");
                                                }
                                            }else{
                                                ToastUtils.toastShort("取消订单失败");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            setLoading(2);
                                        }
                                    });
                        }
                    }
                },
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Relies on each reason row's tag holding its list index as text. Only one
                        // reason can be selected: every bean is cleared, the tapped one is marked,
                        // the adapter redraws, and refundReason takes that row's name.
                        String position = view.getTag().toString();
                        if(position != null){
                            for (RefundReasonItemBean bean : list) {
                                bean.setSelected(false);
                            }
                            list.get(Integer.parseInt(position)).setSelected(true);

                            if(userDialog.refundReasonsAdapter != null){
                                userDialog.refundReasonsAdapter.notifyDataSetChanged();
                            }
                            refundReason = list.get(Integer.parseInt(position)).getName();
                        }
                    }
                });
    }

	/**
	 * 申请取消已付定金的预售订单
	 * @param orderInfo
	 */
	public void askForCancleStageOrder(final OrderInfo orderInfo){
		// Handles the result the same way as the reason picker, but uses a fixed reason text, so
		// nothing has to be chosen. The request is sent only if the dialog is still showing when
		// confirmed.
		userDialog.showAskforCanclePreSellDialog(this, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if(userDialog != null && userDialog.isShowing()){
					userDialog.dismiss();
					refundReason="申请取消已付定金的预售订单";
					subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason),
							new HttpSubscriber<CreateTradeRefundResponse>() {
								@Override
								public void onNext(CreateTradeRefundResponse orderResponse) {
									if(orderResponse.create_trade_refund_response != null){
										if(orderResponse.create_trade_refund_response.create_refund_results != null){
											if(orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null){
												if(orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0){

													List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> createRefundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
													for (int i = 0; i < createRefundResult.size(); i++) {
														String refund_id = createRefundResult.get(i).refund_id;
														if(!TextUtils.isEmpty(refund_id)){
															if(Integer.parseInt(refund_id) > 0){

															}else {
																ToastUtils.toastShort("取消订单失败");
																break;
															}
														}
													}
													loadData(false);
												}else{
													ToastUtils.toastShort("取消订单失败");
												}
											}else{
												ToastUtils.toastShort("取消订单失败");
											}
										}else{
											ToastUtils.toastShort("取消订单失败");
										}
									}else{
										ToastUtils.toastShort("取消订单失败");
									}
								}

								@Override
								public void onError(Throwable e) {
									super.onError(e);
									setLoading(2);
								}
							});
				}
			}
		});
	}

    /**
     * After confirmation, a number_result of '1' opens the success screen with type '2' and this
     * trade id. The screen reloads after any response.
     */
    public void orderConfrim(final OrderInfo orderInfo){
        userDialog.showOrderDialog(
                "请确认收到商品是否无误\n确认收货后,将无法发起售后申请",
                "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(userDialog != null && userDialog.isShowing()){
                            userDialog.dismiss();
                            subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id),
                                    new HttpSubscriber<PackResponse>() {
                                        @Override
                                        public void onNext(PackResponse response) {
                                            if(response.number_result_response != null){
                                                if(response.number_result_response.number_result != null){
                                                    switch (response.number_result_response.number_result){
                                                        // Any other number_result opens nothing.
                                                        case "1":
                                                            Bundle bundle = new Bundle();
                                                            bundle.putString("type", "2");
                                                            bundle.putString("trade_id",info.id);
                                                            JumperUtils.JumpTo(OrderDetailActivity.this,SuccessfulDealActivity.class, bundle);
                                                            break;
                                                    }
                                                }
                                            }
                                            loadData(false);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // This overload gives the error view a listener that
                                            // reloads the order.
                                            setLoading(2, new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    loadData(false);
                                                }
                                            });
                                        }
                                    });
                        }

                    }
                });
    }

	/**
	 * The 'refresh' and 'evaluate_good' events both just reload; their boolean payload is ignored.
	 */
	@Subscriber(tag = "refresh")
    public void onEventMainThread(boolean result) {
        loadData(false);
    }

	@Subscriber(tag = "evaluate_good")
	public void refresh(boolean result) {
		loadData(false);
	}

    /**
     * Deletion succeeds only when number_result is '1', which closes this screen. A missing result
     * or any other value keeps the screen open with a failure toast.
     */
    public void orderDelete(final OrderInfo orderInfo){
        userDialog.showOrderDialog(
                "确定要删除该笔订单吗？",
                "删除订单",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(userDialog != null && userDialog.isShowing()){
                            userDialog.dismiss();
                            subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id),
                                    new HttpSubscriber<OrderResponse>() {
                                        @Override
                                        public void onNext(OrderResponse orderResponse) {
                                            if(orderResponse.number_result_response != null){
                                                if(orderResponse.number_result_response.number_result.equals("1")){
                                                    OrderDetailActivity.this.finish();
                                                }else {
                                                    ToastUtils.toastShort("删除失败,稍后再试");
                                                }
                                            }else {
                                                ToastUtils.toastShort("删除失败,稍后再试");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            setLoading(2);
                                        }
                                    });
                        }
                    }
                });
    }
    /**
     * Only shows a reminder confirmation; no request is sent, and its button just closes the
     * dialog.
     */
    public void remindTheDelivery(OrderInfo mOrderInfo){
        userDialog.showOrderDialog(
                "我们已帮您提醒发货，\n请再耐心等待一会",
                "好的",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(userDialog != null && userDialog.isShowing()){
                            userDialog.dismiss();
                        }


                    }
                });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving its activity's window.
        if(userDialog != null && userDialog.isShowing()){
            userDialog.dismiss();
        }
    }

    /**
     * Returns false only when the time parses and the current time is after it; a time that cannot
     * be parsed gives true. Slashes are turned into dashes first, so input in the yyyy/MM/dd
     * HH:mm:ss form is read with the dashed pattern.
     */
    private boolean isDate(String time){
        boolean isDate=true;
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String paramTime= DateUtil.getCurrentDate();
        Date paramTimeDate=null;
        Date getCreate_date=null;
        String getTime="";
        if(time.indexOf("/")!=-1){
            getTime=time.replaceAll("/","-");
        }else{
            getTime=time;
        }

        try {
            getCreate_date=sdf.parse(getTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            paramTimeDate = sdf.parse(paramTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }


        // The local getCreate_date shadows the field of the same name; this compares the parsed
        // argument.
        if(getCreate_date!=null && paramTimeDate.after(getCreate_date)){
            isDate=false;
        }

        return isDate;
    }

	/**
	 * Hides all six bottom views and resets the buy button's color before applying a mode, so each
	 * call fully replaces the previous one. btnTxt is used only by modes 2 to 6, and as the tip
	 * text in mode 6.
	 */
	private void showBottomBtnStatus(int statusCode, String btnTxt){
		mBtnContactSeller.setVisibility(View.GONE);
		mBtnContactSellerSingle.setVisibility(View.GONE);
		mCancelOrder.setVisibility(View.GONE);
		mBuyOrder.setVisibility(View.GONE);
		mTipCancleOrder.setVisibility(View.GONE);
		mAskforCancleOrdre.setVisibility(View.GONE);
		// Without this reset, the color set by modes 4 and 5 would carry over into a later mode on
		// reload.
		setBtnBgColor(mBuyOrder);
		/** 不同订单状态时 对应的底部按钮图片识别码
		 * 1 联系卖家 单独显示
		 * 2 联系卖家 提醒发货/确认收货/评价
		 * 3 联系卖家 取消订单  支付
		 * 4 联系卖家 删除订单
		 * 5 删除订单
		 * 6 联系卖家 单独显示 前三个位置直接显示文字
		 * 7 联系卖家 申请取消订单
		 */

		switch (statusCode){
			case 1:
				mBtnContactSellerSingle.setVisibility(View.VISIBLE);
				break;
			case 2:
				mBtnContactSeller.setVisibility(View.VISIBLE);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setText(btnTxt);
				break;
			case 3:
				mBtnContactSeller.setVisibility(View.VISIBLE);
				mCancelOrder.setVisibility(View.VISIBLE);
				mBuyOrder.setVisibility(View.VISIBLE);
				mBuyOrder.setText(btnTxt);
				break;
			case 4:
				mBtnContactSeller.setVisibility(View.VISIBLE);
				mBuyOrder.setVisibility(View.VISIBLE);
				mBuyOrder.setText(btnTxt);
				// Delete-style modes 4 and 5 give the buy button the alternate background color.
				setBtnBgColor(mBuyOrder, "#de0016");
				break;
			case 5:
				mBuyOrder.setVisibility(View.VISIBLE);
				mBuyOrder.setText(btnTxt);
				setBtnBgColor(mBuyOrder, "#de0016");
				break;
			case 6:
				mBtnContactSellerSingle.setVisibility(View.VISIBLE);
				mTipCancleOrder.setVisibility(View.VISIBLE);
				mTipCancleOrder.setText(btnTxt);
				break;
			case 7:
				mBtnContactSeller.setVisibility(View.VISIBLE);
				mAskforCancleOrdre.setVisibility(View.VISIBLE);
				break;
		}

	}

	/**
	 * Recolors the view's existing background, which must be a ColorDrawable or the cast throws
	 * ClassCastException; color must be a string that Color.parseColor accepts.
	 */
	private void setBtnBgColor(TextView tv, String color){
		ColorDrawable drawable = (ColorDrawable) tv.getBackground();
		drawable.setColor(Color.parseColor(color));
	}

	/**
	 * Default color, used to reset the buy button.
	 */
	private void setBtnBgColor(TextView tv){
		setBtnBgColor(tv, "#1a8be2");
	}
}
