/*
 * Shows the detail of one after-sale request and the actions the buyer can take on it. loadData
 * requests the refund record for the order and refund ids from the intent. On a non-empty history
 * it keeps the response, moves the first history entry into historyBean for the header, and calls
 * setView. setView fills the header's goods, amounts and progress steps and lists the remaining
 * entries. It then picks visibilities by refund_type, then status, then
 * external_intervention_state, and ends by calling getshop, which enables the chat button. Header
 * buttons route to onClick, which reads response, so their listeners are attached only in setView
 * after response is set.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.BackGoodsBean;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.base.RefreshListActivity;
import com.tordero.grj.sosoliuda.ui.conversation.RongIMManager;
import com.tordero.grj.sosoliuda.ui.view.ActionBar;
import com.tordero.grj.sosoliuda.ui.view.ImageSeleteView;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.EmptyUtils;
import com.tordero.grj.sosoliuda.utils.FontUtils;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 售后详情
 */
public class OrderSellBackActivity extends RefreshListActivity<CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean> implements View.OnClickListener {
    /**
     * Action bar whose left text (with the back icon) finishes the screen and whose right text
     * later shows the refund id.
     */
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    /**
     * Chat button. getshop makes it visible once a customer-service user id arrives. Its click
     * listener is set in initData, so a tap before the shop data arrives finds detailBean null and
     * triggers a retry.
     */
    @BindView(R.id.order_back_lxmj)
    TextView orderBackLxmj;
    /**
     * Holder of the bound header views. It is created and bound in initData before the first
     * request, because setView writes straight into its fields.
     */
    private HeadView headView;
    /**
     * Right-hand action bar text, kept GONE until setView puts the refund id in it.
     */
    private TextView rightTextView;
    /**
     * Refund id from the "refundid" extra, sent with orderid to refundOrderInfo on every full
     * reload.
     */
    String refundid;
    /**
     * Order id from the "orderid" extra; it is passed to the request as read, with no null check
     * here.
     */
    String orderid;
    /**
     * Detail part of the last successful response. It stays null until the first load succeeds,
     * and setView, getshop and the header click cases all read it.
     */
    private CreateRefundBean.GetRefundDetailResponseBean response;
    /**
     * First history entry of the last load, taken out of the list in loadData. It supplies the
     * header remark and images and the prefill for re-applying.
     */
    private CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean historyBean;
    /**
     * Flag from the "isback" extra, false when absent. It decides whether tapping the linked-order
     * text finishes this screen or opens the order detail screen.
     */
    private boolean isBack;
    /**
     * Default customer-service profile of the shop, stored only when its user_id is non-empty.
     * While it is null, tapping the chat button shows a toast and requests the shop again.
     */
    private ShopResponse.DefaultCustomerServices detailBean;
    /**
     * Shop id taken from the same shop response as detailBean and passed to the chat call.
     */
    private String mShopId;
    /**
     * Confirmation dialog, created on first use and shared by the platform-intervention and cancel
     * actions.
     */
    private UserDialog userDialog;

    /**
     * Lays out the history list with the linear layout manager from LayoutManagerUtils.
     */
    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return LayoutManagerUtils.getLinearLayoutManager(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ordersellback;
    }

    /**
     * Every history row uses the same item class, whatever type value is passed.
     */
    @Override
    protected AdapterItem<CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean> initItem(Integer type) {
        return new ItemOrderSellBack();
    }

