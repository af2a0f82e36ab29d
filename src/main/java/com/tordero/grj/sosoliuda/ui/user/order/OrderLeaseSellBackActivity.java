/*
 * Detail screen for the after-sale of a lease order. initData reads the ids from the intent, puts
 * a header in front of the history list and loads the refund once. The first history entry fills
 * the header and the rest go to the list. setView then picks which status steps are lit and which
 * buttons are shown, based on the status, the intervention state and whether the cached user is
 * the refund's buyer. The buttons lead either to other screens or to change(), which asks for
 * confirmation, posts the new status and reloads the screen.
 */
package com.tordero.grj.sosoliuda.ui.user.order;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.SosoliudaApp;
import com.tordero.grj.sosoliuda.model.ObjectRequest;
import com.tordero.grj.sosoliuda.model.bean.CreateRefundBean;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.view.UserDialog;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.ResourcesUtils;
import com.tordero.grj.sosoliuda.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Arrays;

import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;

/**
 * 租赁售后详情: the after-sale of a lease order, opened by refund id (from the lease return lists) or
 * by order id (after applying). The buyer sees the request as in OrderSellBackActivity; the lessor
 * (any user but the refund's buyer) agrees to or refuses the return and confirms receiving the goods.
 */
public class OrderLeaseSellBackActivity extends OrderSellBackActivity {
    /**
     * Holds the header views. It must be inflated and attached before the first answer arrives,
     * because setView writes into it.
     */
    private HeadView headView;
    /**
     * Shows the refund number. It stays hidden until a detail has loaded.
     */
    private TextView rightTextView;
    /**
     * Intent extra "isback". When true, tapping the original order finishes this screen instead of
     * opening the order again.
     */
    private boolean isBack;
    /**
     * The last loaded detail. It is null until the first answer succeeds, and the click handlers
     * read it.
     */
    private CreateRefundBean.GetRefundDetailResponseBean response;
    /**
     * The first history entry, taken out of the list. The header's remark and images come from it.
     */
    private CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean historyBean;
    /**
     * Created on first use and reused for every confirmation.
     */
    private UserDialog userDialog;

    /**
     * Returns the lease version of the item, so each history entry is labelled buyer or seller.
     */
    @Override
    protected AdapterItem<CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean> initItem(Integer type) {
        return new ItemOrderSellBack();
    }

    /**
     * The steps here follow a set order: hide and set up the bar views, read the intent, attach
     * the header, and only then load.
     */
    @Override
    protected void initData() {
        orderBackLxmj.setVisibility(View.GONE);
        actionBar.addLeftTextView(R.string.order_back_title, R.drawable.back);
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        actionBar.addRightTextView(R.string.app_name);
        rightTextView = actionBar.getRightTextView();
        // Hidden until setView fills in the refund number.
        rightTextView.setVisibility(View.GONE);
        // Either id may be missing from the intent. Both are passed to the request as they are.
        refundid = getIntent().getStringExtra("refundid");
        orderid = getIntent().getStringExtra("orderid");
        isBack = getIntent().getBooleanExtra("isback", false);
        headView = new HeadView();
        View view = View.inflate(this, headView.getLayoutId(), null);
        headView.setView(view);
        adapter.setHeaderView(view);
        loadData(false);
    }

