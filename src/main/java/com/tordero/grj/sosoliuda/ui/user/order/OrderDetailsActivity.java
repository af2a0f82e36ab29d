/*
 * Shows one order's details: initData reads "order_id" from the intent extras and calls loadData,
 * which runs requestData. When the trade arrives, it is stored in info and its goods list goes to
 * the inherited list adapter. The status icons, button labels and visibility are then set from
 * trade_status, the address, price and time fields are filled, and getGift is called for the same
 * trade. onClick chooses an action by view id and, for the cancel and main buttons, by
 * info.trade_status, so those buttons need a loaded trade. The cancel, confirm-receipt and delete
 * actions first show a userDialog and send their request only from its confirm listener. Event-bus
 * subscribers store the goods image URL and other values, and they reload the screen on "refresh"
 * and "evaluate_good".
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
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
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderGoodsItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.gift.GiftUsePayActivity;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendSrchActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity2;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.Subscriber;

/**
 * 订单详情
 */

public class OrderDetailsActivity extends RefreshListActivity<OrderGoods> {

    /**
     * These view fields are filled by the companion binder and set back to null by its unbind, so
     * they are valid only while bound.
     */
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
    @BindView(R.id.agent_order)
    TextView mAgentOrder;
    @BindView(R.id.create_time)
    TextView mCreateTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_order_id)
    TextView tvOrderId;
    /**
     * Static, so every instance shares this one value. requestData blanks it before each request
     * and sets it from the response, so it is "" until a response arrives.
     */
    public static String server_now_time;
    /**
     * Taken from the "order_id" intent extra in initData; requestData uses it for every reload.
     */
    private String mOrderId;
    /**
     * The trade from the last successful requestData response. It is null until then, and onClick,
     * the dialogs and getGift all read it.
     */
    private OrderInfo info;
    /**
     * Created once in initData and reused by every confirmation dialog. The back button and
     * onDestroy dismiss it.
     */
    private UserDialog userDialog;
    /**
     * Set from the "money" event by getMoney.
     */
    String mMoney;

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
    @BindView(R.id.tv_total_price_gift)
    TextView tv_total_price_gift;
    @BindView(R.id.tv_msg2)
    TextView tv_msg2;
    @BindView(R.id.ll_gift_msg)
    LinearLayout ll_gift_msg;
    @BindView(R.id.ll_gift)
    LinearLayout ll_gift;

    private String trade_id;
    private String thumb;
    private String item_title;
    /**
     * Copied from info before onDataSuccess runs, so the list items that initItem creates
     * afterward receive the current status.
     */
    private String trade_status;
    private String money;
    private String totalPrice;

    /**
     * Also wired by the binder's debounced listeners. It chooses the action by view id and reads
     * info without a null check, so it expects requestData to have stored a trade.
     */
    @OnClick({R.id.tv_contact_customer_service, R.id.cancel_order, R.id.buy_order, R.id.agent_order, R.id.copy_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact_customer_service:
                // The chat opens only when both the shop info and its default customer-service
                // entry are present. Otherwise a toast asks the user to retry.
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
            case R.id.copy_btn:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the displayed order id text, trimmed, rather than info.id; the two match
                // because requestData writes info.id into tvOrderId.
                cm.setText(tvOrderId.getText().toString().trim());
                ToastUtils.toastShort("复制成功");
                break;

            case R.id.cancel_order:
                // An unpaid order (WAIT_BUYER_PAY) is closed through cancelOrder. An order
                // awaiting shipment opens the refund-reason dialog. Any other status, or an empty
                // one, does nothing.
                if (!TextUtils.isEmpty(info.trade_status)) {
                    if (TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")) {//等待买家付款
                        cancelOrder(info);
                    } else if (TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")) {

                        orderRefund(info);
                    } else if (TextUtils.equals(info.trade_status, "WAIT_SELLER_SEND_GOODS")) {//待发货
                        cancelOrderWaitSellerSendGoods(info);
                    }
                }
                break;

            // The main action button, whose meaning follows the label requestData gave it. By
            // status it reminds about shipment, confirms receipt, pays, opens the rating screen or
            // deletes the order; the closed, exceptional and cancelled statuses all lead to
            // orderDelete.
            case R.id.buy_order:
                if (!TextUtils.isEmpty(info.trade_status)) {
                    if (TextUtils.equals(info.trade_status, "WAIT_SELLER_SEND_GOODS")) {//待发货
                        remindTheDelivery(info);
                    } else if (TextUtils.equals(info.trade_status, "WAIT_BUYER_CONFIRM_GOODS")) {//待收货


                        orderConfrim(info);
                    } else if (TextUtils.equals(info.trade_status, "WAIT_BUYER_PAY")) {//待付款
                        // is_download is true only when getGift stored a non-empty gift date that
                        // isDate says has not passed. The initial "" gives false, as does a date
                        // in the past.
                        boolean is_download;

                        if (getCreate_date.equals("")) {
                            is_download = false;
                        } else if (isDate(getCreate_date)) {
                            is_download = true;
                        } else {
                            is_download = false;
                        }
                        // The gift payment screen is used only for gift orders whose gift is still
                        // valid. It receives finallymoney, giftPrice, the gift id and
                        // prepaidcardnum as getGift stored them. Every other unpaid order goes to
                        // PayActivity.
                        if (isGift && is_download) {
                            GiftUsePayBean mdata = new GiftUsePayBean();
                            mdata.setName(info.shop_name);
                            mdata.setPic(ivGoodURL);
                            mdata.setPrice(finallymoney);
                            mdata.setGiftPrice(giftPrice);
                            mdata.setTradeid(info.id);
                            mdata.setGiftId(giftID);
                            mdata.setPrepaidcardnum(prepaidcardnum);
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("GiftUsePayBean", mdata);
                            JumperUtils.JumpTo(this, GiftUsePayActivity.class, bundle);
                        } else {

                            // PayActivity's "trade_id" key takes a string list; here it holds only
                            // this trade's id. ivGoodURL comes from the "ivGood" event and may
                            // still be null if no event arrived.
                            ArrayList<String> trade_ids = new ArrayList<>();
                            trade_ids.clear();
                            trade_ids.add(info.id);

                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("trade_id", trade_ids);
                            bundle.putString("goodImg", ivGoodURL);
                            bundle.putString("shopName", info.shop_name);
                            bundle.putString("money", info.money);

                            JumperUtils.JumpTo(this, PayActivity.class, bundle);
                        }


                    } else if (TextUtils.equals(info.trade_status, "TRADE_FINISHED")) {//交易完成
                        // buyer_rating is a string. "false" opens the rating screen for this
                        // trade, and "true" offers deletion. A null or any other value does
                        // nothing.
                        if (info.buyer_rating != null) {
                            switch (info.buyer_rating) {
                                case "false":
//                            待评价
                                    Bundle bundle0 = new Bundle();
                                    bundle0.putString("trade_id", info.id);
                                    JumperUtils.JumpTo(this, EvaluateGoodsActivity.class, bundle0);
                                    break;
                                case "true":
//                            删除
                                    orderDelete(info);
                                    break;
                            }
                        }

                    } else if (TextUtils.equals(info.trade_status, "TRADE_CLOSED_BY_SELF") || TextUtils.equals(info.trade_status, "TRADE_CLOSED_BY_AUTO")
                            || TextUtils.equals(info.trade_status, "TRADE_CLOSED") || TextUtils.equals(info.trade_status, "EXCEPTIONAL")
                            || TextUtils.equals(info.trade_status, "CANCELLED")) {
//                    交易关闭
                        orderDelete(info);
                    }
                }
                break;
            case R.id.agent_order:


                // Sends the order to the friend-share screen for agent payment. It passes the
                // price, the order id, a fixed "AtyClazz" value and the agent-pay search marker.
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 11);
                bundle.putString("order_price", info.money);
                ArrayList<String> goodsName = new ArrayList<>();
                // Collects the item titles of all goods, in list order.
                for (OrderGoods good : info.orders.order) {
                    goodsName.add(good.item_title);
                }
                bundle.putStringArrayList("goodsName", goodsName);
                bundle.putString("order_id", info.id);
                bundle.putInt("SEARCH_FRIEND_FROM", ShareFriendSrchActivity.SEARCH_FRIEND_FROM_AGENT_PAY);
                JumperUtils.JumpTo(this, ShareFriendsActivity2.class, bundle);
                break;
            default:
                break;
        }
    }

    /**
     * Only a non-null event updates these fields; a null event leaves the earlier values in place.
     */
    @Subscriber(tag = "tradeInfo")
    public void getTradeInfo(OrderGoods orderGoods) {
        if (orderGoods != null) {
            trade_id = orderGoods.id;
            thumb = orderGoods.thumb;
            item_title = orderGoods.item_title;
            money = orderGoods.money;
        }
    }

    String ivGoodURL;

    @Subscriber(tag = "ivGood")
    public void getOrderImg(String imgURL) {
        // Used as the goods image by both payment paths in onClick.
        ivGoodURL = imgURL;
    }

    //接收订单金额
    @Subscriber(tag = "money")
    public void getMoney(String money) {
        // Holds the amount carried by the "money" event.
        mMoney = money;
    }

    @Override
    protected void initData() {
        // The cast requires the layout's list view to be a NoScrollRecyclerView.
        NoScrollRecyclerView recyclerView = (NoScrollRecyclerView) mRecyclerView;
        recyclerView.setNoTouchEvent(true, true);
        // getExtras() must be non-null and carry "order_id", or the later requests have no id to
        // send.
        mOrderId = getIntent().getExtras().getString("order_id");
        mActionBar.addLeftTextView(R.string.my_order_details, R.drawable.back);
        // Back dismisses any open dialog before finishing, so no dialog window outlives the
        // activity.
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                finish();
            }
        });
        // Built before loadData, so the dialog exists by the time data arrives and buttons become
        // usable.
        userDialog = new UserDialog(OrderDetailsActivity.this);


        loadData(false);
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_details_layout;
    }


    @Override
    protected AdapterItem<OrderGoods> initItem(Integer integer) {
        // Each item reads trade_status at the moment it is created; items created before
        // requestData sets it receive null.
        return new OrderGoodsItem(OrderDetailsActivity.this, trade_status);
    }

    /**
     * Gift state set only by getGift. The defaults (false and "") mean the order is treated as a
     * normal order and is_download in onClick is false.
     */
    private boolean isGift = false;
    private String getCreate_date = "";
    private String giftID = "";
    private String prepaidcardnum = "";
    private String finallymoney = "";

    private String actuallypaidmoney = "";

    private String giftPrice;

    /**
     * Asks the server for gift data on this trade. The order counts as a gift only when the
     * response, its steps and its gift are all present and gift_money is non-zero. In that case
     * the agent-pay button is hidden, the gift fields are stored, the order price is replaced and
     * the gift rows are shown. In every other case only the gift message row is hidden.
     */
    private void getGift(String id) {
        subscribe(StringRequest.getInstance().gifttrade(id), new HttpSubscriber<GiftOrderBean>() {
            @Override
            public void onNext(GiftOrderBean obj) {
                boolean isError = true;
                if (obj != null) {
                    if (obj.getGet_order_steps() != null) {
                        if (obj.getGet_order_steps().getGift() != null) {
                            // An exact comparison with 0.0, so any non-zero amount, including a
                            // negative one, counts as a gift.
                            if (obj.getGet_order_steps().getGift().getGift_money() != 0.0) {
                                isError = false;
                            } else {
                                isError = true;
                            }
                        } else {
                            isError = true;
                        }
                    } else {

                        isError = true;
                    }
                }
                if (!isError) {

                    isGift = true;
                    mAgentOrder.setVisibility(View.GONE);
                    giftID = obj.getGet_order_steps().getGift().getId() + "";
                    prepaidcardnum = obj.getGet_order_steps().getPrepaidcardnum();
                    finallymoney = obj.getGet_order_steps().getFinallymoney();
                    giftPrice = StringUtils.getMOneyKeepTwo(obj.getGet_order_steps().getGift().getGift_money() + "");
                    // requestData has already set mOrderPrice. This response arrives after it, so
                    // for gift orders this price replaces the one shown, and only when info.money
                    // is non-empty.
                    mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" + StringUtils.getMOneyKeepTwo(finallymoney));
                    // The expiry message appears only while the order awaits payment; for other
                    // statuses the message row is hidden but the deduction row below still shows.
                    if (info.trade_status.equals("WAIT_BUYER_PAY")) {
                        ll_gift_msg.setVisibility(View.VISIBLE);
                        getCreate_date = obj.getGet_order_steps().getGift().getCreate_date();
                        // isDate returning true means now is not after the gift date, so the gift
                        // is still valid. The message says when it expires and the deduction text
                        // is black. Otherwise the message says the gift has expired and the text
                        // turns grey.
                        if (isDate(getCreate_date)) {
                            tv_msg2.setText("礼包将于" + obj.getGet_order_steps().getGift().getCreate_date() + "失效，请在此之前支付余款");
                            tv_total_price_gift.setTextColor(Color.parseColor("#000000"));
                        } else {
                            tv_msg2.setText("礼包已于" + obj.getGet_order_steps().getGift().getCreate_date() + "失效，此礼包不可用");
                            tv_total_price_gift.setTextColor(Color.parseColor("#a3a3a3"));
                        }
                    } else {
                        ll_gift_msg.setVisibility(View.GONE);
                    }
                    ll_gift.setVisibility(View.VISIBLE);
                    actuallypaidmoney = obj.getGet_order_steps().getActuallypaidmoney();
                    // The deduction line shows actuallypaidmoney with two decimals and a minus
                    // sign, in the colour chosen above.
                    tv_total_price_gift.setText("-¥" + StringUtils.getMOneyKeepTwo(obj.getGet_order_steps().getActuallypaidmoney()));

                } else {
                    ll_gift_msg.setVisibility(View.GONE);

                }
            }
        });

    }

    @Override
    public void loadData(boolean isLoadingMore) {
        // The parent first resets its list state, and then requestData fetches the trade again.
        // Every reload in this class goes through here.
        super.loadData(isLoadingMore);
        requestData();
    }

    /**
     * 请求数据
     */
    public void requestData() {
        // Paired with setLoading(0) when a trade arrives and setLoading(2) on error.
        setLoading(1);
        server_now_time = "";
        subscribe(StringRequest.getInstance().getOrderDetailsById(mOrderId), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(OrderResponse response) {
                // A null trade shows the empty state (order icon and not-found message) and leaves
                // info and every field unchanged.
                if (response.get_trade_response.trade != null) {
                    setLoading(0);
                    info = response.get_trade_response.trade;
                    server_now_time = response.server_now_time;
                    // Goods are handed to the list only when there is at least one. trade_status
                    // is updated in the same branch so that initItem sees it.
                    if (info.orders != null && info.orders.order.size() > 0) {

                        trade_status = info.trade_status;
                        onDataSuccess(info.orders.order);
                    }
                    if (info.trade_status != null) {
                        // Agent pay is hidden first and shown again only for WAIT_BUYER_PAY;
                        // getGift may later hide it again for a gift order.
                        mAgentOrder.setVisibility(View.GONE);
                        switch (info.trade_status) {
                            case "WAIT_BUYER_PAY"://待付款
                                mStatusImg.setImageResource(R.drawable.dd_icon_pending_payment);//icon
                                mStatusTextImg.setImageResource(R.drawable.dfk);
                                mWlInfo.setText("目前没有物流信息");
                                mBuyOrder.setSelected(true);
                                mAgentOrder.setVisibility(View.VISIBLE);
                                break;

                            case "WAIT_SELLER_SEND_GOODS"://待发货

                                // Each good is checked in order. The first one whose refund status
                                // is WAIT_SELLER_AGREE, SUCCESS or CLOSED hides both buttons and
                                // breaks out of the loop, while NORMAL does not break. For goods
                                // [NORMAL, WAIT_SELLER_AGREE], the first shows cancel and the
                                // shipment reminder, then the second hides both and shows the
                                // refund notice.
                                for (int i = 0; i < info.orders.order.size(); i++) {
                                    String refund_status = info.orders.order.get(i).refund_status;

                                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {
//                                    等待商家同意退款
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setVisibility(View.GONE);
                                        tv_remind_cancel_orrder.setVisibility(View.VISIBLE);
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);//icon
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                        break;
                                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "SUCCESS")) {
//                                    退款成功
                                        tv_remind_cancel_orrder.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setVisibility(View.GONE);
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);//icon
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                        break;
                                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "CLOSED")) {
//                                    退款关闭
                                        tv_remind_cancel_orrder.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setVisibility(View.GONE);
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);//icon
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                        break;
                                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
//                                    取消订单 或称作待发货
                                        tv_remind_cancel_orrder.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.VISIBLE);
                                        mCancelOrder.setSelected(false);
                                        mBuyOrder.setSelected(true);
                                        mBuyOrder.setText("提醒发货");
                                        mStatusImg.setImageResource(R.drawable.dd_icon_dfh);//icon
                                        mStatusTextImg.setImageResource(R.drawable.dfh);
                                        mWlInfo.setText("目前没有物流信息");
                                    }

                                }
                                break;
                            case "WAIT_BUYER_CONFIRM_GOODS"://待收货
                                mStatusImg.setImageResource(R.drawable.dd_icon_dsh);//icon
                                mStatusTextImg.setImageResource(R.drawable.dsh);
                                // The carrier name comes first, then the waybill label with the
                                // tracking number in brackets. Missing parts become empty, so with
                                // neither present only the label and brackets remain.
                                mWlInfo.setText((TextUtils.isEmpty(info.delivery_name) ? "" : info.delivery_name) + "(运单号：" + (TextUtils.isEmpty(info.tracking_number) ? "" : info.tracking_number) + ")");
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setSelected(true);
                                mBuyOrder.setText("确认收货");
                                break;
                            case "TRADE_FINISHED"://交易完成
                                // The labels here match the actions in onClick: "false" shows the
                                // rating label and "true" shows the delete label.
                                if (info.buyer_rating != null) {

                                    switch (info.buyer_rating) {
                                        case "false":
//                            待评价
                                            mStatusImg.setImageResource(R.drawable.icon_has_not_evaluation);//icon
                                            mStatusTextImg.setImageResource(R.drawable.icon_not_evaluation);
                                            mWlInfo.setText((TextUtils.isEmpty(info.delivery_name) ? "" : info.delivery_name) + "(运单号：" + (TextUtils.isEmpty(info.tracking_number) ? "" : info.tracking_number) + ")");
                                            mCancelOrder.setVisibility(View.GONE);
                                            mBuyOrder.setSelected(true);
                                            mBuyOrder.setText("评价");
                                            break;
                                        case "true":
//                            删除
                                            mStatusImg.setImageResource(R.drawable.dd_icon_ywc);//icon
                                            mStatusTextImg.setImageResource(R.drawable.ywc);
                                            mWlInfo.setText((TextUtils.isEmpty(info.delivery_name) ? "" : info.delivery_name) + "(运单号：" + (TextUtils.isEmpty(info.tracking_number) ? "" : info.tracking_number) + ")");
                                            mCancelOrder.setVisibility(View.GONE);
                                            mBuyOrder.setSelected(true);
                                            mBuyOrder.setText("删除订单");
                                            break;
                                    }
                                }

                                break;
                            case "TRADE_CLOSED"://交易关闭
                                // Any non-empty refund status gives the closed icons and the
                                // delete label. NORMAL keeps looping and other values break; goods
                                // with an empty status change nothing.
                                for (int i = 0; i < info.orders.order.size(); i++) {
                                    String refund_status = info.orders.order.get(i).refund_status;

                                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
//                                    取消订单
                                        mStatusImg.setImageResource(R.drawable.icon_close);//icon
                                        mStatusTextImg.setImageResource(R.drawable.gb);
                                        mWlInfo.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setText("删除订单");
                                    } else if (!TextUtils.isEmpty(refund_status) && !TextUtils.equals(refund_status, "NORMAL")) {
                                        mStatusImg.setImageResource(R.drawable.icon_close);//icon
                                        mStatusTextImg.setImageResource(R.drawable.gb);
                                        mWlInfo.setVisibility(View.GONE);
                                        mCancelOrder.setVisibility(View.GONE);
                                        mBuyOrder.setText("删除订单");
                                        break;
                                    }
                                }
                                break;

                            case "EXCEPTIONAL"://异常订单
                                // Exceptional and cancelled orders hide the status images and
                                // logistics text altogether rather than showing an icon.
                                mStatusImg.setVisibility(View.GONE);//icon
                                mStatusTextImg.setVisibility(View.GONE);
                                mWlInfo.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setSelected(true);
                                mBuyOrder.setText("删除订单");
                                break;

                            case "CANCELLED"://已经取消的订单
                                mStatusImg.setVisibility(View.GONE);//icon
                                mStatusTextImg.setVisibility(View.GONE);
                                mWlInfo.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setSelected(true);
                                mBuyOrder.setText("删除订单");
                                break;
                            case "TRADE_CLOSED_BY_SELF":
                            case "TRADE_CLOSED_BY_AUTO":
                                mStatusImg.setImageResource(R.drawable.icon_close);//icon
                                mStatusTextImg.setImageResource(R.drawable.gb);
                                mWlInfo.setVisibility(View.GONE);
                                mCancelOrder.setVisibility(View.GONE);
                                mBuyOrder.setSelected(true);
                                mBuyOrder.setText("删除订单");
                                break;
                        }
                    }

                    // Uses the shop picture when there is one and the local default shop image
                    // otherwise.
                    if (info.shop_basic_info != null && info.shop_basic_info.picture != null) {
                        FrescoUtils.loadImage(info.shop_basic_info.picture, mStoreImg);
                    } else {
                        FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
                    }

                    mCreateTime.setText(TextUtils.isEmpty(info.create_time) ? "--" : info.create_time);
                    // Every "null" substring is removed from the address, so "A Street null"
                    // becomes "A Street ".
                    mUseAddress.setText(TextUtils.isEmpty(info.address) ? "" : info.address.replace("null", ""));
                    mUsePhone.setText(TextUtils.isEmpty(info.mobile) ? "" : info.mobile);
                    mUserName.setText(TextUtils.isEmpty(info.real_name) ? "" : info.real_name);
                    mStoreName.setText(TextUtils.isEmpty(info.shop_name) ? "" : info.shop_name);
                    tv_msg.setText(TextUtils.isEmpty(info.remark) ? "" : info.remark);
                    // The coupon row shows only when cash_coupon is non-empty and not exactly "0".
                    // Because this is a string test, "0.00" still shows the row, as -¥0.00.
                    if (!TextUtils.isEmpty(info.cash_coupon) && !TextUtils.equals(info.cash_coupon, "0")) {
                        if (!TextUtils.isEmpty(info.cash_coupon) && !TextUtils.equals(info.cash_coupon, "0")) {
                            ll_coupon.setVisibility(View.VISIBLE);
                            line_coupon.setVisibility(View.VISIBLE);
                            tv_coupon.setText("-¥" + DateUtil.getObjToString(Float.parseFloat(info.cash_coupon), "0.00"));
                        }

                    } else {
                        ll_coupon.setVisibility(View.GONE);
                        line_coupon.setVisibility(View.GONE);
                    }
                    //                  固定按积分抵扣价格
                    float soosoa = Float.parseFloat(TextUtils.isEmpty(info.integral_deduction_price) ? "0" : info.integral_deduction_price);
                    mSoosoaPrice.setText(soosoa <= 0 ? "-¥0.00" : "-¥" + DateUtil.getObjToString(soosoa, "0.00"));
