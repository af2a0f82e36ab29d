/*
 * Shows a paged list of sold orders filtered by a status tab, and handles order actions raised
 * elsewhere through EventBus tags. A tab click sets orderStatus, highlights the tab via change and
 * calls loadData(false), which resets to page 1 and calls getData. Load-more calls loadData(true),
 * which moves to the next page only while pageNum stays within totalPage, computed from the first
 * page's total. The cancel, confirm-receipt, delete and refund-before-shipping handlers each
 * confirm through the shared userDialog and send a request; on success they post update_trade_num
 * and reload or move on. The list also reloads on every resume and on the refresh and
 * evaluate_good events.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderItem1;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class OrderActivity1 extends RefreshListActivity<OrderInfo> implements View.OnClickListener {

    @BindView(R.id.action_bar)
    ActionBar mActionBar;
    @BindView(R.id.order_all)
    TextView mOrderAll;
    @BindView(R.id.order_all_line)
    ImageView mOrderAllLine;
    @BindView(R.id.order_pay)
    TextView mOrderPay;
    @BindView(R.id.order_pay_line)
    ImageView mOrderPayLine;
    @BindView(R.id.order_send)
    TextView mOrderSend;
    @BindView(R.id.order_send_line)
    ImageView mOrderSendLine;
    @BindView(R.id.order_receive)
    TextView mOrderReceive;
    @BindView(R.id.order_evaluate)
    TextView mOrderEvaluate;
    @BindView(R.id.order_receive_line)
    ImageView mOrderReceiveLine;
    @BindView(R.id.order_over)
    TextView mOrderOver;
    @BindView(R.id.order_over_line)
    ImageView mOrderOverLine;
    @BindViews({R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_receive, R.id.order_evaluate, R.id.order_over})
    List<TextView> mTextViews;
    @BindViews({R.id.order_all_line, R.id.order_pay_line, R.id.order_send_line, R.id.order_receive_line, R.id.order_evaluate_line, R.id.order_over_line})
    List<ImageView> mImageViews;
    /**
     * Name of the reason picked in the cancel-reason dialog. It is reset to null each time that
     * dialog opens, and the confirm button will not proceed while it is empty.
     */
    private String refundReason;
    /**
     * One dialog shared by all order actions. It is created in initData, so the event handlers
     * that use it expect initData to have run.
     */
    private UserDialog userDialog;
    /**
     * Status filter sent with each list request. It starts as NOT_PAID until a tab is clicked; the
     * all tab sets it to empty.
     */
    String orderStatus = "NOT_PAID";
    String commentStatus = "";
    /**
     * Cleared on each tab click, and read only to pick the empty-list message.
     */
    String searchStr = "";
    /**
     * pageNum is the page last requested, counting from 1; totalPage is derived from the first
     * page's total_item and bounds load-more.
     */
    private int pageNum = 1, totalPage;
    /**
     * Limits the end-of-list toast to one showing per refresh; loadData(false) re-arms it.
     */
    private boolean firstTip = true;
    /**
     * Reason items backing the cancel dialog. Rows select items by the index in their view tag, so
     * this order must match the dialog's rows.
     */
    List<RefundReasonItemBean> list = new ArrayList<>();

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<OrderInfo> initItem(Integer type) {

        return new OrderItem1(this);
    }

    @Override
    protected void initData() {
        // The back arrow in the bar just closes this screen.
        mActionBar.addLeftTextView(R.string.my_sell, R.drawable.back);
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // All six tabs share onClick, which tells them apart by view id.
        mOrderAll.setOnClickListener(this);
        mOrderOver.setOnClickListener(this);
        mOrderPay.setOnClickListener(this);
        mOrderSend.setOnClickListener(this);
        mOrderReceive.setOnClickListener(this);
        mOrderEvaluate.setOnClickListener(this);
        userDialog = new UserDialog(this);
        // The first load uses the initial NOT_PAID filter without calling change, so tab
        // highlighting stays as the layout defines it.
        loadData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_main1;
    }

    @Override
    public void onClick(View view) {
        // searchStr is cleared first so an empty result shows the plain no-orders message. Each
        // tab sets the filter and highlights itself: all is empty, pay is NOT_PAID, send is PAID,
        // receive is SEND, evaluate is DROP, over is SUCCESS. An id not listed still triggers the
        // reload, with the filter unchanged.
        searchStr = "";
        switch (view.getId()) {
            case R.id.order_all:
                change(R.id.order_all);
                orderStatus = "";
                commentStatus = "";
                break;
            case R.id.order_pay:
                change(R.id.order_pay);
                orderStatus = "NOT_PAID";
                commentStatus = "";
                break;
            case R.id.order_send:
                change(R.id.order_send);
                orderStatus = "PAID";
                commentStatus = "";
                break;
            case R.id.order_receive:
                change(R.id.order_receive);
                orderStatus = "SEND";
                commentStatus = "";
                break;
            case R.id.order_evaluate:
                change(R.id.order_evaluate);
                orderStatus = "DROP";
                commentStatus = "BUYER_HAS_NOT_COMMENT";
                break;
            case R.id.order_over:
                change(R.id.order_over);
                orderStatus = "SUCCESS";
                commentStatus = "BUYER_HAS_COMMENT";
                break;
        }
        loadData(false);

    }

    private void change(int id) {
        // Walks both lists by a shared index. The text whose id matches gets the highlight color
        // and its underline shows; the rest turn black and their underlines go GONE, so they take
        // no space. An id matching none of the six leaves every tab unhighlighted. This relies on
        // mTextViews being at least as long as mImageViews.
        for (int i = 0; i < mImageViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a7ff));
                mImageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c000000));
                mImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        super.loadData(isLoadMore);
        if (isLoadMore) {
            // pageNum advances before the bound check even when no request is made, so repeated
            // calls at the end push it further past totalPage until the next refresh resets it.
            // Example: with totalPage 3 and pageNum 3, it becomes 4 > 3, so no request is made and
            // a single toast shows.
            pageNum += 1;
            if (pageNum <= totalPage) {
                // isLoading is true while a further page is being fetched, and false once the last
                // page has been passed.
                isLoading = true;
                getData();
            } else {
                if (firstTip)
                    ToastUtils.toastShort("无更多数据");
                firstTip = false;
                isLoading = false;
            }
        } else {
            // A refresh starts over: it re-arms the end toast, goes back to page 1, shows loading
            // state 1 and fetches.
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            getData();
        }

    }

    private void getData() {
        // Requests the current page for orderStatus. The page number is sent as text, and the
        // third argument is fixed as PRIVATE.
        subscribe(StringRequest.getInstance().getMySellOutInfo(orderStatus, pageNum + "", "PRIVATE"), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(OrderResponse orderResponse) {
                // Any null step in the trades chain is treated as an empty list and shows empty
                // state 4 instead of rows.
                if (orderResponse.get_trades_response != null && orderResponse.get_trades_response.trades != null
                        && orderResponse.get_trades_response.trades.trade != null) {
                    setLoading(0);
                    // totalPage is computed only from the first page, as ceil(total_item / 10).
                    // For example, 25 gives 2 + 1 = 3, 30 gives 3, and 0 gives 1 with a toast. A
                    // negative total matches no branch and keeps the previous totalPage.
                    if (pageNum == 1) {
                        int totalNum = orderResponse.get_trades_response.total_item;
                        int i = totalNum / 10;
                        if (totalNum > 0 && totalNum % 10 == 0) {
                            totalPage = i;
                        } else if (totalNum == 0) {
                            ToastUtils.toastShort("暂无更多");
                            totalPage = 1;
                        } else if (totalNum > 0 && totalNum % 10 != 0) {
                            totalPage = i + 1;
                        }
                    }
                    // Rows go to the base list with 10, the same page size used when computing
                    // totalPage.
                    onDataSuccess(orderResponse.get_trades_response.trades.trade, 10);

                } else {
                    setLoading(4);
                    // Both branches use the same icon; only the message differs, by whether a
                    // search string is set.
                    if (TextUtils.isEmpty(searchStr)) {
                        loadingFv.setNoIcon(R.drawable.dd_icon_order);
                        loadingFv.setNoInfo("未发现您的订单哦~");
                    } else {
                        loadingFv.setNoIcon(R.drawable.dd_icon_order);
                        loadingFv.setNoInfo("未找到相关订单哦~");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failure shows error state 2 with a retry that reloads from page 1.
                setLoading(2, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        loadData(false);
                    }
                });
            }
        });
    }

    /**
     * 取消订单
     */
    @Subscriber(tag = "cancelOrder")
    public void cancelOrder(final String orderId) {
        // Asks for confirmation first. The request runs only if the dialog is still showing when
        // its button is tapped, so a tap after dismissal does nothing. The order is closed by its
        // id with a fixed "1".
        userDialog.showOrderDialog("确定要取消该笔订单吗？",
                "取消订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                            subscribe(ObjectRequest.getInstance().orderCloseById(orderId, "1"), new HttpSubscriber<OrderResponse>() {
                                @Override
                                public void onNext(OrderResponse orderResponse) {
                                    // Only bool_result "true" counts as success: it notifies
                                    // update_trade_num listeners and reloads page 1. A missing
                                    // response block or any other value shows a failure toast and
                                    // keeps the list as it is.
                                    if (orderResponse.bool_result_response != null) {
                                        if (orderResponse.bool_result_response.bool_result.equals("true")) {
                                            EventBus.getDefault().post(true, "update_trade_num");
                                            loadData(false);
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
     * 提醒发货
     */
    @Subscriber(tag = "WAIT_SELLER_SEND_GOODS")
    public void remindTheDelivery(OrderInfo mOrderInfo) {
        // Only shows an acknowledgement; no request is made here, and the OK button just closes
        // the dialog.
        userDialog.showOrderDialog("我们已帮您提醒发货，\n请再耐心等待一会", "好的", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                }

            }
        });
    }

    /**
     * Used by onDestroy and by the cancel-reason flow; it does nothing when the dialog is null or
     * not showing.
     */
    public void dismissDialog() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }


    @Subscriber(tag = "orderRefund")
    public void orderRefund(String id) {

    }

    /**
     * 确认收货
     */
    @Subscriber(tag = "orderConfrim")
    public void orderConfrim(final OrderInfo orderInfo) {
        // Uses the same confirm-then-request pattern as cancelOrder, keyed by orderInfo.id.
        userDialog.showOrderDialog("确定要收货吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id), new HttpSubscriber<PackResponse>() {
                        @Override
                        public void onNext(PackResponse orderResponse) {
                            if (orderResponse.number_result_response != null && orderResponse.number_result_response.number_result != null) {
                                // Only result "1" does anything: it notifies update_trade_num and
                                // opens SuccessfulDealActivity with type "1" and the trade id. Any
                                // other result, or a missing block, leaves the screen unchanged
                                // with no message or reload.
                                switch (orderResponse.number_result_response.number_result) {
                                    case "1":
                                        EventBus.getDefault().post(true, "update_trade_num");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "1");
                                        bundle.putString("trade_id", orderInfo.id);
                                        JumperUtils.JumpTo(OrderActivity1.this, SuccessfulDealActivity.class, bundle);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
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
     * 重新刷新列表
     */
    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean b) {
        // Reloads from page 1 whenever a refresh event arrives; the boolean is ignored.
        loadData(false);
    }

    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean b) {
        // An evaluate_good event also reloads from page 1, ignoring the boolean.
        loadData(false);
    }

    @Subscriber(tag = "orderDelete")
    public void orderDelete(final OrderInfo orderInfo) {
        // Deletion succeeds only when number_result is "1". In that case the count listeners are
        // notified and the list reloads; otherwise a failure toast shows.
        userDialog.showOrderDialog("确定要删除该笔订单吗？",
                "删除订单", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                            subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id), new HttpSubscriber<OrderResponse>() {
                                @Override
                                public void onNext(OrderResponse orderResponse) {
                                    if (orderResponse.number_result_response != null) {
                                        if (orderResponse.number_result_response.number_result.equals("1")) {
                                            EventBus.getDefault().post(true, "update_trade_num");
                                            loadData(false);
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
     * 退货未发货退款
     */
    @Subscriber(tag = "CANCEL_ORDER_WAIT_SELLER_SEND_GOODS")
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {

        // The reason list is rebuilt on every opening and the previous choice is cleared, so a
        // selection from an earlier dialog never carries over. It holds six fixed reasons, at
        // indexes 0 to 5.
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
            public void onClick(View view) {
                // Confirm is blocked until a reason is picked. Once one is, the dialog closes and
                // a refund request is created for the order with that reason.
                if (TextUtils.isEmpty(refundReason))
                    ToastUtils.toastShort("请先选择取消订单原因");
                else {
                    dismissDialog();
                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            // A missing or empty result list counts as failure. Otherwise each
                            // result is checked in turn: empty ids are skipped, and the first
                            // refund_id of 0 or below shows a failure toast and stops the check.
                            // Once results exist, the list reloads in either case.
                            if (orderResponse.create_trade_refund_response != null && orderResponse.create_trade_refund_response.create_refund_results != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {
                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult =
                                        orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                for (int i = 0; i < refundResult.size(); i++) {
                                    String refund_id = refundResult.get(i).refund_id;
                                    if (!TextUtils.isEmpty(refund_id)) {
                                        if (Integer.parseInt(refund_id) <= 0) {
                                            //操作失败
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
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's tag carries its index as text; for example, tag "3" selects the fourth
                // reason. All items are deselected first so exactly one stays selected. The
                // adapter is then redrawn if present, and the chosen name is kept for the confirm
                // button.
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

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 on each resume, so returning from another screen, such as the
        // deal-success page, shows current data.
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the shared dialog so it is not left showing after the activity is destroyed.
        dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, hides the soft keyboard if EditTextUtil judges it should be hidden
        // for the focused view and this touch. The event is always passed on to super, so touches
        // still reach their targets.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