    /**
     * Order matters here: the header has to be inflated, bound and attached to the adapter before
     * loadData. Otherwise the request callback would reach setView with unbound header fields.
     */
    @Override
    protected void initData() {
        // Only the chat button is wired here. It depends on detailBean, not on response, so it can
        // be tapped before the detail has loaded.
        orderBackLxmj.setOnClickListener(this);
        actionBar.addLeftTextView(R.string.order_back_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The right text starts with a placeholder string and is hidden. setView replaces it with
        // the refund id and shows it.
        actionBar.addRightTextView(R.string.app_name);
        rightTextView = actionBar.getRightTextView();
        rightTextView.setVisibility(View.GONE);
        // All three extras are read before loadData because the request and the linked-order click
        // depend on them.
        refundid = getIntent().getStringExtra("refundid");
        orderid = getIntent().getStringExtra("orderid");
        isBack = getIntent().getBooleanExtra("isback", false);
        // The header layout id comes from HeadView, and the inflated view is bound to the holder
        // and set as the adapter header, so it scrolls above the history rows.
        headView = new HeadView();
        View view = View.inflate(this, headView.getLayoutId(), null);
        headView.setView(view);
        adapter.setHeaderView(view);
        // First full load; a load-more call would not hit the network.
        loadData(false);
    }

    @Override
    public void loadData(final boolean isLoadMore) {
        // Skips the call while a request is running, so a refresh and a load-more cannot overlap
        // or apply the same response twice.
        if (isLoading) {
            return;
        }
        super.loadData(isLoadMore);
        // The whole history arrives in one response, so load-more has nothing to fetch. It only
        // clears the loading flag that the base call may have set.
        if (isLoadMore) {
            isLoading = false;
        } else {
            // Loading state 1 is set before the request, state 2 on an empty or failed result, and
            // state 0 at the start of setView.
            setLoading(1);
            subscribe(ObjectRequest.getInstance().refundOrderInfo(orderid, refundid), new HttpSubscriber<CreateRefundBean>() {
                @Override
                public void onNext(CreateRefundBean o) {
                    isLoading = false;
                    // Every level from the response down to the history list must be non-null and
                    // the list non-empty. This is what lets setView dereference response.refund
                    // and historyBean without further checks; anything less is handled like a
                    // failed request.
                    if (o != null && o.get_refund_detail_response != null && o.get_refund_detail_response.refund != null && o.get_refund_detail_response.refund.refund_histories != null && o.get_refund_detail_response.refund.refund_histories.refund_history != null && o.get_refund_detail_response.refund.refund_histories.refund_history.size() > 0) {
                        response = o.get_refund_detail_response;
                        // The first entry moves from the list into the header. Example: histories
                        // [A, B, C] give a header built from A and list rows B and C. The removal
                        // changes the list held inside response, so later reads of refund_history
                        // in setView, such as the consult-row check and the refusal-time scan, see
                        // only B and C.
                        historyBean = o.get_refund_detail_response.refund.refund_histories.refund_history.get(0);
                        o.get_refund_detail_response.refund.refund_histories.refund_history.remove(0);
                        setView();
                    } else {
                        setLoading(2);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed request clears the flag so a later refresh can run again, and shows
                    // loading state 2 instead of the header.
                    super.onError(e);
                    isLoading = false;
                    setLoading(2);
                }
            });
        }
    }

    /**
     * Applies response and historyBean to the screen. It first fills the common header fields,
     * then runs one branch per refund_type and status, then lets the platform-intervention state
     * override some of that, and last starts the shop lookup. A status or refund_type that no
     * branch matches leaves the step views and buttons as the layout or the previous load left
     * them.
     */
    private void setView() {
        setLoading(0);
        // The base list shows only the entries left after loadData removed the first one.
        onDataSuccess(response.refund.refund_histories.refund_history);
        rightTextView.setText("单号：" + response.refund.id);
        rightTextView.setVisibility(View.VISIBLE);
        // Header listeners are attached here rather than in initData because every one of these
        // cases in onClick reads response.
        headView.headOrderbackZcsqtv.setOnClickListener(this);
        headView.headOrderbackCxshtv.setOnClickListener(this);
        headView.headOrderbackXieshangtv.setOnClickListener(this);
        headView.headOrderbackLzddtv.setOnClickListener(this);
        headView.headOrderbackJhspbt.setOnClickListener(this);
        headView.headOrderbackXgdhbt.setOnClickListener(this);
        headView.headOrderbackPtjrtv.setOnClickListener(this);
        // Empty title, price or quantity show as empty text. A price string of "12.5" is parsed as
        // a float and formatted with "0.00" behind "¥", giving "¥12.50".
        headView.orderSeleteName.setText(TextUtils.isEmpty(response.refund.order_info.item_title) ? "" : response.refund.order_info.item_title);
        headView.orderSeletePrice.setText(TextUtils.isEmpty(response.refund.order_info.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(response.refund.order_info.price), "0.00"));
        headView.orderSeleteNumber.setText(TextUtils.isEmpty(response.refund.order_info.quantity) ? "" : "x " + response.refund.order_info.quantity);
        // The SKU line is built only from a non-empty sku_name list; with no list or an empty one
        // the text is cleared.
        if (response.refund.order_info.sku_names != null && response.refund.order_info.sku_names.sku_name != null && response.refund.order_info.sku_names.sku_name.size() > 0) {
            String sku = "";
            for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : response.refund.order_info.sku_names.sku_name) {
                // Each pair adds key, "：", value and "；". Two pairs a/b and c/d give "a：b；c：d；".
                sku += skuNameBean.key + "：" +
                        skuNameBean.value + "；";
            }
            // Dropping the last character removes the trailing "；", so the example above shows
            // "a：b；c：d". The list is known to be non-empty here, so the string has at least two
            // characters.
            headView.orderSeleteColor.setText(sku.substring(0, sku.length() - 1));
        } else {
            headView.orderSeleteColor.setText("");
        }
        // With no thumbnail the image view is not touched, so a reload keeps whatever image it
        // already had.
        if (!TextUtils.isEmpty(response.refund.order_info.thumb)) {
            FrescoUtils.loadImage(response.refund.order_info.thumb, headView.orderSeleteImg);
        }
        // Trade id and refund reason are inserted into their string resources through
        // ResourcesUtils.
        headView.headOrderbackLzddtv.setText(ResourcesUtils.getString(R.string.order_back_lzdd, response.refund.trade_id));
        headView.headOrderbackTkyytv.setText(ResourcesUtils.getString(R.string.order_back_tkyy, response.refund.reason));
        // The refund amount shown is balance plus online. For example, 10.5 and 20.0 sum to 30.5
        // and display as "30.50" in the order_back_jine2 text.
        double m = response.refund.balance + response.refund.online;
        headView.headOrderbackJine2.setText(ResourcesUtils.getString(R.string.order_back_jine2, DateUtil.getObjToString(m, "0.00")));
        // Remark and images come from historyBean, the first history entry, not from the refund
        // record.
        headView.headOrderbackTksmtv.setText(ResourcesUtils.getString(R.string.order_back_tksm, TextUtils.isEmpty(historyBean.remark) ? "" : historyBean.remark));
        // Images are a comma-separated string. "x.jpg,y.jpg" becomes a two-item list, and an empty
        // string gives an empty list so the view drops any images from a previous load.
        if (TextUtils.isEmpty(historyBean.images)) {
            headView.orderBackIsv.setList(new ArrayList<String>(), false);
        } else {
            String[] split = historyBean.images.split(",");
            List<String> list = Arrays.asList(split);
            headView.orderBackIsv.setList(list, false);
        }
        // The consult row shows only when at least one history entry is left after the header took
        // the first.
        if (response.refund.refund_histories.refund_history != null && response.refund.refund_histories.refund_history.size() > 0) {
            headView.headOrderbackXieshangll.setVisibility(View.VISIBLE);
        } else {
            headView.headOrderbackXieshangll.setVisibility(View.GONE);
        }
        // refund_type 1 labels the request "退款退货" and goes through three steps (Mjsh, Jhsp, Shwc).
        // Each status branch below sets every step's icon, connector views and time, so a reload
        // with a new status fully overwrites the old one.
        if (response.refund.refund_type == 1) {
            headView.headOrderbackThlxtv.setText(ResourcesUtils.getString(R.string.order_back_thlx, "退款退货"));
            // The creation time is parsed by DateUtil and re-formatted with a pattern that puts a
            // line break between the date and the time.
            headView.headOrderbackTxsqtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.create_time), "MM/dd\nHH:mm"));
            // WAIT_SELLER_AGREE: all three steps show their _n icons, with the Mjsh connector,
            // both Jhsp connectors and the Shwc connector hidden and all times blank. The bottom
            // buttons offered are Ptjr, Cxsh and Xieshang.
            if ("WAIT_SELLER_AGREE".equals(response.refund.status)) {
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_n);
                headView.headOrderbackMjshview2.setVisibility(View.INVISIBLE);
                headView.headOrderbackMjshtime.setText("");
                headView.headOrderbackJhspll.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspiv.setImageResource(R.drawable.ordersellback_jhsp_n);
                headView.headOrderbackJhspview1.setVisibility(View.INVISIBLE);
                headView.headOrderbackJhspview2.setVisibility(View.INVISIBLE);
                headView.headOrderbackJhsptime.setText("");
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shwc_n);
                headView.headOrderbackShwcview1.setVisibility(View.INVISIBLE);
                headView.headOrderbackShwctime.setText("");
                // The progress text is built by FontUtils from the order_back_jindu1 template, the
                // refund end_time and the color "#ff7814". Each waiting status uses its own jindu
                // template.
                FontUtils.setFontColorRED(headView.headOrderbackJindutv, ResourcesUtils.getString(R.string.order_back_jindu1), response.refund.end_time, "#ff7814");
                // With no return address yet, the address block, the Jhsp button, the tracking
                // list and the Xgdh button are all hidden in this state.
                headView.headOrderbackJhdzll.setVisibility(View.GONE);
                headView.headOrderbackJhspbt.setVisibility(View.GONE);
                headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                headView.headOrderbackXgdhbt.setVisibility(View.GONE);
                headView.headOrderbackPtjrtv.setVisibility(View.VISIBLE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.VISIBLE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("WAIT_BUYER_RETURN_GOODS".equals(response.refund.status)) {
                // WAIT_BUYER_RETURN_GOODS: Mjsh switches to its _p icon and its second connector.
                // The Jhsp step shows its first connector but keeps the _n icon.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtime.setText("");
                // The Mjsh time is taken from the return address creation time. Without an address
                // it stays blank after the reset on the line above.
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_address.create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackJhspll.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspiv.setImageResource(R.drawable.ordersellback_jhsp_n);
                headView.headOrderbackJhspview1.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspview2.setVisibility(View.INVISIBLE);
                headView.headOrderbackJhsptime.setText("");
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shwc_n);
                headView.headOrderbackShwcview1.setVisibility(View.INVISIBLE);
                headView.headOrderbackShwctime.setText("");
                FontUtils.setFontColorRED(headView.headOrderbackJindutv, ResourcesUtils.getString(R.string.order_back_jindu2), response.refund.end_time, "#ff7814");
                headView.headOrderbackJhdzll.setVisibility(View.VISIBLE);
                // The Jhsp button and the contact lines appear only once the seller has set a
                // return address. Otherwise the address text shows a "no address yet" message and
                // the button stays hidden.
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackJhspbt.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhdzll2.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhdzname.setText(response.refund.return_goods_address.realname);
                    headView.headOrderbackJhdzphone.setText(response.refund.return_goods_address.mobile);
                    headView.headOrderbackJhdzadder.setText(response.refund.return_goods_address.address);
                } else {
                    headView.headOrderbackJhspbt.setVisibility(View.GONE);
                    headView.headOrderbackJhdzll2.setVisibility(View.GONE);
                    headView.headOrderbackJhdzadder.setText("卖家还未设置收货地址");
                }
                headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                headView.headOrderbackXgdhbt.setVisibility(View.GONE);
                headView.headOrderbackPtjrtv.setVisibility(View.VISIBLE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.VISIBLE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("WAIT_SELLER_CONFIRM_GOODS".equals(response.refund.status)) {
                // WAIT_SELLER_CONFIRM_GOODS: both Mjsh and Jhsp are at their _p icons with
                // connectors shown, and Shwc shows its connector with the _n icon.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtime.setText("");
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_address.create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackJhspll.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspiv.setImageResource(R.drawable.ordersellback_jhsp_p);
                headView.headOrderbackJhspview1.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspview2.setVisibility(View.VISIBLE);
                headView.headOrderbackJhsptime.setText("");
                // The Jhsp time is the creation time of the first logistics record, and stays
                // blank when there are none.
                if (response.refund.return_goods_logistics_records != null && response.refund.return_goods_logistics_records.return_goods_logistics_record != null && response.refund.return_goods_logistics_records.return_goods_logistics_record.size() > 0) {
                    headView.headOrderbackJhsptime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(0).create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shwc_n);
                headView.headOrderbackShwcview1.setVisibility(View.VISIBLE);
                headView.headOrderbackShwctime.setText("");
                FontUtils.setFontColorRED(headView.headOrderbackJindutv, ResourcesUtils.getString(R.string.order_back_jindu3), response.refund.end_time, "#ff7814");
                headView.headOrderbackJhdzll.setVisibility(View.VISIBLE);
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackJhdzll2.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhdzname.setText(response.refund.return_goods_address.realname);
                    headView.headOrderbackJhdzphone.setText(response.refund.return_goods_address.mobile);
                    headView.headOrderbackJhdzadder.setText(response.refund.return_goods_address.address);
                } else {
                    headView.headOrderbackJhdzll2.setVisibility(View.GONE);
                    headView.headOrderbackJhdzadder.setText("卖家还未设置收货地址");
                }
                headView.headOrderbackJhspbt.setVisibility(View.GONE);
                // The tracking block appears only when at least one logistics record exists.
                if (response.refund.return_goods_logistics_records!=null&&response.refund.return_goods_logistics_records.return_goods_logistics_record!=null&&response.refund.return_goods_logistics_records.return_goods_logistics_record.size()>0){
                    headView.headOrderbackJhspdhll.setVisibility(View.VISIBLE);
                    // Old rows are removed first so that a reload does not stack a second copy of
                    // each tracking row.
                    headView.headOrderbackJhspdhll2.removeAllViews();
                    // One row is inflated per record and filled with the carrier name and tracking
                    // number. Three records give three rows in list order.
                    for (int i = 0; i < response.refund.return_goods_logistics_records.return_goods_logistics_record.size(); i++) {
                        View v = View.inflate(this, R.layout.head_orderback_jhspdhll, null);
                        TextView head_orderback_shdh_name = (TextView) v.findViewById(R.id.head_orderback_shdh_name);
                        TextView head_orderback_shdh_nubmer = (TextView) v.findViewById(R.id.head_orderback_shdh_nubmer);
                        head_orderback_shdh_name.setText(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i).delivery_name);
                        head_orderback_shdh_nubmer.setText(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i).tracking_number);
                        headView.headOrderbackJhspdhll2.addView(v);
                    }
                }else {
                    headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                }
                // This is the only status branch in setView that shows the Xgdh button, and the
                // intervention check further down may still hide it.
                headView.headOrderbackXgdhbt.setVisibility(View.VISIBLE);
                headView.headOrderbackPtjrtv.setVisibility(View.VISIBLE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.VISIBLE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("SELLER_REFUSE_BUYER".equals(response.refund.status)) {
                // SELLER_REFUSE_BUYER: the Mjsh label changes to "卖家拒绝". The Jhsp and Shwc steps
                // are removed from the layout entirely.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家拒绝");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.INVISIBLE);
                headView.headOrderbackMjshtime.setText("");
                // The scan covers only the entries left after the header entry was removed. Every
                // system entry with this status overwrites the time, so the last match in list
                // order wins, and with no match the time stays blank.
                for (int i = 0; i < response.refund.refund_histories.refund_history.size(); i++) {
                    if (response.refund.refund_histories.refund_history.get(i).is_system && "SELLER_REFUSE_BUYER".equals(response.refund.refund_histories.refund_history.get(i).status)) {
                        headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.refund_histories.refund_history.get(i).create_time), "MM/dd\nHH:mm"));
                    }
                }
                headView.headOrderbackJhspll.setVisibility(View.GONE);
                headView.headOrderbackShwcll.setVisibility(View.GONE);
                FontUtils.setFontColorRED(headView.headOrderbackJindutv, ResourcesUtils.getString(R.string.order_back_jindu4), response.refund.end_time, "#ff7814");
                headView.headOrderbackJhdzll.setVisibility(View.GONE);
                headView.headOrderbackJhspbt.setVisibility(View.GONE);
                headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                headView.headOrderbackXgdhbt.setVisibility(View.GONE);
                headView.headOrderbackPtjrtv.setVisibility(View.VISIBLE);
                // Zcsq (apply again) is shown only in the two refusal branches, one per
                // refund_type.
                headView.headOrderbackZcsqtv.setVisibility(View.VISIBLE);
                headView.headOrderbackCxshtv.setVisibility(View.VISIBLE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("SUCCESS".equals(response.refund.status)) {
                // SUCCESS: all three steps reach their _p icons, the Shwc time is the refund
                // end_time, and the progress text is a fixed string rather than a FontUtils
                // template.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtime.setText("");
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_address.create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackJhspll.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspiv.setImageResource(R.drawable.ordersellback_jhsp_p);
                headView.headOrderbackJhspview1.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspview2.setVisibility(View.VISIBLE);
                headView.headOrderbackJhsptime.setText("");
                if (
                    response.refund.return_goods_logistics_records != null && response.refund.return_goods_logistics_records.return_goods_logistics_record != null && response.refund.return_goods_logistics_records.return_goods_logistics_record.size() > 0) {
                    headView.headOrderbackJhsptime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(0).create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shwc_p);
                headView.headOrderbackShwcview1.setVisibility(View.VISIBLE);
                headView.headOrderbackShwctime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.end_time), "MM/dd\nHH:mm"));
                headView.headOrderbackJindutv.setText("售后成功");
                headView.headOrderbackJhdzll.setVisibility(View.VISIBLE);
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackJhdzll2.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhdzname.setText(response.refund.return_goods_address.realname);
                    headView.headOrderbackJhdzphone.setText(response.refund.return_goods_address.mobile);
                    headView.headOrderbackJhdzadder.setText(response.refund.return_goods_address.address);
                } else {
                    headView.headOrderbackJhdzll2.setVisibility(View.GONE);
                    headView.headOrderbackJhdzadder.setText("卖家还未设置收货地址");
                }
                headView.headOrderbackJhspbt.setVisibility(View.GONE);
                if (response.refund.return_goods_logistics_records!=null&&response.refund.return_goods_logistics_records.return_goods_logistics_record!=null&&response.refund.return_goods_logistics_records.return_goods_logistics_record.size()>0){
                    headView.headOrderbackJhspdhll.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhspdhll2.removeAllViews();
                    for (int i = 0; i < response.refund.return_goods_logistics_records.return_goods_logistics_record.size(); i++) {
                        View v = View.inflate(this, R.layout.head_orderback_jhspdhll, null);
                        TextView head_orderback_shdh_name = (TextView) v.findViewById(R.id.head_orderback_shdh_name);
                        TextView head_orderback_shdh_nubmer = (TextView) v.findViewById(R.id.head_orderback_shdh_nubmer);
                        head_orderback_shdh_name.setText(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i).delivery_name);
                        head_orderback_shdh_nubmer.setText(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i).tracking_number);
                        headView.headOrderbackJhspdhll2.addView(v);
                    }
                }else {
                    headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                }
                // A finished request offers no bottom buttons, and the intervention check only
                // ever hides Ptjr or sets Xieshang visible, so none reappear.
                headView.headOrderbackXgdhbt.setVisibility(View.GONE);
                headView.headOrderbackPtjrtv.setVisibility(View.GONE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.GONE);
                headView.headOrderbackXieshangtv.setVisibility(View.GONE);
            }else if ("CLOSED".equals(response.refund.status)) {
                // CLOSED mirrors SUCCESS. The differences are the shsb_p icon on the last step and
                // the failure text.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtime.setText("");
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_address.create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackJhspll.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspiv.setImageResource(R.drawable.ordersellback_jhsp_p);
                headView.headOrderbackJhspview1.setVisibility(View.VISIBLE);
                headView.headOrderbackJhspview2.setVisibility(View.VISIBLE);
                headView.headOrderbackJhsptime.setText("");
                if (
                        response.refund.return_goods_logistics_records != null && response.refund.return_goods_logistics_records.return_goods_logistics_record != null && response.refund.return_goods_logistics_records.return_goods_logistics_record.size() > 0) {
                    headView.headOrderbackJhsptime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(0).create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shsb_p);
                headView.headOrderbackShwcview1.setVisibility(View.VISIBLE);
                headView.headOrderbackShwctime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.end_time), "MM/dd\nHH:mm"));
                headView.headOrderbackJindutv.setText("售后失败");
                headView.headOrderbackJhdzll.setVisibility(View.VISIBLE);
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackJhdzll2.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhdzname.setText(response.refund.return_goods_address.realname);
                    headView.headOrderbackJhdzphone.setText(response.refund.return_goods_address.mobile);
                    headView.headOrderbackJhdzadder.setText(response.refund.return_goods_address.address);
                } else {
                    headView.headOrderbackJhdzll2.setVisibility(View.GONE);
                    headView.headOrderbackJhdzadder.setText("卖家还未设置收货地址");
                }
                headView.headOrderbackJhspbt.setVisibility(View.GONE);
                if (response.refund.return_goods_logistics_records!=null&&response.refund.return_goods_logistics_records.return_goods_logistics_record!=null&&response.refund.return_goods_logistics_records.return_goods_logistics_record.size()>0){
                    headView.headOrderbackJhspdhll.setVisibility(View.VISIBLE);
                    headView.headOrderbackJhspdhll2.removeAllViews();
                    for (int i = 0; i < response.refund.return_goods_logistics_records.return_goods_logistics_record.size(); i++) {
                        View v = View.inflate(this, R.layout.head_orderback_jhspdhll, null);
                        TextView head_orderback_shdh_name = (TextView) v.findViewById(R.id.head_orderback_shdh_name);
                        TextView head_orderback_shdh_nubmer = (TextView) v.findViewById(R.id.head_orderback_shdh_nubmer);
                        head_orderback_shdh_name.setText(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i).delivery_name);
                        head_orderback_shdh_nubmer.setText(response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i).tracking_number);
                        headView.headOrderbackJhspdhll2.addView(v);
                    }
                }else {
                    headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                }
                headView.headOrderbackXgdhbt.setVisibility(View.GONE);
                headView.headOrderbackPtjrtv.setVisibility(View.GONE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.GONE);
                headView.headOrderbackXieshangtv.setVisibility(View.GONE);
            }

        } else if (response.refund.refund_type == 0) {
            // refund_type 0 labels the request "只退款" and uses only the Mjsh and Shwc steps.
            headView.headOrderbackThlxtv.setText(ResourcesUtils.getString(R.string.order_back_thlx, "只退款"));
            headView.headOrderbackTxsqtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.create_time), "MM/dd\nHH:mm"));
            // Everything tied to returning goods is hidden once here for every status of this
            // type, so the status branches below do not repeat it.
            headView.headOrderbackJhspll.setVisibility(View.GONE);
            headView.headOrderbackJhdzll.setVisibility(View.GONE);
            headView.headOrderbackJhspbt.setVisibility(View.GONE);
            headView.headOrderbackJhspdhll.setVisibility(View.GONE);
            headView.headOrderbackXgdhbt.setVisibility(View.GONE);
            // WAIT_SELLER_AGREE for a refund without return: both steps show _n icons with
            // connectors hidden, and the order_back_jindu8 template is used.
            if ("WAIT_SELLER_AGREE".equals(response.refund.status)) {
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_n);
                headView.headOrderbackMjshview2.setVisibility(View.INVISIBLE);
                headView.headOrderbackMjshtime.setText("");
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shwc_n);
                headView.headOrderbackShwcview1.setVisibility(View.INVISIBLE);
                headView.headOrderbackShwctime.setText("");
                FontUtils.setFontColorRED(headView.headOrderbackJindutv, ResourcesUtils.getString(R.string.order_back_jindu8), response.refund.end_time, "#ff7814");
                headView.headOrderbackPtjrtv.setVisibility(View.VISIBLE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.VISIBLE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("SELLER_REFUSE_BUYER".equals(response.refund.status)) {
                // Refusal works as in the return-goods branch, with the same last-match scan for
                // the time.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家拒绝");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.INVISIBLE);
                headView.headOrderbackMjshtime.setText("");
                for (int i = 0; i < response.refund.refund_histories.refund_history.size(); i++) {
                    if (response.refund.refund_histories.refund_history.get(i).is_system && "SELLER_REFUSE_BUYER".equals(response.refund.refund_histories.refund_history.get(i).status)) {
                        headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.refund_histories.refund_history.get(i).create_time), "MM/dd\nHH:mm"));
                    }
                }
                // Here the Shwc step is INVISIBLE, so it keeps its space, whereas the return-goods
                // refusal branch uses GONE.
                headView.headOrderbackShwcll.setVisibility(View.INVISIBLE);
                FontUtils.setFontColorRED(headView.headOrderbackJindutv, ResourcesUtils.getString(R.string.order_back_jindu4), response.refund.end_time, "#ff7814");
                headView.headOrderbackPtjrtv.setVisibility(View.VISIBLE);
                headView.headOrderbackZcsqtv.setVisibility(View.VISIBLE);
                headView.headOrderbackCxshtv.setVisibility(View.VISIBLE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("SUCCESS".equals(response.refund.status)) {
                // SUCCESS for refund only. The Mjsh time still comes from the return address when
                // one exists, and the Shwc time is the end_time.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtime.setText("");
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_address.create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shwc_p);
                headView.headOrderbackShwcview1.setVisibility(View.VISIBLE);
                headView.headOrderbackShwctime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.end_time), "MM/dd\nHH:mm"));
                headView.headOrderbackJindutv.setText("售后成功");
                headView.headOrderbackPtjrtv.setVisibility(View.GONE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.GONE);
                headView.headOrderbackXieshangtv.setVisibility(View.GONE);
            }else if ("CLOSED".equals(response.refund.status)) {
                // CLOSED for refund only: the shsb_p icon and the failure text, with every bottom
                // button hidden.
                headView.headOrderbackMjshll.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtv.setText("卖家审核");
                headView.headOrderbackMjshiv.setImageResource(R.drawable.ordersellback_mjsh_p);
                headView.headOrderbackMjshview2.setVisibility(View.VISIBLE);
                headView.headOrderbackMjshtime.setText("");
                if (response.refund.return_goods_address != null) {
                    headView.headOrderbackMjshtime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.return_goods_address.create_time), "MM/dd\nHH:mm"));
                }
                headView.headOrderbackShwcll.setVisibility(View.VISIBLE);
                headView.headOrderbackShwciv.setImageResource(R.drawable.ordersellback_shsb_p);
                headView.headOrderbackShwcview1.setVisibility(View.VISIBLE);
                headView.headOrderbackShwctime.setText(DateUtil.getDateToString(DateUtil.getStringToDate(response.refund.end_time), "MM/dd\nHH:mm"));
                headView.headOrderbackJindutv.setText("售后失败");
                headView.headOrderbackPtjrtv.setVisibility(View.GONE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.GONE);
                headView.headOrderbackXieshangtv.setVisibility(View.GONE);
            }
        }
        // Runs after the status branches so it can override them. Any state other than
        // "NOT_INTERVENE", null included, hides the Ptjr button.
        if (!"NOT_INTERVENE".equals(response.refund.external_intervention_state)) {
            headView.headOrderbackPtjrtv.setVisibility(View.GONE);
            // While the platform is collecting proof or processing, the return-goods rows and the
            // Zcsq and Cxsh buttons are hidden. Only Xieshang remains, and the progress text
            // becomes order_back_jindu5.
            if ("PROOF_ING".equals(response.refund.external_intervention_state) || "PROCESS_ING".equals(response.refund.external_intervention_state)) {
                headView.headOrderbackJhdzll.setVisibility(View.GONE);
                headView.headOrderbackJhspbt.setVisibility(View.GONE);
                headView.headOrderbackJhspdhll.setVisibility(View.GONE);
                headView.headOrderbackXgdhbt.setVisibility(View.GONE);
                headView.headOrderbackZcsqtv.setVisibility(View.GONE);
                headView.headOrderbackCxshtv.setVisibility(View.GONE);
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
                headView.headOrderbackJindutv.setText(ResourcesUtils.getString(R.string.order_back_jindu5));
                headView.headOrderbackXieshangtv.setVisibility(View.VISIBLE);
            } else if ("SUPPORT_BUYER".equals(response.refund.external_intervention_state)) {
                // A platform decision only replaces the progress text (jindu6 for the buyer,
                // jindu7 for the seller) and leaves the status branch's other views as they were.
                headView.headOrderbackJindutv.setText(ResourcesUtils.getString(R.string.order_back_jindu6));
            } else if ("SUPPORT_SELLER".equals(response.refund.external_intervention_state)) {
                headView.headOrderbackJindutv.setText(ResourcesUtils.getString(R.string.order_back_jindu7));
            }
        }
        // The shop lookup repeats after every successful load, and getshop itself does nothing
        // unless a shop id is present.
        getshop();
    }

    /**
     * Single handler for the chat button and all header buttons. Every case except the chat button
     * reads response, which is set before setView attaches those listeners.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.order_back_lxmj:
                // A null detailBean means the shop lookup has not succeeded yet. The tap shows a
                // toast and asks for the shop again instead of opening a chat.
                if (detailBean != null) {
                    // The customer-service user id is compared with the user_id cached by the app,
                    // so the user cannot open a chat with themselves.
                    if (detailBean.user_id.equals(SosoliudaApp.getACache().getAsString("user_id"))) {
                        ToastUtils.toastSingle("不能跟自己聊天");
                    } else {
                        //融云聊天
                        RongIMManager.getInstance().startCustomerChat(this, mShopId, detailBean.user_id, detailBean.realname, detailBean.avatar);
                    }
                } else {
                    ToastUtils.toastShort("网络连接失败，请重试");
                    getshop();
                }
                break;
            case R.id.head_orderback_ptjrtv:
                // Ptjr asks for confirmation before requesting platform intervention.
                if (userDialog == null) {
                    userDialog = new UserDialog(this);
                }
                userDialog.showShareDialog("", "确定申请平台介入吗？", "确定申请", "再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog is dismissed on any button. Only the view with id ok goes on
                        // to send the request.
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                        }
                        switch (v.getId()) {
                            case R.id.ok:
                                // The intervention request carries only the refund id from the
                                // loaded response.
                                subscribe(StringRequest.getInstance().getCoordinate(response.refund.id), new HttpSubscriber<CreateRefundBean>(OrderSellBackActivity.this, true) {
                                    @Override
                                    public void onNext(CreateRefundBean o) {
                                        // A number_result above zero counts as success. The screen
                                        // posts "evaluate_good" and reloads through
                                        // refreshInitData, so the header picks up the new
                                        // intervention state.
                                        if (o.number_result_response != null && o.number_result_response.number_result > 0) {
                                            EventBus.getDefault().post(true, "evaluate_good");
                                            OrderSellBackActivity.this.refreshInitData();
                                        } else if (o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_msg)) {
                                            ToastUtils.toastSingle(o.error_response.sub_msg);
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
                                break;
                        }
                    }
                });
                break;
            // Xgdh opens the return-shipment screen with the existing records attached so they can
            // be edited.
            case R.id.head_orderback_xgdhbt:
                Bundle bundle = new Bundle();
                bundle.putString("refundid", response.refund.id);
                if (response.refund.return_goods_logistics_records != null && response.refund.return_goods_logistics_records.return_goods_logistics_record != null && response.refund.return_goods_logistics_records.return_goods_logistics_record.size() > 0) {
                    List<BackGoodsBean> beanlist = new ArrayList<>();
                    // Each logistics record becomes a BackGoodsBean: delivery_id goes to
                    // express_en_name, delivery_name to express_name, and tracking_number is
                    // copied as is.
                    for (int i = 0; i < response.refund.return_goods_logistics_records.return_goods_logistics_record.size(); i++) {
                        BackGoodsBean b = new BackGoodsBean();
                        CreateRefundBean.GetRefundDetailResponseBean.RefundBean.ReturnRecords.ReturnGoodsLogisticsRecordBean recordBean = response.refund.return_goods_logistics_records.return_goods_logistics_record.get(i);
                        b.express_en_name = recordBean.delivery_id;
                        b.express_name = recordBean.delivery_name;
                        b.tracking_number = recordBean.tracking_number;
                        beanlist.add(b);
                    }
                    // The list is an ArrayList, which is what lets the cast to Serializable
                    // succeed. With no records the "beanlist" key is left out of the bundle.
                    bundle.putSerializable("beanlist", (Serializable) beanlist);
                }
                JumperUtils.JumpTo(this, BackGoodsActivity.class, bundle);
                break;
            // Jhsp opens the same return-shipment screen with only the refund id, since no records
            // exist yet in the states that show this button.
            case R.id.head_orderback_jhspbt:
                bundle = new Bundle();
                bundle.putString("refundid", response.refund.id);
                JumperUtils.JumpTo(this, BackGoodsActivity.class, bundle);
                break;
            // Zcsq opens the application screen with type 1 and prefills it from the current
            // request.
            case R.id.head_orderback_zcsqtv:
                bundle = new Bundle();
                bundle.putString("refundid", response.refund.id);
                bundle.putSerializable("orderGoods", response.refund.order_info);
                bundle.putInt("refund_type", response.refund.refund_type);
                bundle.putInt("type", 1);
                /********以下是退款参数**********/
                bundle.putString("reason", response.refund.reason);
                // The money prefill is the same balance plus online sum that the header shows.
                // Remark and images come from historyBean, the first history entry.
                bundle.putDouble("money", response.refund.balance + response.refund.online);
                bundle.putString("remark", historyBean.remark);
                bundle.putString("imgs", historyBean.images);
                JumperUtils.JumpTo(this, OrderSellBackAppActivity.class, bundle);
                break;
            // Cxsh asks for confirmation before cancelling the request.
            case R.id.head_orderback_cxshtv:
                if (userDialog == null) {
                    userDialog = new UserDialog(this);
                }
                userDialog.showShareDialog("", "确定撤销本次申请吗？", "确定撤销", "再想想", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (userDialog != null && userDialog.isShowing()) {
                            userDialog.dismiss();
                        }
                        switch (v.getId()) {
                            case R.id.ok:
                                // Cancelling sends the refund id with the procedure value
                                // "NORMAL".
                                subscribe(ObjectRequest.getInstance().updateRefundChangeprocedure(response.refund.id, "NORMAL"), new HttpSubscriber<CreateRefundBean>(OrderSellBackActivity.this, true) {
                                    @Override
                                    public void onNext(CreateRefundBean o) {
                                        if (o.number_result_response != null && o.number_result_response.number_result > 0) {
                                            // On success two events are posted ("update_trade_num"
                                            // and "evaluate_good") and the screen finishes rather
                                            // than reloading.
                                            EventBus.getDefault().post(true, "update_trade_num");
                                            EventBus.getDefault().post(true, "evaluate_good");
                                            OrderSellBackActivity.this.finish();
                                        } else if (o.error_response != null && !TextUtils.isEmpty(o.error_response.sub_msg)) {
                                            ToastUtils.toastSingle(o.error_response.sub_msg);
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
                                break;
                        }
                    }
                });
                break;
            // Xieshang opens the consult screen for this refund. The reload after a consult
            // arrives through the "order_back_consult" subscriber.
            case R.id.head_orderback_xieshangtv:
                bundle = new Bundle();
                bundle.putString("refundid", response.refund.id);
                JumperUtils.JumpTo(this, OrderBackConsultActivity.class, bundle);

                break;
            // When launched with isback true the screen just finishes. Otherwise it opens the
            // order detail screen, passing trade_id under "order_id".
            case R.id.head_orderback_lzddtv:
                if (isBack) {
                    finish();
                } else {
                    bundle = new Bundle();
                    bundle.putString("order_id", response.refund.trade_id);
                    JumperUtils.JumpTo(this, OrderDetailsActivity.class, bundle);

                }

                break;
        }
    }

    /**
     * Loads the shop for the refund to find its default customer-service account. It does nothing
     * before the first successful load or when the shop id is empty.
     */
    private void getshop() {
        if (response != null && response.refund != null && !TextUtils.isEmpty(response.refund.shop_id)) {
            subscribe(StringRequest.getInstance().getShopInfo(response.refund.shop_id, ""), new HttpSubscriber<ShopResponse>() {
                @Override
                public void onNext(ShopResponse shopResponse) {
                    // The profile is kept only when the whole chain exists and user_id is
                    // non-empty, which is what lets the chat click call equals on it. Only then is
                    // the chat button made visible.
                    if (shopResponse.get_shop_response != null && shopResponse.get_shop_response.shop != null && shopResponse.get_shop_response.shop.default_customer_services != null && EmptyUtils.isNotEmpty(shopResponse.get_shop_response.shop.default_customer_services.user_id)) {
                        detailBean = shopResponse.get_shop_response.shop.default_customer_services;
                        mShopId=shopResponse.get_shop_response.shop.id;
                        orderBackLxmj.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // A failed lookup leaves detailBean as it was, so the chat button state does
                    // not change.
                    super.onError(e);
                }
            });
        }
    }

    /**
     * Resets the list through the base class and then runs a full load. Both the intervention
     * result and the consult event use it to redraw the screen.
     */
    @Override
    public void refreshInitData() {
        super.refreshInitData();
        loadData(false);
    }

    /**
     * When an event tagged "order_back_consult" is delivered, the boolean payload is ignored and
     * the whole detail is reloaded.
     */
    @Subscriber(tag = "order_back_consult")
    public void consult(boolean b) {
        refreshInitData();
    }

    /**
     * Row for one history entry in the list, showing its author, role, time, text and images.
     */
    class ItemOrderSellBack extends SimpleItem<CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean> {
        /**
         * Current user id read from the app cache, or an empty string when none is cached. This
         * keeps equals in handleData from being called on null.
         */
        private String userid;
        @BindView(R.id.item_orderback_img)
        SimpleDraweeView itemOrderbackImg;
        @BindView(R.id.item_orderback_name)
        TextView itemOrderbackName;
        @BindView(R.id.item_orderback_type)
        TextView itemOrderbackType;
        @BindView(R.id.item_orderback_time)
        TextView itemOrderbackTime;
        @BindView(R.id.item_orderback_content)
        TextView itemOrderbackContent;
        @BindView(R.id.item_orderback_isv)
        ImageSeleteView itemOrderbackIsv;

        @Override
        public int getLayoutResId() {
            // The cached user id is read here, when the row's layout is requested, so every row
            // compares against the id in the cache at that moment.
            userid = SosoliudaApp.getACache().getAsString("user_id");
            if (TextUtils.isEmpty(userid)) {
                userid = "";
            }
            return R.layout.item_ordersellback;
        }

        @Override
        public void handleData(CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean s, int i) {
            // With no creator profile the avatar is loaded from an empty string and the name and
            // role are cleared, so a recycled row does not show the previous author.
            if (s.creator_profile != null) {
                if (TextUtils.isEmpty(s.creator_profile.avatar)) {
                    FrescoUtils.loadImage("", itemOrderbackImg);
                } else {
                    FrescoUtils.loadImage(s.creator_profile.avatar, itemOrderbackImg);
                }
                if (TextUtils.isEmpty(s.creator_profile.realname)) {
                    itemOrderbackName.setText("");
                } else {
                    itemOrderbackName.setText(s.creator_profile.realname);
                }
                // Role label: an empty creator id shows nothing, a creator matching the current
                // user shows "(买家)" in cff7814, and anyone else shows "(卖家)" in c33a6ff.
                if (TextUtils.isEmpty(s.creator_profile.user_id)) {
                    itemOrderbackType.setText("");
                } else if (userid.equals(s.creator_profile.user_id)) {
                    itemOrderbackType.setText("(买家)");
                    itemOrderbackType.setTextColor(ResourcesUtils.getColor(R.color.cff7814));
                } else {
                    itemOrderbackType.setText("(卖家)");
                    itemOrderbackType.setTextColor(ResourcesUtils.getColor(R.color.c33a6ff));
                }
            } else {
                FrescoUtils.loadImage("", itemOrderbackImg);
                itemOrderbackName.setText("");
                itemOrderbackType.setText("");
            }
            // The row time is the raw create_time string, unlike the header times, which go
            // through DateUtil.
            itemOrderbackTime.setText(s.create_time);
            // System entries get the "【系统消息】" prefix, and a null or empty remark leaves only the
            // prefix.
            if (s.is_system) {
                itemOrderbackContent.setText("【系统消息】" + (TextUtils.isEmpty(s.remark) ? "" : s.remark));
            } else {
                itemOrderbackContent.setText(s.remark);
            }
            // Images are split on commas as in the header, and an empty value clears the row's
            // image list.
            if (TextUtils.isEmpty(s.images)) {
                itemOrderbackIsv.setList(new ArrayList<String>(), false);
            } else {
                String[] split = s.images.split(",");
                List<String> list = Arrays.asList(split);
                itemOrderbackIsv.setList(list, false);
            }
        }
    }

    /**
     * Holder for the views of the head_ordersellback header layout. Its fields are null until
     * setView binds them.
     */
    class HeadView {
        @BindView(R.id.order_selete_img)
        SimpleDraweeView orderSeleteImg;
        @BindView(R.id.order_selete_name)
        TextView orderSeleteName;
        @BindView(R.id.order_selete_color)
        TextView orderSeleteColor;
        @BindView(R.id.order_selete_price)
        TextView orderSeletePrice;
        @BindView(R.id.order_selete_number)
        TextView orderSeleteNumber;
        @BindView(R.id.head_orderback_txsqiv)
        ImageView headOrderbackTxsqiv;
        @BindView(R.id.head_orderback_txsqtv)
        TextView headOrderbackTxsqtv;
        @BindView(R.id.head_orderback_txsqtime)
        TextView headOrderbackTxsqtime;
        @BindView(R.id.head_orderback_txsqview)
        View headOrderbackTxsqview;
        @BindView(R.id.head_orderback_txsqll)
        LinearLayout headOrderbackTxsqll;
        @BindView(R.id.head_orderback_mjshiv)
        ImageView headOrderbackMjshiv;
        @BindView(R.id.head_orderback_mjshtv)
        TextView headOrderbackMjshtv;
        @BindView(R.id.head_orderback_mjshtime)
        TextView headOrderbackMjshtime;
        @BindView(R.id.head_orderback_mjshview1)
        View headOrderbackMjshview1;
        @BindView(R.id.head_orderback_mjshview2)
        View headOrderbackMjshview2;
        @BindView(R.id.head_orderback_mjshll)
        LinearLayout headOrderbackMjshll;
        @BindView(R.id.head_orderback_jhspiv)
        ImageView headOrderbackJhspiv;
        @BindView(R.id.head_orderback_jhsptv)
        TextView headOrderbackJhsptv;
        @BindView(R.id.head_orderback_jhsptime)
        TextView headOrderbackJhsptime;
        @BindView(R.id.head_orderback_jhspview1)
        View headOrderbackJhspview1;
        @BindView(R.id.head_orderback_jhspview2)
        View headOrderbackJhspview2;
        @BindView(R.id.head_orderback_jhspll)
        LinearLayout headOrderbackJhspll;
        @BindView(R.id.head_orderback_shwciv)
        ImageView headOrderbackShwciv;
        @BindView(R.id.head_orderback_shwctv)
        TextView headOrderbackShwctv;
        @BindView(R.id.head_orderback_shwctime)
        TextView headOrderbackShwctime;
        @BindView(R.id.head_orderback_shwcview1)
        View headOrderbackShwcview1;
        @BindView(R.id.head_orderback_shwcll)
        LinearLayout headOrderbackShwcll;
        @BindView(R.id.head_orderback_jindutv)
        TextView headOrderbackJindutv;
        @BindView(R.id.head_orderback_thlxtv)
        TextView headOrderbackThlxtv;
        @BindView(R.id.head_orderback_jine2)
        TextView headOrderbackJine2;
        @BindView(R.id.head_orderback_tkyytv)
        TextView headOrderbackTkyytv;
        @BindView(R.id.head_orderback_tksmtv)
        TextView headOrderbackTksmtv;

        @BindView(R.id.order_back_isv)
        ImageSeleteView orderBackIsv;
        @BindView(R.id.head_orderback_jhdzname)
        TextView headOrderbackJhdzname;
        @BindView(R.id.head_orderback_jhdzphone)
        TextView headOrderbackJhdzphone;
        @BindView(R.id.head_orderback_jhdzadder)
        TextView headOrderbackJhdzadder;

        @BindView(R.id.head_orderback_lzddtv)
        TextView headOrderbackLzddtv;
        @BindView(R.id.head_orderback_ptjrtv)
        TextView headOrderbackPtjrtv;
        @BindView(R.id.head_orderback_zcsqll)
        LinearLayout head_orderback_zcsqll;
        @BindView(R.id.order_back_xieshangll)
        LinearLayout headOrderbackXieshangll;
        @BindView(R.id.head_orderback_zcsqtv)
        TextView headOrderbackZcsqtv;
        @BindView(R.id.head_orderback_cxshtv)
        TextView headOrderbackCxshtv;
        @BindView(R.id.head_orderback_xieshangtv)
        TextView headOrderbackXieshangtv;
        @BindView(R.id.head_orderback_jhdzll)
        LinearLayout headOrderbackJhdzll;
        @BindView(R.id.head_orderback_jhdzll2)
        LinearLayout headOrderbackJhdzll2;
        @BindView(R.id.head_orderback_jhspbt)
        TextView headOrderbackJhspbt;
        @BindView(R.id.head_orderback_jhspdhll)
        LinearLayout headOrderbackJhspdhll;
        @BindView(R.id.head_orderback_jhspdhll2)
        LinearLayout headOrderbackJhspdhll2;
        @BindView(R.id.head_orderback_xgdhbt)
        TextView headOrderbackXgdhbt;


        /**
         * Binds every annotated field to the inflated header. It must run before the activity's
         * setView writes to any of them.
         */
        public void setView(View view) {
            ButterKnife.bind(this, view);
        }

        /**
         * Layout inflated in initData to create the header view this holder binds.
         */
        public int getLayoutId() {
            return R.layout.head_ordersellback;
        }

    }
}