    /**
     * A load that is already running blocks a second one. super.loadData runs first, then the
     * single request is made.
     */
    @Override
    public void loadData(final boolean isLoadMore) {
        if (isLoading) {
            return;
        }
        super.loadData(isLoadMore);
        // The whole history comes in one answer: there is no more to load.
        if (isLoadMore) {
            isLoading = false;
            return;
        }
        // setLoading(1) is set before the request. setView later moves it to 0, and both failure
        // paths below move it to 2.
        setLoading(1);
        subscribe(ObjectRequest.getInstance().refundOrderInfo(orderid, refundid), new HttpSubscriber<CreateRefundBean>() {
            @Override
            public void onNext(CreateRefundBean o) {
                isLoading = false;
                // An answer with no history at all is handled like a failed request, because the
                // header needs at least one entry.
                if (o != null && o.get_refund_detail_response != null && o.get_refund_detail_response.refund != null && o.get_refund_detail_response.refund.refund_histories != null && o.get_refund_detail_response.refund.refund_histories.refund_history != null && o.get_refund_detail_response.refund.refund_histories.refund_history.size() > 0) {
                    response = o.get_refund_detail_response;
                    // The first entry is the request itself, shown in the header.
                    historyBean = response.refund.refund_histories.refund_history.remove(0);
                    setView();
                } else {
                    setLoading(2);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                isLoading = false;
                setLoading(2);
            }
        });
    }

    private void setView() {
        setLoading(0);
        CreateRefundBean.GetRefundDetailResponseBean.RefundBean refund = response.refund;
        // By now the list holds only the entries after the request itself.
        onDataSuccess(refund.refund_histories.refund_history);
        rightTextView.setText("单号：" + refund.id);
        rightTextView.setVisibility(View.VISIBLE);
        headView.orderSeleteName.setText(TextUtils.isEmpty(refund.order_info.item_title) ? "" : refund.order_info.item_title);
        // When a price is present it must be numeric, since Float.parseFloat throws otherwise. It
        // is shown with a ¥ sign and the pattern "0.00".
        headView.orderSeletePrice.setText(TextUtils.isEmpty(refund.order_info.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(refund.order_info.price), "0.00"));
        headView.orderSeleteNumber.setText(TextUtils.isEmpty(refund.order_info.quantity) ? "" : "x " + refund.order_info.quantity);
        String sku = "";
        if (refund.order_info.sku_names != null && refund.order_info.sku_names.sku_name != null) {
            for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : refund.order_info.sku_names.sku_name) {
                // Pairs are joined with a full-width semicolon, for example "a：1；b：2". With no
                // pairs the text is empty.
                sku += (sku.isEmpty() ? "" : "；") + skuNameBean.key + "：" + skuNameBean.value;
            }
        }
        headView.orderSeleteColor.setText(sku);
        if (!TextUtils.isEmpty(refund.order_info.thumb)) {
            FrescoUtils.loadImage(refund.order_info.thumb, headView.orderSeleteImg);
        }
        headView.headOrderbackLzddtv.setText(ResourcesUtils.getString(R.string.order_back_lzdd, refund.trade_id));
        headView.headOrderbackThlxtv.setText(ResourcesUtils.getString(R.string.order_back_thlx, refund.refund_type == 1 ? "退款退货" : "仅退款"));
        headView.headOrderbackTkyytv.setText(ResourcesUtils.getString(R.string.order_back_tkyy, refund.reason));
        // The refunded amount is the sum of the balance part and the online part.
        headView.headOrderbackJine2.setText(ResourcesUtils.getString(R.string.order_back_jine2, DateUtil.getObjToString(refund.balance + refund.online, "0.00")));
        headView.headOrderbackTksmtv.setText(ResourcesUtils.getString(R.string.order_back_tksm, TextUtils.isEmpty(historyBean.remark) ? "" : historyBean.remark));
        // images is a comma-separated list. An empty value gives an empty picture list.
        headView.orderBackIsv.setList(TextUtils.isEmpty(historyBean.images) ? new ArrayList<String>() : Arrays.asList(historyBean.images.split(",")), false);
        headView.headOrderbackTxsqtime.setText(DateUtil.getDateToString(refund.create_time, "MM/dd\nHH:mm"));
        // The negotiation block shows only when entries remain after the request itself, so a
        // history with one entry hides it.
        headView.headOrderbackXieshangll.setVisibility(refund.refund_histories.refund_history.size() > 0 ? View.VISIBLE : View.GONE);
        // The return address shows only when the server sent one.
        headView.headOrderbackJhdzll.setVisibility(refund.return_goods_address != null ? View.VISIBLE : View.GONE);
        if (refund.return_goods_address != null) {
            headView.headOrderbackJhdzname.setText(refund.return_goods_address.realname);
            headView.headOrderbackJhdzphone.setText(refund.return_goods_address.mobile);
        }
        String status = refund.status;
        // The steps light up as the return goes on: seller's check, goods sent back, done.
        boolean agreed = !"WAIT_SELLER_AGREE".equals(status);
        // The goods-sent step lights only once the goods are on their way back or the refund has
        // finished.
        boolean sent = "WAIT_SELLER_CONFIRM_GOODS".equals(status) || "SUCCESS".equals(status);
        headView.headOrderbackMjshiv.setImageResource(agreed ? R.drawable.ordersellback_mjsh_p : R.drawable.ordersellback_mjsh_n);
        // The first step's label changes to a refusal label when the seller has refused.
        headView.headOrderbackMjshtv.setText("SELLER_REFUSE_BUYER".equals(status) ? "卖家拒绝" : "卖家审核");
        headView.headOrderbackJhspiv.setImageResource(sent ? R.drawable.ordersellback_jhsp_p : R.drawable.ordersellback_jhsp_n);
        headView.headOrderbackShwciv.setImageResource("SUCCESS".equals(status) ? R.drawable.ordersellback_shwc_p : R.drawable.ordersellback_shwc_n);
        headView.headOrderbackJindutv.setText(statusText(status));
        // The cached user id decides the role. If both ids are null, TextUtils.equals returns true
        // and the user is treated as the buyer.
        boolean isBuyer = TextUtils.equals(SosoliudaApp.getACache().getAsString("user_id"), refund.buyer_user_id);
        // A missing or empty intervention state counts as no intervention. Otherwise only
        // NOT_INTERVENE keeps the actions open.
        boolean open = "NOT_INTERVENE".equals(refund.external_intervention_state) || TextUtils.isEmpty(refund.external_intervention_state);
        // The buyer may withdraw while waiting for the seller or before sending the goods back,
        // and only while there is no intervention.
        show(headView.headOrderbackCxshtv, isBuyer && open && ("WAIT_SELLER_AGREE".equals(status) || "WAIT_BUYER_RETURN_GOODS".equals(status)));
        show(headView.headOrderbackJhspbt, isBuyer && "WAIT_BUYER_RETURN_GOODS".equals(status));
        show(headView.headOrderbackZcsqtv, isBuyer && "SELLER_REFUSE_BUYER".equals(status));
        // These two header buttons are never shown on this screen.
        show(headView.headOrderbackPtjrtv, false);
        show(headView.headOrderbackXgdhbt, false);
        // Both sides can negotiate until the refund has succeeded or closed.
        show(headView.headOrderbackXieshangtv, open && !"SUCCESS".equals(status) && !"CLOSED".equals(status));
        // The agree and refuse buttons go to anyone who is not the buyer, and only while the
        // request waits for the seller.
        show(headView.headOrderbackTythbt, !isBuyer && open && "WAIT_SELLER_AGREE".equals(status));
        show(headView.headOrderbackJjthbt, !isBuyer && open && "WAIT_SELLER_AGREE".equals(status));
        show(headView.headOrderbackQrshbt, !isBuyer && open && "WAIT_SELLER_CONFIRM_GOODS".equals(status));
    }

