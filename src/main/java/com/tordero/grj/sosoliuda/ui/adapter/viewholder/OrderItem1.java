/*
 * Displays one order row in a list. handleData receives an OrderInfo, stores it, and fills the
 * shop image and name, the formatted amount, the order date, the summed item quantity, a status
 * label and the visibility of the contact, buy and send buttons, then hands the order's goods to a
 * nested adapter. onClick reads the stored order to open a chat, post a delete event, open
 * evaluation or open the shipping screen. The constructor registers the item with the default
 * EventBus, through which it posts totals and deletes and receives trade info and image URLs. The
 * isShift flag set in handleData is read again when checkJumpPay chooses a payment screen.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeasePayActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeaseSendActivity;
import com.tordero.grj.sosoliuda.ui.user.order.EvaluateGoodsActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderItem1 extends SimpleItem<OrderInfo> {

    @BindView(R.id.store_img)
    SimpleDraweeView mStoreImg;
    @BindView(R.id.store_name)
    TextView mStoreName;
    @BindView(R.id.goods_status)
    TextView mGoodsStatus;
    @BindView(R.id.recycle_view)
    NoScrollRecyclerView mRecycleView;
    @BindView(R.id.order_number)
    TextView mOrderNumber;
    @BindView(R.id.order_price)
    TextView mOrderPrice;
    @BindView(R.id.order_time)
    TextView mOrderTime;
    @BindView(R.id.buy_order)
    TextView mBuyOrder;
    @BindView(R.id.money_num)
    TextView money_num;

    /**
     * Used as the context for image loading, chat, navigation and the nested adapter's rows.
     */
    Activity mActivity = null;
    /**
     * Sum of the quantity strings of all goods in the order, not the number of goods entries;
     * recomputed on each handleData.
     */
    private int goodsCount;// 子订单
    /**
     * Last order passed to handleData; onClick and checkJumpPay read it, so clicks act on the
     * order most recently bound.
     */
    OrderInfo mOrderInfo = null;

    /**
     * Filled only by getTradeInfo from events tagged tradeInfo.
     */
    private String trade_id, thumb, item_title, money;
    @BindView(R.id.tv_contact)
    TextView tv_contact;
    @BindView(R.id.send_goods)
    TextView send_goods;
    @BindView(R.id.should_pay_ll)
    LinearLayout shouldPayLl;

    /**
     * True when the first goods entry has type LEASE_POSTPAID; it adds a per-day suffix to the
     * amount, changes the finished-state buttons and selects the lease payment screen.
     */
    private boolean isShift = false;

    public OrderItem1(Activity activity) {
        mActivity = activity;
        // Each instance is registered with the default bus when created, so every item receives
        // the tradeInfo and ivGood posts handled below.
        EventBus.getDefault().register(this);
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_order_list_layout1;
    }

    @Override
    public void handleData(OrderInfo item, int position) {
        // The row position is written onto the order itself, so an orderDelete event posted later
        // carries it.
        item.position = position;
        mOrderInfo = item;
        // 店铺图片
        if (item.shop_basic_info.picture != null) {
            FrescoUtils.loadImage(item.shop_basic_info.picture, mStoreImg);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
        }

        // Only the first goods entry decides the lease flag, and get(0) runs before any null or
        // size check on the list, so the first entry must exist here.
        if (!TextUtils.isEmpty(mOrderInfo.orders.order.get(0).goods_type) && TextUtils.equals(mOrderInfo.orders.order.get(0).goods_type, "LEASE_POSTPAID")) {
            isShift = true;
            // money is parsed as a float, formatted through DateUtil with pattern 0.00 and
            // prefixed with ¥; lease orders also get the per-day suffix /天. An empty money clears
            // the text.
            money_num.setText(TextUtils.isEmpty(item.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.money), "0.00") + "/天");
        } else {
            isShift = false;
            money_num.setText(TextUtils.isEmpty(item.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(item.money), "0.00"));
        }

        mStoreName.setText(TextUtils.isEmpty(item.shop_name) ? "" : item.shop_name);
        // Only the text before the first space is shown; a create_time with a date and a clock
        // part separated by a space shows just the date. A value without a space makes indexOf
        // return -1, and substring then throws.
        mOrderTime.setText(TextUtils.isEmpty(item.create_time) ? "" : item.create_time.substring(0, item.create_time.indexOf(" ")));

        // 子订单数量
        goodsCount = 0;
        // Example: quantities "2", "" and "3" give 5; an empty quantity counts as 0, while a
        // non-numeric one throws NumberFormatException.
        if (item.orders.order != null) {
            for (OrderGoods good : item.orders.order) {
                goodsCount += Integer.parseInt(TextUtils.isEmpty(good.quantity) ? "0" : good.quantity);
            }
        } else {
            this.goodsCount = 0;
        }
        mOrderNumber.setText(String.valueOf(goodsCount));
        // Posts total_funds on the bus under the tag total_funds each time a row is bound.
        EventBus.getDefault().post(item.total_funds, "total_funds");

        // With an empty trade_status the label, buttons and goods list are not updated and keep
        // whatever they last showed.
        if (!TextUtils.isEmpty(item.trade_status)) {
            // Each branch picks the label and which of the contact, buy and send buttons are
            // shown; setSelected only changes the views' selected state.
            String status = "";
            if (TextUtils.equals(item.trade_status, "WAIT_BUYER_PAY")) {  // 等待买家付款
                status = "待付款";
                tv_contact.setVisibility(View.VISIBLE);
                tv_contact.setSelected(true);
                mBuyOrder.setVisibility(View.GONE);
                mBuyOrder.setSelected(true);
                send_goods.setVisibility(View.GONE);
                send_goods.setSelected(true);
            } else if (TextUtils.equals(item.trade_status, "WAIT_SELLER_SEND_GOODS")) { // 等待卖家发货
                // Goods are scanned in order. The first entry with WAIT_SELLER_AGREE or SUCCESS
                // stops the scan, but CLOSED and NORMAL keep it going, so a later SUCCESS can
                // still turn 待发货 into 已取消. If no refund_status matches, the label stays empty and
                // the buttons keep their earlier state.
                for (int j = 0; j < item.orders.order.size(); j++) {
                    String refund_status = item.orders.order.get(j).refund_status;
                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {
                        status = "待发货";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(true);
                        mBuyOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);
                        send_goods.setVisibility(View.VISIBLE);
                        send_goods.setSelected(true);
                        break;
                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "SUCCESS")) {
                        status = "已取消";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(true);
                        mBuyOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);

                        send_goods.setVisibility(View.VISIBLE);
                        send_goods.setSelected(true);
                        break;
                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "CLOSED")) {
                        status = "待发货";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(true);
                        mBuyOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);

                        send_goods.setVisibility(View.VISIBLE);
                        send_goods.setSelected(true);
                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
                        status = "待发货";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(true);
                        mBuyOrder.setVisibility(View.GONE);
                        mBuyOrder.setSelected(true);

                        send_goods.setVisibility(View.VISIBLE);
                        send_goods.setSelected(true);
                    }
                }
            } else if (TextUtils.equals(item.trade_status, "WAIT_BUYER_CONFIRM_GOODS")) { // 卖家已经发货，等待买家确认收货
                status = "待收货";
                tv_contact.setVisibility(View.VISIBLE);
                tv_contact.setSelected(true);
                mBuyOrder.setVisibility(View.GONE);
                mBuyOrder.setSelected(true);

                send_goods.setVisibility(View.GONE);
                send_goods.setSelected(true);
            } else if (TextUtils.equals(item.trade_status, "TRADE_FINISHED")) { // 交易成功
                // buyer_rating is compared as text. "true" shows the buy button, which then posts
                // a delete, and "false" hides it; a null or any other value leaves the label
                // empty.
                if (item.buyer_rating != null) {
                    switch (item.buyer_rating) {
                        case "true":
                            status = "已完成";
                            tv_contact.setVisibility(View.VISIBLE);
                            tv_contact.setSelected(true);
                            mBuyOrder.setVisibility(View.VISIBLE);
                            mBuyOrder.setSelected(true);

                            send_goods.setVisibility(View.GONE);
                            send_goods.setSelected(true);

                            break;
                        case "false":
                            status = "待评价";
                            tv_contact.setVisibility(View.VISIBLE);
                            tv_contact.setSelected(true);
                            mBuyOrder.setVisibility(View.GONE);
                            mBuyOrder.setSelected(true);

                            send_goods.setVisibility(View.GONE);
                            send_goods.setSelected(true);

                            break;
                    }
                }

                // For lease orders this overrides the rating branch: the label becomes 已完成 and
                // only the contact button is shown.
                if (isShift) {
                    status = "已完成";
                    tv_contact.setVisibility(View.VISIBLE);
                    mBuyOrder.setVisibility(View.GONE);

                    send_goods.setVisibility(View.GONE);
                }

            } else if (TextUtils.equals(item.trade_status, "TRADE_CLOSED")) {// 交易关闭
                // Here a NORMAL entry does not stop the loop, so a later entry can replace its
                // settings; the first non-empty refund_status other than NORMAL ends the scan.
                for (int j = 0; j < item.orders.order.size(); j++) {
                    String refund_status = item.orders.order.get(j).refund_status;
                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
                        status = "订单关闭";
                        // INVISIBLE keeps the contact button's space in the row, unlike GONE in
                        // the other branches.
                        tv_contact.setVisibility(View.INVISIBLE);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setSelected(true);
                        // Only this branch sets the buy button's text, and no other branch sets it
                        // back.
                        mBuyOrder.setText("删除订单");
                    } else if (!TextUtils.isEmpty(refund_status) && !TextUtils.equals(refund_status, "NORMAL")) {
                        status = "订单关闭";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setSelected(true);

                        send_goods.setVisibility(View.GONE);
                        send_goods.setSelected(true);
                        break;
                    }

                }

            } else if (TextUtils.equals(item.trade_status, "EXCEPTIONAL")) {//'异常订单'
                status = "异常订单";
                tv_contact.setVisibility(View.GONE);
                tv_contact.setSelected(true);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);

                send_goods.setVisibility(View.GONE);
                send_goods.setSelected(true);
            } else if (TextUtils.equals(item.trade_status, "CANCELLED")) { //'无效订单'
                status = "无效订单";
                tv_contact.setVisibility(View.GONE);
                tv_contact.setSelected(true);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);

                send_goods.setVisibility(View.GONE);
                send_goods.setSelected(true);
            } else if (TextUtils.equals(item.trade_status, "TRADE_CLOSED_BY_SELF")) { //'已关闭'
                status = "已关闭";
                tv_contact.setVisibility(View.GONE);
                tv_contact.setSelected(true);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);

                send_goods.setVisibility(View.GONE);
                send_goods.setSelected(true);
            } else {
                status = "无效订单";
                tv_contact.setVisibility(View.GONE);
                tv_contact.setSelected(true);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);

                send_goods.setVisibility(View.GONE);
                send_goods.setSelected(true);
            }
            mGoodsStatus.setText(status);
            // A new layout manager is set on every bind. A new adapter is set only when goods
            // exist, so with an empty goods list the previous adapter stays.
            mRecycleView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(mActivity));
            if (item.orders.order != null && item.orders.order.size() > 0) {
                OrderGoodsAdapter adapter = new OrderGoodsAdapter(item.orders.order);
                mRecycleView.setAdapter(adapter);
            }

        }
    }

    @OnClick({R.id.tv_contact, R.id.buy_order, R.id.send_goods})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact://店主
                // The chat opens only if the shop has a default customer service; it uses the
                // order's user_id and real_name with that service's avatar. Otherwise a
                // network-failure toast is shown.
                if (mOrderInfo.shop_basic_info != null && mOrderInfo.shop_basic_info.default_customer_services != null) {
                    RongIMManager.getInstance().startPrivateChat(mActivity, mOrderInfo.user_id, mOrderInfo.real_name, mOrderInfo.shop_basic_info.default_customer_services.avatar);
                } else {
                    ToastUtils.toastShort("网络连接失败，请重试");
                }

                break;
            case R.id.buy_order:// 去评价、删除订单
                // Example: TRADE_FINISHED with rating "false" opens EvaluateGoodsActivity with
                // trade_id set to the order id. Rating "true", or any other non-empty
                // trade_status, posts the order under orderDelete. A finished order with a null or
                // other rating does nothing.
                if (!TextUtils.isEmpty(mOrderInfo.trade_status)) {
                    if (TextUtils.equals(mOrderInfo.trade_status, "TRADE_FINISHED")) {// 交易成功
                        if (mOrderInfo.buyer_rating != null) {
                            switch (mOrderInfo.buyer_rating) {
                                case "true"://删除
                                    EventBus.getDefault().post(mOrderInfo, "orderDelete");
                                    break;
                                case "false"://去评价
                                    Bundle bundle = new Bundle();
                                    bundle.putString("trade_id", mOrderInfo.id);
                                    JumperUtils.JumpTo(mActivity, EvaluateGoodsActivity.class, bundle);
                                    break;
                            }
                        }
                    } else {
                        EventBus.getDefault().post(mOrderInfo, "orderDelete");
                    }
                }
                break;
            case R.id.send_goods: //发货
                Bundle bundle = new Bundle();
                // The shipping screen gets the order id under the key order_id, while evaluation
                // passes the same value under trade_id.
                bundle.putString("order_id", mOrderInfo.id);
                JumperUtils.JumpTo(mActivity, LeaseSendActivity.class, bundle);
                break;
        }
    }

    @Subscriber(tag = "tradeInfo")
    public void getTradeInfo(OrderGoods tradeInfo) {// 订单详情-订单信息
        // Posts tagged tradeInfo arrive here from anywhere on the bus; a null payload keeps the
        // earlier values.
        if (tradeInfo != null) {
            trade_id = tradeInfo.id;
            thumb = tradeInfo.thumb;
            item_title = tradeInfo.item_title;
            money = tradeInfo.money;
        }
    }

    String ivGoodURL;

    @Subscriber(tag = "ivGood")
    public void getOrderImg(String ivGoodURL) {// 订单详情-订单商品图片
        // Keeps the latest URL posted under ivGood; each registered item overwrites its own copy.
        this.ivGoodURL = ivGoodURL;
    }


    /**
     * Shows the goods of the bound order in the nested list, with one item type for every row.
     */
    private class OrderGoodsAdapter extends CommonRcvAdapter<OrderGoods> {


        OrderGoodsAdapter(@Nullable List<OrderGoods> data) {
            super(data);
        }


        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // The type argument is ignored. Each goods row gets the activity, the constant 4 and
            // the id of mOrderInfo as it stands when the row is created.
            return new OrderGoodsItem(mActivity, 4, mOrderInfo.id);
        }
    }

    private void checkJumpPay() {
        // Before any request, a missing orders list, first entry or item_id shows a load-error
        // toast and stops.
        if (mOrderInfo.orders == null || mOrderInfo.orders.order == null || mOrderInfo.orders.order.get(0) == null || TextUtils.isEmpty(mOrderInfo.orders.order.get(0).item_id)) {
            ToastUtils.toastSingle(R.string.network_load_error);
            return;
        }
        // Fetches the goods detail asynchronously; the callbacks read mOrderInfo and isShift when
        // they run, not when the request starts.
        StringRequest.getInstance().getGoodDetail(mOrderInfo.orders.order.get(0).item_id, "", "", "true").subscribe(new HttpSubscriber<GoodDetailResponse>(mActivity) {

            @Override
            public void onNext(GoodDetailResponse goodDetailResponse) {
                if (goodDetailResponse.get_item_response == null || goodDetailResponse.get_item_response.item == null) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                } else {
                    try {
                        GoodInfo infos = goodDetailResponse.get_item_response.item;
                        // With no off-shelf time the callback returns without a toast and without
                        // opening any screen.
                        if (infos.off_shelf_time == null) {
                            return;
                        }
                        SimpleDateFormat shell_time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        // A parse failure, or any other exception in this block, is caught below
                        // and only printed, so no screen opens.
                        Date date = shell_time.parse(infos.off_shelf_time);
                        long chooseTime;
                        chooseTime = date.getTime();

                        long toDayTime = System.currentTimeMillis();

                        // Stops only when item_state is "2" and either the off-shelf time has
                        // passed or is_delete is "true". Example: a past off-shelf time with
                        // item_state "1" still goes on to payment.
                        if ((toDayTime - chooseTime > 0 || TextUtils.equals(infos.is_delete, "true")) && TextUtils.equals(infos.item_state, "2")) {
                            ToastUtils.toastSingle("该商品已下架");
                            return;
                        }
                        ArrayList<String> TradeIdList = new ArrayList<>();
                        TradeIdList.clear();
                        TradeIdList.add(mOrderInfo.id);
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("trade_id", TradeIdList);
                        // The image passed is the thumb of the last goods entry, while the deposit
                        // below comes from the first.
                        bundle.putString("goodImg", mOrderInfo.orders.order.get(mOrderInfo.orders.order.size() - 1).thumb);
                        bundle.putString("shopName", mOrderInfo.shop_name);
                        bundle.putString("money", mOrderInfo.money);
                        // Lease orders open LeasePayActivity with intent_type 2 plus the delivery
                        // fare, deposit and shop id; other orders open PayActivity with only the
                        // common extras.
                        if (isShift) {
                            bundle.putInt("intent_type", 2);
                            bundle.putString("delivery", mOrderInfo.fare);
                            bundle.putString("deposit", mOrderInfo.orders.order.get(0).deposit);
                            bundle.putString("shop_id", mOrderInfo.shop_basic_info.shop_id);
                            JumperUtils.JumpTo(mActivity, LeasePayActivity.class, bundle);
                        } else {
                            JumperUtils.JumpTo(mActivity, PayActivity.class, bundle);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After the base handler runs, a load-error toast is shown as well.
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });

    }
}
