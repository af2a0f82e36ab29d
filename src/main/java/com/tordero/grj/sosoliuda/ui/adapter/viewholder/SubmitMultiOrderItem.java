/*
 * Shows one shop's section of a multi-shop order submission: shop header, goods list, delivery
 * fee, coupon and invoice rows, a buyer message box and the payable total. handleData takes a
 * SubmitMultiOrderInfo and sums goods count and price. It then starts async requests for the
 * deposit (lease orders only), the shop details and the delivery fee. The delivery reply then asks
 * for coupons and recomputes the total through update2. Fields such as totalPrice, goodCounts,
 * delivery, couponlists, mDepositMoney and isShift are shared between handleData and those
 * callbacks, which read whatever the latest handleData left. Coupon and invoice taps, buyer
 * message edits and deposit events all go through the activity or the default EventBus, keyed by
 * the stored position.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.CashCouponsResponseBean;
import com.tordero.grj.sosoliuda.model.bean.DepositResponse;
import com.tordero.grj.sosoliuda.model.bean.ExpressFeePriceArgs;
import com.tordero.grj.sosoliuda.model.bean.GetExpressFeePriceResponseBean;
import com.tordero.grj.sosoliuda.model.bean.ItemInfo;
import com.tordero.grj.sosoliuda.model.bean.ShopResponse;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderInfo;
import com.tordero.grj.sosoliuda.model.bean.SubmitMultiOrderItemInfo;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.InvoiceActivity;
import com.tordero.grj.sosoliuda.ui.mall.MCouponActivity;
import com.tordero.grj.sosoliuda.ui.mall.SubmitMultiOrderActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.LayoutManagerUtils;
import com.tordero.grj.sosoliuda.utils.TextContentFilter;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import kale.adapter.CommonRcvAdapter;
import kale.adapter.item.AdapterItem;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class SubmitMultiOrderItem extends SimpleItem<SubmitMultiOrderInfo> {
    @BindView(R.id.iv_shop) SimpleDraweeView ivShop;
    @BindView(R.id.tv_shop_name) TextView tvShopName;
    @BindView(R.id.recycler_view) RecyclerView recyclerView;
    @BindView(R.id.tv_delivery) TextView tvDelivery;
    @BindView(R.id.rl_delivery) RelativeLayout rlDelivery;
    @BindView(R.id.tv_coupon) TextView tvCoupon;
    @BindView(R.id.rl_coupon) RelativeLayout rlCoupon;
    @BindView(R.id.line_cash) View lineCash;
    @BindView(R.id.tv_invoice) TextView tvInvoice;
    @BindView(R.id.rl_invoice) RelativeLayout rlInvoice;
    @BindView(R.id.line_invoice) View lineInvoice;
    @BindView(R.id.tv_buyer_message) TextView tvBuyerMessage;
    @BindView(R.id.et_buyer_message) EditText etBuyerMessage;
    @BindView(R.id.rl_buyer_message) RelativeLayout rlBuyerMessage;
    @BindView(R.id.total) TextView total;
    @BindView(R.id.tv_deposit) TextView depositTv;
    @BindView(R.id.tv_deposit_shop) TextView depositShopTv;
    @BindView(R.id.deposit_ll) LinearLayout depositLl;

    /**
     * The model from the latest handleData call, read later by onclick, update2 and the async
     * callbacks.
     */
    private SubmitMultiOrderInfo model;
    private ShopResponse.ShopBean shop;
    private List<SubmitMultiOrderItemInfo> item_lists;
    private ExpressFeePriceArgs expressFeePriceArgs;
    private ExpressFeePriceArgs.BuyGoods bugGood;
    /**
     * Sum of the positive item counts of this shop's goods, shown in the total line.
     */
    private int goodCounts = 0;
    /**
     * Goods sent to the delivery-fee request, rebuilt on every handleData call.
     */
    private List<ExpressFeePriceArgs.BuyGoods> buyGoods = new ArrayList<>();
    /**
     * One entry per goods line, holding its id and line total. It is sent as JSON both to the
     * coupon lookup and to the coupon screen.
     */
    private List<ItemInfo> couponlists = new ArrayList<>();
    private Gson gson;
    /**
     * Sum of count times price over goods whose price is non-empty and above zero, before delivery
     * and coupon.
     */
    private float totalPrice;
    private String shopId;
    /**
     * Set only when model.type is LEASE_POSTPAID. It hides the invoice row and lets the adapter
     * build deposit-aware goods items.
     */
    private boolean isShift=false;//是否是租赁活动maijia
    /**
     * Reset to 0 by handleData and overwritten by the delivery-fee reply.
     */
    private float delivery=0;
    /**
     * Kept so a later handleData can remove it before replacing the message text.
     */
    private TextWatcher buyerMessageWatcher;

    private float totalMoney;//实付总款
    private float mCredit;//优惠券金额
    /**
     * Position passed to handleData. It keys setBuyerMessage and the result screens so the
     * activity knows which shop changed.
     */
    private int i;
    /**
     * Set from the deposit reply; createItem builds deposit items only when both this and mType
     * are non-empty.
     */
    private String mDepositMoney;
    private String mType;
    private SubmitMultiOrderActivity mActivity;
    /**
     * Delivery address parts, forwarded unchanged to the delivery-fee request.
     */
    String addressInDetail,province_id,city_id,area_id,town_id;

    public SubmitMultiOrderItem(SubmitMultiOrderActivity activity, String addressInDetail, String province_id, String city_id, String area_id, String town_id) {
        this.mActivity=activity;
        this.addressInDetail = addressInDetail;
        this.province_id = province_id;
        this.city_id = city_id;
        this.area_id = area_id;
        this.town_id = town_id;
        // Registration lets onEventMainThread receive floats posted under the update_deposit tag.
        EventBus.getDefault().register(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_submit_multi_order_item;
    }

    /**
     * Both result screens get the position i, so the activity can route the result back to this
     * shop's entry. The request codes GET_COUPONID and GET_INVOICE tell the two results apart.
     */
    @OnClick({R.id.rl_coupon, R.id.rl_invoice})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.rl_coupon://优惠券
                Bundle bundle = new Bundle();
                // gson is created in handleData, so this relies on handleData having run before
                // the row can be tapped.
                bundle.putString("itempricejson", gson.toJson(couponlists));
                bundle.putString("tradeprice", DateUtil.getObjToString(totalPrice,"0.00"));
                bundle.putInt("position",i);
                JumperUtils.JumpToForResult(mActivity, MCouponActivity.class, SubmitMultiOrderActivity.GET_COUPONID, bundle);
                break;
            case R.id.rl_invoice://发票
                bundle = new Bundle();
                bundle.putString("invoiceContent", tvInvoice.getText().toString().trim());
                // The boolean is turned into "true" or "false" by string concatenation.
                bundle.putString("isNeedInvoice", model.isNeedInvoice+"");
                bundle.putString("shopId", shopId);
                bundle.putInt("position",i);
                JumperUtils.JumpToForResult(mActivity, InvoiceActivity.class, SubmitMultiOrderActivity.GET_INVOICE, bundle);
                break;
        }
    }


    /**
     * Stores the model and position, sums the goods, then starts the deposit, shop and delivery
     * requests. When handleData runs again on this object, each per-shop field is reassigned or
     * cleared here so that values from an earlier model do not leak in.
     */
    @Override
    public void handleData(SubmitMultiOrderInfo model, int i) {
        this.i = i;
        this.model = model;
        //限制输入长度
        InputFilter[] filters = {new TextContentFilter(120)};
        etBuyerMessage.setFilters(filters);
        etBuyerMessage.setInputType(InputType.TYPE_TEXT_FLAG_MULTI_LINE);    //允许换行
        etBuyerMessage.setSingleLine(false);//设置是否单行
        etBuyerMessage.setHorizontallyScrolling(false);//设置水平滚动
        shopId = model.shop_id;
        item_lists = model.item_lists;
        // For example, lines (count 2, price "10.5") and (count 1, price "0") give goodCounts 3
        // and totalPrice 21.0. A non-numeric price makes Float.parseFloat throw. An empty or null
        // list leaves both sums unchanged.
        if (item_lists != null&&item_lists.size()>0) {
            totalPrice = 0;
            goodCounts = 0;
            for (SubmitMultiOrderItemInfo ll : model.item_lists) {
                        if(ll.item_count>0){
                            goodCounts =goodCounts+ ll.item_count;
                        }else{
                            goodCounts =goodCounts+ 0;
                        }
                            if(!TextUtils.isEmpty(ll.price) && Float.parseFloat(ll.price) > 0){
                                totalPrice = totalPrice+ ll.item_count * Float.parseFloat(ll.price);
                            }else {
                                totalPrice = totalPrice+ 0;
                            }
                        }
                    }
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(mActivity));
        // For lease orders the goods adapter is set only in the deposit reply, after mDepositMoney
        // and mType are filled, so createItem can pick the deposit variant. Other orders get the
        // adapter at once.
        if (!TextUtils.isEmpty(model.type) && model.type.equals("LEASE_POSTPAID")) {
            isShift = true;
            getDepositModle(shopId);//押金
            depositLl.setVisibility(View.VISIBLE);
            total.setVisibility(View.GONE);
        } else {
            isShift = false;//不是租赁活动的时候
            depositLl.setVisibility(View.GONE);
            total.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(new SubmitMultiOrderItemAdapter(model.item_lists));//订单列表
        }
        // isShift is already set above, which the shop reply needs to decide whether to show the
        // invoice row.
        getShopInfo(model.shop_id);//店信息（店名、logo、是否提供发票）
        gson = new Gson();
        //获取快递费
        delivery = 0;
        // Cleared so a repeated call does not append to the previous model's goods and line
        // totals.
        buyGoods.clear();
        couponlists.clear();
        if (item_lists != null&&item_lists.size()>0) {
            for(int j=0;j<model.item_lists.size();j++){
                // An empty id or sku id becomes 0. A non-numeric one makes Integer.parseInt throw.
                int item_id = Integer.parseInt(TextUtils.isEmpty(model.item_lists.get(j).item_id) ? "0" : model.item_lists.get(j).item_id);
                int item_count =model.item_lists.get(j).item_count;
                int item_sku_id = Integer.parseInt(TextUtils.isEmpty(model.item_lists.get(j).item_sku_id) ? "0" :  model.item_lists.get(j).item_sku_id);
                bugGood = new ExpressFeePriceArgs.BuyGoods(item_id,item_count,item_sku_id,0,false,false);//传整张订单的item_id,item_count,item_sku_id,0,false,false
                buyGoods.add(bugGood);

                int item_ids = Integer.parseInt(TextUtils.isEmpty(model.item_lists.get(j).item_id) ? "0" : model.item_lists.get(j).item_id);
                // The float line total is widened through its string form, so the double keeps the
                // short decimal. For example, count 1 and price "1.1" give 1.1 rather than
                // 1.100000023841858, which a plain widening of 1.1f would give.
                double itemstr = Double.parseDouble(""+(model.item_lists.get(j).item_count
                        * Float.parseFloat(TextUtils.isEmpty(model.item_lists.get(j).price) ? "0" : model.item_lists.get(j).price)));
                ItemInfo itempricejsons = new ItemInfo(item_ids,itemstr);
                couponlists.add(itempricejsons);
            }
            // Skipped when the list is empty. Then delivery stays 0 and neither the coupon lookup
            // nor update2 runs, so the total text is not refreshed.
            expressFeePriceArgs = new ExpressFeePriceArgs(buyGoods, "EXPRESS", 0);
            getDelivery(gson.toJson(expressFeePriceArgs),addressInDetail,province_id,city_id,area_id,town_id);//获取快递费
        }
        // The old watcher captured the previous position. Removing it before setText stops the
        // restored text being reported under that old position.
        if (buyerMessageWatcher != null) {
            etBuyerMessage.removeTextChangedListener(buyerMessageWatcher);
        }
        // Set before the new watcher is attached, so restoring the saved message does not echo it
        // back to the activity.
        etBuyerMessage.setText(model.buyerMessage);
        buyerMessageWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An emptied box is reported as null, not as an empty string.
                if (TextUtils.isEmpty(s)) {
                    mActivity.setBuyerMessage(i, null);
                } else {
                    mActivity.setBuyerMessage(i, s.toString());
                }
            }
        };
        etBuyerMessage.addTextChangedListener(buyerMessageWatcher);
        // Without stored invoice content the row shows the Chinese text meaning no invoice.
        if(model.invoiceContent != null){
            tvInvoice.setText(model.invoiceContent);
        }else{
            tvInvoice.setText("不要发票");
        }
        // An empty cashcoupon shows a select-coupon prompt. Otherwise a minus yen sign is followed
        // by the amount formatted with pattern 0.00, and a non-numeric value makes parseFloat
        // throw.
        tvCoupon.setText(TextUtils.isEmpty(model.cashcoupon) ? "请选择优惠券" : "-\u00A5" +DateUtil.getObjToString(Float.parseFloat(model.cashcoupon),"0.00"));//优惠券
    }

    /**
     * 押金
     */
    private void getDepositModle(String shopid) {
        // Every path of the reply, including the error path, installs the goods adapter, so for
        // lease orders the goods list appears only after this request ends.
        StringRequest.getInstance().getDepositModle(shopid)
                .subscribe(new HttpSubscriber<DepositResponse>(){
                    @Override
                    public void onNext(DepositResponse depositResponse) {
                        if (depositResponse != null && depositResponse.get_deposit_payment_method_response != null
                                && depositResponse.get_deposit_payment_method_response.deposit_payment_method != null
                                && !TextUtils.isEmpty(depositResponse.get_deposit_payment_method_response.deposit_payment_method.deposit_amount)) {

                            mDepositMoney = depositResponse.get_deposit_payment_method_response.deposit_payment_method.deposit_amount;
                            mType = depositResponse.get_deposit_payment_method_response.deposit_payment_method.type;

                            // A negative amount hides the deposit row. Zero or more shows it.
                            if (!TextUtils.isEmpty(mDepositMoney) && Float.parseFloat(mDepositMoney) >= 0) {
                                depositLl.setVisibility(View.VISIBLE);
                                // A positive amount shows itself. An amount of "0" shows
                                // model.totalPriceEveryShop instead.
                                if(Float.parseFloat(mDepositMoney) > 0){
                                    depositTv.setText("\u00A5" + DateUtil.getObjToString(Float.parseFloat(mDepositMoney),"0.00"));
                                }else if(Float.parseFloat(mDepositMoney) ==0){
                                    depositTv.setText("\u00A5" + DateUtil.getObjToString(model.totalPriceEveryShop,"0.00"));
                                }
                                // EVERY_TIME and ONLY_ONE get different redemption notes. Any
                                // other type leaves the note text unchanged.
                                if (TextUtils.equals(mType, "EVERY_TIME")) {
                                    depositShopTv.setText("租赁完成后，即可赎回");
                                } else if (TextUtils.equals(mType, "ONLY_ONE")) {
                                    depositShopTv.setText("租赁完成后，即可赎回，一次缴纳，不限次数租赁");
                                }
                            } else {
                                depositLl.setVisibility(View.GONE);
                            }
                            // Installed after mDepositMoney and mType are assigned above, so
                            // createItem can build deposit-aware items.
                            recyclerView.setAdapter(new SubmitMultiOrderItemAdapter(model.item_lists));//订单列表
                        } else {
                            depositLl.setVisibility(View.GONE);
                            recyclerView.setAdapter(new SubmitMultiOrderItemAdapter(model.item_lists));//订单列表
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the deposit row is hidden and goods are still listed. Items
                        // use the plain variant unless deposit fields remain from an earlier
                        // reply.
                        super.onError(e);
                        depositLl.setVisibility(View.GONE);
                        recyclerView.setAdapter(new SubmitMultiOrderItemAdapter(model.item_lists));//订单列表
                    }
                });

    }


    /**
     * Payable equals goods plus delivery minus coupon, floored at zero. For example, 100 plus 10
     * minus 15 shows 95.00, and a coupon of 120 on 100 plus 10 shows 0.00. The coupon comes from
     * model.cashcoupon, not from a parameter.
     */
    public void update2(int goodCounts, float totalPrice,float delivery){
        totalMoney=0;
        mCredit=Float.parseFloat(TextUtils.isEmpty(model.cashcoupon)?"0":model.cashcoupon);
        totalMoney=totalPrice+delivery-mCredit;
        if(totalMoney<0)totalMoney=0;
        total.setText("共" + goodCounts + "件商品，总计\u00A5" +DateUtil.getObjToString(totalMoney,"0.00"));
    }

    /**
     * Goods list for this shop. It reads the outer item's isShift, mDepositMoney and mType when
     * each row item is created.
     */
    private class SubmitMultiOrderItemAdapter extends CommonRcvAdapter<SubmitMultiOrderItemInfo> {

        private SubmitMultiOrderItemAdapter(@Nullable List<SubmitMultiOrderItemInfo> data) {
            super(data);
        }

        @NonNull
        @Override
        public AdapterItem createItem(Object type) {
            // Decided when each item is created, so deposit values that arrive after the adapter
            // is set affect only items created later.
            if ((isShift && !TextUtils.isEmpty(mDepositMoney)) && !TextUtils.isEmpty(mType)) { //租赁活动支付 押金
                return new SubmitMultiOrderGoodInfoItem(mActivity,mDepositMoney,mType);
            } else {
                return new SubmitMultiOrderGoodInfoItem(mActivity);
            }
        }
    }

    /**
     * 店铺基本信息
     */
    private void getShopInfo(String shopId) {
        // The invoice row shows only when this is not a lease order and the shop's allow_invoice
        // is non-empty and not "0". Without a picture, a bundled default shop image is loaded.
        StringRequest.getInstance().getShopInfo(shopId,"")
                .subscribe(new HttpSubscriber<ShopResponse>(){
                    @Override
                    public void onNext(ShopResponse response) {
                        if (response.get_shop_response.shop != null) {
                            shop = response.get_shop_response.shop;
                            tvShopName.setText(TextUtils.isEmpty(shop.title) ? "" : shop.title);
                           if(!isShift && !TextUtils.isEmpty(shop.allow_invoice) && !shop.allow_invoice.equals("0")){
                               rlInvoice.setVisibility(View.VISIBLE);
                               lineInvoice.setVisibility(View.VISIBLE);
                           }else {
                               rlInvoice.setVisibility(View.GONE);
                               lineInvoice.setVisibility(View.GONE);
                           }
                            if (shop.picture != null) {
                                FrescoUtils.loadImage(shop.picture, ivShop);
                            } else {
                                FrescoUtils.loadLocalImage(R.drawable.pic_default_shop, ivShop);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, so the header and invoice row keep their
                        // current state.
                        super.onError(e);
                    }
                });
    }

    /**
     * 快递费
     */
    private void getDelivery(String jsonString,String addressInDetail,String province_id,String city_id,String area_id,String town_id) {
        // Sends the goods JSON together with the delivery address parts.
        StringRequest.getInstance().getDelivery(jsonString,addressInDetail,province_id,city_id,area_id,town_id)
                .subscribe(new HttpSubscriber<GetExpressFeePriceResponseBean>(){
                    @Override
                    public void onNext(GetExpressFeePriceResponseBean response) {
                        // A fee that is empty or not above zero counts as free delivery. When the
                        // response wrapper is null, delivery stays at the zero set in handleData.
                        if (response.get_express_fee_price_response!= null) {
                            if(!TextUtils.isEmpty(response.get_express_fee_price_response.price)) {
                                if (response.get_express_fee_price_response.price != null) {
                                    if (Float.parseFloat(response.get_express_fee_price_response.price) <= 0) {
                                        delivery = 0;
                                        tvDelivery.setText("快递 包邮");
                                    } else {
                                        delivery = Float.parseFloat(response.get_express_fee_price_response.price);
                                        tvDelivery.setText("快递 \u00A5"+DateUtil.getObjToString(delivery,"0.00"));
                                    }
                                } else {
                                    delivery = 0;
                                    tvDelivery.setText("快递 包邮");
                                }
                            }else {
                                delivery = 0;
                                tvDelivery.setText("快递 包邮");
                            }

                        }
                        // Runs even when the fee wrapper is null, using the delivery value reset
                        // in handleData. update2 does not wait for the coupon request and does not
                        // use its reply.
                        turnToGetCoupon(totalPrice+"",gson.toJson(couponlists));//优惠券
                        update2(goodCounts,totalPrice,delivery);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure neither the coupon lookup nor the total refresh runs.
                        super.onError(e);
                    }
                });
    }

    /**
     * 优惠券
     */
    private void turnToGetCoupon(String tradeprice, String itempricejson) {
        // The reply only toggles the coupon row and its divider. A non-null coupon list shows
        // them, even if it is empty, and the chosen coupon amount is left to model.cashcoupon.
        StringRequest.getInstance().getCashCoupons(tradeprice, itempricejson)
                .subscribe(new HttpSubscriber<CashCouponsResponseBean>() {
                    @Override
                    public void onNext(CashCouponsResponseBean response) {
                        if (response.get_my_cash_coupons_response.cash_coupons!= null) {
                            rlCoupon.setVisibility(View.VISIBLE);
                            lineCash.setVisibility(View.VISIBLE);
                        } else {
                            rlCoupon.setVisibility(View.GONE);
                            lineCash.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the base handling runs, so the coupon row keeps its current
                        // visibility.
                        super.onError(e);
                    }
                });
    }

    /**
     * 设置押金
     */
    @Subscriber(tag = "update_deposit")
    public void onEventMainThread(float deposit_money) {
        // Each registered instance receives the same posted amount, whatever its position, and
        // formats it with pattern 0.00 after a yen sign.
        depositTv.setText("\u00A5" + DateUtil.getObjToString(deposit_money,"0.00"));
    }
}
