/*
 * Shows an order confirmation screen for items from several shops. Items from the intent are
 * grouped into one row per shop, an address is shown, and the payable amount is re-queried
 * whenever the address, a coupon or the point deduction changes. Submitting joins the rows into
 * separator-coded strings and sends one request. The reply leads to the failed-trade screen, a
 * zero-amount payment, or PayActivity. The chosen deduction lives in the app cache under
 * "Integral", is read by getMoney and turnToSubmitOrder, and is removed on every exit path.
 */
package com.tordero.grj.sosoliuda.ui.mall;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.AddressResponse;
import com.tordero.grj.sosoliuda.model.bean.BoolResultResponseBean;
import com.tordero.grj.sosoliuda.model.bean.GetOrderAmountResponseBean;
import com.tordero.grj.sosoliuda.model.bean.SoosoaInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;
import com.tordero.grj.sosoliuda.model.bean.TradeResponse;
import com.tordero.grj.sosoliuda.model.bean.UserResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.viewholder.SubmitMultiOrderItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.shift.MyLeaseActivity;
import com.tordero.grj.sosoliuda.ui.user.AddressMangerActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderActivity;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.NoScrollRecyclerView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EditTextUtil;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.LogUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 提交订单页   多个商品
 */
public class SubmitMultiOrderActivity extends RefreshListActivity<SubmitMultiOrderInfo> {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;
    @BindView(R.id.tv_address_receipt)
    TextView tvAddressReceipt;
    @BindView(R.id.tv_address_phone)
    TextView tvAddressPhone;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.iv_address_go)
    ImageView ivAddressGo;
    @BindView(R.id.ll_address)
    RelativeLayout llAddress;
    @BindView(R.id.iv_switch)
    ImageView ivSwitch;
    @BindView(R.id.rl_coin)
    RelativeLayout rlCoin;
    @BindView(R.id.line_coin)
    View lineCoin;
    @BindView(R.id.tv_dedction)
    TextView tvDedction;
    @BindView(R.id.rl_dedction_way)
    RelativeLayout rlDedctionWay;
    @BindView(R.id.tv_submit_order)
    TextView tvSubmitOrder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.shift_flag_tv)
    TextView shiftFlagTv;
    /**
     * Request codes for onActivityResult; GET_INVOICE and GET_COUPONID results are applied to the
     * row named by their position extra.
     */
    private static final int GET_ADDRESS = 0X0065;
    public static final int GET_INVOICE = 0X0066;
    public static final int GET_COUPONID = 0X0067;
    /**
     * Current address values, filled by getAllAddress or the address picker result;
     * addressInDetail is also handed to each row item.
     */
    private String recipient;
    private String phone;
    private String addressInDetail;
    private String integral_currency;
    private String shopids;
    /**
     * Set in initData when any row's type is LEASE_POSTPAID; it selects the lease dialog text, the
     * lease list after a zero payment, and intent_type 2 for PayActivity.
     */
    private boolean isShift = false;
    /**
     * Replaced by the server's id list after a successful submit, then joined or passed on to
     * PayActivity.
     */
    private ArrayList<String> trade_id = new ArrayList<>();

    @OnClick({R.id.ll_address, R.id.rl_coin, R.id.rl_dedction_way, R.id.tv_submit_order})
    public void onclick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.ll_address:

                bundle = new Bundle();
                // getAddress "1" is passed to the address manager, and its result comes back to
                // onActivityResult under GET_ADDRESS.
                bundle.putString("getAddress", "1");
                JumperUtils.JumpToForResult(this, AddressMangerActivity.class, GET_ADDRESS, bundle);
                break;
            case R.id.rl_dedction_way:
                bundle = new Bundle();
                // useSoosoaLists is created as an ArrayList, so the Serializable cast holds; it
                // carries only items with a non-zero integral_quantity.
                bundle.putSerializable("useSoosoaLists", (Serializable) useSoosoaLists);
                JumperUtils.JumpTo(this, UseSooSoaDedctionActivity.class, bundle);
                break;
            case R.id.tv_submit_order:
                // Submits only when isFastClick reports false, on top of the binder's own
                // debouncing.
                if (!ToastUtils.isFastClick())
                    turnToSubmitOrder(allItems);
                break;
            case R.id.rl_coin:
                // 是否使用趣加米
                if (isUseQJM) {
                    // Turning the coin switch off hides the deduction row and its divider; turning
                    // it on shows them again.
                    isUseQJM = false;
                    rlDedctionWay.setVisibility(View.GONE);
                    lineCoin.setVisibility(View.GONE);
                    ivSwitch.setImageResource(R.drawable.sz_icon_g);
                } else {
                    isUseQJM = true;
                    rlDedctionWay.setVisibility(View.VISIBLE);
                    lineCoin.setVisibility(View.VISIBLE);
                    ivSwitch.setImageResource(R.drawable.sz_icon_k);
                }
                // Toggling drops any chosen deduction and its label and requests the
                // amount again.
                SosoliudaApp.getACache().remove("Integral");
                tvDedction.setText("");
                getMoney();
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_multi_order;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    /**
     * Flat item list from the intent extra itemInfos; grouped into lists in initData, read again
     * for card ids on submit, and passed to PayActivity.
     */
    private List<SubmitMultiOrderItemInfo> itemInfos;

    /**
     * Region ids of the current address; sent with every amount query and given to row items when
     * they are created.
     */
    private String province_id;
    private String city_id;
    private String area_id;
    private String town_id;


    @Override
    protected AdapterItem<SubmitMultiOrderInfo> initItem(Integer type) {
        // Each row item receives the address detail and region ids held at the moment it is
        // created.
        return new SubmitMultiOrderItem(this,
                addressInDetail, province_id, city_id, area_id, town_id);
    }

    @Override
    protected void initUI() {
        super.initUI();
        actionBar.addLeftTextView(R.string.submit_order, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The action bar back button clears the cached deduction before closing, as the
                // hardware back key does.
                SosoliudaApp.getACache().remove("Integral");
                finish();
            }
        });
        // Refresh is turned off because the rows are built once from the intent, not loaded by
        // paging.
        mRefreshView.setEnabled(false);
        mRefreshView.setPullToRefresh(false);
        ((NoScrollRecyclerView) mRecyclerView).setNoTouchEvent(true, true);
    }

    private float delivery_money = 0f;
    private String shopName;
    private String item_pic;
    /**
     * One dialog is reused for the stock error, the zero-payment result and payment failure; its
     * dismiss listener reads flag.
     */
    private UserDialog userDialog;
    /**
     * allItems and express are built in initData and sent by both getMoney and the submit request.
     */
    String allItems;
    String express;

    @Override
    protected void initData() {
        userDialog = new UserDialog(this);
        itemInfos = (List<SubmitMultiOrderItemInfo>) getIntent().getSerializableExtra("itemInfos");

        userDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // flag decides where dismissing the dialog leads. When true (stock error), the
                // screen just closes. When false (after a zero-amount payment), a lease finishes
                // and opens MyLeaseActivity, and any other order finishes and opens
                // OrderActivity with empty status filters.
                if (flag) {
                    finish();
                    SosoliudaApp.getACache().remove("Integral");
                } else {
                    // 判断当前是否为租赁
                    if (isShift) {
                        finish();
                        SosoliudaApp.getACache().remove("Integral");
                        JumperUtils.JumpTo(SubmitMultiOrderActivity.this, MyLeaseActivity.class);
                    } else {
                        finish();
                        SosoliudaApp.getACache().remove("Integral");
                        Bundle b = new Bundle();
                        b.putString("status", "");
                        b.putString("comment_status", "");
                        JumperUtils.JumpTo(SubmitMultiOrderActivity.this, OrderActivity.class, b);
                    }
                }
            }
        });
        // Groups items by shop_id in first-seen order: items from shops A, B, A give two rows, A
        // holding two items and B one. On a repeat, the row's item_id, type and market_price take
        // the later item's values.
        lists = new ArrayList<>();
        lists.clear();
        for (SubmitMultiOrderItemInfo item : itemInfos) {
            boolean flag = false;
            for (SubmitMultiOrderInfo bean : lists) {
                if (item.shop_id.equals(bean.shop_id)) {
                    bean.item_lists.add(item);
                    bean.shop_id = item.shop_id;
                    bean.shop_name = item.shop_name;
                    bean.item_id = item.item_id;
                    bean.type = item.type;
                    bean.market_price = item.market_price;
                    flag = true;
                    break;
                }
            }
            if (!flag) {
                SubmitMultiOrderInfo javaBean = new SubmitMultiOrderInfo();
                javaBean.item_lists = new ArrayList<>();
                javaBean.item_lists.add(item);
                javaBean.item_id = item.item_id;
                javaBean.shop_id = item.shop_id;
                javaBean.shop_name = item.shop_name;
                javaBean.item_id = item.item_id;
                javaBean.type = item.type;
                javaBean.market_price = item.market_price;
                lists.add(javaBean);
            }
        }
        if (lists != null && lists.size() > 0) {
            setLoading(0);
            onDataSuccess(lists);
        } else
            setLoading(4);

        // One EXPRESS per row, so two shops give "EXPRESS,EXPRESS" once the trailing comma is cut
        // below; shopids joins the shop ids in row order, for example "7,9".
        String deliveryType = "";
        String items = "";
        for (int i = 0; i < lists.size(); i++) {
            deliveryType = deliveryType + "EXPRESS" + ",";
            if (i == 0) {
                shopids = lists.get(i).shop_id;
            } else {
                shopids = shopids + "," + lists.get(i).shop_id;
            }
        }

        // Each item becomes id,count,sku (sku 0 when empty), items are joined by ^ and shops by |.
        // Shop A with 11 x2 sku 5 and 12 x1 no sku, plus shop B with 20 x3, gives
        // "11,2,5^12,1,0|20,3,0" after the trailing | is cut.
        for (SubmitMultiOrderInfo bean : lists) {
            String item = "";
            for (int i = 0; i < bean.item_lists.size(); i++) {
                item = item + bean.item_lists.get(i).item_id + "," + bean.item_lists.get(i).item_count + "," + (TextUtils.isEmpty(bean.item_lists.get(i).item_sku_id) ? "0" : bean.item_lists.get(i).item_sku_id) + "^";
            }

            if (!TextUtils.isEmpty(item) && item.endsWith("^")) {
                items = items + item.substring(0, item.length() - 1) + "|";
            } else if (!TextUtils.isEmpty(item)) {
                items = items + item + "|";
            }


            // shopName and item_pic end up from the last item with a non-null shop name; both go
            // to PayActivity.
            for (SubmitMultiOrderItemInfo itemInfo : bean.item_lists) {
                if (itemInfo.shop_name != null) {
                    shopName = itemInfo.shop_name;
                    item_pic = itemInfo.item_pic;
                }
                // Any LEASE_POSTPAID row marks the whole order as a lease; nothing here sets
                // isShift back to false.
                if (!TextUtils.isEmpty(bean.type)) {
                    if (TextUtils.equals(bean.type, "LEASE_POSTPAID")) {
                        isShift = true;
                    }

                }
            }
        }

        // 判断是否为租赁商品
        if (isShift) {
            shiftFlagTv.setVisibility(View.VISIBLE);
        } else {
            shiftFlagTv.setVisibility(View.GONE);
        }
        // 判断是否为趣加米商品
        List<SubmitMultiOrderItemInfo> item_lists;
        // The coin row stays visible once any item has a non-zero integral_quantity, and the
        // labelled break stops later items from hiding it again; if no item qualifies, the row
        // ends hidden.
        outer:
        for (int i = 0; i < lists.size(); i++) {
            item_lists = lists.get(i).item_lists;
            for (int j = 0; j < item_lists.size(); j++) {
                if (!TextUtils.isEmpty(item_lists.get(j).integral_quantity) && !TextUtils.equals(item_lists.get(j).integral_quantity, "0")) {
                    rlCoin.setVisibility(View.VISIBLE);
                    lineCoin.setVisibility(View.VISIBLE);
                    break outer;
                } else {
                    rlCoin.setVisibility(View.GONE);
                    lineCoin.setVisibility(View.GONE);
                }
            }
        }


        // Trailing separators are cut; allItems stays null when no item text was built.
        if (deliveryType.endsWith(",")) {
            express = deliveryType.substring(0, deliveryType.length() - 1);
        } else {
            express = deliveryType;
        }
        if (!TextUtils.isEmpty(items) && items.endsWith("|")) {
            allItems = items.substring(0, items.length() - 1);
        } else if (!TextUtils.isEmpty(items)) {
            allItems = items;
        }

        // Only items carrying a non-zero integral_quantity are offered on the deduction screen.
        useSoosoaLists.clear();
        for (SubmitMultiOrderInfo bean : lists) {
            for (SubmitMultiOrderItemInfo itemInfo : bean.item_lists) {
                if (!TextUtils.isEmpty(itemInfo.integral_quantity) && !TextUtils.equals(itemInfo.integral_quantity, "0"))
                    useSoosoaLists.add(itemInfo);
            }
        }
        // getAllAddress calls getMoney after its reply; the delayed call below asks as well, and
        // getMoney returns early while any address text is still empty.
        getAllAddress();


        //延时获取待支付的金额
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                getMoney();
            }
        }, 500);
    }

    /**
     * Pay amount text from the last successful getMoney; null until then, and compared with "0.00"
     * on submit.
     */
    private String amount;

    /**
     * Returns without a request until phone, recipient and address text are all non-empty. The
     * deduction sent is the cached Integral JSON, or "0" when the cache is empty or holds "0".
     */
    private void getMoney() {
        if (TextUtils.isEmpty(tvAddressPhone.getText().toString().trim())
                || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())
                || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            return;
        }
        String integral = "";
        if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("Integral")) &&
                !TextUtils.equals(SosoliudaApp.getACache().getAsString("Integral"), "0")) {
            integral = SosoliudaApp.getACache().getAsString("Integral");
        } else {
            integral = "0";
        }

        String cashcouponid = "";
        // One coupon entry per row, with 0 for a row without one: rows with coupon 31 and none
        // give "31,0" once the trailing comma is cut.
        for (int i = 0; i < lists.size(); i++) {
            cashcouponid = cashcouponid + (TextUtils.isEmpty(lists.get(i).cashCouponId) ? "0" + "," : lists.get(i).cashCouponId + ",");
        }
        if (TextUtils.isEmpty(cashcouponid)) {
            cashcouponid = "";
        } else if (!TextUtils.isEmpty(cashcouponid) && cashcouponid.endsWith(",")) {
            cashcouponid = cashcouponid.replace("null", "")
                    .substring(0, cashcouponid.replace("null", "").length() - 1);
        } else if (!TextUtils.isEmpty(cashcouponid) && !cashcouponid.endsWith(",")) {
            cashcouponid = cashcouponid.replace("null", "");
        }

        LogUtils.e("Mira:getMoney:integral", integral);
        LogUtils.e("Mira:getMoney:cashCouponId", cashcouponid);
        LogUtils.e("Mira:getMoney:allItems", allItems);
        subscribe(ObjectRequest.getInstance().getMoney(allItems, express, integral,
                tvAddress.getText().toString().trim(), "", "",
                cashcouponid, province_id, city_id, area_id, town_id),
                new HttpSubscriber<GetOrderAmountResponseBean>() {
                    @Override
                    public void onNext(GetOrderAmountResponseBean responseBean) {
                        if (responseBean.get_order_amount_response != null && responseBean.get_order_amount_response.pay_amount != null) {
                            // amount is the float parse of pay_amount formatted by DateUtil with
                            // the "0.00" pattern and shown with the price label.
                            amount = DateUtil.getObjToString(Float.parseFloat(responseBean.get_order_amount_response.pay_amount), "0.00");
                            tvTotalPrice.setText("应付金额：¥" + amount);
                        }
                        if (responseBean.error_response != null) {
                            // flag true makes dismissing the dialog close this screen without
                            // opening another.
                            flag = true;
                            userDialog.showSoosoaPrice("购买数量超过了库存数，\n请去修改购买数量~", "确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (userDialog != null && userDialog.isShowing())
                                        userDialog.dismiss();
                                }
                            });
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Flipped by the coin row; starts off.
     */
    private boolean isUseQJM = false;

    String tradeId = "";

    /**
     * Shop rows from initData; adapter rows, coupon, invoice and message updates all index into it
     * by position.
     */
    List<SubmitMultiOrderInfo> lists;

    /**
     * @param items 每个商品的item信息 （有可能是多条）
     *              item = id_1,num_1,sku_id_1 ^ id_2,num_2,sku_id_2 | …
     *              |之间用来分割不同的店铺，^之间用来分割每个店铺下的item,每个item中是
     *              该item的id,该item购买的数量和sku_id.
     */
    private void turnToSubmitOrder(String items) {
        // All three address texts must be present; otherwise only a toast is shown and nothing is
        // sent.
        if (TextUtils.isEmpty(tvAddressPhone.getText().toString().trim())
                || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())
                || TextUtils.isEmpty(tvAddress.getText().toString().trim())) {
            ToastUtils.toastShort("还没有填地址哦");
            return;
        }

        String buyerMessage = "";
        String invoiceContent = "";
        // Invoice and message strings get one entry per row, and a row without a value adds the
        // text null, which is then stripped: rows "hi" and none give "hi,null," then "hi,,", and
        // finally "hi,".
        for (int i = 0; i < lists.size(); i++) {
            invoiceContent = invoiceContent + lists.get(i).invoiceContent + ",";
            buyerMessage = buyerMessage + lists.get(i).buyerMessage + ",";
        }
        if (TextUtils.isEmpty(buyerMessage)) {
            buyerMessage = "";
        } else if (!TextUtils.isEmpty(buyerMessage) && buyerMessage.endsWith(",")) {
            buyerMessage = buyerMessage.replace("null", "")
                    .substring(0, buyerMessage.replace("null", "").length() - 1);
        } else if (!TextUtils.isEmpty(buyerMessage) && !buyerMessage.endsWith(",")) {
            buyerMessage = buyerMessage.replace("null", "");
        }
        String integral = "";
        if (!TextUtils.isEmpty(SosoliudaApp.getACache().getAsString("Integral")) &&
                !TextUtils.equals(SosoliudaApp.getACache().getAsString("Integral"), "0")) {
            integral = SosoliudaApp.getACache().getAsString("Integral");
        } else {
            integral = "0";
        }

        if (TextUtils.isEmpty(invoiceContent)) {
            invoiceContent = "";
        } else if (!TextUtils.isEmpty(invoiceContent) && invoiceContent.endsWith(",")) {
            invoiceContent = invoiceContent.replace("null", "")
                    .substring(0, invoiceContent.replace("null", "").length() - 1);
        } else if (!TextUtils.isEmpty(invoiceContent) && !invoiceContent.endsWith(",")) {
            invoiceContent = invoiceContent.replace("null", "");
        }

        // Here a row without a coupon leaves an empty slot, not 0 as in getMoney: rows 31 and none
        // give "31,null,", then "31,,", and finally "31,".
        String cashcouponid = "";
        for (int i = 0; i < lists.size(); i++) {
            cashcouponid = cashcouponid + lists.get(i).cashCouponId + ",";
        }
        if (TextUtils.isEmpty(cashcouponid)) {
            cashcouponid = "";
        } else if (!TextUtils.isEmpty(cashcouponid) && cashcouponid.endsWith(",")) {
            cashcouponid = cashcouponid.replace("null", "")
                    .substring(0, cashcouponid.replace("null", "").length() - 1);
        } else if (!TextUtils.isEmpty(cashcouponid) && !cashcouponid.endsWith(",")) {
            cashcouponid = cashcouponid.replace("null", "");
        }

        LogUtils.e("Mira:submit:items", items);
        LogUtils.e("Mira:submit:buyerMessage", buyerMessage);
        LogUtils.e("Mira:submit:integral", integral);
        LogUtils.e("Mira:submit:invoiceContent", invoiceContent);
        LogUtils.e("Mira:submit:cashcouponid", cashcouponid);

        // Joins the non-empty card_id values of the flat items, for example "3,8", after the
        // trailing comma is cut; cid is posted under the submit tag after a successful order.
        cid = "";
        if (itemInfos != null && itemInfos.size() > 0) {
            for (int i = 0; i < itemInfos.size(); i++) {
                if (!TextUtils.isEmpty(itemInfos.get(i).card_id)) {
                    cid = cid + itemInfos.get(i).card_id + ",";
                }
            }
        }
        if (!TextUtils.isEmpty(cid)) {
            cid = cid.substring(0, cid.length() - 1).trim();
        }

        subscribe(StringRequest.getInstance()
                        .submitMultiOrder(
                                tvAddressPhone.getText().toString().trim(),
                                items, buyerMessage, express, integral,
                                tvAddressReceipt.getText().toString().trim(),
                                tvAddress.getText().toString().trim(), invoiceContent,
                                cashcouponid, cid),
                new HttpSubscriber<TradeResponse>() {
                    @Override
                    public void onNext(TradeResponse response) {
                        // A sub_msg error opens the failed-trade screen instead of any payment
                        // path.
                        if (response.error_response != null && response.error_response.sub_msg != null) {
                            turnToGetTradeErrorInfo(response.error_response.sub_msg);
                        } else if (response.create_express_list_response != null &&
                                response.create_express_list_response.trade_ids != null) {
                            SubmitMultiOrderActivity.this.trade_id.clear();
                            SubmitMultiOrderActivity.this.trade_id = (ArrayList<String>) response.create_express_list_response.trade_ids.trade_id;
                            // An empty or negative trade id ends handling here with no navigation.
                            for (int i = 0; i < SubmitMultiOrderActivity.this.trade_id.size(); i++) {
                                if (TextUtils.isEmpty(SubmitMultiOrderActivity.this.trade_id.get(i)) ||
                                        Integer.parseInt(SubmitMultiOrderActivity.this.trade_id.get(i)) < 0) {
                                    return;
                                }
                            }
                            if (!TextUtils.isEmpty(amount) && TextUtils.equals(amount, "0.00")) {
                                //金额为0
                                String tempTrade = "";
                                // Ids are joined with commas: ["101","102"] becomes
                                // "101,102".
                                for (String s : trade_id) {
                                    tempTrade = TextUtils.isEmpty(tempTrade) ? s : tempTrade + "," + s;
                                }
                                // A zero amount is settled directly; the dialog that
                                // generatePayWithoutMoney shows decides the next screen when
                                // dismissed.
                                generatePayWithoutMoney(tempTrade);
                                EventBus.getDefault().post(cid, "submit");
                                EventBus.getDefault().post(0, "update_good");
                            } else if (!TextUtils.isEmpty(amount) && !TextUtils.equals(amount, "0.00")) {
                                // Both amount paths post cid under submit and 0 under update_good
                                // before leaving this screen.
                                EventBus.getDefault().post(cid, "submit");
                                EventBus.getDefault().post(0, "update_good");
                                // A non-zero amount closes this screen and opens PayActivity with
                                // the trade ids, amount, shop ids and items; leases also get
                                // intent_type 2.
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("goodImg", item_pic);
                                bundle.putString("shopName", shopName);
                                bundle.putString("money", String.valueOf(amount));
                                bundle.putStringArrayList("trade_id", trade_id);
                                bundle.putString("shop_id", shopids);
                                if (isShift) {
                                    bundle.putInt("intent_type", 2);
                                }
                                bundle.putBoolean("isFromSubmitOrder",true);
                                bundle.putSerializable("itemInfos",(Serializable) itemInfos);
                                JumperUtils.JumpTo(SubmitMultiOrderActivity.this, PayActivity.class, bundle);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    /**
     * Settles the comma-joined trade ids without money. Both "true" and "false" set flag to false,
     * so dismissing the dialog opens the lease or order list; any other value shows nothing.
     */
    public void generatePayWithoutMoney(String tradeId) {
        subscribe(StringRequest.getInstance().generatePayWithoutMoney(tradeId), new HttpSubscriber<BoolResultResponseBean>(this) {
            @Override
            public void onNext(BoolResultResponseBean response) {
                if (response.bool_result_response != null) {
                    switch (response.bool_result_response.bool_result) {
                        case "true":
                            flag = false;
                            if (isShift) {
                                userDialog.showPayDialog("您账户已付过押金，配送为包邮类型");
                            } else {
                                userDialog.showPayDialog();
                            }
                            break;
                        case "false":
                            flag = false;
                            userDialog.showPayOfFailureDialog();
                            break;
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Asks the server to expand the error text into failed items and opens TradeFailedActivity
     * with them as JSON under failedTrade.
     */
    public void turnToGetTradeErrorInfo(String suberrmsg) {
        subscribe(ObjectRequest.getInstance().turnToGetTradeErrorInfo(suberrmsg),
                new HttpSubscriber<TradeFailedBean>() {
                    @Override
                    public void onNext(TradeFailedBean response) {
                        if (response != null) {
                            List<TradeFailedBean> err_items = response.err_items;
                            Bundle bundle = new Bundle();
                            bundle.putString("failedTrade", new Gson().toJson(err_items));
                            JumperUtils.JumpTo(SubmitMultiOrderActivity.this, TradeFailedActivity.class, bundle);
                            overridePendingTransition(R.anim.sku_in_anim, R.anim.sku_out_anim);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    /**
     * The write is posted to the current thread's looper, so it runs after the current message;
     * pos must be a valid row index.
     */
    public void setBuyerMessage(final int pos, final String buyerMessage) {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                lists.get(pos).buyerMessage = buyerMessage;
            }
        });
    }

    float dedcution;
    /**
     * Selects the dismiss path of userDialog: true after a stock error, false after a zero-amount
     * payment.
     */
    private boolean flag;

    @Subscriber(tag = "dedcution")
    public void onEventMainThread(float dedcution) {
        this.dedcution = dedcution;
        ivSwitch.setImageResource(R.drawable.sz_icon_k);
        rlDedctionWay.setVisibility(View.VISIBLE);
        tvDedction.setText("-¥" + DateUtil.getObjToString(this.dedcution, "0.00"));
        getMoney();
    }


    /**
     * 将选择的抵扣信息保存到缓存
     */
    @Subscriber(tag = "Integral")
    public void onEventMainThread(List<SoosoaInfo> soosoaInfos) {

        // Replaces the cached deduction with the chosen list as JSON; getMoney and submit send it
        // as the integral parameter.
        Gson gson = new Gson();
        SosoliudaApp.getACache().remove("Integral");
        SosoliudaApp.getACache().put("Integral", gson.toJson(soosoaInfos));


    }

    @Subscriber(tag = "setCashCouponIdNULL")
    public void onEventMainThread(final int postion) {
        // Clears one row's coupon and redraws that row; no new amount query is made here.
        lists.get(postion).cashCouponId = "";
        lists.get(postion).cashcoupon = "";
        adapter.getWrappedAdapter().notifyItemChanged(postion);
    }

    List<SubmitMultiOrderItemInfo> useSoosoaLists = new ArrayList<>();

    /**
     * 获取所有地址
     */
    public void getAllAddress() {
        // Loads saved addresses. If any address text is empty, the first entry fills the fields.
        // Otherwise the shown address is looked up by detail, phone and name to refresh the stored
        // ids, and when it is not found the first entry's values replace it. getMoney runs after
        // every reply.
        subscribe(ObjectRequest.getInstance().getAddressList(), new HttpSubscriber<UserResponse>() {
            @Override
            public void onNext(UserResponse userResponse) {

                if (userResponse.get_addresses_response != null) {
                    // The first entry is read before any matching, so its values are the fallback
                    // when no match is found.
                    AddressResponse.AddressBean.AddressDetail addressDetail = userResponse.get_addresses_response.addresses.address.get(0);
                    recipient = addressDetail.name;
                    phone = addressDetail.mobile;
                    addressInDetail = addressDetail.detail;
                    province_id = addressDetail.province_id;
                    city_id = addressDetail.city_id;
                    area_id = addressDetail.area_id;
                    town_id = addressDetail.town_id;
                    if (TextUtils.isEmpty(tvAddress.getText().toString().trim())
                            || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())
                            || TextUtils.isEmpty(tvAddressPhone.getText().toString().trim())) {
                        tvAddressReceipt.setVisibility(View.VISIBLE);
                        tvAddressPhone.setVisibility(View.VISIBLE);
                        tvAddress.setVisibility(View.VISIBLE);
                        ivAddressGo.setVisibility(View.VISIBLE);
                        tvNoAddress.setVisibility(View.GONE);
                        tvAddressReceipt.setText(TextUtils.isEmpty(recipient) ? "" : recipient);
                        tvAddressPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                        tvAddress.setText(TextUtils.isEmpty(addressInDetail) ? "" : addressInDetail);
                    } else {
                        boolean flag = false;
                        for (int i = 0; i < userResponse.get_addresses_response.addresses.address.size() && !flag; i++) {
                            if (TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).detail, tvAddress.getText().toString().trim()) &&
                                    TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).mobile, tvAddressPhone.getText().toString().trim()) &&
                                    TextUtils.equals(userResponse.get_addresses_response.addresses.address.get(i).name, tvAddressReceipt.getText().toString().trim())) {
                                flag = true;
                                AddressResponse.AddressBean.AddressDetail shown = userResponse.get_addresses_response.addresses.address.get(i);
                                recipient = shown.name;
                                phone = shown.mobile;
                                addressInDetail = shown.detail;
                                province_id = shown.province_id;
                                city_id = shown.city_id;
                                area_id = shown.area_id;
                                town_id = shown.town_id;
                                break;
                            } else {
                                flag = false;
                            }
                        }
                        if (!flag) {
                            tvNoAddress.setVisibility(View.GONE);
                            tvAddressPhone.setVisibility(View.VISIBLE);
                            tvAddressReceipt.setVisibility(View.VISIBLE);
                            tvAddress.setVisibility(View.VISIBLE);
                            tvAddressReceipt.setText(TextUtils.isEmpty(recipient) ? "" : recipient);
                            tvAddressPhone.setText(TextUtils.isEmpty(phone) ? "" : phone);
                            tvAddress.setText(TextUtils.isEmpty(addressInDetail) ? "" : addressInDetail);
                        }
                    }
                } else {
                    tvAddressReceipt.setVisibility(View.GONE);
                    tvAddressPhone.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    ivAddressGo.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);
                    tvAddressReceipt.setText("");
                    tvAddressPhone.setText("");
                    tvAddress.setText("");
                }

                // Checked after the branch above, so an error always ends in the no-address state.
                if (userResponse.error_response != null) {
                    tvAddressReceipt.setVisibility(View.GONE);
                    tvAddressPhone.setVisibility(View.GONE);
                    tvAddress.setVisibility(View.GONE);
                    ivAddressGo.setVisibility(View.GONE);
                    tvNoAddress.setVisibility(View.VISIBLE);
                    tvAddressReceipt.setText("");
                    tvAddressPhone.setText("");
                    tvAddress.setText("");
                }
                getMoney();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // A failed load shows the error view; tapping it retries the load.
                loadingFv.setErrorShown(true, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getAllAddress();
                    }
                });
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && requestCode == GET_ADDRESS) {
            String mRecipient = data.getStringExtra("recipient");
            String mPhone = data.getStringExtra("contactPhone");
            String mAddressInDetail = data.getStringExtra("addressInDetail");
            String mPro_id = data.getStringExtra("province_id");
            String mC_id = data.getStringExtra("city_id");
            String mA_id = data.getStringExtra("area_id");
            String mT_id = data.getStringExtra("town_id");
            if (TextUtils.isEmpty(mRecipient) || TextUtils.isEmpty(mPhone) ||
                    TextUtils.isEmpty(mAddressInDetail) || TextUtils.isEmpty(mPro_id) ||
                    TextUtils.isEmpty(mC_id) || TextUtils.isEmpty(mA_id)) {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                tvAddressPhone.setVisibility(View.GONE);
                tvAddressReceipt.setVisibility(View.GONE);
                tvAddressReceipt.setText("");
                tvAddressPhone.setText("");
                tvAddress.setText("");
                getAllAddress();
            } else {
                tvNoAddress.setVisibility(View.GONE);
                tvAddress.setVisibility(View.VISIBLE);
                tvAddressPhone.setVisibility(View.VISIBLE);
                tvAddressReceipt.setVisibility(View.VISIBLE);
                province_id = mPro_id;
                city_id = mC_id;
                area_id = mA_id;
                town_id = mT_id;
                recipient = mRecipient;
                phone = mPhone;
                addressInDetail = mAddressInDetail;
                tvAddressReceipt.setText(recipient);
                tvAddressPhone.setText(phone);
                tvAddress.setText(addressInDetail);
                getMoney();
            }
        } else {
            if (TextUtils.isEmpty(tvAddress.getText().toString().trim()) || TextUtils.isEmpty(tvAddressPhone.getText().toString().trim()) || TextUtils.isEmpty(tvAddressReceipt.getText().toString().trim())) {
                tvNoAddress.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.GONE);
                tvAddressPhone.setVisibility(View.GONE);
                tvAddressReceipt.setVisibility(View.GONE);
                tvAddressReceipt.setText("");
                tvAddressPhone.setText("");
                tvAddress.setText("");
                getAllAddress();
            } else {
                getAllAddress();
            }
        }
        // Invoice and coupon results update the row named by their position extra, which defaults
        // to 0.
        if (data != null && requestCode == GET_INVOICE) {
            String InvoiceContent = data.getStringExtra("InvoiceContent");
            int invoicePosition = data.getIntExtra("invoicePosition", 0);
            boolean isNeedInvoice = data.getBooleanExtra("isNeedInvoice", false);
            lists.get(invoicePosition).isNeedInvoice = isNeedInvoice;
            lists.get(invoicePosition).invoiceContent = InvoiceContent;
            adapter.getWrappedAdapter().notifyItemChanged(invoicePosition);
        }
        if (data != null && requestCode == GET_COUPONID) {
            String cashCouponId = data.getStringExtra("cashCouponId");
            String cashCouponCredit = data.getStringExtra("cashCouponCredit");
            int cashCouponPosition = data.getIntExtra("cashCouponPosition", 0);
            lists.get(cashCouponPosition).cashCouponId = cashCouponId;
            lists.get(cashCouponPosition).cashcoupon = cashCouponCredit;
            adapter.getWrappedAdapter().notifyItemChanged(cashCouponPosition);
            // A coupon change re-queries the amount; an invoice change does not call getMoney.
            getMoney();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key clears the cached deduction before closing, like the action bar button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            SosoliudaApp.getACache().remove("Integral");
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 点击空白 隐藏键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On touch down, the keyboard is hidden when EditTextUtil.isShouldHideKeyboard accepts the
        // focused view and the event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (EditTextUtil.isShouldHideKeyboard(v, ev)) {
                EditTextUtil.hideKeyboard(this, v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private String cid;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed so it is not left showing after the activity is destroyed.
        if (userDialog != null && userDialog.isShowing()) {
            userDialog.dismiss();
        }
    }
}
