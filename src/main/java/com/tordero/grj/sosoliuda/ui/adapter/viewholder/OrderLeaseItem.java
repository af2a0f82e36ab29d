/*
 * Presents one order row in a list and turns taps on it into navigation, chat or bus events.
 * handleData fills the row from an OrderInfo in one of two modes: a lease record when leaseInfo is
 * present, or otherwise a trade with its goods lines. In both modes it maps a status code to a
 * label and decides which action buttons show. It stores the order and its trade id in fields that
 * onClick reads later, so a tap acts on the data from the most recent handleData call. The
 * isSublet flag, fixed at construction, switches texts, chat partners and actions to the seller's
 * side, and paying goes through checkJumpPay, which first asks the server whether the item can
 * still be bought.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.shift.GoodsGobackActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeaseOrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeasePayActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeaseSendActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.simple.eventbus.EventBus;

public class OrderLeaseItem extends SimpleItem<OrderInfo> {

    @BindView(R.id.store_img)
    SimpleDraweeView mStoreImg;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.goods_status)
    TextView mGoodsStatus;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.buy_order)
    TextView mBuyOrder;
    @BindView(R.id.goods_img)
    SimpleDraweeView goodsImg;
    @BindView(R.id.goods_name)
    TextView goodsName;
    @BindView(R.id.goods_color)
    TextView goodsColor;
    @BindView(R.id.goods_price)
    TextView goodsPrice;
    @BindView(R.id.goods_number)
    TextView goodsNumber;
    @BindView(R.id.tv_contact)
    TextView tv_contact;

    /**
     * Set before use: the activity by the constructor and the order by handleData. onClick and
     * checkJumpPay read mOrderInfo without a null check, so they rely on handleData having run
     * first.
     */
    Activity mActivity = null;
    OrderInfo mOrderInfo = null;

    private int goodsCount = 0;
    private String trade_id;
    /**
     * Selects the seller-side behaviour; it can only become true through the two-argument
     * constructor and never changes afterwards.
     */
    private boolean isSublet = false;

    public OrderLeaseItem(Activity activity) {
        mActivity = activity;
        // Every instance registers itself on the default bus as soon as it is built.
        EventBus.getDefault().register(this);
    }

    public OrderLeaseItem(Activity activity, boolean isSublet) {
        mActivity = activity;
        this.isSublet = isSublet;
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutResId() {
        // The layout must contain every id that the generated binder looks up, or binding fails.
        return R.layout.item_order_lease_list_layout;
    }


    /**
     * Fills the row from `orderInfo`. Button visibility is only set in the branches below, so a
     * status that sets nothing keeps whatever the previous call on this item left. `trade_id` is
     * taken from the lease record or from the trade, and the row click and the sublet
     * order number both depend on it.
     */
    @Override
    public void handleData(OrderInfo orderInfo, int position) {
        mOrderInfo = orderInfo;
        // A lease record takes precedence: when leaseInfo is set, the trade fields of the same
        // order are not read at all for display.
        if (orderInfo.leaseInfo != null) {
            trade_id = orderInfo.leaseInfo.trade_id;
            // lessor_profile is dereferenced without a check, so lease records must carry it. A
            // missing icon falls back to the bundled default shop picture.
            if (orderInfo.leaseInfo.lessor_profile.icon != null) {
                FrescoUtils.loadImage(orderInfo.leaseInfo.lessor_profile.icon, mStoreImg);
            } else {
                FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
            }
            mStoreName.setText(TextUtils.isEmpty(orderInfo.leaseInfo.lessor_profile.name) ? ""
                    : orderInfo.leaseInfo.lessor_profile.name);
            // Shows the text before the first space of create_time, so a date-then-time value
            // shows only the date. A non-empty value must contain a space, because indexOf
            // returning -1 would make substring throw.
            mOrderTime.setText(TextUtils.isEmpty(orderInfo.leaseInfo.create_time) ? "" : orderInfo.leaseInfo.create_time.substring(0,
                    orderInfo.leaseInfo.create_time.indexOf(" ")));
            if (!TextUtils.isEmpty(orderInfo.leaseInfo.item_image)) {
                FrescoUtils.loadImage(orderInfo.leaseInfo.item_image, goodsImg);
            } else {
                // The picture is cleared explicitly so that an item filled earlier does not keep
                // its old goods image.
                goodsImg.setImageURI((Uri) null);
            }
            goodsName.setText(TextUtils.isEmpty(orderInfo.leaseInfo.item_title) ? "" : orderInfo.leaseInfo.item_title);
            // rent must be numeric, because Float.parseFloat throws on any other text; the amount
            // is formatted with the 0.00 pattern and given a per-day suffix.
            goodsPrice.setText(TextUtils.isEmpty(orderInfo.leaseInfo.rent) ? "" : "¥" +
                    DateUtil.getObjToString(Float.parseFloat(orderInfo.leaseInfo.rent), "0.00")+"/天");
            // Colors all but the last two characters, which means everything before the /天 suffix.
            // For example, if the formatted amount is 12.50, the text ¥12.50/天 has length 8, and
            // the styled range from 0 to 6 covers ¥12.50.
            StringUtils.setTextContentStyle(mActivity, goodsPrice, goodsPrice.getText().toString(), R.color.cfd621e, 0,
                    goodsPrice.getText().toString().length() - 2);
            // An empty quantity clears the field instead of showing a bare x.
            goodsNumber.setText(TextUtils.isEmpty(orderInfo.leaseInfo.quantity) ? "" : "x " + orderInfo.leaseInfo.quantity);
            if (orderInfo.leaseInfo.sku_names != null && orderInfo.leaseInfo.sku_names.sku_name != null &&
                    orderInfo.leaseInfo.sku_names.sku_name.size() > 0) {
                String sku = "";
                for (LeaseInfoResponse.SkuName skuNameBean : orderInfo.leaseInfo.sku_names.sku_name) {
                    // Each pair adds name：value；, and the substring that follows drops only the
                    // final separator. For pairs a/1 and b/2 the text is a：1；b：2.
                    sku = sku + skuNameBean.sku_name + "：" + skuNameBean.sku_value + "；";
                }
                goodsColor.setText(sku.substring(0, sku.length() - 1));
            } else {
                goodsColor.setText("");
            }
            if (!TextUtils.isEmpty(orderInfo.leaseInfo.status)) {
                String orderStatus = "";
                // Lease rows never offer cancel, so that button is hidden before the switch. An
                // unknown status leaves the label empty and the buy button as it was.
                mCancelOrder.setVisibility(View.GONE);
                switch (orderInfo.leaseInfo.status) {
                    case "IN_LEASE":
                        orderStatus = "租赁中";
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setText("结束租赁");
                        break;
                    case "WAITING_LEASE":
                        orderStatus = "等待转租";
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setText("回仓");
                        break;
                    case "WAITING_BACK":
                        orderStatus = "等待回仓";
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setText("回仓");
                        break;
                    case "BACK":
                        orderStatus = "回仓中";
                        mBuyOrder.setVisibility(View.GONE);
                        break;
                    case "BACK_END":
                        orderStatus = "回仓完成";
                        mBuyOrder.setVisibility(View.GONE);
                        break;
                    case "DONE":
                        orderStatus = "转租中";
                        mBuyOrder.setVisibility(View.GONE);
                        break;
                    default:

                        break;
                }

                // The label is written only when the status is non-empty; an empty status leaves
                // the previous label in place.
                mGoodsStatus.setText(orderStatus);
            }
        } else {
            // Stores the row's list position on the order object itself, and onClick later posts
            // that same object on the bus.
            orderInfo.position = position;
            mOrderTime.setText(TextUtils.isEmpty(orderInfo.create_time) ? "" : orderInfo.create_time.substring(0,
                    orderInfo.create_time.indexOf(" ")));
            // Only the first goods line is displayed, and `get(0)` requires the list to be
            // non-empty.
            trade_id = orderInfo.id;
            // When there are no goods lines, the goods fields are left untouched and keep whatever
            // an earlier call showed.
            if (orderInfo.orders != null && orderInfo.orders.order != null && orderInfo.orders.order.get(0) != null) {
                OrderGoods orderGoods = orderInfo.orders.order.get(0);
                if (!TextUtils.isEmpty(orderGoods.thumb)) {
                    FrescoUtils.loadImage(orderGoods.thumb, goodsImg);
                } else {
                    goodsImg.setImageURI((Uri) null);
                }
                goodsName.setText(TextUtils.isEmpty(orderGoods.item_title) ? "" : orderGoods.item_title);
                goodsPrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" +
                        DateUtil.getObjToString(Float.parseFloat(orderGoods.price), "0.00")+"/天");
                StringUtils.setTextContentStyle(mActivity, goodsPrice, goodsPrice.getText().toString(), R.color.cfd621e, 0,
                        goodsPrice.getText().toString().length() - 2);
                goodsNumber.setText(TextUtils.isEmpty(orderGoods.quantity) ? "" : "x " + orderGoods.quantity);
                if (orderGoods.sku_names != null && orderGoods.sku_names.sku_name != null &&
                        orderGoods.sku_names.sku_name.size() > 0) {
                    String sku = "";
                    for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : orderGoods.sku_names.sku_name) {
                        sku = sku + skuNameBean.key + "：" + skuNameBean.value + "；";
                    }
                    goodsColor.setText(sku.substring(0, sku.length() - 1));
                } else {
                    goodsColor.setText("");
                }
            }

            // In sublet mode the header shows the order number instead of the shop. Otherwise
            // shop_basic_info is read without a null check and must be present.
            if (isSublet) {
                mStoreImg.setVisibility(View.GONE);
                mStoreName.setText("订单编号：" + trade_id);
            } else {
                if (orderInfo.shop_basic_info.picture != null) {
                    FrescoUtils.loadImage(orderInfo.shop_basic_info.picture, mStoreImg);
                } else {
                    FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
                }
                mStoreName.setText(TextUtils.isEmpty(orderInfo.shop_name) ? ""
                        : orderInfo.shop_name);
            }


            // Posted each time a trade row is filled, including repeat fills of the same order, so
            // subscribers receive one event per call.
            EventBus.getDefault().post(orderInfo.total_funds, "total_funds");
            if (!TextUtils.isEmpty(orderInfo.trade_status)) {
                String orderStatus = "";
                switch (orderInfo.trade_status) {
                    case "WAIT_BUYER_PAY":
                        orderStatus = "待付款";
                        // The seller side gets no buttons, while the buyer side gets pay plus
                        // cancel, with pay marked selected.
                        if (isSublet) {
                            mBuyOrder.setVisibility(View.GONE);
                            mCancelOrder.setVisibility(View.GONE);
                            // tv_contact text is only ever set to the contact-buyer label and
                            // never set back, so rows not in sublet mode rely on the layout's own
                            // text.
                            tv_contact.setText("联系买家");
                        } else {
                            mBuyOrder.setSelected(true);
                            mBuyOrder.setVisibility(View.VISIBLE);
                            mBuyOrder.setText("付款");
                            mCancelOrder.setSelected(false);
                            mCancelOrder.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "WAIT_SELLER_SEND_GOODS":
                        if (isSublet) {
                            orderStatus = "待发货";
                            mCancelOrder.setVisibility(View.GONE);
                            mBuyOrder.setSelected(true);
                            mBuyOrder.setVisibility(View.VISIBLE);
                            mBuyOrder.setText("发货");
                            tv_contact.setText("联系买家");
                        }else{
                            // Every goods line is checked. WAIT_SELLER_AGREE or SUCCESS stop the
                            // loop at once, while CLOSED and NORMAL do not, so a later line can
                            // override them. For lines NORMAL then SUCCESS, the row ends as 已取消
                            // with no buttons. orders.order must be non-null here; with no lines,
                            // or only unrecognised refund states, the label stays empty and the
                            // buttons keep their previous state.
                            for (int i = 0; i < orderInfo.orders.order.size(); i++) {
                                String refund_status = orderInfo.orders.order.get(i).refund_status;
                                if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {//售后待处理状态
                                    orderStatus = "待发货";
                                    mBuyOrder.setVisibility(View.GONE);
                                    mCancelOrder.setVisibility(View.GONE);
                                    break;
                                } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "SUCCESS")) {//已同意，退款成功
                                    orderStatus = "已取消";
                                    mCancelOrder.setVisibility(View.GONE);
                                    mBuyOrder.setVisibility(View.GONE);
                                    break;
                                } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "CLOSED")) {//不允许售后状态
                                    orderStatus = "待发货";
                                    mCancelOrder.setVisibility(View.GONE);
                                    mBuyOrder.setVisibility(View.GONE);
                                } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
                                    orderStatus = "待发货";
                                    mCancelOrder.setVisibility(View.VISIBLE);
                                    mCancelOrder.setSelected(false);
                                    mBuyOrder.setVisibility(View.VISIBLE);
                                    mBuyOrder.setSelected(true);
                                    mBuyOrder.setText("提醒发货");

                                }
                            }
                        }

                        break;
                    case "WAIT_BUYER_CONFIRM_GOODS":
                        orderStatus = "待收货";
                        // Only the buyer can confirm receipt, so the seller side hides both
                        // buttons.
                        if (isSublet) {
                            mCancelOrder.setVisibility(View.GONE);
                            mBuyOrder.setVisibility(View.GONE);
                            tv_contact.setText("联系买家");
                        } else {
                            mCancelOrder.setVisibility(View.GONE);
                            mBuyOrder.setVisibility(View.VISIBLE);
                            mBuyOrder.setSelected(true);
                            mBuyOrder.setText("确认收货");
                        }


                        break;
                    // Both closed states look the same: no buttons, and in sublet mode the
                    // contact-buyer text.
                    case "TRADE_CLOSED_BY_AUTO":
                        orderStatus = "已关闭";
                        mBuyOrder.setVisibility(View.GONE);
                        mCancelOrder.setVisibility(View.GONE);
                        if (isSublet) {
                            tv_contact.setText("联系买家");
                        }
                        break;
                    case "TRADE_CLOSED":
                        orderStatus = "已关闭";
                        mBuyOrder.setVisibility(View.GONE);
                        mCancelOrder.setVisibility(View.GONE);
                        if (isSublet) {
                            tv_contact.setText("联系买家");
                        }
                        break;
                    case "IN_LEASE":
                        orderStatus = "租赁中";
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setText("结束租赁");
                        break;
                    // Trade rows reuse the lease codes, but for these four only the label changes,
                    // and both buttons keep whatever state an earlier call left.
                    case "WAITING_LEASE":
                        orderStatus = "等待转租";
                        break;
                    case "WAITING_BACK":
                        orderStatus = "等待回仓";
                        break;
                    case "BACK":
                        orderStatus = "回仓中";
                        break;
                    case "BACK_END":
                        orderStatus = "回仓完成";
                        break;

                    // Finished trades offer deletion, which onClick handles in its default branch
                    // by posting orderDelete.
                    case "TRADE_FINISHED":
                        orderStatus = "已完成";
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setSelected(true);
                        mBuyOrder.setText("删除订单");
                        break;
                }
                mGoodsStatus.setText(orderStatus);
            }
        }
    }

    @OnClick({R.id.tv_contact, R.id.cancel_order, R.id.buy_order, R.id.ll_root})
    public void onClick(View view) {
        // Taps that ToastUtils.isFastClick reports as too quick are ignored, on top of the
        // binder's own debouncing.
        if (ToastUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_contact:
                // When the shop has a default customer-service contact, sublet rows chat privately
                // with the order's user_id, and lease rows open a customer-service chat with the
                // shop. In both cases, a partner id equal to the cached current user_id only shows
                // a toast.
                if (mOrderInfo.shop_basic_info != null && mOrderInfo.shop_basic_info.default_customer_services != null) {
                    if (isSublet) {//转租
                        if (mOrderInfo.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                        } else {
                            RongIMManager.getInstance().startPrivateChat(mActivity, mOrderInfo.user_id,
                                    mOrderInfo.shop_basic_info.default_customer_services.realname, mOrderInfo
                                            .shop_basic_info.default_customer_services.avatar);
                        }
                    } else {//租赁
                        if (mOrderInfo.shop_basic_info.default_customer_services.user_id
                                .equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                            ToastUtils.toastSingle("不能跟自己聊天");
                        } else {
                            RongIMManager.getInstance().startCustomerChat(mActivity, mOrderInfo.shop_basic_info
                                            .shop_id, mOrderInfo.shop_basic_info.default_customer_services.user_id,
                                    mOrderInfo.shop_basic_info.default_customer_services.realname, mOrderInfo
                                            .shop_basic_info.default_customer_services.avatar);
                        }
                    }
                } else {
                    // Without a shop contact, only a lease record in one of five active or return
                    // states opens a chat with the lessor, passing an empty name and avatar.
                    // Anything else shows a connection-failure toast.
                    if (mOrderInfo.leaseInfo != null && (mOrderInfo.leaseInfo.status.equals("IN_LEASE") || mOrderInfo
                            .leaseInfo.status.equals("WAITING_LEASE") || mOrderInfo.leaseInfo.status.equals("BACK")
                            || mOrderInfo.leaseInfo.status.equals("BACK_END") || mOrderInfo.leaseInfo
                            .status.equals("WAITING_BACK"))) {
                        RongIMManager.getInstance().startCustomerChat(mActivity,
                                mOrderInfo.leaseInfo.lessor_profile.object_id, mOrderInfo.leaseInfo.lessor_profile
                                        .unique_seller_id, "", "");
                    } else {
                        ToastUtils.toastShort("网络连接失败，请重试");
                        return;
                    }
                }
                break;
            case R.id.cancel_order://取消订单
                // Only WAIT_BUYER_PAY and WAIT_SELLER_SEND_GOODS post an event here: the first
                // sends just the order id and the second the whole order. Every other status does
                // nothing.
                if (!TextUtils.isEmpty(mOrderInfo.trade_status)) {
                    if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_BUYER_PAY")) {//待付款
                        EventBus.getDefault().post(mOrderInfo.id, "cancelOrder");
                    } else if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_BUYER_PAY")) {//待付款
                        EventBus.getDefault().post(mOrderInfo.id, "orderRefund");
                    } else if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_SELLER_SEND_GOODS")) {//待发货
                        EventBus.getDefault().post(mOrderInfo, "CANCEL_ORDER_WAIT_SELLER_SEND_GOODS");
                    }
                }
                break;
            case R.id.buy_order:
                String state;
                // The lease status wins over trade_status, matching the field handleData used to
                // choose the button text.
                if (mOrderInfo.leaseInfo != null) {
                    state = mOrderInfo.leaseInfo.status;
                } else {
                    state = mOrderInfo.trade_status;
                }

                if (!TextUtils.isEmpty(state)) {
                    switch (state) {
                        case "WAIT_BUYER_PAY":
                            checkJumpPay();
                            break;
                        case "WAIT_SELLER_SEND_GOODS":
                            // On the seller side, shipping opens the send screen with the
                            // order id kept in `trade_id`.
                            if (isSublet){//转租
                                Bundle bundle = new Bundle();
                                bundle.putString("order_id", trade_id);
                                JumperUtils.JumpTo(mActivity, LeaseSendActivity.class, bundle);
                            }else{
                                EventBus.getDefault().post(mOrderInfo, "WAIT_SELLER_SEND_GOODS");
                            }
                            break;
                        case "WAIT_BUYER_CONFIRM_GOODS":
                            // Confirming receipt and ending a lease are not handled here; the
                            // order is posted under its tag for a subscriber elsewhere.
                            EventBus.getDefault().post(mOrderInfo, "orderConfrim");
                            break;
                        case "IN_LEASE":
                            EventBus.getDefault().post(mOrderInfo, "over_lease");
                            break;
                        case "WAITING_LEASE":
                        case "WAITING_BACK":
                            // Going back to the warehouse needs the owner's seller id. Without it
                            // the tap does nothing, and with it the lease id travels along.
                            if (mOrderInfo != null && mOrderInfo.leaseInfo != null && mOrderInfo.leaseInfo.owner_profile != null &&
                                    !TextUtils.isEmpty(mOrderInfo.leaseInfo.owner_profile.unique_seller_id)) {
                                Bundle bundle = new Bundle();
                                bundle.putString("seller_id", mOrderInfo.leaseInfo.owner_profile.unique_seller_id);
                                bundle.putString("lease_id", mOrderInfo.leaseInfo.id);
                                JumperUtils.JumpTo(mActivity, GoodsGobackActivity.class, bundle);
                            }
                            break;
                        default:
                            // Any state not listed above, including TRADE_FINISHED whose button
                            // reads 删除订单, posts the order under orderDelete.
                            EventBus.getDefault().post(mOrderInfo, "orderDelete");
                            break;
                    }
                }
                break;
            case R.id.ll_root:
                // trade_id is whatever the last handleData stored, and an empty id leaves the tap
                // without effect. The detail screen also receives the sublet flag.
                if (!TextUtils.isEmpty(trade_id)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", trade_id);
                    bundle.putBoolean("is_sublet", isSublet);
                    JumperUtils.JumpTo(mActivity, LeaseOrderDetailActivity.class, bundle);
                }
                break;
        }
    }

    private void checkJumpPay() {
        // Paying needs the first goods line's item_id. Without it the load-error toast is shown
        // and no request is made.
        if (mOrderInfo.orders != null && mOrderInfo.orders.order != null && mOrderInfo.orders.order
                .get(0) != null && !TextUtils.isEmpty(mOrderInfo.orders.order.get(0).item_id)) {
            StringRequest.getInstance().getGoodDetail(mOrderInfo.orders.order.get(0).item_id, "", "", "true")
                    .subscribe(new HttpSubscriber<GoodDetailResponse>(mActivity) {
                        @Override
                        public void onNext(GoodDetailResponse response) {
                            // A reply that lacks the item counts as a load error and shows the
                            // same toast as a failed request.
                            if (response.get_item_response != null && response.get_item_response.item != null) {

                                try {
                                    GoodInfo item = response.get_item_response.item;
                                    // With no `off_shelf_time`, the off-shelf time counts as not
                                    // yet reached.
                                        // The time is parsed in the device's default time zone. A
                                        // parse failure lands in the catch block below, so nothing
                                        // is shown.
                                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        Date date = item.off_shelf_time != null ? sdf.parse(item.off_shelf_time) : null;
                                        // With no off-shelf time, timeStart is Long.MAX_VALUE, and
                                        // the current time minus it is negative without
                                        // overflowing. In that case only is_delete can mark the
                                        // item as gone.
                                        long timeStart = date != null ? date.getTime() : Long.MAX_VALUE;
                                        long timeEnd = System.currentTimeMillis();
                                        // The item is refused only when item_state equals "2" and
                                        // it is either past its off-shelf time or flagged as
                                        // deleted. Every other combination goes on to payment.
                                        if ((timeEnd - timeStart > 0 || TextUtils.equals(item.is_delete, "true")) &&
                                                TextUtils.equals(item.item_state, "2")) {
                                            ToastUtils.toastSingle("该商品已下架");
                                        } else {
                                            ArrayList<String> trade_ids = new ArrayList<>();
                                            trade_ids.clear();
                                            // The pay screen receives a one-element list holding
                                            // this order's id, along with the first goods line's
                                            // picture and deposit and the order's shop name,
                                            // money, fare and shop id.
                                            trade_ids.add(mOrderInfo.id);
                                            Bundle bundle = new Bundle();
                                            bundle.putStringArrayList("trade_id", trade_ids);
                                            bundle.putString("goodImg", mOrderInfo.orders.order.get(0).thumb);
                                            bundle.putString("shopName", mOrderInfo.shop_name);
                                            bundle.putString("money", mOrderInfo.money);
                                            bundle.putInt("intent_type", 2);
                                            bundle.putString("delivery", mOrderInfo.fare);
                                            bundle.putString("deposit", mOrderInfo.orders.order.get(0).deposit);
                                            bundle.putString("shop_id", mOrderInfo.shop_basic_info.shop_id);
                                            JumperUtils.JumpTo(mActivity, LeasePayActivity.class, bundle);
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
                            // The base handler runs first, then the same load-error toast used for
                            // the other failures.
                            super.onError(e);
                            ToastUtils.toastSingle(R.string.network_load_error);
                        }
                    });
        } else {
            ToastUtils.toastSingle(R.string.network_load_error);
        }
    }
}
