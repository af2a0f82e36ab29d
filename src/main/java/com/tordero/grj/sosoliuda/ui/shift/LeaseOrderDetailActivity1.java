/*
 * Shows a single lease trade and drives its actions. initData reads the order_id and is_sublet
 * extras, and loadData/requestData fetch the trade. The response fills the header fields, feeds
 * the order lines to the list, and calls updateStatus, which maps the status string to labels and
 * button visibility. Event-bus subscribers push in extra state; update_lease_status in particular
 * replaces mStatus with the lease's own status and stores the lease fields later used by
 * getLeaseCost and goLeasePay. onClick branches on mStatus and isSublet to open confirm dialogs
 * (cancel, refund, confirm receipt, delete), which call the server and then reload or finish, or
 * to jump to other screens.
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
 * 租赁订单详情页面
 */
public class LeaseOrderDetailActivity1 extends RefreshListActivity<OrderGoods> {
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
    //租赁中显示结束租赁，等待转租时显示已支付租金
    @BindView(R.id.over_lease_state_tv)
    TextView overLeaseStateTv;
    //租赁时间与租金
    @BindView(R.id.lease_time_money_ll)
    LinearLayout leaseTimeMoneyLl;
    // 应付总额
    @BindView(R.id.should_pay_tv)
    TextView shouldPayTv;
    // 运费
    @BindView(R.id.freight_should_ll)
    LinearLayout freightShouldLl;
    /**
     * Trade from the last successful load. It stays null until the first response, and onClick,
     * updateStatus and the dialogs dereference it.
     */
    private OrderInfo info;
    /**
     * Refund reasons backing the cancel dialog. The list is rebuilt each time that dialog opens,
     * and the item click handler indexes into it by position.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();
    /**
     * mStatus holds the trade status from the server, or the lease status after an
     * update_lease_status event; both updateStatus and onClick switch on it. refundReason holds
     * the reason the user picked in the cancel dialog.
     */
    private String mStatus, refundReason;
    private UserDialog userDialog;
    /**
     * trade_id, thumb, item_title and money are filled only by the tradeInfo event. mSellerId is
     * filled by updateStatus from the lease owner.
     */
    private String trade_id, thumb, item_title, mSellerId, money, totalPrice;
    String ivGoodURL;
    private String mOrderId;
    /**
     * Comes from the is_sublet extra, false when absent. When true, buyer-facing labels and
     * actions change, such as "联系买家" and the send-goods screen.
     */
    private boolean isSublet;
    /**
     * Lease id taken from the last lease event. getLeaseCost does nothing while it is empty, and
     * goLeasePay sends it as "leaseid".
     */
    private String mCloseTradeId;
    private String mGoodUrl;
    private String mGoodName;
    /**
     * Lease rent from the last lease event, used as the divisor when getLeaseCost turns a total
     * fee into a day count.
     */
    private String mSoldMoney;
    /**
     * Static, so it is shared across instances. It is reset to an empty string at the start of
     * every request, so a reader sees empty rather than the previous order's server time while a
     * load is in flight.
     */
    public static String server_now_time;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<OrderGoods> initItem(Integer type) {
        // Each order line is rendered by OrderGoodsItem, which receives the literal 3 and the
        // current order id; mOrderId is already set because initData assigns it before loading.
        return new OrderGoodsItem(this, 3, mOrderId);
    }

    public int getLayoutId() {
        return R.layout.lease_order_details_layout1;
    }