    /**
     * Sets the button's visibility and also makes this activity its click listener, so every
     * button listed in setView ends up handled by onClick.
     */
    private void show(TextView button, boolean visible) {
        button.setVisibility(visible ? View.VISIBLE : View.GONE);
        button.setOnClickListener(this);
    }

    /**
     * Unknown or null statuses give an empty label.
     */
    private String statusText(String status) {
        if ("WAIT_SELLER_AGREE".equals(status)) {
            return "等待卖家审核";
        } else if ("WAIT_BUYER_RETURN_GOODS".equals(status)) {
            return "等待买家寄回商品";
        } else if ("WAIT_SELLER_CONFIRM_GOODS".equals(status)) {
            return "等待卖家确认收货";
        } else if ("SELLER_REFUSE_BUYER".equals(status)) {
            return "卖家拒绝了申请";
        } else if ("SUCCESS".equals(status)) {
            return "退款成功";
        } else if ("CLOSED".equals(status)) {
            return "售后已关闭";
        }
        return "";
    }

    /**
     * The bundle is created again on each click, and only the screen-opening branches fill it.
     */
    @Override
    public void onClick(View v) {
        Bundle bundle = new Bundle();
        switch (v.getId()) {
            case R.id.head_orderback_tythbt:
                // Agreeing moves the request to waiting for the buyer to return the goods.
                change("确定同意退货吗？", "WAIT_BUYER_RETURN_GOODS");
                break;
            case R.id.head_orderback_jjthbt:
                change("确定拒绝退货吗？", "SELLER_REFUSE_BUYER");
                break;
            case R.id.head_orderback_qrshbt:
                change("确定已收到退回的商品吗？", "SUCCESS");
                break;
            case R.id.head_orderback_cxshtv:
                // Withdrawing sets the status to NORMAL.
                change("确定撤销本次申请吗？", "NORMAL");
                break;
            case R.id.head_orderback_jhspbt:
                bundle.putString("refundid", response.refund.id);
                JumperUtils.JumpTo(this, BackGoodsActivity.class, bundle);
                break;
            case R.id.head_orderback_zcsqtv:
                // Re-applying opens the application form filled in with this request's type,
                // reason, amount, remark and images.
                bundle.putString("refundid", response.refund.id);
                bundle.putSerializable("orderGoods", response.refund.order_info);
                bundle.putInt("refund_type", response.refund.refund_type);
                bundle.putInt("type", 1);
                bundle.putInt("flag", 3);
                bundle.putString("reason", response.refund.reason);
                bundle.putDouble("money", response.refund.balance + response.refund.online);
                bundle.putString("remark", historyBean.remark);
                bundle.putString("imgs", historyBean.images);
                JumperUtils.JumpTo(this, OrderSellBackAppActivity.class, bundle);
                break;
            case R.id.head_orderback_xieshangtv:
                bundle.putString("refundid", response.refund.id);
                JumperUtils.JumpTo(this, OrderBackConsultActivity.class, bundle);
                break;
            case R.id.head_orderback_lzddtv:
                // isBack is true when this screen was opened from the order itself, so finishing
                // returns there rather than opening the order a second time.
                if (isBack) {
                    finish();
                } else {
                    bundle.putString("order_id", response.refund.trade_id);
                    JumperUtils.JumpTo(this, OrderDetailsActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Asks first, then moves the request to the status; on success the lists are told and the
     * detail reloads.
     */
    private void change(String question, final String status) {
        if (userDialog == null) {
            userDialog = new UserDialog(this);
        }
        // The same listener serves both dialog buttons. It always closes the dialog and only goes
        // on when the ok button was tapped.
        userDialog.showShareDialog("", question, "确定", "再想想", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (userDialog.isShowing()) {
                    userDialog.dismiss();
                }
                if (v.getId() != R.id.ok) {
                    return;
                }
                // The HttpSubscriber gets this activity and true, unlike the load request above,
                // which gets no arguments.
                subscribe(ObjectRequest.getInstance().updateRefundChangeprocedure(response.refund.id, status), new HttpSubscriber<CreateRefundBean>(OrderLeaseSellBackActivity.this, true) {
                    @Override
                    public void onNext(CreateRefundBean o) {
                        // A positive number_result means the change was saved. The two EventBus
                        // tags are posted and then the detail reloads. Otherwise the server's
                        // sub_msg is shown when there is one, and a generic network error when
                        // there is not.
                        if (o.number_result_response != null && o.number_result_response.number_result > 0) {
                            EventBus.getDefault().post(true, "update_trade_num");
                            EventBus.getDefault().post(true, "evaluate_good");
                            refreshInitData();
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
            }
        });
    }

    /**
     * A history entry as OrderSellBackActivity shows it, but marked buyer or seller by the refund's
     * buyer, since the lessor sees the request too.
     */
    class ItemOrderSellBack extends OrderSellBackActivity.ItemOrderSellBack {
        /**
         * Runs the parent's binding first, then replaces the type label.
         */
        @Override
        public void handleData(CreateRefundBean.GetRefundDetailResponseBean.RefundBean.RefundHistoriesBean.RefundHistoryBean s, int i) {
            super.handleData(s, i);
            // Entries without a creator id keep the parent's label.
            if (s.creator_profile != null && !TextUtils.isEmpty(s.creator_profile.user_id)) {
                // The creator's id is compared with this refund's buyer. Any other user counts as
                // the seller.
                boolean buyer = s.creator_profile.user_id.equals(response.refund.buyer_user_id);
                itemOrderbackType.setText(buyer ? "(买家)" : "(卖家)");
                itemOrderbackType.setTextColor(ResourcesUtils.getColor(buyer ? R.color.cff7814 : R.color.c33a6ff));
            }
        }
    }

    /**
     * The after-sale header with the lessor's buttons: agree to or refuse the return, confirm the
     * goods came back. Its binder binds them with the given header's views.
     */
    class HeadView extends OrderSellBackActivity.HeadView {
        /**
         * Agree-to-return, refuse-return and confirm-receipt buttons. setView shows them only to
         * the lessor.
         */
        TextView headOrderbackTythbt;
        TextView headOrderbackJjthbt;
        TextView headOrderbackQrshbt;

        /**
         * The lease header layout has to contain the three extra buttons, because the binder fills
         * them from it.
         */
        @Override
        public int getLayoutId() {
            return R.layout.head_orderleasesellback;
        }
    }
}
