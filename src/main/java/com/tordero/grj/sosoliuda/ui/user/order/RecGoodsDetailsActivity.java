/*
 * Shows one order's details. It fetches the order by the id passed in the intent, lists its goods
 * in the inherited refresh list, and fills the status images, action buttons, address, shop and
 * price rows from the response. initData reads the id, sets up the action bar and the shared
 * UserDialog, then calls loadData, which runs requestData; the refresh and evaluate_good event
 * subscribers call loadData as well. onClick routes the contact, copy, cancel and bottom-button
 * taps. The cancel, delete and confirm flows each ask for confirmation through userDialog before
 * sending a request, then finish the screen or reload. The info field holds the last loaded order
 * and is read by the click handlers.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.ClipboardManager;
import android.content.Context;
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
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderGoodsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.shift.LeaseSendActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 订单详情
 */
public class RecGoodsDetailsActivity extends RefreshListActivity<OrderGoods> {
    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.status_img)
    ImageView mStatusImg;
    @BindView(R.id.status_text_img)
    ImageView mStatusTextImg;
    @BindView(R.id.wl_info)
    TextView mWlInfo;
    @BindView(R.id.user_name)
    TextView mUserName;
    @BindView(R.id.use_phone)
    TextView mUsePhone;
    @BindView(R.id.use_address)
    TextView mUseAddress;
    @BindView(R.id.store_img)
    SimpleDraweeView mStoreImg;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.goods_status)
    TextView mGoodsStatus;
    @BindView(R.id.order_price)
    TextView mOrderPrice;
    @BindView(R.id.store_coupon)
    TextView mStoreCoupon;
    @BindView(R.id.coupon)
    TextView mCoupon;
    @BindView(R.id.soosoa_price)
    TextView mSoosoaPrice;
    @BindView(R.id.freight_price)
    TextView mFreightPrice;
    @BindView(R.id.fp_tilte)
    TextView mFpTilte;
    @BindView(R.id.copy_btn)
    TextView mCopyBtn;
    @BindView(R.id.cj_time)
    TextView mCjTime;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.buy_order)
    TextView mBuyOrder;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_coupon)
    TextView tv_coupon;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.line_coupon)
    View line_coupon;
    @BindView(R.id.ll_soosoa_price)
    LinearLayout ll_soosoa_price;
    @BindView(R.id.line_soosoa_price)
    View line_soosoa_price;
    @BindView(R.id.tv_contact_customer_service)
    TextView tv_contact_customer_service;
    @BindView(R.id.tv_remind_cancel_orrder)
    TextView tv_remind_cancel_orrder;

    /**
     * Order id read from the intent extras in initData. It is used for every detail request.
     */
    private String mOrderId;
    /**
     * The last order returned by requestData. It stays null until a response carrying a trade
     * arrives.
     */
    private OrderInfo info;
    /**
     * A single dialog shared by all confirm, cancel-reason and notice flows, created in initData
     * before the first load.
     */
    private UserDialog userDialog;
    /**
     * trade_id, thumb, item_title and money are filled only by the tradeInfo event.
     */
    private String trade_id;
    private String thumb;
    private String item_title;
    private String money;
    /**
     * Static, so every instance of this class shares one value and other classes can read it.
     * requestData clears it to empty before each request and sets it from the response.
     */
    public static String server_now_time;
    /**
     * Set only by the ivGood event.
     */
    String ivGoodURL;
    /**
     * Copied from the order only when it has at least one goods item. initItem passes it to each
     * goods row.
     */
    private String trade_status;
    String mMoney; //订单价格
    /**
     * Name of the cancel reason picked in the reason dialog. It is null until a row is tapped.
     */
    private String refundReason;
    /**
     * Rows shown in the cancel-reason dialog. A row's index matches the tag value read by the row
     * click handler.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<OrderGoods> initItem(Integer type) {
        // Each goods row receives trade_status as it is when the row is created. requestData sets
        // trade_status before onDataSuccess, so rows built from that call see the new status.
        return new OrderGoodsItem(this, trade_status);
    }

    @Override
    public int getLayoutId() {
        return R.layout.rec_goods_details_layout;
    }

    @Override
    protected void initData() {
        ((NoScrollRecyclerView) mRecyclerView).setNoTouchEvent(true, true);
        // getExtras() must be non-null and carry the "order_id" key; LeaseSendActivity is opened
        // with the same key in onClick.
        mOrderId = getIntent().getExtras().getString("order_id");
        mActionBar.addLeftTextView(R.string.my_order_details, R.drawable.back);
        // The back button dismisses any showing dialog before finish, so the dialog is not left
        // attached to a closing activity.
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                finish();
            }
        });
        // The dialog is created before loadData because every confirm flow and click handler shows
        // it.
        userDialog = new UserDialog(this);
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // loadData(false) always refetches the whole order. The getMore flag only reaches the
        // parent implementation.
        super.loadData(getMore);
        requestData();
    }

    public void requestData() {
        // Loading state goes to 1 here, to 0 once a trade arrives, and to 2 on error.
        setLoading(1);
        // The value is cleared before the request so a value from an earlier load does not outlive
        // it.
        server_now_time = "";
        subscribe(StringRequest.getInstance().getOrderDetailsById(mOrderId), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(final OrderResponse orderResponse) {
                // A response without a trade leaves the fields untouched and shows the empty-order
                // icon and message instead.
                if (orderResponse.get_trade_response.trade != null) {
                    setLoading(0);
                    info = orderResponse.get_trade_response.trade;
                    server_now_time = orderResponse.server_now_time;
                    // Only a non-empty goods list reaches the adapter. The status is stored first
                    // so the new rows are built with it.
                    if (info.orders != null && info.orders.order.size() > 0) {
                        trade_status = info.trade_status;
                        onDataSuccess(info.orders.order);
                    }
                    if (info.trade_status != null) {
                        // The status picks the status images, the logistics text and which bottom
                        // buttons are visible or selected. A status not listed here leaves those
                        // views as they were.
                        switch (info.trade_status) {
                            case "WAIT_BUYER_PAY":    //等待买家付款
                                mStatusImg.setImageResource(R.drawable.dd_icon_pending_payment);
                                mStatusTextImg.setImageResource(R.drawable.dfk);
                                mWlInfo.setText("目前没有物流信息");
                                tv_remind_cancel_orrder.setVisibility(View.VISIBLE);
                                tv_remind_cancel_orrder.setText("等待买家付款");
                                tv_contact_customer_service.setSelected(true);
                                break;
                            case "WAIT_SELLER_SEND_GOODS":   //等待卖家发货
                                // The loop ends at the first goods item whose refund status is
                                // WAIT_SELLER_AGREE, SUCCESS or CLOSED. A NORMAL item sets the
                                // ship-goods state but the scan goes on, so a later item can
                                // override it. For example, items [NORMAL, WAIT_SELLER_AGREE] end
                                // with the cancel button shown and "买家已申请取消订单". Each break inside
                                // the loop leaves only the loop; the break after it leaves the
                                // switch.
                                for (int j = 0; j < info.orders.order.size(); j++) {
                                    String refund_status = info.orders.order.get(j).refund_status;
                                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {
                                        mCancelOrder.setVisibility(View.VISIBLE);
                                        tv_contact_customer_service.setSelected(true);
                                        mCancelOrder.setSelected(false);
                                        mBuyOrder.setVisibility(View.GONE);
                                        tv_remind_cancel_orrder.setVisibility(View.VISIBLE);
                                        tv_remind_cancel_orrder.setText("买家已申请取消订单");
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                        break;
                                    }else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "SUCCESS")) {
                                        tv_remind_cancel_orrder.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        tv_contact_customer_service.setSelected(true);
                                        mCancelOrder.setSelected(false);
                                        mBuyOrder.setVisibility(View.GONE);
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                        break;
                                    }else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "CLOSED")) {
                                        tv_remind_cancel_orrder.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        tv_contact_customer_service.setSelected(true);
                                        mCancelOrder.setSelected(false);
                                        mBuyOrder.setVisibility(View.VISIBLE);
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                        break;
                                    }else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {    //买家未申请售后,商家等待发货
                                        tv_remind_cancel_orrder.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mCancelOrder.setSelected(false);
                                        tv_contact_customer_service.setSelected(false);
                                        mBuyOrder.setSelected(true);
                                        mBuyOrder.setVisibility(View.VISIBLE);
                                        // With this status, tapping the relabelled button takes
                                        // the else path in onClick, because WAIT_SELLER_SEND_GOODS
                                        // is not a delete status, and opens LeaseSendActivity.
                                        mBuyOrder.setText("发货");
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                    }
                                }
                                // Ends the WAIT_SELLER_SEND_GOODS case after the scan. Items with
                                // an empty or unlisted refund status change nothing in that scan.
                                break;
                            case "WAIT_BUYER_CONFIRM_GOODS": //等待买家确认收货
                                mStatusImg.setImageResource(R.drawable.dd_icon_dsh);
                                mStatusTextImg.setImageResource(R.drawable.dsh);
                                // A missing courier name or tracking number becomes an empty part.
                                // For example, a name with no number gives the name followed by
                                // "(运单号：)".
                                mWlInfo.setText((TextUtils.isEmpty(info.delivery_name) ? "" : info.delivery_name) + "(运单号：" + (TextUtils.isEmpty(info.tracking_number) ? "" : info.tracking_number) + ")");
                                mCancelOrder.setVisibility(View.GONE);
                                tv_remind_cancel_orrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.GONE);
                                tv_contact_customer_service.setSelected(true);
                                break;
                            case "TRADE_FINISHED"://交易完成
                                // buyer_rating is compared as the text "false" or "true". A null
                                // or any other value leaves the views unchanged. Both matched
                                // cases show the delete button.
                                if (info.buyer_rating != null) {
                                    switch (info.buyer_rating) {
                                        case "false":    //未评价
                                            mStatusImg.setImageResource(R.drawable.icon_has_not_evaluation);
                                            mStatusTextImg.setImageResource(R.drawable.icon_not_evaluation);
                                            mWlInfo.setText((TextUtils.isEmpty(info.delivery_name) ? "" : info.delivery_name) + "(运单号：" + (TextUtils.isEmpty(info.tracking_number) ? "" : info.tracking_number) + ")");
                                            mCancelOrder.setVisibility(View.GONE);
                                            tv_remind_cancel_orrder.setVisibility(View.GONE);
                                            mBuyOrder.setVisibility(View.VISIBLE);
                                            tv_contact_customer_service.setSelected(true);
                                            mBuyOrder.setText("删除订单");
                                            break;
                                        case "true":    //已评价
                                            mStatusImg.setImageResource(R.drawable.dd_icon_ywc);
                                            mStatusTextImg.setImageResource(R.drawable.ywc);
                                            mWlInfo.setText((TextUtils.isEmpty(info.delivery_name) ? "" : info.delivery_name) + "(运单号：" + (TextUtils.isEmpty(info.tracking_number) ? "" : info.tracking_number) + ")");
                                            mCancelOrder.setVisibility(View.GONE);
                                            tv_remind_cancel_orrder.setVisibility(View.GONE);
                                            mBuyOrder.setVisibility(View.VISIBLE);
                                            tv_contact_customer_service.setSelected(true);
                                            mBuyOrder.setText("删除订单");
                                            break;
                                    }
                                }
                                break;
                            case "TRADE_CLOSED":
                                // Any item with a non-empty refund status sets the closed state. A
                                // NORMAL item lets the scan continue, while any other status stops
                                // it; the resulting views are the same either way. Items with an
                                // empty refund status change nothing.
                                for (int j = 0; j < info.orders.order.size(); j++) {
                                    String refund_status = info.orders.order.get(j).refund_status;
                                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
                                        mStatusImg.setImageResource(R.drawable.icon_close);
                                        mStatusTextImg.setImageResource(R.drawable.gb);
                                        mWlInfo.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setVisibility(View.VISIBLE);
                                        tv_contact_customer_service.setSelected(true);
                                        mBuyOrder.setText("删除订单");
                                    } else if (!TextUtils.isEmpty(refund_status) && !TextUtils.equals(refund_status, "NORMAL")) {
                                        mStatusImg.setImageResource(R.drawable.icon_close);
                                        mStatusTextImg.setImageResource(R.drawable.gb);
                                        mWlInfo.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setVisibility(View.VISIBLE);
                                        tv_contact_customer_service.setSelected(true);
                                        mBuyOrder.setText("删除订单");
                                        break;
                                    }
                                }
                                break;
                            // EXCEPTIONAL and CANCELLED hide the status images instead of swapping
                            // them, unlike the closed states, which show the close icons.
                            case "EXCEPTIONAL":
                                mStatusImg.setVisibility(View.GONE);
                                mStatusTextImg.setVisibility(View.GONE);
                                mWlInfo.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.VISIBLE);
                                tv_contact_customer_service.setSelected(true);
                                mBuyOrder.setText("删除订单");
                                break;
                            case "CANCELLED":
                                mStatusImg.setVisibility(View.GONE);
                                mStatusTextImg.setVisibility(View.GONE);
                                mWlInfo.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.VISIBLE);
                                tv_contact_customer_service.setSelected(true);
                                mBuyOrder.setText("删除订单");
                                break;
                            case "TRADE_CLOSED_BY_SELF":
                                mStatusImg.setImageResource(R.drawable.icon_close);
                                mStatusTextImg.setImageResource(R.drawable.gb);
                                mWlInfo.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.VISIBLE);
                                tv_contact_customer_service.setSelected(true);
                                mBuyOrder.setText("删除订单");
                                break;
                        }
                    }
                    // A missing shop_basic_info or a null picture falls back to the default shop
                    // image.
                    if (info.shop_basic_info != null && info.shop_basic_info.picture != null) {
                        FrescoUtils.loadImage(info.shop_basic_info.picture, mStoreImg);
                    } else {
                        FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
                    }
                    // A blank time is shown as "--"; the other blank text fields are shown empty.
                    mCreateTime.setText(TextUtils.isEmpty(info.create_time) ? "--" : info.create_time);
                    // Every literal "null" substring is removed from the address. For example,
                    // "Road 5null" becomes "Road 5".
                    mUseAddress.setText(TextUtils.isEmpty(info.address) ? "" : info.address.replace("null", ""));
                    mUsePhone.setText(TextUtils.isEmpty(info.mobile) ? "" : info.mobile);
                    mUserName.setText(TextUtils.isEmpty(info.real_name) ? "" : info.real_name);
                    mStoreName.setText(TextUtils.isEmpty(info.shop_name) ? "" : info.shop_name);
                    tv_msg.setText(TextUtils.isEmpty(info.remark) ? "" : info.remark);
                    // The coupon row and its divider are hidden only when cash_coupon is empty or
                    // exactly "0". A value such as "0.00" counts as present and shows the row. The
                    // else-if condition is the exact opposite of the if, so one branch always
                    // runs.
                    if (TextUtils.isEmpty(info.cash_coupon) || TextUtils.equals(info.cash_coupon, "0")) {
                        ll_coupon.setVisibility(View.GONE);
                        line_coupon.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(info.cash_coupon) && !TextUtils.equals(info.cash_coupon, "0")) {
                        ll_coupon.setVisibility(View.VISIBLE);
                        line_coupon.setVisibility(View.VISIBLE);
                        // The coupon text is "-¥" followed by the parsed amount, formatted by
                        // DateUtil.getObjToString with the pattern "0.00".
                        tv_coupon.setText("-¥" + DateUtil.getObjToString(Float.parseFloat(info.cash_coupon), "0.00"));
                    }
                    // An empty deduction is treated as 0, and any amount at or below zero is shown
                    // as "-¥0.00". Row visibility is decided from the raw text, so "0.0" still
                    // shows the row, reading "-¥0.00".
                    float integral_deduction_price = Float.parseFloat(TextUtils.isEmpty(info.integral_deduction_price) ? "0" : info.integral_deduction_price);
                    mSoosoaPrice.setText(integral_deduction_price <= 0 ? "-¥0.00" : "-¥" + DateUtil.getObjToString(integral_deduction_price, "0.00"));
                    if (TextUtils.isEmpty(info.integral_deduction_price) || TextUtils.equals(info.integral_deduction_price, "0")) {
                        ll_soosoa_price.setVisibility(View.GONE);
                        line_soosoa_price.setVisibility(View.GONE);
                    } else {
                        ll_soosoa_price.setVisibility(View.VISIBLE);
                        line_soosoa_price.setVisibility(View.VISIBLE);
                    }
                    // mCoupon shows the same amount as tv_coupon, but is left empty rather than
                    // hidden when there is no coupon. A coupon of "0" is still formatted here.
                    mCoupon.setText(TextUtils.isEmpty(info.cash_coupon) ? "" : "-¥" + DateUtil.getObjToString(Float.parseFloat(info.cash_coupon), "0.00"));
                    mFreightPrice.setText(TextUtils.isEmpty(info.fare) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.fare), "0.00"));
                    mFpTilte.setText(TextUtils.isEmpty(info.invoice_title) ? "" : info.invoice_title);
                    // mEndTime shows pay_time and mCjTime shows end_time. The field names and the
                    // response names do not line up.
                    mEndTime.setText(TextUtils.isEmpty(info.pay_time) ? "--" : info.pay_time);
                    mCjTime.setText(TextUtils.isEmpty(info.end_time) ? "--" : info.end_time);
                    tvOrderId.setText(TextUtils.isEmpty(info.id) ? "" : info.id);
                    mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.money), "0.00"));
                    // The total shown is total_funds minus fare, with either value taken as 0 when
                    // empty. A negative result is clamped to 0. For example, total_funds "100" and
                    // fare "8" give ¥92.00; fare "8" with no total_funds gives ¥0.00.
                    float total_funds = 0;
                    if (!TextUtils.isEmpty(info.total_funds)) {
                        total_funds = Float.parseFloat(info.total_funds);
                    }
                    float fare = 0;
                    if (!TextUtils.isEmpty(info.fare)) {
                        fare = Float.parseFloat(info.fare);
                    }
                    float totalPrice = total_funds - fare;
                    if (totalPrice <= 0)
                        totalPrice = 0;
                    tvTotalPrice.setText("¥" + DateUtil.getObjToString(totalPrice, "0.00"));
                } else {
                    // loadingFv is the parent's loading view, reused here to say that no order was
                    // found.
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // After the shared error handling, the loading state is set to 2. The fields keep
                // whatever the previous load set.
                setLoading(2);
            }
        });
    }


    /**
     * Every branch except copy reads info, which is set only after requestData has received a
     * trade.
     */
    @OnClick({R.id.tv_contact_customer_service, R.id.cancel_order, R.id.buy_order, R.id.copy_btn})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_contact_customer_service:
                // The chat is opened with the order's user_id and real_name and the shop's default
                // customer-service avatar. Without shop or customer-service info, the
                // network-failure toast is shown instead.
                if (info.shop_basic_info != null && info.shop_basic_info.default_customer_services != null) {
                    RongIMManager.getInstance().startPrivateChat(RecGoodsDetailsActivity.this, info.user_id, info.real_name, info.shop_basic_info.default_customer_services.avatar);
                }else{
                    ToastUtils.toastShort("网络连接失败，请重试");
                }
                break;
            case R.id.copy_btn:         //复制订单号
                // The copied text is whatever tvOrderId currently shows, trimmed. That is the
                // order id, or an empty string when the order has no id.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvOrderId.getText().toString().trim());
                ToastUtils.toastShort("复制成功");
                break;
            case R.id.cancel_order:
                // WAIT_BUYER_PAY opens the plain cancel confirmation, and WAIT_SELLER_SEND_GOODS
                // opens the reason picker. Any other status does nothing.
                if (!TextUtils.isEmpty(info.trade_status)) {
                    if (TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")) {
                        cancelOrder(info);
                    } else if (TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")) {
                        orderRefund(info);
                    } else if(TextUtils.equals(info.trade_status, "WAIT_SELLER_SEND_GOODS")){
                        cancelOrderWaitSellerSendGoods(info);
                    }
                }
                break;
            case R.id.buy_order:
                // Finished, closed, exceptional and cancelled orders delete. Every other status opens
                // LeaseSendActivity with the order id.
                if (!TextUtils.isEmpty(info.trade_status)) {
                    if (TextUtils.equals(info.trade_status, "TRADE_FINISHED")) {   //交易完成
                        orderDelete(info);
                    } else if (TextUtils.equals(info.trade_status, "TRADE_CLOSED_BY_SELF") || TextUtils.equals(info.trade_status, "TRADE_CLOSED")
                            || TextUtils.equals(info.trade_status, "EXCEPTIONAL") || TextUtils.equals(info.trade_status, "CANCELLED")) {
                        orderDelete(info);
                    } else {
                        // Opens LeaseSendActivity under the same "order_id" key that initData
                        // reads.
                        bundle = new Bundle();
                        bundle.putString("order_id", info.id);
                        JumperUtils.JumpTo(this, LeaseSendActivity.class, bundle);
                    }
                }
                break;
        }
    }

    @Subscriber(tag = "tradeInfo")
    public void getTradeInfo(OrderGoods trade_id) {
        // The tradeInfo event copies the id, thumbnail, title and money from the goods item. A
        // null event is ignored.
        if (trade_id != null) {
            this.trade_id = trade_id.id;
            this.thumb = trade_id.thumb;
            this.item_title = trade_id.item_title;
            this.money = trade_id.money;
        }
    }

    @Subscriber(tag = "ivGood")
    public void getOrderImg(String ivGoodURL) {
        this.ivGoodURL = ivGoodURL;
    }

    @Subscriber(tag = "money")
    public void getMoney(String money) {
        this.mMoney = money;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final OrderInfo orderInfo) {
        // The request is sent only if the dialog is still showing when confirm is tapped. The
        // second argument "1" is passed through unchanged.
        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderCloseById(orderInfo.id, "1"), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse orderResponse) {
                            if (orderResponse.bool_result_response != null) {
                                // Only a bool_result of exactly "true" counts as success, and
                                // success closes the screen. Anything else shows the failure
                                // toast.
                                if (orderResponse.bool_result_response.bool_result.equals("true")) {
                                    finish();
                                } else {
                                    ToastUtils.toastShort("取消订单失败,稍后再试");
                                }
                            } else {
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

    /**
     * 申请售后
     */
    public void orderRefund(final OrderInfo orderInfo) {
    }


    /**
     * 取消订单(等待卖家发货)
     */
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {
        // Rebuilt on every opening, so the selection flags start cleared, and refundReason too.
        list.clear();
        refundReason = null;
        // Six fixed reasons. Their positions 0 to 5 are the tag values the row click handler
        // parses.
        list.add(new RefundReasonItemBean("收货人信息有误"));
        list.add(new RefundReasonItemBean("商品数量或款式需调整"));
        list.add(new RefundReasonItemBean("有更优惠的购买方案"));
        list.add(new RefundReasonItemBean("商品缺货"));
        list.add(new RefundReasonItemBean("我不想买了"));
        list.add(new RefundReasonItemBean("其他原因"));

        userDialog.showOrderDialogOfCancelOrder(this, list, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm does nothing but warn until a reason has been picked, because
                // refundReason was reset when the dialog opened.
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtils.toastShort("请先选择取消订单原因");
                } else {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    // The refund request carries the order id and the chosen reason text.
                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id,refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            if ( orderResponse.create_trade_refund_response != null && orderResponse.create_trade_refund_response.create_refund_results !=null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size()>0) {
                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                // An empty refund_id is skipped. The first id at or below zero
                                // shows the failure toast and stops the scan. The page reloads
                                // afterwards in every case where the result list is present.
                                for(int i =0; i<refundResult.size(); i++){
                                    String refund_id = refundResult.get(i).refund_id;
                                    if(!TextUtils.isEmpty(refund_id)){
                                        if((Integer.parseInt(refund_id)<=0)){
                                            ToastUtils.toastShort("取消订单失败");
                                            break;
                                        }
                                    }
                                }
                                loadData(false);
                            } else {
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
        }, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row's tag holds its index as text. For example, tag "4" selects "我不想买了" and
                // stores it as refundReason.
                String position = view.getTag().toString();
                if (position != null) {
                    // Clearing every flag before setting one keeps at most one reason selected.
                    // The dialog's adapter, when present, is then told to redraw.
                    for (RefundReasonItemBean bean : list) {
                        bean.setSelected(false);
                    }
                    list.get(Integer.parseInt(position)).setSelected(true);
                    if (userDialog.refundReasonsAdapter != null) {
                        userDialog.refundReasonsAdapter.notifyDataSetChanged();
                    }
                    refundReason = list.get(Integer.parseInt(position)).getName();
                }
            }
        });
    }


    /**
     * 确认收货
     */
    public void orderConfrim(final OrderInfo orderInfo) {
        // Confirming sends the confirm-receipt request only while the dialog is still showing.
        userDialog.showOrderDialog("请确认收到商品是否无误\n确认收货后,将无法发起售后申请", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id), new HttpSubscriber<PackResponse>() {
                        @Override
                        public void onNext(PackResponse packResponse) {
                            if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                                // A number_result of "1" opens SuccessfulDealActivity with the id
                                // of the loaded order held in info, not the orderInfo argument.
                                // The page reloads afterwards whatever the result.
                                switch (packResponse.number_result_response.number_result) {
                                    case "1":
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "2");
                                        bundle.putString("trade_id", info.id);
                                        JumperUtils.JumpTo(RecGoodsDetailsActivity.this, SuccessfulDealActivity.class, bundle);
                                        break;
                                }
                            }
                            loadData(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error the loading view gets a retry action that reloads the
                            // order.
                            setLoading(2, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
     * 收到刷新事件后重新加载订单详情
     */
    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean isEvent) {
        loadData(false);
    }

    /**
     * 评价后重新加载订单详情
     */
    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean isEvent) {
        loadData(false);
    }


    public void orderDelete(final OrderInfo orderInfo) {
        // Deletion counts as successful only when number_result is exactly "1", and success closes
        // the screen. Anything else shows the failure toast.
        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse orderResponse) {
                            if (orderResponse.number_result_response != null) {
                                if (orderResponse.number_result_response.number_result.equals("1")) {
                                    finish();
                                } else {
                                    ToastUtils.toastShort("删除失败,稍后再试");
                                }
                            } else {
                                ToastUtils.toastShort("删除失败,稍后再试");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // A failed delete request sets the loading state to 2 after the shared
                            // error handling, the same as a failed load.
                            setLoading(2);
                        }
                    });
                }
            }
        });
    }

    public void remindTheDelivery(OrderInfo mOrderInfo) {
        // Only shows a notice; the OK button dismisses it. No request is sent and the order
        // argument is not read.
        userDialog.showOrderDialog("我们已帮您提醒发货，\n请再耐心等待一会", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed is dismissed so its window does
        // not outlive the activity.
        if (userDialog != null && userDialog.isShowing())
            userDialog.dismiss();
    }
}
