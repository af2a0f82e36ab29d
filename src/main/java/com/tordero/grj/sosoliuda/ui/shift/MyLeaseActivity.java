/*
 * Shows the signed-in user's lease orders as a paged, pull-to-refresh list with status tabs and a
 * keyword search. A tab click sets state and orderStatus, updates the highlight, and calls
 * loadData. loadData sends the trade-list request for states 0 to 3 and the lease-list request for
 * higher states; both fill the shared list through onDataSuccess or show an empty or error page.
 * Row actions arrive as EventBus events by tag, open a dialog held in userDialog (created in
 * initData), call the server and reload. Ending a lease may first pick a location through an
 * activity result before opening LeasePayActivity with fields saved from the event.
 */
package com.tordero.grj.sosoliuda.ui.shift;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.amap.api.services.core.PoiItem;
import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderLeaseItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.event.LocationSeekActivity;
import com.tordero.grj.sosoliuda.ui.user.order.SuccessfulDealActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.LoadingFrameView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 我的租赁
 */

public class MyLeaseActivity extends RefreshListActivity<OrderInfo> {

    /**
     * Chooses which request loadData sends. Values 0 to 3 use the trade list; 4 and above use the
     * lease list. The sublet and waiting-back tabs both set 5.
     */
    private int state = 0;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.search_ll)
    RelativeLayout mSearchLl;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    /**
     * One handler serves tab, search and clear clicks. It resets searchStr before the switch, so
     * switching tabs drops an earlier keyword, while the search button re-reads the box.
     */
    @OnClick({R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_receive, R.id.order_leasing,
            R.id.order_sublet,R.id.order_waiting_back, R.id.order_back, R.id.order_finish,R.id.clear_iv,R.id.search_tv})
    public void onClick(View view) {
        // When ToastUtils.isFastClick() reports true, the click is ignored before any field
        // changes.
        if (ToastUtils.isFastClick()){
            return;
        }
        searchStr ="";
        switch (view.getId()) {
            //搜索框（清除）
            case R.id.clear_iv:
                mEtSearch.setText("");
                break;
            //搜索框（文字图片）
            case R.id.search_tv:
                String searchText = mEtSearch.getText().toString().trim();
                //限制60个字符
                if (searchText.length() > 60) {
                    // The keyword and the box are cut back to their first 60 characters.
                    searchText = searchText.substring(0, 60);
                    mEtSearch.setText(searchText);
                }
                // A non-empty keyword clears orderStatus, so the search spans all statuses. state
                // stays the same, so the current tab still decides which request type is used. An
                // empty box shows a prompt but still reloads with no keyword.
                if (!TextUtils.isEmpty(searchText)) {
                    searchStr = searchText;
                    orderStatus="";
                }else {
                    ToastUtils.toastShort("请输入商品名称");
                }
                loadData(false);
                break;
            //全部
            case R.id.order_all:
                // The All tab uses state 0: the trade list with no status filter. The search box
                // is emptied as well.
                change(R.id.order_all);
                state = 0;
                orderStatus="";
                mEtSearch.setText("");
                loadData(false);
                break;
            //待支付
            case R.id.order_pay:
                // Tabs 1 to 3 stay on the trade list and only change the status filter.
                state = 1;
                change(R.id.order_pay);
                orderStatus="NOT_PAID";
                loadData(false);
                break;
            //待发货
            case R.id.order_send:
                state = 2;
                change(R.id.order_send);
                orderStatus="PAID";
                loadData(false);
                break;
            //待收货
            case R.id.order_receive:
                state = 3;
                change(R.id.order_receive);
                orderStatus="SEND";
                loadData(false);
                break;
            //租赁中
            case R.id.order_leasing:
                // From this tab on, state is above 3, so loadData switches to the lease-list
                // request.
                state = 4;
                change(R.id.order_leasing);
                orderStatus="IN_LEASE";
                loadData(false);
                break;
            //退租
            case R.id.order_sublet:
                state = 5;
                change(R.id.order_sublet);
                orderStatus="WAITING_LEASE";
                loadData(false);
                break;
            //退租
            case R.id.order_waiting_back:
                state = 5;
                change(R.id.order_waiting_back);
                orderStatus="WAITING_BACK";
                loadData(false);
                break;
            //已退还
            case R.id.order_back:
                state = 6;
                change(R.id.order_back);
                orderStatus="BACK";
                loadData(false);
                break;
            //已完结
            case R.id.order_finish:
                state = 7;
                change(R.id.order_finish);
                // Two status codes joined by a comma travel as one filter string to the lease-list
                // request.
                orderStatus="BACK_END,DONE";//已完结
                loadData(false);
                break;
        }

    }

    /**
     * These filters go with each list request. orderStatus holds the current tab's code,
     * commentStatus stays empty in this class, and searchStr holds the trimmed keyword of at most
     * 60 characters.
     */
    String orderStatus = "";
    String commentStatus = "";
    String searchStr = "";

    /**
     * The nine tab labels, in the same order as mImageViews.
     */
    @BindViews({R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_receive,
            R.id.order_leasing,R.id.order_sublet,R.id.order_waiting_back, R.id.order_back, R.id.order_finish})
    List<TextView> mTextViews;
    @BindViews({R.id.order_all_line, R.id.order_pay_line, R.id.order_send_line,
            R.id.order_receive_line,R.id.order_leasing_line,R.id.order_sublet_line,R.id.order_waiting_back_line, R.id.order_back_line, R.id.order_finish_line})
    List<ImageView> mImageViews;

    /**
     * Walks both lists by index, so they must be the same length and in the same order. Example:
     * change(R.id.order_pay) matches index 1, colours that label c33a7ff and shows its line, while
     * the other eight get c909090 and GONE. An id not in the list greys every tab.
     */
    private void change(int id) {
        for (int i = 0; i < mImageViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                //查看当前的检查的text的item的 颜色、隐藏的图片
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a7ff));
                mImageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                //未检索到的item
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c909090));
                mImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // A fresh load always proceeds. Load-more proceeds only while totalNum exceeds the rows
        // held, and totalNum starts at Integer.MAX_VALUE until a response sets the real total.
        if (!getMore || totalNum > list.size()) {
            // Load-more derives the page from the rows already held, with 10 rows per page.
            // Example: 20 rows give 20 / 10 + 1 = 3. 25 rows also give 3 because of integer
            // division.
            if (getMore) {
                // 上拉加载更多 当前页 ＋ 1
                mPage = list.size() / 10 + 1;
            } else {
                // 下拉刷新(类似初始化)
                mPage = 1;
            }
            // Page 1 empties the list, drops the adapter and shows the loading state (1) before
            // the request goes out.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            // Any state other than 0 to 3 goes to the lease list. That covers 4, 5, 6 and 7.
            if (state != 0 && state != 1 && state != 2 && state != 3) {
                //租赁中订单列表
                initOrderLeaseList();
            } else {
                initOrderList();
            }
        }
    }

    /**
     * Fetches one page of LEASE_POSTPAID trades with the current page, keyword and status.
     * unSubscribes runs before the new subscribe, releasing subscriptions the base class still
     * holds.
     */
    public void initOrderList() {
        unSubscribes();
        subscribe(ObjectRequest.getInstance().getUserOrderList(mPage, searchStr, orderStatus, commentStatus, null, "LEASE_POSTPAID")
                , new HttpSubscriber<OrderResponse>() {
                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // The list is filled only when the whole response to trade chain is
                        // present. A missing level shows the empty page (state 4), whose message
                        // depends on whether a keyword was used.
                        if (orderResponse.get_trades_response!=null
                                &&orderResponse.get_trades_response.trades!=null
                                &&orderResponse.get_trades_response.trades.trade!=null){
                            setLoading(0);
                            totalNum = orderResponse.get_trades_response.total_item;
                            // The page size of 10 passed here matches the divisor loadData uses to
                            // compute mPage.
                            onDataSuccess(orderResponse.get_trades_response.trades.trade,10);
                            mSearchTv.setCursorVisible(true);
                        }else{
                            setLoading(4);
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
                        // The error page's retry reloads from page 1.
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
     * The cached user_id, set in initData and sent with each lease-list request.
     */
    private String renteruserid;
//租赁中订单列表 entity
    public void initOrderLeaseList() {
        // Follows the same flow as initOrderList, but for lease records. Each LeaseInfo is wrapped
        // in a new OrderInfo with only leaseInfo set, so one adapter item type can show both kinds
        // of row.
        unSubscribes();
        subscribe(ObjectRequest.getInstance().getUserLeaseOrderList(mPage, searchStr, orderStatus,renteruserid)
                , new HttpSubscriber<LeaseInfoResponse>() {
                    @Override
                    public void onNext(LeaseInfoResponse leaseInfoResponse) {
                        // Unlike the trade list, an empty lease list also counts as no data and
                        // shows the empty page.
                        if (leaseInfoResponse!=null&&leaseInfoResponse.get_lease_list_response!=null
                                &&leaseInfoResponse.get_lease_list_response.lease_info_list!=null
                                &&leaseInfoResponse.get_lease_list_response.lease_info_list.lease_info!=null
                                &&leaseInfoResponse.get_lease_list_response.lease_info_list.lease_info.size()>0){
                            setLoading(0);
                            // total_item is a string in this response, so it is parsed to set
                            // totalNum.
                            totalNum = Integer.parseInt(leaseInfoResponse.get_lease_list_response.total_item);
                            List<OrderInfo> tradelist = new ArrayList<OrderInfo>();
                            List<LeaseInfoResponse.LeaseInfo> leaseInfoList = leaseInfoResponse.get_lease_list_response.lease_info_list.lease_info;
                            for(LeaseInfoResponse.LeaseInfo leaseInfo: leaseInfoList){
                                OrderInfo orderInfo = new OrderInfo();
                                orderInfo.leaseInfo = leaseInfo;
                                tradelist.add(orderInfo);
                            }
                            onDataSuccess(tradelist,10);
                            mSearchTv.setCursorVisible(true);
                        }else{
                            setLoading(4);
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
     * Created in initData. The dialog-based event handlers below call it without a null check, so
     * they rely on initData having run first.
     */
    private UserDialog userDialog;

//取消订单
    @Subscriber(tag = "cancelOrder")
    public void cancelOrder(final String orderId) {
        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The close request is sent only if the dialog is still showing when confirmed.
                // The dialog is dismissed before the request starts.
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderCloseById(orderId, "1")
                            , new HttpSubscriber<OrderResponse>() {
                                @Override
                                public void onNext(OrderResponse orderResponse) {
                                    if (orderResponse.bool_result_response != null) {
                                        // The server answers with bool_result as text; only the
                                        // string true counts as success. Success posts
                                        // update_trade_num and reloads, and anything else shows a
                                        // failure toast.
                                        if (orderResponse.bool_result_response.bool_result.equals("true")) {
                                            EventBus.getDefault().post(true, "update_trade_num");
                                            loadData(false);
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

    //待发货物 提醒发货
    @Subscriber(tag = "WAIT_SELLER_SEND_GOODS")
    public void remindTheDelivery(OrderInfo mOrderInfo) {
        // Shows a notice and sends no request. The button only dismisses the dialog.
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
     * Does nothing when userDialog is null or not showing. onDestroy and the refund dialog's
     * confirm button use it.
     */
    public void dismissDialog() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

//    跟掌柜交流
    @Subscriber(tag = "call_to_boss")
    public void call2Boss(String uniquesellerid) {
        // Looks up the seller's user record and opens a private chat with their id, real name and
        // avatar. If that id equals the cached user_id, a toast blocks chatting with oneself. A
        // missing user or a failed request shows the network error toast.
        subscribe(ObjectRequest.getInstance().getSellUserInfo(uniquesellerid), new HttpSubscriber<UserResponse>(this) {
            @Override
            public void onNext(UserResponse userResponse) {
                if (userResponse != null && userResponse.get_user_response != null
                        && userResponse.get_user_response.user != null) {
                    if (userResponse.get_user_response.user.user_id.equals(SosoliudaApp.getACache().getAsString("user_id")))
                        ToastUtils.toastSingle("不能跟自己聊天");
                    else {
                        Log.d("alive==", "我的租赁");
                        //跟掌柜交流
                        RongIMManager.getInstance().startPrivateChat(MyLeaseActivity.this,
                                userResponse.get_user_response.user.user_id, userResponse
                                        .get_user_response.user.real_name, userResponse
                                        .get_user_response.user.avatar);
                    }
                } else {
                    ToastUtils.toastShort(R.string.network_load_error);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.toastShort(R.string.network_load_error);
            }
        });
    }

//    确认收货
    @Subscriber(tag = "orderConfrim")
    public void orderConfrim(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("确定要收货吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id)
                            , new HttpSubscriber<PackResponse>() {
                                @Override
                                public void onNext(PackResponse response) {
                                    // Only number_result 1 counts as received. It posts
                                    // update_trade_num and opens SuccessfulDealActivity with type
                                    // 1 and the trade id; other values do nothing, and the list is
                                    // not reloaded here.
                                    if (response.number_result_response != null && response.number_result_response.number_result != null) {
                                        switch (response.number_result_response.number_result) {
                                            case "1":
                                                EventBus.getDefault().post(true, "update_trade_num");
                                                Bundle bundle = new Bundle();
                                                bundle.putString("type", "1");
                                                bundle.putString("trade_id", orderInfo.id);
                                                JumperUtils.JumpTo(MyLeaseActivity.this, SuccessfulDealActivity.class, bundle);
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
     * The refresh event and the evaluate_good event below both reload from page 1.
     */
    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean b) {
        loadData(false);
    }
    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean b) {
        loadData(false);
    }
//    删除订单
    @Subscriber(tag = "orderDelete")
    public void orderDelete(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id)
                            , new HttpSubscriber<OrderResponse>() {
                                @Override
                                public void onNext(OrderResponse orderResponse) {
                                    // Deletion succeeds only when number_result is the string 1.
                                    // Success posts update_trade_num and reloads; any other answer
                                    // shows the failure toast.
                                    if (orderResponse.number_result_response != null) {
                                        if (orderResponse.number_result_response.number_result.equals("1")) {
                                            EventBus.getDefault().post(true, "update_trade_num");
                                            loadData(false);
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
     * The reason choices shown in the refund dialog.
     */
    List<RefundReasonItemBean> mRefundList = new ArrayList<>();

//    取消订单
    @Subscriber(tag = "CANCEL_ORDER_WAIT_SELLER_SEND_GOODS")
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {
        // The list and refundReason are rebuilt on every open, so a choice from an earlier open
        // never carries over.
        mRefundList.clear();
        refundReason = null;
        mRefundList.add(new RefundReasonItemBean("收货人信息有误"));
        mRefundList.add(new RefundReasonItemBean("商品数量或款式需调整"));
        mRefundList.add(new RefundReasonItemBean("有更优惠的购买方案"));
        mRefundList.add(new RefundReasonItemBean("商品缺货"));
        mRefundList.add(new RefundReasonItemBean("我不想买了"));
        mRefundList.add(new RefundReasonItemBean("其他原因"));
        // The first listener confirms and requires a chosen reason. The second handles taps on the
        // reason rows.
        userDialog.showOrderDialogOfCancelOrder(this, mRefundList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //取消订单
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtils.toastShort("请先选择取消订单原因");
                } else {
                    dismissDialog();
                    // Sends the chosen reason text together with the order id.
                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            if (orderResponse.create_trade_refund_response != null
                                    && orderResponse.create_trade_refund_response.create_refund_results != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {
                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult =
                                        orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                // The first refund_id that parses to zero or less shows a failure
                                // toast and stops the check. Either way, the list reloads whenever
                                // results exist.
                                for (int i = 0; i < refundResult.size(); i++) {
                                    String refund_id = refundResult.get(i).refund_id;
                                    if (!TextUtils.isEmpty(refund_id)) {
                                        if (Integer.parseInt(refund_id) <= 0) {
                                            ToastUtils.toastShort("取消订单失败");
                                            break;
                                        }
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
                //选择取消原因
                String position = v.getTag().toString();
                // Each row's tag holds its index as text. All rows are deselected before the
                // tapped one is marked, so only one reason is selected, and refundReason takes its
                // name. Example: tag 3 selects the fourth entry.
                if (position != null) {

                    for (RefundReasonItemBean bean : mRefundList) {
                        bean.setSelected(false);
                    }
                    mRefundList.get(Integer.parseInt(position)).setSelected(true);
                    if (userDialog.refundReasonsAdapter != null) {
                        userDialog.refundReasonsAdapter.notifyDataSetChanged();
                    }
                    refundReason = mRefundList.get(Integer.parseInt(position)).getName();
                }
            }
        });

    }


    @Override
    protected AdapterItem<OrderInfo> initItem(Integer type) {
        // Every row uses OrderLeaseItem, whether it came from the trade list or the lease list.
        return new OrderLeaseItem(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shift_my_lease;
    }
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_view)
    PtrFrameLayout refreshView;
    @BindView(R.id.loading_fv)
    LoadingFrameView loadingFv;
    /**
     * Total rows the server reports for the current filter. loadData compares it with list.size()
     * to allow load-more.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * Sets up the back button, creates userDialog and caches renteruserid. It then opens on the
     * pending-payment tab (state 1, NOT_PAID) rather than All.
     */
    @Override
    protected void initData() {
        // 初始化Bar
        actionBar.addLeftTextView(R.string.shift_my_lease, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        userDialog = new UserDialog(this);
        renteruserid =SosoliudaApp.getACache().getAsString("user_id");
        state = 1;
        change(R.id.order_pay);
        orderStatus = "NOT_PAID";
        loadData(false);
    }

    /**
     * closeLease copies these from the lease, and goLeasePay reads them later, possibly after a
     * round trip through LocationSeekActivity.
     */
    private String mCloseTradeId;
    private String mSellerId;
    private String mSoldMoney;
    private String mGoodUrl;
    private String mGoodName;

    @Subscriber(tag = "over_lease")
    public void closeLease(OrderInfo mOrderInfo) {
        try {
            if(mOrderInfo.leaseInfo != null && !TextUtils.isEmpty(mOrderInfo.leaseInfo.id)){
                mCloseTradeId = mOrderInfo.leaseInfo.id;
                mSellerId = mOrderInfo.leaseInfo.owner_profile.unique_seller_id;
                mGoodUrl = mOrderInfo.leaseInfo.item_image;
                mGoodName = mOrderInfo.leaseInfo.item_title;
                mSoldMoney = mOrderInfo.leaseInfo.rent;
                if(mOrderInfo.leaseInfo.distribution_template_id<=0){
                    goLeasePay(null);
                }else{
                    startActivityForResult(new Intent(this,LocationSeekActivity.class),2000);
                }
            }
        } catch (Exception e) {
            LogUtils.e("MyleaseActivity", e.toString());
        }

    }

    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // Payment continues only for request 2000 with result code 2001 and a point that has
        // coordinates. Other outcomes, such as backing out, leave the saved lease fields unused.
        switch (requestCode) {
            case 2000:
                if (resultCode == 2001){
                    PoiItem mPoiItem = data.getParcelableExtra("PoiItem");
                    if(mPoiItem!=null && mPoiItem.getLatLonPoint()!= null){
                        goLeasePay(mPoiItem);
                    }
                }

                break;
            default:
                break;
        }

    }

    private void goLeasePay(PoiItem mPoiItem){
        // Builds the bundle for LeasePayActivity with intent_type 3. The coordinate is written as
        // longitude, a comma, then latitude, for example 116.4,39.9. Both coordinate and
        // address_name are left out when no location was picked.
        Bundle bundle = new Bundle();
        bundle.putInt("intent_type", 3);
        bundle.putString("leaseid", mCloseTradeId);
        bundle.putString("seller_id", mSellerId);
        if (mPoiItem != null) {
            bundle.putString("coordinate", mPoiItem.getLatLonPoint().getLongitude() + "," + mPoiItem.getLatLonPoint().getLatitude());
            bundle.putString("address_name", mPoiItem.toString());
        }
        bundle.putString("good_name", mGoodName);
        bundle.putString("goodImg", mGoodUrl);
        bundle.putString("sold_money", mSoldMoney);
        JumperUtils.JumpTo(MyLeaseActivity.this, LeasePayActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        // Reloads page 1 each time the screen returns, so changes made on screens opened from here
        // appear in the list.
        super.onResume();
        loadData(false);
    }

    @Override
    protected void onDestroy() {
        // Dismisses an open dialog so it does not outlive the activity.
        super.onDestroy();
        dismissDialog();
    }

    //保持软键盘输完软键盘消失
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each finger-down, the keyboard is hidden if EditTextUtil decides this touch should
        // close it for the focused view. The event is passed on either way.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The reason chosen in the refund dialog. Each open resets it to null, and the confirm button
     * sends nothing while it is empty.
     */
    private String refundReason;

}
