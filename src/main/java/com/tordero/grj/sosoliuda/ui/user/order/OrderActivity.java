/*
 * Shows the buyer's orders as a paged list, filtered by one of six tabs or by a product-name
 * search, and runs order actions that arrive as EventBus events. The filter state lives in
 * orderStatus, commentStatus and searchStr; initData and onClick set it, and loadData then has
 * initOrderList fetch a page with those filters. loadData tracks pageNum against totalPage, which
 * initOrderList works out from the first page's total count. The cancel, delete, receipt and
 * refund handlers show a UserDialog and send a request after confirmation; on success they reload
 * page one, except receipt, which opens SuccessfulDealActivity.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderItem;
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

public class OrderActivity extends RefreshListActivity<OrderInfo>  implements View.OnClickListener {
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
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.clear_iv)
    ImageView mClearIv;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.search_ll)
    RelativeLayout mSearchLl;

        /**
         * The two lists are kept in the same tab order so change can pair label i with underline
         * i.
         */
        @BindViews({R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_receive, R.id.order_evaluate, R.id.order_over})
        List<TextView> mTextViews;
        @BindViews({R.id.order_all_line, R.id.order_pay_line, R.id.order_send_line, R.id.order_receive_line, R.id.order_evaluate_line, R.id.order_over_line})
        List<ImageView> mImageViews;


    /**
     * Filters sent with every list request; the all tab and a search both leave orderStatus empty.
     */
    String orderStatus="";
    String commentStatus="";
    /**
     * Set only by a non-empty search click and emptied at the start of every click, so any other
     * tap drops the search.
     */
    String searchStr ="";

    /**
     * pageNum is the page to fetch and is reset to 1 on every refresh; totalPage stays 0 until the
     * first page arrives, so a load-more before that finds 2 > 0 and stops.
     */
    private int pageNum = 1;
    private int totalPage;
    /**
     * Limits the no-more-data toast to one per refresh.
     */
    private boolean firstTip = true;
    /**
     * Created in initData; the event handlers below use it without a null check, so they rely on
     * initData having run.
     */
    private UserDialog userDialog;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }
    @Override
    protected AdapterItem<OrderInfo> initItem(Integer type) {
        return new OrderItem(this);
    }


    @Override
    protected void initData() {
        mActionBar.addLeftTextView(R.string.my_buy, R.drawable.back);
        mActionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The cursor stays hidden until initOrderList's first successful page turns it back on.
        mEtSearch.setCursorVisible(false);
        mClearIv.setOnClickListener(this);
        mSearchTv.setOnClickListener(this);
        mOrderAll.setOnClickListener(this);
        mOrderOver.setOnClickListener(this);
        mOrderPay.setOnClickListener(this);
        mOrderSend.setOnClickListener(this);
        mOrderReceive.setOnClickListener(this);
        mOrderEvaluate.setOnClickListener(this);
        userDialog = new UserDialog(this);

        String commentstatus = getIntent().getStringExtra("comment_status");

        // The launching intent must carry a status extra, since switching on a null String throws
        // NullPointerException.
        String orderstatus = getIntent().getStringExtra("status");

        // Maps the incoming status to the tab to highlight and the matching filters; a status not
        // listed here leaves the fields at their initial empty values and highlights no tab.
        switch(orderstatus){
            case"":
                change(R.id.order_all);
                mSearchLl.setVisibility(View.VISIBLE);
                orderStatus="";
                commentStatus="";
                mEtSearch.setText("");
                break;
            case"NOT_PAID":
                change(R.id.order_pay);
                mSearchLl.setVisibility(View.GONE);
                orderStatus="NOT_PAID";
                commentStatus="";
                break;
            case"PAID":
                change(R.id.order_send);
                mSearchLl.setVisibility(View.GONE);
                orderStatus="PAID";
                commentStatus="";
                break;
            case"SEND":
                change(R.id.order_receive);
                mSearchLl.setVisibility(View.GONE);
                orderStatus="SEND";
                commentStatus="";
                break;
            // SUCCESS needs comment_status to choose between the evaluate and finished tabs; if it
            // is empty or any other value, nothing is changed.
            case"SUCCESS":
                if(!TextUtils.isEmpty(commentstatus)) {
                    if(TextUtils.equals(commentstatus,"BUYER_HAS_NOT_COMMENT")){
                        change(R.id.order_evaluate);
                        mSearchLl.setVisibility(View.GONE);
                        orderStatus="SUCCESS";
                        commentStatus="BUYER_HAS_NOT_COMMENT";
                    }else if(TextUtils.equals(commentstatus,"BUYER_HAS_COMMENT")){
                        change(R.id.order_over);
                        mSearchLl.setVisibility(View.GONE);
                        orderStatus="SUCCESS";
                        commentStatus="BUYER_HAS_COMMENT";
                    }
                }
                break;
       }

        loadData(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_main;
    }


    @Override
    public void onClick(View v) {
        // Emptying searchStr first means only a successful search click ends with a search term;
        // every branch, including the clear button and an empty search, then falls through to
        // reload page one.
        searchStr ="";
        switch (v.getId()) {
            case R.id.search_tv:
                String searchText = mEtSearch.getText().toString().trim();
                // Input is capped at 60 characters and the cut text is written back, so a
                // 75-character entry becomes its first 60.
                if (searchText.length() > 60) {
                    searchText = searchText.substring(0, 60);
                    mEtSearch.setText(searchText);
                }
                if (!TextUtils.isEmpty(searchText)) {
                    searchStr =searchText;
                    // A search drops the status filter by emptying orderStatus.
                    orderStatus ="";
                } else {
                    ToastUtils.toastShort("请输入商品名称");
                }
                break;
            case R.id.order_all:
                change(R.id.order_all);
                mSearchLl.setVisibility(View.VISIBLE);
                orderStatus="";
                commentStatus="";
                mEtSearch.setText("");
                break;
            case R.id.order_pay:
                change(R.id.order_pay);
                mSearchLl.setVisibility(View.GONE);
                orderStatus = "NOT_PAID";
                commentStatus = "";
                break;
            case R.id.order_send:
                change(R.id.order_send);
                mSearchLl.setVisibility(View.GONE);
                orderStatus = "PAID";
                commentStatus = "";
                break;
            case R.id.order_receive:
                change(R.id.order_receive);
                mSearchLl.setVisibility(View.GONE);
                orderStatus = "SEND";
                commentStatus = "";
                break;
            case R.id.order_evaluate:
                change(R.id.order_evaluate);
                mSearchLl.setVisibility(View.GONE);
                orderStatus = "SUCCESS";
                commentStatus = "BUYER_HAS_NOT_COMMENT";
                break;
            case R.id.order_over:
                change(R.id.order_over);
                mSearchLl.setVisibility(View.GONE);
                orderStatus = "SUCCESS";
                commentStatus = "BUYER_HAS_COMMENT";
                break;
            case R.id.clear_iv:
                // searchStr was already emptied above, so the reload after this shows the list
                // without a search term.
                mEtSearch.setText("");
                break;
        }

        loadData(false);
    }
    /**
     * Highlights one tab: the entry whose label id equals id gets the highlight colour and a
     * visible underline, and all others get the plain colour and a hidden underline. For
     * change(R.id.order_send), index 2 is highlighted and order_send_line is shown.
     */
    private void change(int id) {
        // Loops over mImageViews' size but also indexes mTextViews, so both lists must have the
        // same length.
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
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // Load-more advances pageNum before comparing with totalPage; with totalPage 3, pages 2
        // and 3 are fetched and the fourth attempt shows the toast. pageNum keeps rising on later
        // attempts and is reset only by a refresh.
        if (getMore) {
            pageNum++;
            if (pageNum <= totalPage) {
                isLoading = true;
                initOrderList();
            } else {
                if (firstTip) {
                    ToastUtils.toastShort("无更多数据");
                    firstTip = false;
                }
                isLoading = false;
            }
        } else {
            // A refresh re-arms the end-of-list toast and restarts from page 1.
            firstTip = true;
            pageNum = 1;
            setLoading(1);
            initOrderList();
        }
    }

    public void initOrderList() {

        // Reads pageNum, searchStr, orderStatus and commentStatus at the moment of the call, so
        // callers set them first.
        subscribe(ObjectRequest.getInstance().getUserOrderList(pageNum, searchStr, orderStatus, commentStatus,null), new HttpSubscriber<OrderResponse>() {
            @Override
            public void onNext(OrderResponse orderResponse) {
                // Any missing level of get_trades_response.trades.trade sends the reply to the
                // empty-state branch below instead of the list.
                if (orderResponse.get_trades_response != null && orderResponse.get_trades_response.trades != null
                        && orderResponse.get_trades_response.trades.trade !=null ) {
                    setLoading(0);
                    // totalPage is worked out only from the first page's total_item and reused for
                    // later pages; it rounds up, so 25 gives 2 full pages plus 1 = 3, 20 gives 2,
                    // and 0 gives 1 with a toast. A negative total leaves totalPage unchanged.
                    if (pageNum == 1) {
                        // pages hold 10 orders each
                        int totalNum = orderResponse.get_trades_response.total_item;
                        int i = totalNum / 10;
                        if (totalNum > 0 && totalNum % 10 == 0) {
                            totalPage =i;
                        }else if(totalNum==0){
                            ToastUtils.toastShort("暂无更多");
                            totalPage =1;
                        } else if (totalNum > 0 && totalNum % 10 != 0) {
                            totalPage = i + 1;
                        }
                    }
                    // server_now_time is static on OrderInfo, so every item shares the latest
                    // server time from this reply.
                    OrderInfo.server_now_time = orderResponse.get_trades_response.server_now_time;
                    // Hands over the page's trades together with the page size of 10.
                    onDataSuccess(orderResponse.get_trades_response.trades.trade, 10);

                    mEtSearch.setCursorVisible(true);
                }else{
                    setLoading(4);
                    // The empty view's text depends on whether a search term is active.
                    if(TextUtils.isEmpty(searchStr)){
                        loadingFv.setNoIcon(R.drawable.dd_icon_order);
                        loadingFv.setNoInfo("未发现您的订单哦~");
                    }else{
                        loadingFv.setNoIcon(R.drawable.dd_icon_order);
                        loadingFv.setNoInfo("未找到相关订单哦~");
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure the error state offers a retry that reloads page one.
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
     * Asks for confirmation, then closes the order with the given id on the server.
     */
    @Subscriber(tag = "cancelOrder")
    public void cancelOrder(final String orderId) {

        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent only while the dialog is still showing, and the dialog is
                // dismissed first, so a second tap after dismissal does nothing.
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderCloseById(orderId,"1"), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse orderResponse) {
                            if (orderResponse.bool_result_response!=null) {
                                // Success means bool_result is the string "true"; it then posts
                                // update_trade_num with true and reloads page one, while any other
                                // reply shows a failure toast without reloading.
                                if(orderResponse.bool_result_response.bool_result.equals("true")) {
                                    EventBus.getDefault().post(true, "update_trade_num");
                                    loadData(false);
                                }else{
                                    ToastUtils.toastShort("取消订单失败,稍后再试");
                                }
                            }else{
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
     * Only shows an acknowledgement dialog whose button dismisses it; no request is sent here.
     */
    @Subscriber(tag = "WAIT_SELLER_SEND_GOODS")
    public void remindTheDelivery(OrderInfo mOrderInfo) {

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
     * The null and showing checks let this be called at any time, including from onDestroy.
     */
    public void dismissDialog(){
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }
    @Subscriber(tag = "orderRefund")
    public void  orderRefund(final String orderId) {
    }

    /**
     * After confirmation, marks the order as received; a number_result of "1" posts
     * update_trade_num and opens SuccessfulDealActivity with type "1" and the trade id, while any
     * other or missing result does nothing visible and reloads nothing.
     */
    @Subscriber(tag = "orderConfrim")
    public void orderConfrim(final OrderInfo  orderInfo) {

        userDialog.showOrderDialog("确定要收货吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();

                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id), new HttpSubscriber<PackResponse>() {
                        @Override
                        public void onNext(PackResponse response) {
                            if( response.number_result_response!=null && response.number_result_response.number_result!=null){
                                    switch(response.number_result_response.number_result){
                                        case"1":
                                            EventBus.getDefault().post(true, "update_trade_num");

                                            Bundle bundle = new Bundle();
                                            bundle.putString("type", "1");
                                            bundle.putString("trade_id",orderInfo.id);
                                            JumperUtils.JumpTo(OrderActivity.this, SuccessfulDealActivity.class, bundle);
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
     * The boolean payload is not read; the event only reloads page one.
     */
    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean b){  //EventBus监听刷新界面
        loadData(false);
    }

    //评价成功刷新界面
    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean b) {
        // As with the refresh tag, the boolean is ignored and page one reloads.
        loadData(false);
    }

    /**
     * Confirms, then deletes the order on the server; a number_result of "1" counts as success,
     * posts update_trade_num and reloads, and anything else shows a failure toast.
     */
    @Subscriber(tag = "orderDelete")
    public void orderDelete(final OrderInfo info) {

        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderDeleteById(info.id), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse orderResponse) {
                            if (orderResponse.number_result_response!= null) {
                                    if(orderResponse.number_result_response.number_result.equals("1")){
                                        EventBus.getDefault().post(true, "update_trade_num");
                                        loadData(false);
                                    }else{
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
      * Refund reasons shown in the cancel dialog; rebuilt on each event so positions 0 to 5 match
      * the six entries added below.
      */
     List<RefundReasonItemBean> list = new ArrayList<>();

    /**
     * The reason tapped in the dialog, or the fixed text set by askForCancleStageOrder; the cancel
     * flow resets it to null so an earlier choice does not carry over.
     */
    private String refundReason;
    @Subscriber(tag = "CANCEL_ORDER_WAIT_SELLER_SEND_GOODS")
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {     //已付款，退款售后申请
        // Clearing before adding keeps the list at exactly six entries however many times the
        // event arrives.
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
                // Confirm is refused until a reason has been tapped.
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtils.toastShort("请先选择取消订单原因");
                } else {
                    dismissDialog();
                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            if (orderResponse.create_trade_refund_response != null && orderResponse.create_trade_refund_response.create_refund_results != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {

                              List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                            // A refund_id that parses to 0 or less marks that result as failed:
                            // the toast shows once and the loop stops, but the reload below still
                            // runs; empty ids are skipped.
                            for(int i=0;i<refundResult.size();i++){
                                String refund_id = refundResult.get(i).refund_id;
                                if(!TextUtils.isEmpty(refund_id) && Integer.parseInt(refund_id)<=0){
                                    ToastUtils.toastShort("取消订单失败");
                                    break;
                                }
                            }

                                loadData(false);
                            }else{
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
                // Each reason row carries its index as a string tag; tag "3" deselects all
                // reasons, selects list index 3, refreshes the dialog's adapter if it exists and
                // stores that reason's name.
                String position = v.getTag().toString();
                if (position != null) {
                    for (RefundReasonItemBean itemBean : list) {
                        itemBean.setSelected(false);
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
     * Handles CANCEL_ORDER_PRE_SELL: after the dialog's confirm it sends a refund request with a
     * fixed reason stored in refundReason and handles the reply like the cancel flow above, but on
     * error it shows the failure state without a retry listener.
     */
    @Subscriber(tag = "CANCEL_ORDER_PRE_SELL")
    public void askForCancleStageOrder(final OrderInfo orderInfo) {     //已缴纳预付款，申请退款整单
        userDialog.showAskforCanclePreSellDialog(this, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    refundReason = "申请取消已付定金的预售订单";

                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            if (orderResponse.create_trade_refund_response != null && orderResponse.create_trade_refund_response.create_refund_results != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {

                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                for(int i=0;i<refundResult.size();i++){
                                    String refund_id = refundResult.get(i).refund_id;
                                    if(!TextUtils.isEmpty(refund_id) && Integer.parseInt(refund_id)<=0){
                                        ToastUtils.toastShort("取消订单失败");
                                        break;
                                    }
                                }

                                loadData(false);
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
     * Reloads page one each time the activity returns to the foreground, so changes made on other
     * screens show up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadData(false);
    }

    /**
     * Dismisses a dialog that is still showing so it does not outlive the activity's window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    /**
     * On each touch-down, hides the soft keyboard when EditTextUtil judges that the touch calls
     * for it for the focused view; the event is then dispatched as usual, so the touch still
     * reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