    protected void initData() {
        ((NoScrollRecyclerView) mRecyclerView).setNoTouchEvent(true, true);
        // getExtras() is used without a null check, so the screen must be started with an extras
        // bundle carrying order_id.
        mOrderId = getIntent().getExtras().getString("order_id");
        isSublet = getIntent().getBooleanExtra("is_sublet", false);
        mActionBar.addLeftTextView(R.string.my_order_details, R.drawable.back);
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before finishing so it is not left attached to a closing
                // window.
                if (userDialog != null && userDialog.isShowing())
                    userDialog.dismiss();
                finish();
            }
        });
        // The dialog must exist before any click handler runs, since cancelOrder, orderConfrim and
        // the other actions call it without a null check.
        userDialog = new UserDialog(this);
        loadData(false);
    }

    /**
     * Paging is not used: every load, including a load-more, refetches the whole trade through
     * requestData.
     */
    public void loadData(boolean isLoadmore) {
        super.loadData(isLoadmore);
        requestData();
    }

    public void requestData() {
        setLoading(1);
        server_now_time = "";
        // The order is fetched by the id from the intent, and the response both fills the views
        // and sets mStatus.
        subscribe(StringRequest.getInstance().getOrderDetailsById(mOrderId), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(OrderResponse orderResponse) {
                // A response without a trade shows the empty state with an order icon and a
                // not-found message instead of the detail views.
                if (orderResponse.get_trade_response.trade != null) {
                    setLoading(0);
                    info = orderResponse.get_trade_response.trade;
                    server_now_time = orderResponse.server_now_time;
                    // mStatus and the list are updated only when the trade has at least one order
                    // line. With zero lines, mStatus keeps its previous value and updateStatus
                    // acts on that.
                    if (info.orders != null) {
                        if (info.orders.order.size() > 0) {
                            mStatus = info.trade_status;
                            onDataSuccess(info.orders.order);
                        }
                    }
                    // Passing null means only mStatus drives the labels; the lease-specific parts
                    // (lease times, fee, tracking) are left as they were.
                    updateStatus(null);
                    // Falls back to the bundled default shop picture when the shop info or its
                    // picture is missing.
                    if (info.shop_basic_info != null && info.shop_basic_info.picture != null)
                        FrescoUtils.loadImage(info.shop_basic_info.picture, mStoreImg);
                    else FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
                    mCreateTime.setText(TextUtils.isEmpty(info.create_time) ?
                            "--" : info.create_time);
                    // Literal "null" text from the server is stripped, so "Road 5 null" shows as
                    // "Road 5 ".
                    mUseAddress.setText(TextUtils.isEmpty(info.address) ?
                            "" : info.address.replace("null", ""));
                    mUsePhone.setText(TextUtils.isEmpty(info.mobile) ?
                            "" : info.mobile);
                    mUserName.setText(TextUtils.isEmpty(info.real_name) ? "" : info.real_name);
                    mStoreName.setText(TextUtils.isEmpty(info.shop_name) ? "" : info.shop_name);
                    tv_msg.setText(TextUtils.isEmpty(info.remark) ? "" : info.remark);
                    // The fare string is parsed as a float and formatted with two decimals, so
                    // "12.5" shows as "¥12.50". A non-numeric fare throws inside onNext.
                    mFreightPrice.setText(TextUtils.isEmpty(info.fare) ?
                            "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.fare), "0.00"));
                    mEndTime.setText(TextUtils.isEmpty(info.pay_time) ?
                            "--" : info.pay_time);
                    mFhTime.setText(TextUtils.isEmpty(info.delivery_time) ?
                            "--" : info.delivery_time);
                    tvOrderId.setText(TextUtils.isEmpty(info.id) ? "" : info.id);
                    mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" +
                            DateUtil.getObjToString(Float.parseFloat(info.money), "0.00"));
                } else {
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            // On a network error the error view offers a retry that calls requestData directly,
            // skipping the base loadData step.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        requestData();
                    }
                });
            }
        });
    }

    @OnClick({R.id.tv_contact_customer_service, R.id.copy_btn, R.id.cancel_order, R.id.buy_order})
    public void onClick(View view) {
        // Taps within the fast-click window are dropped, on top of the per-view debouncing done at
        // bind time.
        if (ToastUtils.isFastClick()) return;
        switch (view.getId()) {
            default:
                break;
            // For a sublet order the chat partner is the trade's user_id; otherwise it is the
            // shop's default customer service. In both cases the partner is compared with the
            // cached user_id so the user cannot open a chat with themself.
            case R.id.tv_contact_customer_service:
                if (info.shop_basic_info != null &&
                        info.shop_basic_info.default_customer_services != null) {
                    if (isSublet) {
                        if (info.user_id.equals(SosoliudaApp.getACache().
                                getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                        } else {
                            RongIMManager.getInstance().startPrivateChat(this, info.user_id,
                                    info.shop_basic_info.default_customer_services.realname,
                                    info.shop_basic_info.default_customer_services.avatar);
                        }
                    } else {
                        if (info.shop_basic_info.default_customer_services.user_id.equals(
                                SosoliudaApp.getACache().getAsString("user_id")
                        )) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                        } else {
                            RongIMManager.getInstance().startPrivateChat(this, info.shop_basic_info.
                                            default_customer_services.user_id,
                                    info.shop_basic_info.default_customer_services.realname,
                                    info.shop_basic_info.default_customer_services.avatar);
                        }
                    }
                } else {
                    // Missing shop or customer-service info is reported with the network-failure
                    // toast.
                    ToastUtils.toastShort("网络连接失败，请重试");
                }
                break;
            case R.id.copy_btn:
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the order id as currently displayed, trimmed, rather than reading
                // info.id.
                cm.setText(tvOrderId.getText().toString().trim());
                ToastUtils.toastShort("复制成功");
                break;
            case R.id.cancel_order:
                // Only WAIT_BUYER_PAY (close-order dialog) and WAIT_SELLER_SEND_GOODS
                // (refund-reason dialog) lead anywhere; any other status makes this button do
                // nothing.
                if (!TextUtils.isEmpty(mStatus)) {
                    if (TextUtils.equals(mStatus, "WAIT_BUYER_PAY"))
                        cancelOrder(info);
                    else if (TextUtils.equals(mStatus, "WAIT_BUYER_PAY"))
                        orderRefund(info);
                    else if (TextUtils.equals(mStatus, "WAIT_SELLER_SEND_GOODS"))
                        cancelOrderWaitSellerSendGoods(info);
                }
                break;
            case R.id.buy_order:
                // The same button means something different in each status, matching the label
                // that updateStatus gave it.
                if (!TextUtils.isEmpty(mStatus)) {
                    switch (mStatus) {
                        case "WAIT_BUYER_PAY":
                            //待付款
                            checkJumpPay();
                            break;
                        case "WAIT_SELLER_SEND_GOODS":
                            //待发货
                            if (isSublet) {
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", info.id);
                                JumperUtils.JumpTo(this, LeaseSendActivity.class, bundle);
                            } else
                                remindTheDelivery(info);
                            break;
                        case "WAIT_BUYER_CONFIRM_GOODS":
                            //待收货
                            orderConfrim(info);
                            break;
                        case "TRADE_FINISHED":
                            // buyer_rating is compared as a string: "false" opens the evaluation
                            // screen, "true" offers deletion, and null or any other value does
                            // nothing.
                            if (info.buyer_rating != null) {
                                switch (info.buyer_rating) {
                                    default:
                                        break;
                                    case "false":
                                        //未评价
                                        Bundle bundle1 = new Bundle();
                                        bundle1.putString("trade_id", info.id);
                                        JumperUtils.JumpTo(this, EvaluateGoodsActivity.class, bundle1);
                                        break;
                                    case "true":
                                        //已评价
                                        orderDelete(info);
                                        break;
                                }
                            }
                            //交易完成
                            break;
                        case "TRADE_CLOSED_BY_SELF":
                        case "EXCEPTIONAL":
                        case "CANCELLED":
                            //交易关闭
                            orderDelete(info);
                            break;
                        case "IN_LEASE":
                            //租赁中
                        {
                            try {
                                // If the first order line has a delivery template id above 0, a
                                // location is picked first; the result comes back with request
                                // code 2000 in onActivityResult. Otherwise payment starts with no
                                // location. An empty order list throws here, and that exception is
                                // logged and swallowed.
                                if (info.orders.order.get(0).distribution_template_id > 0) {
                                    Intent intent = new Intent(this, LocationSeekActivity.class);
                                    startActivityForResult(intent, 2000);
                                } else goLeasePay(null);
                            } catch (Exception e) {
                                LogUtils.e("LeaseOrderDetailActivity", e.toString());
                            }
                        }
                        break;
                        case "WAITING_LEASE":
                            //商品回仓
                            if (info != null && info.leaseInfo != null) {
                                Bundle bundle = new Bundle();
                                bundle.putString("seller_id", info.leaseInfo.owner_profile.unique_seller_id);
                                bundle.putString("lease_id", info.leaseInfo.id);
                                JumperUtils.JumpTo(this, GoodsGobackActivity.class, bundle);
                            }
                            break;
                    }
                }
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
        if (mStatus != null)
            switch (mStatus) {
                default:
                    break;
                case "WAIT_BUYER_PAY":
                    mStatusTv.setText("待付款");
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
                    break;
                case "WAIT_SELLER_SEND_GOODS":
                    if (isSublet) {
                        mStatusTv.setText("待发货");
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);
                        mBuyOrder.setText("发货");
                        tv_contact_customer_service.setText("联系买家");
                    } else {
                        // Scans the order lines in order. The first line whose refund status is
                        // WAIT_SELLER_AGREE, SUCCESS or CLOSED hides both buttons and stops the
                        // loop. NORMAL shows the remind buttons but keeps looping, so with lines
                        // NORMAL then SUCCESS the buttons end up hidden.
                        for (int j = 0; j < info.orders.order.size(); j++) {
                            String refund_status = info.orders.order.get(j).refund_status;
                            if (!TextUtils.isEmpty(refund_status)) {
                                if (TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {
                                    mCancelOrder.setVisibility(View.GONE);
                                    mBuyOrder.setVisibility(View.GONE);
                                    tv_remind_cancel_orrder.setVisibility(View.VISIBLE);
                                    mStatusTv.setText("待发货");
                                    break;
                                } else if (TextUtils.equals(refund_status, "SUCCESS")) {
                                    tv_remind_cancel_orrder.setVisibility(View.GONE);
                                    mCancelOrder.setVisibility(View.GONE);
                                    mBuyOrder.setVisibility(View.GONE);
                                    mStatusTv.setText("待发货");
                                    break;
                                } else if (TextUtils.equals(refund_status, "CLOSED")) {
                                    tv_remind_cancel_orrder.setVisibility(View.GONE);
                                    mCancelOrder.setVisibility(View.GONE);
                                    mBuyOrder.setVisibility(View.GONE);
                                    mStatusTv.setText("待发货");
                                    break;
                                } else if (TextUtils.equals(refund_status, "NORMAL")) {
                                    tv_remind_cancel_orrder.setVisibility(View.GONE);
                                    mCancelOrder.setVisibility(View.VISIBLE);
                                    mCancelOrder.setSelected(false);
                                    mBuyOrder.setSelected(true);
                                    mBuyOrder.setText("提醒发货");
                                    mStatusTv.setText("待发货");
                                }
                            }
                        }
                    }
                    break;
                case "WAIT_BUYER_CONFIRM_GOODS":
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
                case "TRADE_CLOSED_BY_AUTO":
                    mStatusTv.setText("已关闭");
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
                    break;
                case "IN_LEASE":
                    //租赁中
                {
                    mStatusTv.setText("租赁中");
                    freightShouldLl.setVisibility(View.GONE);
                    leaseTimeMoneyLl.setVisibility(View.VISIBLE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.VISIBLE);
                    mBuyOrder.setText("结束租赁");
                    overLeaseStateTv.setText("结束租赁");
                    // Fee and start time are refreshed only when a lease object was passed in.
                    // After a plain reload they keep their earlier values.
                    if (leaseInfo != null) {
                        getLeaseCost();
                        leaseStartTime.setText(TextUtils.isEmpty(leaseInfo.billing_time) ? "--" : leaseInfo.billing_time);
                    }
                }
                break;
                case "WAITING_LEASE":
                    //等待转租
                {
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
                        // end_lease_ext must be JSON with a "location" key, whose value becomes
                        // the logistics line. A missing lease, bad JSON or a missing key is caught
                        // here after the labels above have already been set.
                        JSONObject jsonObject = new JSONObject(leaseInfo.end_lease_ext);
                        String address = jsonObject.getString("location");
                        mWlInfo.setText(TextUtils.isEmpty(address)?"":address);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
                case "BACK":
                    //商品正在回仓
                    mStatusTv.setText("正在回仓");
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.GONE);
                    freightShouldLl.setVisibility(View.GONE);
                    leaseTimeMoneyLl.setVisibility(View.GONE);
                    mStatusImg.setImageResource(R.drawable.lease_kd);
                    if (leaseInfo != null) {
                        // Tracking is shown only when both the courier name and the number are
                        // present: courier "SF" with number "123" shows as "SF(123)".
                        if (!TextUtils.isEmpty(leaseInfo.back_delivery_name) && !TextUtils.isEmpty(leaseInfo.back_tracking_number)) {
                            mWlInfo.setText(leaseInfo.back_delivery_name + "(" + leaseInfo.back_tracking_number + ")");
                        }
                    }
                    break;
                case "BACK_END":
                    //回仓完成
                    mStatusTv.setText("回仓完成");
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.GONE);
                    freightShouldLl.setVisibility(View.GONE);
                    leaseTimeMoneyLl.setVisibility(View.GONE);
                    mStatusImg.setImageResource(R.drawable.lease_kd);
                    break;
                case "TRADE_CLOSED":
                    //交易关闭
                    mStatusTv.setText("已关闭");
                    shouldPayTv.setText("应付总额");
                    mBuyOrder.setSelected(true);
                    if (isSublet) {
                        mBuyOrder.setVisibility(View.GONE);
                        tv_contact_customer_service.setText("联系买家");
                    }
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
                case "EXCEPTIONAL":
                    // In these two statuses the status text is hidden entirely rather than
                    // relabelled, and the action button becomes delete.
                    mStatusTv.setVisibility(View.GONE);
                    mWlInfo.setVisibility(View.GONE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setSelected(true);
                    mBuyOrder.setText("删除订单");
                    break;
                case "CANCELLED":
                    mStatusTv.setVisibility(View.GONE);
                    mWlInfo.setVisibility(View.GONE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setSelected(true);
                    mBuyOrder.setText("删除订单");
                    break;
                case "TRADE_CLOSED_BY_SELF":
                    //交易关闭
                    mStatusTv.setText("已关闭");
                    mWlInfo.setVisibility(View.GONE);
                    mCancelOrder.setVisibility(View.GONE);
                    mBuyOrder.setSelected(true);
                    mBuyOrder.setText("删除订单");
                    break;
            }
    }

    private void getLeaseCost() {
        // Needs the lease id stored by updateStatus; it is set just before this call in the same
        // method.
        if (!TextUtils.isEmpty(mCloseTradeId))
            subscribe(StringRequest.getInstance().getLeaseCost(mCloseTradeId), new HttpSubscriber<LeaseInfoResponse>() {
                @Override
                public void onNext(LeaseInfoResponse leaseInfoResponse) {
                    if (leaseInfoResponse != null && leaseInfoResponse.get_rental_fee_response != null && !TextUtils.isEmpty(leaseInfoResponse.get_rental_fee_response.total_amount)) {
                        String mLeaseMoney = leaseInfoResponse.get_rental_fee_response.total_amount;
                        // The day count is the total fee divided by the rent, truncated by the int
                        // cast: a total of "25" at rent "10" gives 2.5, which shows as "¥25(2天)".
                        int day = (int) (Float.parseFloat(mLeaseMoney) / Float.parseFloat(mSoldMoney));
                        overLeaseTv.setText("¥" + mLeaseMoney + "(" + day + "天)");
                    }
                }
            });
    }

    @Subscriber(tag = "tradeInfo")
    public void getTradeInfo(OrderGoods orderGoods) {
        if (orderGoods != null) {
            trade_id = orderGoods.id;
            thumb = orderGoods.thumb;
            item_title = orderGoods.item_title;
            money = orderGoods.money;
        }
    }

    @Subscriber(tag = "ivGood")
    public void getOrderImg(String imgURL) {
        // The image URL stored here is passed as goodImg when checkJumpPay opens the payment
        // screen.
        ivGoodURL = imgURL;
    }

    @Subscriber(tag = "money")
    public void getMoney(String money) {
        this.mMoney = money;
    }

    String mMoney;

    public void cancelOrder(final OrderInfo orderInfo) {
        // The action runs only if the dialog is still showing when confirmed. It then closes the
        // trade with the argument "1", and a bool_result of "true" finishes the screen; anything
        // else shows the failure toast.
        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderCloseById(orderInfo.id, "1")
                            , new HttpSubscriber<OrderResponse>() {
                                @Override
                                public void onNext(OrderResponse response) {
                                    if (response.bool_result_response != null) {
                                        if (response.bool_result_response.bool_result.equals("true"))
                                            finish();
                                        else ToastUtils.toastShort("取消订单失败,稍后再试");
                                    } else ToastUtils.toastShort("取消订单失败,稍后再试");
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

    public void orderRefund(final OrderInfo orderInfo) {

    }

    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {
        // Clearing the list and refundReason on every open means a reason picked in an earlier
        // dialog never carries over.
        list.clear();
        refundReason = null;
        list.add(new RefundReasonItemBean("收货人信息有误"));
        list.add(new RefundReasonItemBean("商品数量或款式需调整"));
        list.add(new RefundReasonItemBean("有更优惠的购买方案"));
        list.add(new RefundReasonItemBean("商品缺货"));
        list.add(new RefundReasonItemBean("我不想买了"));
        list.add(new RefundReasonItemBean("其他原因"));
        userDialog.showOrderDialogOfCancelOrder(this, list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming without a selected reason only shows a toast and leaves the dialog
                // open.
                if (TextUtils.isEmpty(refundReason))
                    ToastUtils.toastShort("请先选择取消订单原因");
                else {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }
                    subscribe(ObjectRequest.getInstance()
                            .createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            if (orderResponse.create_trade_refund_response != null && orderResponse.
                                    create_trade_refund_response.create_refund_results != null &&
                                    orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {
                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult
                                        = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                // The loop stops at the first refund result whose id parses to 0
                                // or less and shows the failure toast; for example a result of "0"
                                // triggers it. The trade is reloaded either way.
                                for (int i = 0; i < refundResult.size(); i++) {
                                    String refund_id = refundResult.get(i).refund_id;
                                    if (!TextUtils.isEmpty(refund_id) && Integer.parseInt(refund_id) <= 0) {
                                        ToastUtils.toastShort("取消订单失败");
                                        break;
                                    }
                                }
                                loadData(false);
                            } else ToastUtils.toastShort("取消订单失败");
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
            public void onClick(View v) {
                // Each reason row's tag carries its index as a string. Only that entry is left
                // selected, the adapter is refreshed so the checkmarks redraw, and its name
                // becomes refundReason.
                String position = v.getTag().toString();
                if (position != null) {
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

    public void orderConfrim(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("请确认收到商品是否无误\n确认收货后,将无法发起售后申请", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id)
                            , new HttpSubscriber<PackResponse>() {
                                @Override
                                public void onNext(PackResponse response) {
                                    // A number_result of "1" opens the success screen with type
                                    // "2" and this trade id. The trade is reloaded after any
                                    // non-error response, including a failure.
                                    if (response.number_result_response != null &&
                                            response.number_result_response.number_result != null) {
                                        switch (response.number_result_response.number_result) {
                                            default:
                                                break;
                                            case "1":
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "2");
                                                bundle.putString("trade_id", info.id);
                                                JumperUtils.JumpTo(LeaseOrderDetailActivity1.this, SuccessfulDealActivity.class, bundle);
                                                break;
                                        }
                                    }
                                    loadData(false);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // A failed confirm shows the error state with a retry that
                                    // reloads the whole trade.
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
    public void onEventMainThread(boolean isLoadMore) {
        loadData(false);
    }

    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean isLoadMore) {
        loadData(false);
    }

    //删除订单
    public void orderDelete(final OrderInfo orderInfo) {
        // A number_result of "1" finishes the screen. Any other result, or a missing response
        // block, shows the delete-failed toast.
        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id)
                            , new HttpSubscriber<OrderResponse>() {
                                @Override
                                public void onNext(OrderResponse response) {
                                    if (response.number_result_response != null) {
                                        if (response.number_result_response.number_result.equals("1"))
                                            finish();
                                        else ToastUtils.toastShort("删除失败,稍后再试");
                                    } else ToastUtils.toastShort("删除失败,稍后再试");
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

    //提醒发货
    public void remindTheDelivery(OrderInfo mOrderInfo) {
        // Only shows a notice; no reminder request is sent and the order argument is not read.
        userDialog.showOrderDialog("我们已帮您提醒发货，\n请再耐心等待一会", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing keeps it from outliving the destroyed
        // activity's window.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the location pick started from the IN_LEASE branch is handled. Result 2001 with a
        // PoiItem that has coordinates starts lease payment and closes this screen; any other
        // result is ignored.
        switch (requestCode) {
            case 2000:
                if (resultCode == 2001) {
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    if (mPoiItem != null && mPoiItem.getLatLonPoint() != null) {
                        goLeasePay(mPoiItem);
                        finish();
                    }
                }
                break;
        }
    }

    /**
     * 租赁支付
     */
    private void goLeasePay(PoiItem mPoiItem) {
        // intent_type 3 marks lease payment, whereas checkJumpPay sends 2. The lease id, seller,
        // image, name and rent all come from the last update_lease_status event and are null if
        // none arrived.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 3);
        bundle.putString("leaseid", mCloseTradeId);
        bundle.putString("seller_id", mSellerId);
        bundle.putString("goodImg", mGoodUrl);
        if (mPoiItem != null) {
            // Coordinates are sent as "longitude,latitude", so a point at longitude 120.1 and
            // latitude 30.2 becomes "120.1,30.2".
            bundle.putString("coordinate", mPoiItem.getLatLonPoint().getLongitude() + ","
                    + mPoiItem.getLatLonPoint().getLatitude());
            bundle.putString("address_name", mPoiItem.toString());
        }
        bundle.putString("good_name", mGoodName);
        bundle.putString("sold_money", mSoldMoney);
        JumperUtils.JumpTo(this, LeasePayActivity.class, bundle);
    }

    /*******
     * 重新判断跳转到哪里
     *******/

    private void checkJumpPay() {
        // Re-fetches the item before paying. Payment proceeds when the off-shelf time has not
        // passed and the item is not deleted, or when item_state is anything but "2". A null
        // off_shelf_time counts as not yet passed.
        if (info.orders != null
                && info.orders.order != null && info.orders.order.get(0) != null && !TextUtils.isEmpty(info.orders.order.get(0).item_id))

            subscribe(StringRequest.getInstance().getGoodDetail(info.orders.order.get(0).item_id, "", "", "true"), new HttpSubscriber<GoodDetailResponse>(this) {
                @Override
                public void onNext(GoodDetailResponse response) {
                    if (response.get_item_response != null && response.get_item_response.item != null) {
                        try {
                            GoodInfo item = response.get_item_response.item;
                                // An off_shelf_time that does not match this pattern throws and is
                                // caught below, so the user gets neither a toast nor the payment
                                // screen.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                Date date = item.off_shelf_time != null ? sdf.parse(item.off_shelf_time) : null;
                                // Long.MAX_VALUE makes currentTime minus off_shelf_time negative,
                                // so a missing time always passes the time check.
                                long off_shelf_time = date != null ? date.getTime() : Long.MAX_VALUE;
                                long currentTime = System.currentTimeMillis();
                                if ((currentTime - off_shelf_time <= 0 && !TextUtils.equals(item.is_delete, "true")) || !TextUtils.equals(item.item_state, "2")) {

                                    // Payment is made for this trade alone, sent as a one-element
                                    // list along with the shop, amount, fare and the first line's
                                    // deposit. This screen finishes after the jump.
                                    ArrayList<String> trade_ids = new ArrayList<>();
                                    trade_ids.clear();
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
                                    JumperUtils.JumpTo(LeaseOrderDetailActivity1.this, LeasePayActivity.class, bundle);
                                    finish();
                                } else {
                                    ToastUtils.toastSingle("该商品已下架");
                                }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        ToastUtils.toastSingle(R.string.network_load_error);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.toastSingle(R.string.network_load_error);
                }
            });
        else ToastUtils.toastSingle(R.string.network_load_error);
    }
}
