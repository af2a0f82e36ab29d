/*
 * Renders one order as a list row and turns the row's buttons into actions on that order.
 * handleData stores the OrderInfo and fills the shop, price, date and goods-count views. It then
 * picks a status label and which buttons show from trade_status and each goods line's
 * refund_status; staged-payment orders are further laid out by setStagePaymentIfHave and
 * setStagePaymentStatus. onClick reads the same stored order and either posts a tagged EventBus
 * event for the host screen, opens chat, sharing or evaluation, or starts payment through goPay
 * with the payMoney chosen during binding. The constructor registers the row with the default
 * EventBus so the tagged subscriber methods can fill its trade fields.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.ExtBean;
import com.tordero.grj.sosoliuda.model.bean.GoodDetailResponse;
import com.tordero.grj.sosoliuda.model.bean.GoodInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.mall.PayActivity;
import com.tordero.grj.sosoliuda.ui.shift.LeasePayActivity;
import com.tordero.grj.sosoliuda.ui.user.ShareFriendsActivity;
import com.tordero.grj.sosoliuda.ui.user.order.EvaluateGoodsActivity;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ShareUtil;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.rong.imkit.WebUrlInfo;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 订单
 */

public class OrderItem extends SimpleItem<OrderInfo> {
    /**
     * The binder looks up every bound id in this layout, so the layout must contain all of them.
     */
    @Override
    public int getLayoutResId() {
        return R.layout.item_order_list_layout;
    }

    @BindView(R.id.tv_contact)
    TextView tv_contact;

    /**
     * Context for string lookups, the goods list's layout manager, chat, sharing and every screen
     * launch; the staged-payment branch of handleData and all click paths dereference it.
     */
    Activity mActivity = null;

    /**
     * Registering here lets getTradeInfo and getOrderImg receive tagged events for as long as the
     * bus holds this instance.
     */
    public OrderItem(Activity activity) {
        mActivity = activity;
        EventBus.getDefault().register(this);
    }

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
    @BindView(R.id.should_pay_ll)
    LinearLayout shouldPayLl;
    @BindView(R.id.cancel_order)
    TextView mCancelOrder;
    @BindView(R.id.ask_for_cancel_order)
    TextView mAskForCancelOrder;
    @BindView(R.id.buy_order)
    TextView mBuyOrder;
    @BindView(R.id.agent_order)
    TextView mAgentOrder;

    /**
     * Sum of the quantity strings of all goods lines, recomputed on every bind.
     */
    private int goodsCount;
    private String item_title;

    /**
     * These trade fields are filled only from tradeInfo events, not from the bound order.
     */
    private String trade_id;
    String ivGoodURL;
    private String thumb;
    private String money;

    /**
     * This is the last order passed to handleData; onClick, goPay and isAddress read it, so a
     * click acts on whatever order the row currently shows.
     */
    OrderInfo mOrderInfo = null;//当前订单实体类
    /**
     * Filled from the ext JSON's giftid during handleData.
     */
    private String giftID = ""; // 如果为空就不是礼物订单
    /**
     * True when the first goods line is LEASE_POSTPAID; it adds the per-day price suffix, hides
     * the pay summary, and sends goPay to LeasePayActivity.
     */
    private boolean isShift = false;
    /**
     * Amount handed to the payment screens: the order's money, replaced by a stage amount for
     * staged orders. Example: with stage amounts 100 and 400, stage 1 paid and stage 2 started, it
     * ends as 400.
     */
    private String payMoney = "";

    @BindView(R.id.pre_sell_layout)
    LinearLayout mPreSellLayout; // 预售中的布局
    @BindView(R.id.pre_sell_stage1_icon_ok)
    ImageView mPreSellStage1IconOk;
    @BindView(R.id.pre_sell_stage1_txt_status)
    TextView mPreSellStage1TxtStatus; // 第一阶段文本状态
    @BindView(R.id.pre_sell_stage1_money)
    TextView mPreSellStage1Money; // 第一阶段的钱
    @BindView(R.id.pre_sell_stage2_icon_ok)
    ImageView mPreSellStage2IconOk; // 第二阶段的图标打钩
    @BindView(R.id.pre_sell_stage2_txt_status)
    TextView mPreSellStage2TxtStatus; // 第二阶段文本状态
    @BindView(R.id.pre_sell_stage2_money)
    TextView mPreSellStage2Money; // 第二阶段的钱
    @BindView(R.id.pre_sell_wei_kuan_pay_time)
    TextView mPreSellWeiKuanPayTime; // 尾款支付时间
    @BindView(R.id.pre_sell_pay_tip)
    TextView mPreSellPayTip; // 付款提示标记
    @BindView(R.id.sell_order_check_tip)
    TextView mSellOrderCheckTip; // 订单待发货（正在冻结）