//                    固定按积分抵扣价格 =0 隐藏该布局
                    if (!TextUtils.isEmpty(info.integral_deduction_price) && !TextUtils.equals(info.integral_deduction_price, "0")) {
                        ll_soosoa_price.setVisibility(View.VISIBLE);
                        line_soosoa_price.setVisibility(View.VISIBLE);
                    } else {
                        ll_soosoa_price.setVisibility(View.GONE);
                        line_soosoa_price.setVisibility(View.GONE);
                    }
                    // Float.parseFloat throws NumberFormatException for a non-numeric coupon, fare
                    // or money value, and that exception is raised inside onNext.
                    mCoupon.setText(TextUtils.isEmpty(info.cash_coupon) ? "" : "-¥" + DateUtil.getObjToString(Float.parseFloat(info.cash_coupon), "0.00"));
                    mFreightPrice.setText(TextUtils.isEmpty(info.fare) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.fare), "0.00"));
                    mFpTilte.setText(TextUtils.isEmpty(info.invoice_title) ? "" : info.invoice_title);
                    // pay_time is shown in mEndTime and end_time in mCjTime; both show "--" when
                    // the value is empty.
                    mEndTime.setText(TextUtils.isEmpty(info.pay_time) ? "--" : info.pay_time);
                    mCjTime.setText(TextUtils.isEmpty(info.end_time) ? "--" : info.end_time);
                    tvOrderId.setText(TextUtils.isEmpty(info.id) ? "" : info.id);
                    mOrderPrice.setText(TextUtils.isEmpty(info.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(info.money), "0.00"));
                    // The total is total_funds minus fare, floored at 0. For total_funds "25.5"
                    // and fare "5" that gives 20.5; for 3 and 5 it gives -2, which becomes 0.
                    float total_funds = 0;
                    float fare = 0;
                    if (!TextUtils.isEmpty(info.total_funds)) {
                        total_funds = Float.parseFloat(info.total_funds);
                    }
                    if (!TextUtils.isEmpty(info.fare)) {
                        fare = Float.parseFloat(info.fare);
                    }
                    float allPrice = total_funds - fare;
                    allPrice = allPrice <= 0 ? 0 : allPrice;
                    tvTotalPrice.setText("¥" + DateUtil.getObjToString(allPrice, "0.00"));
                    // Called last, because getGift reads info.trade_status and info.money and must
                    // overwrite mOrderPrice after the line above has set it.
                    getGift("" + info.id);

                } else {
                    loadingFv.setNoIcon(R.drawable.dd_icon_order);
                    loadingFv.setNoInfo("未找到相关订单哦~");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Shows the base class's error state after the subscriber's default error
                // handling.
                setLoading(2);
            }
        });
    }

    //取消订单等待买家付款
    public void cancelOrder(final OrderInfo orderInfo) {
        // Closes an unpaid order. The request is sent only from the dialog's confirm button, with
        // "1" as the second argument. A "true" result finishes the screen; anything else shows a
        // failure toast.
        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    // The request sits inside the isShowing check, so a confirm click while the
                    // dialog is not showing sends nothing.
                    subscribe(ObjectRequest.getInstance().orderCloseById(orderInfo.id, "1"), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse response) {
                            if (response.bool_result_response != null) {
                                if (response.bool_result_response.bool_result.equals("true")) {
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

    //取消订单待发货
    private String refundReason;

    /**
     * The reasons offered in the cancel dialog. The item listener indexes into this list by the
     * clicked view's tag.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();

    /**
     * Clearing the list and refundReason first means a selection from an earlier dialog never
     * carries over. The same six reasons are rebuilt on every call.
     */
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {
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
                // Confirming without a selection only shows a toast asking for a reason, and the
                // dialog stays open.
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtils.toastShort("请先选择取消订单原因");
                } else {
                    if (userDialog != null && userDialog.isShowing()) {
                        userDialog.dismiss();
                    }

                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
//                             遍历 退款结果 如果有一笔退款订单申请失败,则退款失败(toast提醒取消订单失败)
                            if (orderResponse.create_trade_refund_response != null
                                    && orderResponse.create_trade_refund_response.create_refund_results != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {
                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                // The failure toast is shown at most once, for the first result
                                // whose refund_id parses to 0 or less; empty ids are skipped. The
                                // screen reloads whether or not a refund failed.
                                for (int i = 0; i < refundResult.size(); i++) {
                                    String refund_id = refundResult.get(i).refund_id;
                                    if (!TextUtils.isEmpty(refund_id) && Integer.parseInt(refund_id) <= 0) {
                                        ToastUtils.toastShort("取消订单失败");
                                        break;
                                    }
                                }
//                                 刷新当前界面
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
            public void onClick(View v) {

                // The tag holds the row position as text. All rows are deselected, then the
                // clicked one is selected, the dialog's adapter is refreshed and that reason's
                // text is stored for the confirm button.
                String position = v.getTag().toString();
                if (position != null) {
                    for (RefundReasonItemBean item : list) {
                        item.setSelected(false);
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

    //确认收货
    public void orderConfrim(final OrderInfo orderInfo) {
        // After confirmation it asks the server to mark the goods received. A result of "1" opens
        // the success screen with type "2" and the trade id, and the screen reloads after every
        // response.
        userDialog.showOrderDialog("请确认收到商品是否无误\n确认收货后,将无法发起售后申请", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id), new HttpSubscriber<PackResponse>() {
                        @Override
                        public void onNext(PackResponse packResponse) {
                            if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                                switch (packResponse.number_result_response.number_result) {
                                    case "1"://表示成功确认收货
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "2");
                                        bundle.putString("trade_id", info.id);
                                        JumperUtils.JumpTo(OrderDetailsActivity.this, SuccessfulDealActivity.class, bundle);
                                        break;
                                }
                            }
                            loadData(false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // On error this shows the error state with a retry that calls
                            // loadData.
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

    //收到刷新事件后刷新
    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean b) {
        // The boolean payload is ignored; any "refresh" event reloads the order.
        loadData(false);
    }

    //    评价商品后刷新
    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean b) {
        // Reloads after a rating, so the main button changes from rating to delete.
        loadData(false);
    }

    //订单删除交易关闭
    public void orderDelete(final OrderInfo orderInfo) {
        // Deletes the order after confirmation. A number_result of "1" finishes the screen, and
        // any other result shows a failure toast.
        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                            setLoading(2);
                        }
                    });
                }
            }
        });
    }

    public void remindTheDelivery(OrderInfo mOrderInfo) {
        // Only shows an acknowledgement dialog; closing it is the whole action, and no request is
        // sent.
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
        // Dismisses any open dialog so that no dialog window stays attached to the destroyed
        // activity.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    /**
     * Returns true unless the given date is strictly earlier than now. A date that cannot be
     * parsed also gives true, so it is treated as not yet expired.
     */
    private boolean isDate(String getCreate_date) {
        boolean b = true;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now_date = DateUtil.getCurrentDate();
        // Slashes are turned into dashes so that a value written as yyyy/MM/dd HH:mm:ss matches
        // the dash pattern.
        if (getCreate_date.indexOf("/") != -1) {
            getCreate_date = getCreate_date.replaceAll("/", "-");
        }

        Date futureDate = null;
        try {
            futureDate = formatter.parse(getCreate_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        Date currentDate = null;
        try {
            // The current date string from DateUtil must match the same yyyy-MM-dd HH:mm:ss
            // pattern for this comparison to work.
            currentDate = formatter.parse(now_date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (futureDate != null && currentDate.after(futureDate)) {
            b = false;
        }
        return b;
    }
}
