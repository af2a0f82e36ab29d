/*
 * Shows the user's lease orders of the fixed type LEASE_POSTPAID, filtered by a status tab or by
 * search text, and reacts to order actions posted on the event bus. loadData works out which page
 * to fetch from the current list size and calls initOrderSoldList. That method requests the page
 * with the current searchStr and orderStatus and hands the rows to the parent list through
 * onDataSuccess. Tab clicks and the search button change those two fields, then reload from page
 * one. The cancel, delete and confirm handlers open the shared userDialog, send their request only
 * after the user confirms, and then reload or move to another screen.
 */
package com.tordero.grj.sosoliuda.ui.shift;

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
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateTradeRefundResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.bean.OrderResponse;
import com.tordero.grj.sosoliuda.model.bean.PackResponse;
import com.tordero.grj.sosoliuda.model.bean.RefundReasonItemBean;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.OrderLeaseItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.user.order.SuccessfulDealActivity;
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

public class MySubletActivity extends RefreshListActivity<OrderInfo> {
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    @BindView(R.id.et_search)
    EditText mEtSearch;
    @BindView(R.id.clear_iv)
    ImageView mClearIv;
    @BindView(R.id.search_tv)
    TextView mSearchTv;
    @BindView(R.id.search_ll)
    RelativeLayout mSearchLl;

    @BindViews({R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_receive})
    List<TextView> mTextViews;
    @BindViews({R.id.order_all_line, R.id.order_pay_line, R.id.order_send_line, R.id.order_receive_line})
    List<ImageView> mImageViews;

