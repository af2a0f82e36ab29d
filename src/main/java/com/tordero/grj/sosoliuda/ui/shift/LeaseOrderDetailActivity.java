/*
 * Shows one rental order: it loads the order by the id passed in the intent, fills the address,
 * shop, price and time views, and hands the goods list to the RefreshListActivity recycler.
 * requestData stores the trade in info and its status in mStatus, then calls updateStatus(null),
 * which sets the status label and the label and visibility of the cancel and buy buttons for that
 * status. When lease details arrive on the "update_lease_status" bus tag, updateStatus replaces
 * mStatus with the lease status and fills the lease fields that getLeaseCost and goLeasePay read.
 * onClick uses mStatus to pick a flow: cancel, refund reason, pay, confirm receipt, delete, return
 * to warehouse or end lease. Most flows confirm through userDialog, send a request, then finish or
 * reload.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderGoodsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.tordero.grj.sosoliuda.ui.user.order.EvaluateGoodsActivity;
import com.tordero.grj.sosoliuda.ui.user.order.SuccessfulDealActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.json.JSONObject;
import org.simple.eventbus.Subscriber;

/**
 * 租货单详情
 */
public class LeaseOrderDetailActivity extends RefreshListActivity<OrderGoods> {


    /**
     * All annotated fields are set by the view binder after inflation and nulled again on unbind,
     * so they are only valid between those two points.
     */
    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.status_text_img)
    TextView mStatusTv;
    @BindView(R.id.status_img)
    ImageView mStatusImg;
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
    @BindView(R.id.freight_price)
    TextView mFreightPrice;
    @BindView(R.id.copy_btn)
    TextView mCopyBtn;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.buy_order)
    TextView mBuyOrder;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.fh_time)
    TextView mFhTime;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.tv_contact_customer_service)
    TextView tv_contact_customer_service;
    @BindView(R.id.tv_remind_cancel_orrder)
    TextView tv_remind_cancel_orrder;
    @BindView(R.id.lease_start_time)
    TextView leaseStartTime;
    @BindView(R.id.lease_end_time)
    TextView leaseEndTime;
    @BindView(R.id.over_lease_tv)
    TextView overLeaseTv;
    @BindView(R.id.over_lease_state_tv)
    TextView overLeaseStateTv;
    /**
     * This row shows lease start time and cost. The lease statuses in updateStatus show it in
     * place of freightShouldLl.
     */
    @BindView(R.id.lease_time_money_ll)
    LinearLayout leaseTimeMoneyLl;
    @BindView(R.id.should_pay_tv)
    TextView shouldPayTv;
    @BindView(R.id.freight_should_ll)
    LinearLayout freightShouldLl;

    /**
     * Read from the intent extra "order_id". It is used for the detail request and passed to every
     * goods row.
     */
    private String mOrderId;
    private UserDialog userDialog;
    /**
     * Read from "is_sublet", default false. When true, the screen is shown to the other party: the
     * service button says contact buyer, and the buy button for a waiting-to-ship order opens
     * LeaseSendActivity.
     */
    private boolean isSublet;
    /**
     * Null until requestData gets a trade back. onClick and the order flows read it directly, so
     * they expect the order to have loaded.
     */
    private OrderInfo info;
    /**
     * The reason picked in the cancel dialog. It is reset to null each time that dialog opens.
     */
    private String refundReason;
    /**
     * First the trade_status of the order, then overwritten by the lease status whenever
     * updateStatus receives lease info. Both the labels and the button actions switch on it.
     */
    private String trade_id, mStatus;
    private String thumb, item_title, money;
    /**
     * Static, so all instances share it. Each request clears it to "" and then sets it from the
     * response's server time.
     */
    public static String server_now_time;
    String mMoney;
    /**
     * Set from the "ivGood" bus tag and sent as goodImg when paying in checkJumpPay.
     */
    String ivGoodURL;
    /**
     * This field and the four below are filled only by updateStatus with non-null lease info.
     * getLeaseCost and goLeasePay read them, so before that they are null.
     */
    private String mCloseTradeId;
    private String mGoodUrl;
    private String mSoldMoney;
    private String mGoodName;
    private String mSellerId;


    @Override
    public int getLayoutId() {
        return R.layout.lease_order_details_layout;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * Refund reasons for the cancel dialog, rebuilt on each opening. The index of each entry must
     * match the tag on the reason views.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();

    @Override
    protected AdapterItem<OrderGoods> initItem(Integer type) {
        // Every goods row uses display mode 3 and gets the current order id.
        return new OrderGoodsItem(this, 3, mOrderId);
    }

    @Override
    protected void initData() {
        ((NoScrollRecyclerView) mRecyclerView).setNoTouchEvent(true, true);
        // Calls getExtras() with no null check, so the caller must start this activity with an
        // extras bundle containing "order_id".
        mOrderId = getIntent().getExtras().getString("order_id");
        isSublet = getIntent().getBooleanExtra("is_sublet", false);
        mActionBar.addLeftTextView(R.string.my_order_details, R.drawable.back);
        // Back dismisses any open dialog before finishing.
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                finish();
            }
        });
        // Created before the first load, because every order flow opens its confirmation through
        // this dialog.
        userDialog = new UserDialog(this);
        loadData(false);
    }

    @Override
    public void loadData(boolean getMore) {
        // Runs the parent's list-loading step, then always refetches the whole order, whatever
        // getMore is.
        super.loadData(getMore);
        requestData();
    }

    public void requestData() {
        // Loading state 1 is cleared to 0 only when a trade comes back. The action flows set 2 on
        // failure.
        setLoading(1);
        // Cleared first, so a value from an earlier response is not seen while this request is
        // pending.
        server_now_time = "";
        subscribe(StringRequest.getInstance().getOrderDetailsById(mOrderId),
                new HttpSubscriber<OrderResponse>() {
                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // A response without a trade shows the empty state with a "no order found"
                        // message instead of filling the views.
                        if (orderResponse.get_trade_response.trade != null) {

                            setLoading(0);
                            info = orderResponse.get_trade_response.trade;
                            server_now_time = orderResponse.server_now_time;
                            if (info.orders != null) {
                                // The status is stored and the list filled only when the order has
                                // at least one goods entry. Otherwise mStatus keeps its earlier
                                // value (null on the first load), and updateStatus then changes
                                // nothing.
                                if (info.orders.order.size() > 0) {
                                    mStatus = info.trade_status;
                                    onDataSuccess(info.orders.order);
                                }
                            }
                            // Applies the trade status without lease info. Lease-specific details
                            // come later through the "update_lease_status" bus tag.
                            updateStatus(null);

                            // 店铺图片
                            if (info.shop_basic_info != null && info.shop_basic_info.picture != null) {
                                // Uses the shop's picture when there is one, and a local default
                                // shop image otherwise.
                                FrescoUtils.loadImage(info.shop_basic_info.picture, mStoreImg);
                            } else {
                                FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
                            }

                            mCreateTime.setText(TextUtils.isEmpty(info.create_time) ? "--" : info.create_time);
                            // Removes every literal "null" from the address text, e.g. "nullRoad
                            // 5" becomes "Road 5". An empty address shows as blank.
                            mUseAddress.setText(TextUtils.isEmpty(info.address) ? "" : info.address.replace("null", ""));
                            mUsePhone.setText(TextUtils.isEmpty(info.mobile) ? "" : info.mobile);
                            mUserName.setText(TextUtils.isEmpty(info.real_name) ? "" : info.real_name);
                            mStoreName.setText(TextUtils.isEmpty(info.shop_name) ? "" : info.shop_name);
                            tv_msg.setText(TextUtils.isEmpty(info.remark) ? "" : info.remark);
                            // An empty fare shows blank. Any other value must parse as a float, or
                            // Float.parseFloat throws NumberFormatException inside onNext.
                            mFreightPrice.setText(TextUtils.isEmpty(info.fare) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.fare), "0.00"));
                            mEndTime.setText(TextUtils.isEmpty(info.pay_time) ? "--" : info.pay_time);
                            mFhTime.setText(TextUtils.isEmpty(info.delivery_time) ? "--" : info.delivery_time);
                            tvOrderId.setText(TextUtils.isEmpty(info.id) ? "" : info.id);
                            mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.money), "0.00"));

                        } else {
                            loadingFv.setNoIcon(R.drawable.dd_icon_order);
                            loadingFv.setNoInfo("未找到相关订单哦~");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);

                        // On a network error the error view offers a retry that calls requestData
                        // again with the same order id.
                        loadingFv.setErrorShown(true, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                requestData();
                            }
                        });
                    }
                });
    }

    /**
     * Also wired up by the view binder. A tap that ToastUtils.isFastClick reports as too fast is
     * dropped before the id switch.
     */
    @OnClick({R.id.tv_contact_customer_service, R.id.cancel_order, R.id.buy_order, R.id.copy_btn})
    public void onClick(View view) {
        if (ToastUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.tv_contact_customer_service:
                // Chat needs the shop's default customer service. Without it a network-failure
                // toast is shown instead.
                if (info.shop_basic_info != null && info.shop_basic_info.default_customer_services != null) {
                    if (isSublet) {
                        // For the other party, chat goes to the order's user_id. If that id equals
                        // the cached "user_id", it is the current user, so a toast is shown and no
                        // chat starts.
                        if (info.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                            return;
                        }
                        RongIMManager.getInstance().startPrivateChat(this, info.user_id,
                                info.shop_basic_info.default_customer_services.realname,
                                info.shop_basic_info.default_customer_services.avatar);
                    } else {
                        // For the buyer, the same self-check is done against the service account's
                        // user_id before a shop chat opens.
                        if (info.shop_basic_info.default_customer_services.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                            return;
                        }
                        RongIMManager.getInstance().startCustomerChat(this, info.shop_basic_info.shop_id,
                                info.shop_basic_info.default_customer_services.user_id,
                                info.shop_basic_info.default_customer_services.realname,
                                info.shop_basic_info.default_customer_services.avatar);
                    }
                } else {
                    ToastUtils.toastShort("网络连接失败，请重试");
                }
                break;
            case R.id.copy_btn:
                // Copies the trimmed text of the order id view, which requestData filled from
                // info.id.
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                cm.setText(tvOrderId.getText().toString().trim());
                ToastUtils.toastShort("复制成功");
                break;
            case R.id.cancel_order:
                // Only the WAIT_BUYER_PAY and WAIT_SELLER_SEND_GOODS statuses start a flow. A paid
                // order waiting to ship goes through the refund-reason dialog. Any other status,
                // or an empty one, does nothing.
                if (!TextUtils.isEmpty(mStatus)) {
                    if (TextUtils.equals(mStatus, "WAIT_BUYER_PAY")) {
                        cancelOrder(info);
                    } else if (TextUtils.equals(mStatus, "WAIT_BUYER_PAY")) {
                        orderRefund(info);
                    } else if (TextUtils.equals(mStatus, "WAIT_SELLER_SEND_GOODS")) {
                        cancelOrderWaitSellerSendGoods(info);
                    }
                }
                break;
            case R.id.buy_order:
                if (!TextUtils.isEmpty(mStatus)) {
                    // Each case matches the button label that updateStatus set for the same
                    // status.
                    switch (mStatus) {
                        case "WAIT_BUYER_PAY":
                            checkJumpPay();
                            break;
                        case "WAIT_SELLER_SEND_GOODS":
                            // The other party opens the send screen for this order and returns
                            // early, so no delivery reminder is shown.
                            if (isSublet) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", info.id);
                                JumperUtils.JumpTo(this, LeaseSendActivity.class, bundle);
                                return;
                            }
                            remindTheDelivery(info);
                            break;
                        case "WAIT_BUYER_CONFIRM_GOODS":
                            orderConfrim(info);
                            break;
                        case "TRADE_FINISHED":
                            // buyer_rating "false" opens the review screen and "true" offers
                            // deletion. A null or other value does nothing.
                            if (info.buyer_rating != null) {
                                switch (info.buyer_rating) {
                                    case "false":
                                        Bundle bundle = new Bundle();
                                        bundle.putString("trade_id", info.id);
                                        JumperUtils.JumpTo(this, EvaluateGoodsActivity.class, bundle);
                                        break;
                                    case "true":
                                        orderDelete(info);
                                        break;
                                }
                            }
                            break;
                        case "TRADE_CLOSED_BY_SELF":
                        case "EXCEPTIONAL":
                        case "CANCELLED":
                            orderDelete(info);
                            break;
                        case "WAITING_LEASE":
                            // Works only after lease info has arrived through the bus. It passes
                            // the owner's seller id and the lease id to the return screen.
                            if (info != null && info.leaseInfo != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("seller_id", info.leaseInfo.owner_profile.unique_seller_id);
                                bundle.putString("lease_id", info.leaseInfo.id);
                                JumperUtils.JumpTo(this, GoodsGobackActivity.class, bundle);
                            }
                            break;
                        case "IN_LEASE":
                            try {
                                // If the first goods entry has a distribution template id above 0,
                                // a location is picked first (request 2000), and onActivityResult
                                // then opens payment. Otherwise payment opens with no location.
                                // Any exception, e.g. from an empty goods list, is only logged.
                                if (info.orders.order.get(0).distribution_template_id > 0) {
                                    startActivityForResult(new Intent(this, LocationSeekActivity.class), 2000);
                                } else {
                                    goLeasePay(null);
                                }
                            } catch (Exception e) {
                                LogUtils.e("LeaseOrderDetailActivity", e.toString());
                            }
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }
    }

    @Subscriber(tag = "update_lease_status")
    public void updateStatus(LeaseInfoResponse.LeaseInfo leaseInfo) {
        if (leaseInfo != null) {
            info.leaseInfo = leaseInfo;
            mCloseTradeId = leaseInfo.id;
            mSellerId = leaseInfo.owner_profile.unique_seller_id;
            mGoodUrl = leaseInfo.item_image;
            mGoodName = leaseInfo.item_title;
            mSoldMoney = leaseInfo.rent;
            mStatus = leaseInfo.status;
        }
        if (mStatus != null) {
            switch (mStatus) {

                case "WAIT_BUYER_CONFIRM_GOODS":
                    // 等待买家收货
                    mStatusTv.setText("待收货");
                    if (isSublet) {
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    } else {
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);
                        mBuyOrder.setText("确认收货");
                    }
                    break;
                case "WAIT_SELLER_SEND_GOODS":
                    // 等待卖家发货
                    if (isSublet) {
                        mStatusTv.setText("待发货");
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);
                        mBuyOrder.setText("发货");
                        tv_contact_customer_service.setText("联系买家");
                    } else {
                        // The loop checks each goods entry's refund_status and stops at the first
                        // WAIT_SELLER_AGREE, SUCCESS or CLOSED. NORMAL sets the buttons but does
                        // not stop the loop, so a later entry can override it: for [NORMAL,
                        // WAIT_SELLER_AGREE] the buttons end up hidden and the reminder shown.
                        for (int j = 0; j < info.orders.order.size(); j++) {
                            String refund_status = info.orders.order.get(j).refund_status;
                            if (!TextUtils.isEmpty(refund_status) && refund_status.equals("WAIT_SELLER_AGREE")) {
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.GONE);
                                // A pending refund hides both buttons and shows the
                                // cancel-reminder text instead.
                                tv_remind_cancel_orrder.setVisibility(View.VISIBLE);
                                mStatusTv.setText("待发货");
                                break;
                            } else if (!TextUtils.isEmpty(refund_status) && refund_status.equals("SUCCESS")) {
                                tv_remind_cancel_orrder.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.GONE);
                                mStatusTv.setText("待发货");
                                break;
                            } else if (!TextUtils.isEmpty(refund_status) && refund_status.equals("CLOSED")) {
                                tv_remind_cancel_orrder.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setVisibility(View.GONE);
                                mStatusTv.setText("待发货");
                                break;
                            } else if (!TextUtils.isEmpty(refund_status) && refund_status.equals("NORMAL")) {
                                tv_remind_cancel_orrder.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.VISIBLE);
                                mCancelOrder.setSelected(false);
                                mBuyOrder.setSelected(true);
                                mBuyOrder.setText("提醒发货");
                                mStatusTv.setText("待发货");
                            }
                        }
                    }
                    break;
                case "WAIT_BUYER_PAY":
                    // 等待买家付款
                    mStatusTv.setText("待付款");
                    // Same as the two closed statuses and DONE below, apart from the status label:
                    // the pay label is set and the buy button selected, then hidden for the other
                    // party.
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
                    break;
                case "TRADE_CLOSED_BY_AUTO":
                    mStatusTv.setText("已关闭");
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
                    break;
                case "TRADE_CLOSED":
                    mStatusTv.setText("已关闭");
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
                    break;
                case "EXCEPTIONAL":
                case "CANCELLED":
                    // Unlike TRADE_CLOSED_BY_SELF below, these statuses hide the status text
                    // entirely. Both label the buy button for deletion.
                    mStatusTv.setVisibility(View.GONE);
                    mWlInfo.setVisibility(View.GONE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setSelected(true);
                    mBuyOrder.setText("删除订单");
                    break;
                case "TRADE_CLOSED_BY_SELF":
                    mStatusTv.setText("已关闭");
                    mWlInfo.setVisibility(View.GONE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setSelected(true);
                    mBuyOrder.setText("删除订单");
                    break;
                case "IN_LEASE":
                    mStatusTv.setText("租赁中");
                    // Swaps the freight row for the lease time and cost row. The cost and start
                    // time load only when this call carries lease info.
                    freightShouldLl.setVisibility(View.GONE);
                    leaseTimeMoneyLl.setVisibility(View.VISIBLE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.VISIBLE);
                    mBuyOrder.setText("结束租赁");
                    overLeaseStateTv.setText("结束租赁");
                    if (leaseInfo != null) {
                        getLeaseCost();
                        leaseStartTime.setText(TextUtils.isEmpty(leaseInfo.billing_time) ? "--" : leaseInfo.billing_time);
                    }
                    break;
                case "WAITING_LEASE":
                    // Everything here is inside one try. If leaseInfo is null, or end_lease_ext is
                    // not JSON with a "location" key, the exception is printed and the views
                    // already set stay as they are.
                    try {
                        mStatusTv.setText("等待转租");
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setText("回仓");
                        mStatusImg.setImageResource(R.drawable.icon_lease_address);
                        freightShouldLl.setVisibility(View.GONE);
                        leaseTimeMoneyLl.setVisibility(View.VISIBLE);
                        overLeaseStateTv.setText("已支付租金");
                        if (leaseInfo != null) {
                            getLeaseCost();
                            leaseStartTime.setText(TextUtils.isEmpty(leaseInfo.billing_time) ? "--" : leaseInfo.billing_time);
                            leaseEndTime.setText(TextUtils.isEmpty(leaseInfo.end_time) ? "--" : leaseInfo.end_time);
                        }
                        JSONObject object = new JSONObject(leaseInfo.end_lease_ext);
                        String address = object.getString("location");
                        mWlInfo.setText(TextUtils.isEmpty(address) ? "" : address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "BACK":
                    mStatusTv.setText("正在回仓");
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.GONE);
                    freightShouldLl.setVisibility(View.GONE);
                    leaseTimeMoneyLl.setVisibility(View.GONE);
                    mStatusImg.setImageResource(R.drawable.lease_kd);
                    // Shows the return courier and tracking number, e.g. "Courier(123)", only when
                    // both are non-empty.
                    if (leaseInfo != null && !TextUtils.isEmpty(leaseInfo.back_delivery_name)
                            && !TextUtils.isEmpty(leaseInfo.back_tracking_number)) {
                        mWlInfo.setText(leaseInfo.back_delivery_name + "(" + leaseInfo.back_tracking_number + ")");
                    }
                    break;
                case "BACK_END":
                    mStatusTv.setText("回仓完成");
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.GONE);
                    freightShouldLl.setVisibility(View.GONE);
                    leaseTimeMoneyLl.setVisibility(View.GONE);
                    mStatusImg.setImageResource(R.drawable.lease_kd);
                    break;
                case "DONE":
                    mStatusTv.setText("已关闭");
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * Fetches the rental fee for mCloseTradeId and writes it with a whole day count. The count is
     * the total divided by mSoldMoney (the rent) and truncated: total "30.5" with rent "10" gives
     * 3, shown as "¥30.5(3天)". A rent of "0" divides to Infinity, which the int cast turns into
     * Integer.MAX_VALUE. The request is skipped while no lease id is known.
     */
    private void getLeaseCost() {
        if (!TextUtils.isEmpty(mCloseTradeId)) {
            subscribe(StringRequest.getInstance().getLeaseCost(mCloseTradeId), new HttpSubscriber<LeaseInfoResponse>() {
                @Override
                public void onNext(LeaseInfoResponse leaseInfoResponse) {
                    if (leaseInfoResponse != null && leaseInfoResponse.get_rental_fee_response != null
                            && !TextUtils.isEmpty(leaseInfoResponse.get_rental_fee_response.total_amount)) {
                        String mLeaseMoney = leaseInfoResponse.get_rental_fee_response.total_amount;
                        int day = (int) (Float.parseFloat(mLeaseMoney) / Float.parseFloat(mSoldMoney));
                        overLeaseTv.setText("¥" + mLeaseMoney + "(" + day + "天)");
                    }
                }
            });
        }
    }

    @Subscriber(tag = "tradeInfo")
    public void getTradeInfo(OrderGoods mOrderGoods) {
        if (mOrderGoods != null) {
            trade_id = mOrderGoods.id;
            thumb = mOrderGoods.thumb;
            item_title = mOrderGoods.item_title;
            money = mOrderGoods.money;
        }
    }

    @Subscriber(tag = "ivGood")
    public void getOrderImg(String img) {
        ivGoodURL = img;
    }

    @Subscriber(tag = "money")
    public void getMoney(String money) {
        mMoney = money;
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The request is sent only while the dialog is still showing, so a second
                        // tap after dismissal sends nothing.
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();

                            // 发送取消订单请求
                            subscribe(ObjectRequest.getInstance().orderCloseById(orderInfo.id, "1"),
                                    new HttpSubscriber<OrderResponse>() {
                                        @Override
                                        public void onNext(OrderResponse orderResponse) {
                                            if (orderResponse.bool_result_response != null) {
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

    public void orderRefund(OrderInfo orderInfo) {
    }

    /**
     * Opens the reason dialog with two listeners: the first confirms the cancellation, the second
     * handles the choice of a reason.
     */
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {

        // 退款理由
        list.clear();
        refundReason = null;
        // Six fixed reasons. Their order gives the indices that the reason views pass back as
        // tags.
        list.add(new RefundReasonItemBean("收货人信息有误"));
        list.add(new RefundReasonItemBean("商品数量或款式需调整"));
        list.add(new RefundReasonItemBean("有更优惠的购买方案"));
        list.add(new RefundReasonItemBean("商品缺货"));
        list.add(new RefundReasonItemBean("我不想买了"));
        list.add(new RefundReasonItemBean("其他原因"));

        userDialog.showOrderDialogOfCancelOrder
                (this,
                        list,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // refundReason is cleared on each opening, so a reason must be
                                // picked in this dialog.
                                if (TextUtils.isEmpty(refundReason)) {
                                    ToastUtils.toastShort("请先选择取消订单原因");
                                } else {
                                    if (userDialog != null && userDialog.isShowing()) {
                                        userDialog.dismiss();
                                    }
                                    // Sends the order id and the chosen reason text to create
                                    // refunds for the order.
                                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason),
                                            new HttpSubscriber<CreateTradeRefundResponse>() {
                                                @Override
                                                public void onNext(CreateTradeRefundResponse orderResponse) {
                                                    if (orderResponse.create_trade_refund_response != null
                                                            && orderResponse.create_trade_refund_response.create_refund_results != null
                                                            && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null
                                                            && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0
                                                            ) {
                                                        List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                                        // A refund_id of 0 or less shows one failure toast
                                                        // and stops the scan. Empty ids are skipped.
                                                        for (int i = 0; i < refundResult.size(); i++) {
                                                            String refund_id = refundResult.get(i).refund_id;
                                                            if (!TextUtils.isEmpty(refund_id)) {
                                                                if (Integer.parseInt(refund_id) <= 0) {
                                                                    ToastUtils.toastShort("取消订单失败");
                                                                    break;
                                                                }
                                                            }
                                                        }
                                                        // Reloads the order whether or not any refund
                                                        // failed, so the screen shows what the server now
                                                        // holds.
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
                        },
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The tag holds the reason's index as a string, e.g. "2" selects
                                // the third reason.
                                String position = v.getTag().toString();
                                if (position != null) {
                                    for (RefundReasonItemBean bean : list) {
                                        // All reasons are cleared before one is marked, so only
                                        // one reason is selected at a time.
                                        bean.setSelected(false);
                                    }
                                    list.get(Integer.parseInt(position)).setSelected(true);
                                    if (userDialog.refundReasonsAdapter != null) {
                                        userDialog.refundReasonsAdapter.notifyDataSetChanged();
                                    }
                                    refundReason = list.get(Integer.parseInt(position)).getName();
                                }
                            }
                        }
                );
    }

    /**
     * 确认收货
     */
    public void orderConfrim(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("请确认收到商品是否无误\n确认收货后,将无法发起售后申请", "确定",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();

                            // 发送数据到服务器
                            subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id),
                                    new HttpSubscriber<PackResponse>() {
                                        @Override
                                        public void onNext(PackResponse response) {
                                            if (response.number_result_response != null && response.number_result_response.number_result != null) {
                                                switch (response.number_result_response.number_result) {
                                                    case "1":
                                                        Bundle bundle = new Bundle();
                                                        bundle.putString("type", "2");
                                                        bundle.putString("trade_id", info.id);
                                                        JumperUtils.JumpTo(LeaseOrderDetailActivity.this, SuccessfulDealActivity.class, bundle);
                                                        break;
                                                }
                                            }
                                            loadData(false);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // On failure the loading view offers a retry that
                                            // reloads the order.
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

    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean refresh) {
        loadData(false);
    }

    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean refresh) {
        loadData(false);
    }

    /**
     * 删除订单
     */
    public void orderDelete(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();

                            // 发送删除订单请求
                            subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id),
                                    new HttpSubscriber<OrderResponse>() {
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
                                            setLoading(2);
                                        }
                                    });


                        }
                    }
                });

    }

    /**
     * Only shows a notice that delivery has been requested and dismisses it. No request is sent
     * here.
     */
    public void remindTheDelivery(OrderInfo mOrderInfo) {
        userDialog.showOrderDialog("我们已帮您提醒发货，\n请再耐心等待一会", "好的",
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 2000:
                // Result 2001 from the location picker carries a PoiItem. With a point, payment
                // opens and this screen finishes. Without one, nothing happens.
                if (resultCode == 2001) {
                    PoiItem poiItem = data.getParcelableExtra("PoiItem");
                    if (poiItem != null && poiItem.getLatLonPoint() != null) {
                        goLeasePay(poiItem);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 跳转到付款界面
     */
    private void goLeasePay(PoiItem poiItem) {
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 3);
        bundle.putString("leaseid", mCloseTradeId);
        bundle.putString("seller_id", mSellerId);
        bundle.putString("goodImg", mGoodUrl);
        if (poiItem != null) {
            bundle.putString("coordinate", poiItem.getLatLonPoint().getLongitude() + "," + poiItem.getLatLonPoint().getLatitude());
            bundle.putString("address_name", poiItem.toString());
        }
        bundle.putString("good_name", mGoodName);
        bundle.putString("sold_money", mSoldMoney);
        JumperUtils.JumpTo(this, LeasePayActivity.class, bundle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here stops a dialog from still showing after its activity has been
        // destroyed.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    /**
     * 跳转到付款界面
     */
    private void checkJumpPay() {
        // 付款操作检查商品是否下架
        if (info.orders != null && info.orders.order != null && info.orders.order.get(0) != null
                && !TextUtils.isEmpty(info.orders.order.get(0).item_id)) {
            subscribe(StringRequest.getInstance().getGoodDetail(info.orders.order.get(0).item_id, "", "", "true"),
                    new HttpSubscriber<GoodDetailResponse>(this) {
                        @Override
                        public void onNext(GoodDetailResponse response) {
                            if (response.get_item_response != null
                                    && response.get_item_response.item != null) {
                                try {
                                    GoodInfo item = response.get_item_response.item;
                                    // When off_shelf_time is null, the off-shelf time counts as
                                    // not yet reached.
                                        // The date must be in "yyyy-MM-dd HH:mm:ss" form. A parse
                                        // failure is caught below and only printed, so the tap has
                                        // no visible effect.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = item.off_shelf_time != null ? sdf.parse(item.off_shelf_time) : null;
                                        long off_shelf_time = date != null ? date.getTime() : Long.MAX_VALUE;
                                        long currentTime = System.currentTimeMillis();
                                        // The item is treated as off sale only when item_state is
                                        // "2" and either the off-shelf time has passed or
                                        // is_delete is "true". For example, state "2" with
                                        // is_delete "true" shows the off-sale toast; any state
                                        // other than "2" always goes on to payment.
                                        if ((currentTime - off_shelf_time > 0 || TextUtils.equals(item.is_delete, "true"))
                                                && TextUtils.equals(item.item_state, "2")) {
                                            ToastUtils.toastSingle("该商品已下架");
                                        } else {
                                            //当前处于上架状态 可以支付
                                            // 构建需要为List
                                            ArrayList<String> trade_ids = new ArrayList<String>();
                                            trade_ids.clear();
                                            // The payment screen takes a list of trade ids. Here
                                            // it holds only this order.
                                            trade_ids.add(info.id);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("trade_id", trade_ids);
                                            bundle.putString("goodImg", ivGoodURL);
                                            bundle.putString("shopName", info.shop_name);
                                            bundle.putString("money", info.money);
                                            bundle.putString("shop_id", info.shop_basic_info.shop_id);
                                            bundle.putInt("intent_type", 2);
                                            bundle.putString("delivery", info.fare);
                                            bundle.putString("deposit", info.orders.order.get(0).deposit);
                                            JumperUtils.JumpTo(LeaseOrderDetailActivity.this, LeasePayActivity.class, bundle);
                                            // This screen finishes after handing over to payment,
                                            // so returning skips it.
                                            finish();
                                        }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                // A response without an item is reported as a network load error,
                                // and nothing is paid.
                                ToastUtils.toastSingle(R.string.network_load_error);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.toastSingle(R.string.network_load_error);
                        }
                    });
        } else {
            ToastUtils.toastSingle(R.string.network_load_error);
        }
    }
}