    /**
     * Reset on every bind and set only when stage payments exist; when it is true, goPay leaves
     * out isFromSubmitOrder.
     */
    private boolean isPreSell = false;

    /**
     * Label chosen during each bind; setStagePaymentStatus may overwrite it, and that takes effect
     * only because it runs before mGoodsStatus receives the text.
     */
    private String orderStatus;

    public List<OrderInfo.PromotionsInOrderBean.PromotionInOrderBean> promotion_in_order;

    @Override
    public void handleData(OrderInfo orderInfo, int position) {
        // Writes the row index into the order object itself, so every event that later posts
        // mOrderInfo carries it.
        orderInfo.position = position;
        mOrderInfo = orderInfo; // 数据赋值
        // This is the default pay amount; setStagePaymentIfHave may replace it with a stage
        // amount.
        payMoney = mOrderInfo.money;
        // 默认当前订单不是预售订单
        isPreSell = false;
        // A null picture falls back to the bundled default shop image; a non-null but empty string
        // still goes to loadImage.
        if (orderInfo.shop_basic_info.picture != null) {
            FrescoUtils.loadImage(orderInfo.shop_basic_info.picture, mStoreImg);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, mStoreImg);
        }

        // Only the first goods line decides whether the whole order counts as a lease, so
        // orders.order must hold at least one line here because get(0) is called unguarded.
        if (!TextUtils.isEmpty(mOrderInfo.orders.order.get(0).goods_type)
                && TextUtils.equals(mOrderInfo.orders.order.get(0).goods_type, "LEASE_POSTPAID")) {
            isShift = true;
            // 租物商品
            shouldPayLl.setVisibility(View.GONE);
            // money is parsed as a float and shown with two decimals, with a per-day suffix for
            // leases. Example: "12.5" shows ¥12.50/天. A non-numeric money throws
            // NumberFormatException.
            mOrderPrice.setText(TextUtils.isEmpty(orderInfo.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(orderInfo.money), "0.00") + "/天");
        } else {
            isShift = false;
            shouldPayLl.setVisibility(View.VISIBLE);
            mOrderPrice.setText(TextUtils.isEmpty(orderInfo.money) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(orderInfo.money), "0.00"));
        }
        mStoreName.setText(TextUtils.isEmpty(orderInfo.shop_name) ? "" : orderInfo.shop_name);
        // Keeps only the text before the first space of create_time. A value with no space makes
        // indexOf return -1, and substring then throws.
        mOrderTime.setText(TextUtils.isEmpty(orderInfo.create_time) ? "" : orderInfo.create_time.substring(0, orderInfo.create_time.indexOf(" ")));
        goodsCount = 0;
        if (orderInfo.orders.order != null) {
            for (OrderGoods orderGoods : orderInfo.orders.order) {
                // Empty quantities count as zero, and a non-numeric one throws. Example:
                // quantities "2", "" and "3" give 5.
                goodsCount += Integer.parseInt(TextUtils.isEmpty(orderGoods.quantity) ? "0" : orderGoods.quantity);
            }
        } else {
            goodsCount = 0;
        }
        mOrderNumber.setText(String.valueOf(goodsCount));
        // Posts the order's total_funds under the total_funds tag on every bind, so listeners get
        // one post per displayed row.
        EventBus.getDefault().post(orderInfo.total_funds, "total_funds");

        // 全部订单，分阶段付款相关，默认为否，正常状态显示
        mPreSellLayout.setVisibility(View.GONE);
        // Both staged-payment views start hidden so a reused row does not keep them from an
        // earlier order; setStagePaymentIfHave shows them again when needed.
        mSellOrderCheckTip.setVisibility(View.GONE);

        // With an empty trade_status, none of the status, button or goods-list setup below runs,
        // so those views keep their earlier state.
        if (!TextUtils.isEmpty(orderInfo.trade_status)) {
            // Agent pay and ask-for-cancel start hidden for every status; only
            // setStagePaymentStatus shows ask-for-cancel again.
            mAgentOrder.setVisibility(View.GONE);
            mAskForCancelOrder.setVisibility(View.GONE);

            // WAIT_BUYER_PAY and STAGE_PAYMENT_PART show the same pay and cancel buttons;
            // staged-payment data, when present, then adjusts them.
            if (TextUtils.equals(orderInfo.trade_status, "WAIT_BUYER_PAY")) {
                orderStatus = "待付款";
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("支付");
                mCancelOrder.setSelected(false);
                mCancelOrder.setVisibility(View.VISIBLE);

                setStagePaymentIfHave(orderInfo);
            } else if (TextUtils.equals(orderInfo.trade_status, "STAGE_PAYMENT_PART")) {
                orderStatus = "待付款";
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("支付");
                mCancelOrder.setSelected(false);
                mCancelOrder.setVisibility(View.VISIBLE);

                setStagePaymentIfHave(orderInfo);
            } else if (TextUtils.equals(orderInfo.trade_status, "WAIT_SELLER_SEND_GOODS")) {
                // Goods lines are checked in order. WAIT_SELLER_AGREE and SUCCESS stop at the
                // first matching line, while other values let later lines overwrite the buttons,
                // so among those the last line wins. Example: NORMAL then CLOSED ends with cancel
                // and buy hidden.
                for (int j = 0; j < orderInfo.orders.order.size(); j++) {
                    String refund_status = orderInfo.orders.order.get(j).refund_status;
                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {
                        orderStatus = "待发货";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);
                        mBuyOrder.setVisibility(View.GONE);
                        mCancelOrder.setVisibility(View.GONE);
                        mSellOrderCheckTip.setVisibility(View.VISIBLE);// 订单待发货（正在冻结）

                        break;
                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "SUCCESS")) {
                        orderStatus = "已取消";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);

                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.GONE);
                        break;
                    } else if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "CLOSED")) {
                        orderStatus = "待发货";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.GONE);
                    } else if (!TextUtils.isEmpty(refund_status) && (TextUtils.equals(refund_status, "NORMAL") || TextUtils.equals(refund_status, "SELLER_REFUSE_BUYER"))) {
                        orderStatus = "待发货";
                        mCancelOrder.setVisibility(View.VISIBLE);
                        mCancelOrder.setText("申请取消订单");
                        mCancelOrder.setSelected(false);
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setSelected(true);
                        // isAddress is true when any of name, mobile or address is filled. With
                        // none filled, the button offers gifting instead of a shipping reminder,
                        // and onClick makes the same check.
                        if (!isAddress()) {
                            mBuyOrder.setText("送礼");
                        } else {
                            mBuyOrder.setText("提醒发货");
                        }

                    } else {
                        orderStatus = "待发货";
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.GONE);
                    }
                }
            } else if (TextUtils.equals(orderInfo.trade_status, "WAIT_BUYER_CONFIRM_GOODS")) {
                orderStatus = "待收货";

                mCancelOrder.setVisibility(View.GONE);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("确认收货");
            } else if (TextUtils.equals(orderInfo.trade_status, "TRADE_FINISHED")) {

                // A null rating skips the switch, and a rating other than "true" or "false" leaves
                // the buttons as they were set before.
                if (orderInfo.buyer_rating != null) {
                    switch (orderInfo.buyer_rating) {
                        case "false": // 待评价
                            orderStatus = "待评价";
                            mCancelOrder.setVisibility(View.GONE);
                            mBuyOrder.setVisibility(View.VISIBLE);
                            mBuyOrder.setSelected(true);
                            mBuyOrder.setText("评价");
                            break;
                        case "true": // 已完成
                            orderStatus = "已完成";
                            mCancelOrder.setVisibility(View.GONE);
                            mBuyOrder.setVisibility(View.VISIBLE);
                            mBuyOrder.setSelected(true);
                            mBuyOrder.setText("删除订单");
                            break;
                    }
                }
                // Lease orders override the rating result, ending with the finished label and only
                // the contact button shown.
                if (isShift) { // 租物订单
                    orderStatus = "已完成";
                    mCancelOrder.setVisibility(View.GONE);
                    tv_contact.setVisibility(View.VISIBLE);
                    mBuyOrder.setVisibility(View.GONE);
                }
            } else if (TextUtils.equals(orderInfo.trade_status, "TRADE_CLOSED")) {
                // Both branches label the button for deletion. A non-NORMAL refund also shows
                // contact and stops the scan, while NORMAL lines keep scanning.
                for (int j = 0; j < orderInfo.orders.order.size(); j++) {
                    String refund_status = orderInfo.orders.order.get(j).refund_status;
                    if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "NORMAL")) {
                        orderStatus = "订单关闭";
                        mCancelOrder.setVisibility(View.GONE);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setSelected(true);
                        mBuyOrder.setText("删除订单");
                    } else if (!TextUtils.isEmpty(refund_status) && !TextUtils.equals(refund_status, "NORMAL")) {
                        orderStatus = "订单关闭";
                        mCancelOrder.setVisibility(View.GONE);
                        tv_contact.setVisibility(View.VISIBLE);
                        tv_contact.setSelected(false);
                        mBuyOrder.setVisibility(View.VISIBLE);
                        mBuyOrder.setSelected(true);
                        mBuyOrder.setText("删除订单");
                        break;
                    }
                }
            } else if (TextUtils.equals(orderInfo.trade_status, "EXCEPTIONAL")) {
                orderStatus = "异常订单";
                mCancelOrder.setVisibility(View.GONE);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("删除订单");
            } else if (TextUtils.equals(orderInfo.trade_status, "CANCELLED")) {
                orderStatus = "无效订单";
                mCancelOrder.setVisibility(View.GONE);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("删除订单");
            } else if (TextUtils.equals(orderInfo.trade_status, "TRADE_CLOSED_BY_SELF") || TextUtils.equals(orderInfo.trade_status, "TRADE_CLOSED_BY_AUTO")) {
                orderStatus = "已关闭";
                mCancelOrder.setVisibility(View.GONE);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("删除订单");
            } else {
                orderStatus = "无效订单";
                mCancelOrder.setVisibility(View.GONE);
                mBuyOrder.setVisibility(View.VISIBLE);
                mBuyOrder.setSelected(true);
                mBuyOrder.setText("删除订单");
            }

            // Set after every branch and after setStagePaymentStatus, which may have replaced
            // orderStatus.
            mGoodsStatus.setText(orderStatus);

            // A new adapter is built on each bind; with no goods lines, the previous adapter stays
            // attached.
            mRecycleView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(mActivity));
            if (orderInfo.orders.order != null && orderInfo.orders.order.size() > 0) {
                OrderGoodsAdapter adapter = new OrderGoodsAdapter(orderInfo.orders.order);
                mRecycleView.setAdapter(adapter);
            }
        }

        // ext is turned into a string and parsed as ExtBean. A present giftid marks a gift order,
        // which hides agent pay, buy and the pay summary; parse failures are ignored and leave the
        // row as set above.
        if (orderInfo != null && orderInfo.ext != null) {

            Gson gson = new Gson();
            try {
                ExtBean bean = gson.fromJson(String.valueOf(orderInfo.ext), new TypeToken<ExtBean>() {
                }.getType());
                if (bean != null && bean.getGiftid() != null) {
                    mAgentOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.GONE);
                    shouldPayLl.setVisibility(View.GONE);
                    giftID = bean.getGiftid();
                }
            } catch (Exception e) {

            }

        }
    }

    /**
     * 设置是否为预售订单
     * 如果是预售，展示预售部分布局，并设置预售的按钮等状态
     */
    private void setStagePaymentIfHave(OrderInfo orderInfo) {
        // The body runs when at least one stage entry exists, but the loop reads indices 0 and 1,
        // so a staged order must carry two entries or get(1) throws.
        if (orderInfo.stage_payments != null
                && orderInfo.stage_payments.stage_payment != null
                && orderInfo.stage_payments.stage_payment.size() > 0) {
            isPreSell = true; // 是预售订单

            mPreSellLayout.setVisibility(View.VISIBLE);
            // 第一阶段获取字段status = 0表示未支付，1表示已支付
            mPreSellPayTip.setVisibility(View.GONE);
            mSellOrderCheckTip.setVisibility(View.GONE);
            // These defaults stand if the corresponding stage is not read; per the note above,
            // status "0" means unpaid.
            String status1 = "0";
            String status2 = "0";
            String stage2PayTime = "";
            String stage2PayMoney = "0";
            boolean isStage2Begin = false; // 默认第二阶段时间是否到来，未来时间
            // 预售固定读取两个阶段
            for (int i = 0, len = 2; i < len; i++) {
                OrderInfo.StagePaymentsBean.StagePaymentBean bean = orderInfo.stage_payments.stage_payment.get(i);
                if (i == 0) {
                    status1 = bean.status;
                    // 第一阶段的钱
                    mPreSellStage1Money.setText(TextUtils.isEmpty(orderInfo.money) ? "" :
                            "¥" + DateUtil.getObjToString(Float.parseFloat(bean.money), "0.00"));
                    // Stage 1's amount becomes the pay amount by default. The shown text is
                    // blanked when the order's money is empty, although bean.money is the value
                    // that gets parsed.
                    String stage1PayMoney = bean.money;
                    payMoney = stage1PayMoney; // 默认将第一阶段的钱赋值
                } else if (i == 1) {
                    // 第二阶段
                    status2 = bean.status;
                    stage2PayMoney = bean.money;

                    mPreSellStage2Money.setText(TextUtils.isEmpty(orderInfo.money) ? "" :
                            "¥" + DateUtil.getObjToString(Float.parseFloat(bean.money), "0.00"));
                    stage2PayTime = bean.start_time; // 第二阶段的支付时间
                    /**
                     * 服务器当前时间不早于第二阶段开始时间，表示第二阶段已开始
                     */
                    String serverNowTime = OrderInfo.server_now_time;
                    // server_now_time is a static field on OrderInfo, so one value is shared by
                    // every order. Both times are parsed by DateUtil and compared as numbers, and
                    // equal times count as started.
                    if (DateUtil.getStringToDate(serverNowTime) >= DateUtil.getStringToDate
                            (stage2PayTime)) {
                        isStage2Begin = true;
                    } else {
                        isStage2Begin = false;
                    }

                    // The pay amount moves to stage 2 only when stage 1 is paid and stage 2 has
                    // started. Example: statuses 1 and 0, amounts 100 and 400, stage begun gives
                    // 400; not yet begun keeps 100.
                    if ("1".equals(status1) && isStage2Begin) {
                        payMoney = bean.money; // 标记为第二阶段的钱
                    }

                }
            }

            mPreSellWeiKuanPayTime.setText(mActivity.getString(R.string.pre_sell_wk_pay_time,
                    stage2PayTime));

            // 设置状态图标,以及是否显示各个支付图标
            setStagePaymentStatus(status1, status2, isStage2Begin);


            // Stage 1 is paid and stage 2 costs nothing or less, so the pay tip is shown and both
            // pay buttons are hidden.
            if("1".equals(status1) && Float.parseFloat(stage2PayMoney) <= 0) {
                mPreSellPayTip.setVisibility(View.VISIBLE);
                mAgentOrder.setVisibility(View.GONE);
                mBuyOrder.setVisibility(View.GONE);
            }
            // A goods line waiting for seller agreement on a refund overrides the staged layout,
            // leaving only contact and the frozen tip; the method returns at the first such line.
            for (int j = 0; j < orderInfo.orders.order.size(); j++) {
                String refund_status = orderInfo.orders.order.get(j).refund_status;
                if (!TextUtils.isEmpty(refund_status) && TextUtils.equals(refund_status, "WAIT_SELLER_AGREE")) {
                    tv_contact.setVisibility(View.VISIBLE);
                    mBuyOrder.setVisibility(View.GONE);
                    mCancelOrder.setVisibility(View.GONE);
                    mAskForCancelOrder.setVisibility(View.GONE);
                    mSellOrderCheckTip.setVisibility(View.VISIBLE);// 订单待发货（正在冻结）
                    return;
                }
            }
        }
    }

    /**
     * Hides both ticks and both status texts, then shows them per stage; a status1 other than "0"
     * or "1" leaves all four hidden. When stage 1 is paid and stage 2 is unpaid, it shows
     * ask-for-cancel in place of cancel and hides the pay buttons until stage 2 begins.
     */
    private void setStagePaymentStatus(String status1, String status2, boolean isStage2Begin) {
        mPreSellStage1IconOk.setVisibility(View.GONE);
        mPreSellStage2IconOk.setVisibility(View.GONE);
        mPreSellStage1TxtStatus.setVisibility(View.GONE);
        mPreSellStage2TxtStatus.setVisibility(View.GONE);

        if ("0".equals(status1)) {
            mPreSellStage1TxtStatus.setVisibility(View.VISIBLE);
            mPreSellStage1TxtStatus.setText("未支付");
        } else if ("1".equals(status1)) {
            orderStatus = "阶段付款中";
            mPreSellStage1IconOk.setVisibility(View.VISIBLE);
            mPreSellStage2TxtStatus.setVisibility(View.VISIBLE);

            if ("0".equals(status2)) {
                mPreSellStage2TxtStatus.setText("未开始");

                if (isStage2Begin) {
                    mPreSellStage2TxtStatus.setText("未支付");
                } else {
                    mAgentOrder.setVisibility(View.GONE);
                    mBuyOrder.setVisibility(View.GONE);
                }

                mCancelOrder.setVisibility(View.GONE);
                mAskForCancelOrder.setVisibility(View.VISIBLE);
            } else if ("1".equals(status2)) {
                // The toast fires during binding, so it appears each time such a row is bound.
                ToastUtils.toastSingle("订单已进入待发货状态");
            }
        }
    }


    /**
     * One handler serves all five buttons. The action depends on the stored order's trade_status,
     * not on the button's label, and follows the choices made in handleData.
     */
    @OnClick({R.id.buy_order, R.id.cancel_order, R.id.ask_for_cancel_order, R.id.agent_order, R.id.tv_contact})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_contact://订单里面的联系商家
                // Chat needs the shop's default customer service contact; without it, a toast is
                // shown instead.
                if (mOrderInfo.shop_basic_info == null || mOrderInfo.shop_basic_info.default_customer_services == null) {
                    ToastUtils.toastShort("此商户暂未设置默认联系方式");
                    return;
                }

                Log.d("alive==", "OrderItem");
                RongIMManager.getInstance().startPrivateChat(mActivity, mOrderInfo.shop_basic_info.default_customer_services.user_id, mOrderInfo.shop_basic_info.default_customer_services.realname, mOrderInfo.shop_basic_info.default_customer_services.avatar);
                break;

            case R.id.ask_for_cancel_order://申请取消订单
            case R.id.cancel_order://取消订单
                // Both cancel buttons share this path. The payload is the order id for an unpaid
                // order and the whole order otherwise; any other status does nothing.
                if (TextUtils.isEmpty(mOrderInfo.trade_status)) return;
                if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_BUYER_PAY")) {//待付款
                    EventBus.getDefault().post(mOrderInfo.id, "cancelOrder");

                } else if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_BUYER_PAY")) {//申请退款
                    EventBus.getDefault().post(mOrderInfo.id, "orderRefund");

                } else if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_SELLER_SEND_GOODS")) {//待发货
                    EventBus.getDefault().post(mOrderInfo, "CANCEL_ORDER_WAIT_SELLER_SEND_GOODS");
                } else if (TextUtils.equals(mOrderInfo.trade_status, "STAGE_PAYMENT_PART")) {
                   // 分阶段付款中，点击申请取消订单
                    EventBus.getDefault().post(mOrderInfo, "CANCEL_ORDER_PRE_SELL");
                }
                break;
            case R.id.buy_order://订单支付
                if (TextUtils.isEmpty(mOrderInfo.trade_status)) return;
                if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_SELLER_SEND_GOODS")) {//买家待发货
                    // Without recipient details, the button shares a gift link built from the
                    // first goods line; otherwise it posts a shipping reminder.
                    if (!isAddress()) {
                        WebUrlInfo webUrlInfo = new WebUrlInfo();
                        OrderGoods goods = mOrderInfo.orders.order.get(0);
                        webUrlInfo.title = goods.item_title;
                        webUrlInfo.content = mActivity.getString(R.string.share_send_gift_desc, goods.price);
                        webUrlInfo.logo = goods.thumb;
                        // The link is the shared base URL plus the order id.
                        webUrlInfo.url = SosoHttp.SHARE_URL + "Home/Tradeitem?id=" + mOrderInfo.id;
                        webUrlInfo.msgType = "[送礼]";
                        webUrlInfo.type = "5";

                        ShareUtil.shareWebLink(mActivity, webUrlInfo);

                    } else {
                        //提醒发货
                        EventBus.getDefault().post(mOrderInfo, "WAIT_SELLER_SEND_GOODS");
                    }
                } else if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_BUYER_CONFIRM_GOODS")) {
                    EventBus.getDefault().post(mOrderInfo, "orderConfrim");
                } else if (TextUtils.equals(mOrderInfo.trade_status, "WAIT_BUYER_PAY") || TextUtils.equals(mOrderInfo.trade_status, "STAGE_PAYMENT_PART")) {
                // 点击支付的状态包括：待付款，或者分阶段付款中
                    goPay();
                } else if (TextUtils.equals(mOrderInfo.trade_status, "TRADE_FINISHED")) {
                    if (mOrderInfo.buyer_rating != null) {
                        // Maps the rating string to an action code; any other value gives -1,
                        // which matches no case, so the click does nothing.
                        int ratingAction; // 0 表示去评价 1表示删除订单
                        switch (mOrderInfo.buyer_rating) {
                            case "true": // 删除订单
                                ratingAction = 1;
                                break;
                            case "false": // 待评价
                                ratingAction = 0;
                                break;
                            default:
                                ratingAction = -1;
                                break;
                        }
                        switch (ratingAction) {
                            case 1:
                                EventBus.getDefault().post(mOrderInfo, "orderDelete");
                                break;
                            case 0:
                                Bundle bundle = new Bundle();
                                bundle.putString("trade_id", mOrderInfo.id);
                                JumperUtils.JumpTo(mActivity, EvaluateGoodsActivity.class, bundle);
                                break;
                        }
                    }
                } else {
                    // Every other non-empty status, including the closed, exceptional and
                    // cancelled ones, posts a delete request.
                    EventBus.getDefault().post(mOrderInfo, "orderDelete");
                }
                break;
            case R.id.agent_order://代付
                Bundle bundle = new Bundle();
                bundle.putInt("AtyClazz", 11);//11 表示从订单代付进入

                // payMoney is the amount chosen at bind time, so a staged order sends its current
                // stage amount.
                bundle.putString("order_price", payMoney);
                ArrayList<String> goodsName = new ArrayList<>();
                for (OrderGoods good : mOrderInfo.orders.order) {
                    goodsName.add(good.item_title);
                }
                bundle.putStringArrayList("goodsName", goodsName);
                bundle.putString("order_id", mOrderInfo.id);
                JumperUtils.JumpTo(mActivity, ShareFriendsActivity.class, bundle);
                break;
        }
    }

    @Subscriber(tag = "tradeInfo")
    public void getTradeInfo(OrderGoods orderGoods) {
        // Every registered row receives this event, so each row's trade fields end up holding the
        // last goods that was posted.
        if (orderGoods != null) {
            trade_id = orderGoods.id;
            thumb = orderGoods.thumb;
            item_title = orderGoods.item_title;
            money = orderGoods.money;
        }
    }

    @Subscriber(tag = "ivGood")
    public void getOrderImg(String imgURL) {
        // Stores the image URL from any ivGood event.
        ivGoodURL = imgURL;
    }

    /**
     * 判断商品是否下架，如果下架给toast提示，否则执行正常流程
     */
    private void checkJumpPay() {
        // 手动获取商品详情，根据状态是否是下架状态，来判断是否能购买
        if (mOrderInfo.orders == null || mOrderInfo.orders.order == null || mOrderInfo.orders.order.get(0) == null || TextUtils.isEmpty(mOrderInfo.orders.order.get(0).item_id)) {
            // Missing goods data is reported as a load error before any request is made.
            ToastUtils.toastSingle(R.string.network_load_error);
            return;
        }

        // Fetches the first goods line's item details asynchronously; the response decides whether
        // goPay runs.
        StringRequest.getInstance().getGoodDetail(mOrderInfo.orders.order.get(0).item_id, "", "", "true").subscribe(new HttpSubscriber<GoodDetailResponse>(mActivity) {
            @Override
            public void onNext(GoodDetailResponse response) {
                if (response.get_item_response == null || response.get_item_response.item == null) {
                    ToastUtils.toastSingle(R.string.network_load_error);
                    return;
                }

                // 获取当前对象
                try {
                    GoodInfo item = response.get_item_response.item;
                    // With no off-shelf time, nothing happens: no payment and no toast.
                    if (item.off_shelf_time != null) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Date date = sdf.parse(item.off_shelf_time);
                        long off_shelf_time = date.getTime();
                        long currentTime = System.currentTimeMillis();
                        // Pays when the off-shelf time is still ahead and the item is not deleted,
                        // or whenever item_state is not "2"; otherwise shows the off-shelf toast.
                        // Date parse failures are caught and printed below.
                        if (((currentTime - off_shelf_time) <= 0 && !TextUtils.equals(item.is_delete, "true")) || !TextUtils.equals(item.item_state, "2")) {
                            goPay();
                        } else {
                            ToastUtils.toastSingle("该商品已下架");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                // Keeps the base subscriber's error handling and adds a load-error toast.
                super.onError(e);
                ToastUtils.toastSingle(R.string.network_load_error);
            }
        });
    }

    /**
     * Builds the payment bundle from the stored order and payMoney, then opens the lease or the
     * regular payment screen. trade_id goes as a one-element list; the thumbnail comes from the
     * last goods line and the deposit from the first.
     */
    protected void goPay() {

        ArrayList<String> trade_ids = new ArrayList<>();
        trade_ids.clear();
        trade_ids.add(mOrderInfo.id);
        Bundle bundle = new Bundle();

        bundle.putStringArrayList("trade_id", trade_ids);
        bundle.putString("goodImg", mOrderInfo.orders.order.get(mOrderInfo.orders.order.size() - 1).thumb);
        bundle.putString("shopName", mOrderInfo.shop_name);

        bundle.putString("money", payMoney);
        // Lease orders add fare, deposit and shop id; shop id is left out when shop info is null.
        if (isShift) {
            bundle.putInt("intent_type", 2);
            bundle.putString("delivery", mOrderInfo.fare);// 邮费
            bundle.putString("deposit", mOrderInfo.orders.order.get(0).deposit);// 押金

            if (mOrderInfo.shop_basic_info != null) {
                bundle.putString("shop_id", mOrderInfo.shop_basic_info.shop_id);
            }
            JumperUtils.JumpTo(mActivity, LeasePayActivity.class, bundle);
        } else {
            // Staged orders leave out the isFromSubmitOrder flag.
            if (!isPreSell) {
                bundle.putBoolean("isFromSubmitOrder", true);
            }

            JumperUtils.JumpTo(mActivity, PayActivity.class, bundle);
        }
    }

    /**
     * 判断订单是否填写了收货信息（姓名、电话、地址任一不为空）
     */
    private boolean isAddress() {
        if (mOrderInfo != null) {
            boolean isName = false, isMobile = false, isAddress = false;
            if (mOrderInfo.real_name == null || mOrderInfo.real_name.equals("")) {
                isName = true;
            }
            if (mOrderInfo.mobile == null || mOrderInfo.mobile.equals("")) {
                isMobile = true;
            }
            if (mOrderInfo.address == null || mOrderInfo.address.equals("")) {
                isAddress = true;
            }
            // Each flag is true when its field is null or empty, so this returns true when at
            // least one field is filled. Example: only mobile filled gives true, while all three
            // empty gives false, as does a null order.
            if (!isName || !isMobile || !isAddress) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * item内含RecyclerView
     * 商家所有商品的Adapter
     */
    private class OrderGoodsAdapter extends CommonRcvAdapter<OrderGoods> {

        OrderGoodsAdapter(@Nullable List<OrderGoods> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object o) {
            // Each goods row gets this row's activity and the current order id.
            return new OrderGoodsItem(mActivity, 1, mOrderInfo.id); //1代表订单
        }
    }
}