    /**
     * Set to 0 to 3 by the tab clicks, matching each tab's index in mTextViews.
     */
    private int state = 0;
    /**
     * Status filter sent with every request. It is empty on the all tab and after a successful
     * search.
     */
    String orderStatus = "";
    String searchStr = "";
    private UserDialog userDialog;
    /**
     * Total item count from the last successful response. It starts at Integer.MAX_VALUE, so a
     * load-more request is not blocked before any response has arrived.
     */
    private int totalNum = Integer.MAX_VALUE;

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    protected AdapterItem<OrderInfo> initItem(Integer integer) {
        // Every row uses an OrderLeaseItem, whatever the integer argument is.
        return new OrderLeaseItem(this, true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.shift_my_sublet;
    }

    @Override
    protected void initData() {
        actionBar.addLeftTextView(R.string.shift_my_sublet, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The cursor stays hidden until a page loads with data, when initOrderSoldList turns it
        // back on.
        mEtSearch.setCursorVisible(false);
        // This single dialog is reused by every event handler and is dismissed in onDestroy.
        userDialog = new UserDialog(this);
    }

    @OnClick({R.id.search_tv, R.id.order_all, R.id.order_pay, R.id.order_send, R.id.order_receive, R.id.clear_iv,})
    public void onClick(View view) {
        // Taps that ToastUtils.isFastClick reports as too quick are ignored. This check comes on
        // top of the binder's debouncing.
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {

                case R.id.search_tv:
                    String searchText = mEtSearch.getText().toString().trim();
                    // Search text longer than 60 characters is cut to 60 and written back, so the
                    // field shows exactly what is searched.
                    if (searchText.length() > 60) {
                        searchText = searchText.substring(0, 60);
                        mEtSearch.setText(searchText);
                    }
                    // A non-empty search clears the status filter. An empty search only shows a
                    // toast and leaves searchStr unchanged, yet the list still reloads with the
                    // old filters.
                    if (!TextUtils.isEmpty(searchText)) {
                        this.searchStr = searchText;
                        this.orderStatus = "";
                    } else {
                        ToastUtils.toastShort("请输入商品名称");
                    }
                    loadData(false);
                    break;
                case R.id.order_all:
                    // The all tab clears both filters and the search box, so the next request
                    // carries neither.
                    change(R.id.order_all);
                    state = 0;
                    this.orderStatus = "";
                    this.searchStr = "";
                    mEtSearch.setText("");
                    loadData(false);
                    break;
                case R.id.order_pay:
                    state = 1;
                    change(R.id.order_pay);
                    // The status tabs leave searchStr as it is, so a status filter combines with
                    // the last search.
                    this.orderStatus = "NOT_PAID";
                    loadData(false);
                    break;
                case R.id.order_send:
                    state = 2;
                    change(R.id.order_send);
                    this.orderStatus = "PAID";
                    loadData(false);
                    break;
                case R.id.order_receive:
                    state = 3;
                    change(R.id.order_receive);
                    this.orderStatus = "SEND";
                    loadData(false);
                    break;
                // This only empties the text box; searchStr and the list stay until the next
                // search or a tap on the all tab. The case falls through to default, which does
                // nothing.
                case R.id.clear_iv:
                    mEtSearch.setText("");
                default:
                    break;
            }
        }
    }

    /*
    * 重新布局，选中高亮*/

    private void change(int id) {
        // Index i pairs a tab TextView with its underline image, so both lists need the same
        // length and order. For example, change(R.id.order_pay) matches index 1: that tab gets the
        // highlight colour and a visible line, while the other three turn grey and their lines are
        // hidden.
        for (int i = 0; i < mImageViews.size(); i++) {
            if (id == mTextViews.get(i).getId()) {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c33a7ff));
                mImageViews.get(i).setVisibility(View.VISIBLE);
            } else {
                mTextViews.get(i).setTextColor(getResources().getColor(R.color.c909090));
                mImageViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    /*
    * 新的订单列表 初始化方法*/

    public void initOrderSoldList() {
        unSubscribes();

        // Page, search text and status are read when the request is built. Changing them
        // afterwards does not affect a request already sent.
        subscribe(ObjectRequest.getInstance().getUserLeaseSoldList(mPage, searchStr, orderStatus, "LEASE_POSTPAID"),
                new HttpSubscriber<OrderResponse>() {
                    @Override
                    public void onNext(OrderResponse orderResponse) {
                        // A page counts as data only when every level down to trade is present.
                        // total_item then becomes the cap that loadData checks before loading
                        // more. The 10 passed to onDataSuccess is the page size, the same divisor
                        // loadData uses.
                        if (orderResponse.get_trades_response != null && orderResponse.get_trades_response.trades != null && orderResponse.get_trades_response.trades.trade != null) {
                            setLoading(0);
                            totalNum = orderResponse.get_trades_response.total_item;
                            onDataSuccess(orderResponse.get_trades_response.trades.trade, 10);
                            mEtSearch.setCursorVisible(true);
                        } else {
                            // Any missing level shows setLoading(4) with an order icon. The text
                            // differs depending on whether searchStr is set.
                            setLoading(4);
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
                        // On a network failure, setLoading(2) is given a listener that retries
                        // from page one.
                        setLoading(2, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadData(false);

                            }
                        });
                    }

                }
        );
    }

    @Override
    public void loadData(boolean getMore) {
        super.loadData(getMore);
        // A refresh always goes ahead. A load-more goes ahead only while the list holds fewer rows
        // than totalNum.
        if (!getMore || totalNum > list.size()) {
            if (getMore) {
                // The next page is ceil(size / 10) + 1. For 20 rows: 2, no remainder, then 3. For
                // 25 rows: 2, then 3 for the partial page, then 4. With 0 rows the result is 1,
                // which takes the reset branch below.
                mPage = list.size() / 10;
                if (list.size() % 10 != 0) {
                    mPage++;
                }
                mPage++;
            } else {
                mPage = 1;
            }

            // Page one drops the held rows and the adapter and shows setLoading(1) before the
            // request. A reload therefore always starts from an empty list.
            if (mPage == 1) {
                list.clear();
                adapter = null;
                setLoading(1);
            }
            initOrderSoldList();
        }
    }

    /*
    * 取消笔订单
    * */
    @Subscriber(tag = "cancelOrder")
    public void cancelOrder(final String orderId) {
        // Only the dialog's confirm button sends the close request. The dialog is checked and
        // dismissed before the request starts.
        userDialog.showOrderDialog("确定要取消该笔订单吗？", "取消订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    // The second argument of orderCloseById is always "1" here.
                    subscribe(ObjectRequest.getInstance().orderCloseById(orderId, "1"), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse OrderResponse) {
                            if (OrderResponse.bool_result_response != null) {
                                // Success is the exact string "true". It posts true under the tag
                                // update_trade_num and then reloads page one; any other result
                                // only shows a toast.
                                if (OrderResponse.bool_result_response.bool_result.equals("true")) {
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

    /*
    * 提醒发货*/

    @Subscriber(tag = "WAIT_SELLER_SEND_GOODS")
    public void remindTheDelivery(OrderInfo mOrderInfo) {
        // This only shows a notice dialog. No request is sent and the order is left unchanged.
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
     * Does nothing if the dialog was never created or is already hidden. It is used by the refund
     * confirm button and by onDestroy.
     */
    public void dismissDialog() {
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }

    /*
    * 订单退款*/

    @Subscriber(tag = "orderRefund")
    public void orderRefund(String orderId) {

    }

    /*
    * 确定收获*/

    @Subscriber(tag = "orderConfrim")
    public void orderConfrim(final OrderInfo orderInfo) {
        userDialog.showOrderDialog("确定要收货吗？", "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    // The request carries only orderInfo.id; orderInfo is final so the nested
                    // callbacks can read it.
                    subscribe(ObjectRequest.getInstance().orderConfrimById(orderInfo.id), new HttpSubscriber<PackResponse>() {
                        @Override
                        public void onNext(PackResponse packResponse) {
                            if (packResponse.number_result_response != null && packResponse.number_result_response.number_result != null) {
                                // Only "1" counts as confirmed. It posts update_trade_num and
                                // opens SuccessfulDealActivity with type "1" and the trade id. Any
                                // other value, or a missing field, changes nothing on screen and
                                // does not reload.
                                switch (packResponse.number_result_response.number_result) {
                                    case "1":
                                        EventBus.getDefault().post(true, "update_trade_num");
                                        Bundle bundle = new Bundle();
                                        bundle.putString("type", "1");
                                        bundle.putString("trade_id", orderInfo.id);
                                        JumperUtils.JumpTo(MySubletActivity.this, SuccessfulDealActivity.class, bundle);
                                        break;
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            // As in the other handlers, a failed request replaces the list with
                            // setLoading(2) and a retry that reloads page one.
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

    /*
    刷新订单界面数据
    * */
    @Subscriber(tag = "refresh")
    public void onEventMainThread(boolean refresh) {
        // The refresh and evaluate_good events both reload page one, and each ignores its boolean
        // payload.
        loadData(false);
    }

    @Subscriber(tag = "evaluate_good")
    public void refresh(boolean refresh) {
        loadData(false);

    }

    /*
    * 删除订单*/

    @Subscriber(tag = "orderDelete")
    public void orderDelete(final OrderInfo orderInfo) {
        // Delete follows the same confirm-then-request pattern as cancel.
        userDialog.showOrderDialog("确定要删除该笔订单吗？", "删除订单", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userDialog != null && userDialog.isShowing()) {
                    userDialog.dismiss();
                    subscribe(ObjectRequest.getInstance().orderDeleteById(orderInfo.id), new HttpSubscriber<OrderResponse>() {
                        @Override
                        public void onNext(OrderResponse OrderResponse) {
                            if (OrderResponse.number_result_response != null) {
                                // Delete succeeds only when number_result is "1". It then posts
                                // update_trade_num and reloads page one; otherwise a toast is
                                // shown.
                                if (OrderResponse.number_result_response.number_result.equals("1")) {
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
     * The refund reasons shown in the cancel dialog. The list is rebuilt on every event, and the
     * row click listener below marks exactly one as selected.
     */
    List<RefundReasonItemBean> mRefundList = new ArrayList<RefundReasonItemBean>();
    /**
     * Name of the chosen reason, or null until a row is tapped.
     */
    private String refundReason;

    /**
     * 未发货订单中退款
     */
    @Subscriber(tag = "CANCEL_ORDER_WAIT_SELLER_SEND_GOODS")
    public void cancelOrderWaitSellerSendGoods(final OrderInfo orderInfo) {
        // Both are cleared first, so a choice from an earlier dialog does not carry into this one.
        mRefundList.clear();
        refundReason = null;

        mRefundList.add(new RefundReasonItemBean("收货人信息有误"));
        mRefundList.add(new RefundReasonItemBean("商品数量或款式需调整"));
        mRefundList.add(new RefundReasonItemBean("有更优惠的购买方案"));
        mRefundList.add(new RefundReasonItemBean("商品缺货"));
        mRefundList.add(new RefundReasonItemBean("我不想买了"));
        mRefundList.add(new RefundReasonItemBean("其他原因"));
        userDialog.showOrderDialogOfCancelOrder(this, mRefundList, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm shows a toast instead of sending anything until a reason has been
                // chosen.
                if (TextUtils.isEmpty(refundReason)) {
                    ToastUtils.toastShort("请先选择取消订单原因");
                } else {
                    dismissDialog();

                    subscribe(ObjectRequest.getInstance().createRefundMultiOrder(orderInfo.id, refundReason), new HttpSubscriber<CreateTradeRefundResponse>() {
                        @Override
                        public void onNext(CreateTradeRefundResponse orderResponse) {
                            if (orderResponse.create_trade_refund_response != null &&
                                    orderResponse.create_trade_refund_response.create_refund_results != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result != null
                                    && orderResponse.create_trade_refund_response.create_refund_results.create_refund_result.size() > 0) {
                                List<CreateTradeRefundResponse.CreateTradeRefundResponseBean.CreateRefundResultsBean.CreateRefundResultBean> refundResult = orderResponse.create_trade_refund_response.create_refund_results.create_refund_result;
                                // The first refund_id that parses to zero or less shows a failure
                                // toast and ends the scan; empty ids are skipped. The list reloads
                                // either way. For example, ids "15" and "0" show the toast at the
                                // second id and then reload.
                                for (int i = 0; i < refundResult.size(); i++) {
                                    String refund_id = refundResult.get(i).refund_id;
                                    if (!TextUtils.isEmpty(refund_id) && Integer.parseInt(refund_id) <= 0) {
                                        ToastUtils.toastShort("取消订单失败");
                                        break;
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
                // The tapped row's tag holds its position as text. Every row is deselected before
                // that one is selected, so only one stays marked, and the adapter is notified so
                // the dialog redraws.
                String position = v.getTag().toString();
                if (position != null) {
                    for (RefundReasonItemBean bean : mRefundList) {
                        bean.setSelected(false);
                    }
                    mRefundList.get(Integer.parseInt(position)).setSelected(true);
                    if (userDialog.refundReasonsAdapter != null) {
                        userDialog.refundReasonsAdapter.notifyDataSetChanged();
                    }
                    // This row's name becomes the reason sent when the user confirms.
                    refundReason = mRefundList.get(Integer.parseInt(position)).getName();
                }
            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each return to the screen reloads page one, so changes made on other screens show up.
        loadData(false);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The shared dialog is dismissed so it is not left showing once the activity is destroyed.
        dismissDialog();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On each touch-down, EditTextUtil decides from the focused view and the event whether to
        // hide the keyboard. The event is always passed to super afterwards, so the tap still
        // reaches the view under it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }


}
