/*
 * Fills one goods line of an order from an OrderGoods record and uses the integer flag given at
 * construction to decide where taps lead. handleData loads the thumbnail, name, price, quantity,
 * joined SKU text and the gift and promotion badges, then wires the row click and, on the flag 0
 * path, the after-sales button. Flag 3 also shows the lease block and requests lease info for
 * trade_id, filling the names when the reply arrives. isShift and trade_status are rewritten
 * during binding and read later by click handlers or the after-sales checks.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.StringRequest;
import com.tordero.grj.sosoliuda.model.bean.LeaseInfoResponse;
import com.tordero.grj.sosoliuda.model.bean.OrderGoods;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.shift.LeaseOrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderDetailActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderDetailsActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderLeaseSellBackActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderSellBackActivity;
import com.tordero.grj.sosoliuda.ui.user.order.OrderSellBackAppActivity;
import com.tordero.grj.sosoliuda.ui.user.order.RecGoodsDetailsActivity;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.tordero.grj.sosoliuda.utils.JumperUtils;
import com.tordero.grj.sosoliuda.utils.StringUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import org.simple.eventbus.EventBus;

public class OrderGoodsItem extends SimpleItem<OrderGoods> {

    @BindView(R.id.goods_img)
    SimpleDraweeView mGoodsImg;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.goods_color)
    TextView mGoodsColor;
    @BindView(R.id.goods_price)
    TextView mGoodsPrice;
    @BindView(R.id.goods_number)
    TextView mGoodsNumber;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    @BindView(R.id.goods_shouhoutv)
    TextView goodsShouhoutv;
    @BindView(R.id.goods_shouhoubt)
    TextView goodsShouhoubt;
    @BindView(R.id.ll_root2)
    LinearLayout llRoot2;

    @BindView(R.id.lease_user_name)
    TextView leaseUserName;
    @BindView(R.id.lease_shop_name)
    TextView leaseShopName;
    @BindView(R.id.lease_ll)
    LinearLayout leaseLl;
    @BindView(R.id.icon_promotion_group_buy)
    ImageView mIconGroupBuy;
    @BindView(R.id.icon_promotion_man_zeng)
    ImageView mIconManzeng;
    @BindView(R.id.icon_gift)
    ImageView mIconGift;

    /**
     * Set on every handleData from goods_type and read when a flag 1 row is tapped, so the tap
     * follows the goods type of the most recent bind.
     */
    private boolean isShift = false;
    Activity mActivity;
    /**
     * Selects the mode: 1 opens the order detail (lease or normal), 4 the received-goods detail, 0
     * and 3 the goods page, and 3 also adds the lease block. Any other value leaves llRoot without
     * a listener from this class.
     */
    int flag;
    String trade_id;
    String server_now_time;


    String money;

    public OrderGoodsItem(Activity mActivity, int flag, String trade_id) {
        this.mActivity = mActivity;
        this.flag = flag;
        this.trade_id = trade_id;
    }

    /**
     * Flag becomes 0 and trade_id stays null; the given status then decides whether the
     * after-sales row is shown.
     */
    public OrderGoodsItem(Activity mActivity, String trade_statu) {
        this.mActivity = mActivity;
        flag = 0;
        this.trade_status = trade_statu;
    }


    String trade_status;

    @Override
    public int getLayoutResId() {
        return R.layout.item_order_goods_layout;
    }

    @Override
    public void handleData(final OrderGoods orderGoods, int i) {
        if (!TextUtils.isEmpty(orderGoods.thumb)) {
            FrescoUtils.loadImage(orderGoods.thumb, mGoodsImg);
        } else {
            // An empty thumb clears the image rather than leaving whatever the view showed before.
            mGoodsImg.setImageURI((Uri) null);
        }
        mGoodsName.setText(TextUtils.isEmpty(orderGoods.item_title) ? "" : orderGoods.item_title);

        if(orderGoods.goods_type != null && TextUtils.equals(orderGoods.goods_type,"LEASE_POSTPAID")){//租
            isShift = true;
            // A non-empty price must parse as a float. The amount is formatted with pattern "0.00"
            // and followed by "/天"; the colouring below gets the range 0 to length − 2, so for
            // "¥12.50/天" (9 characters) it covers 0–7, "¥12.50", and leaves the suffix out.
            mGoodsPrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(orderGoods.price),"0.00") + "/天");
            //金额着色
            StringUtils.setTextContentStyle(mActivity,mGoodsPrice,mGoodsPrice.getText().toString(),R.color.cfd621e,0,mGoodsPrice.getText().toString().length() - 2);
        }else{
            isShift = false;
            mGoodsPrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" + DateUtil.getObjToString(Float.parseFloat(orderGoods.price),"0.00"));
        }
        // Every bind of a flag 3 row shows the lease block and starts a new network request; the
        // names fill in only when the reply comes back.
        if(flag == 3){
            leaseLl.setVisibility(View.VISIBLE);
            getLeaseInfo();
        }

        // Both badges are hidden first, so only the types found in this item's list end up
        // visible; promotion types other than "1" and "3" show nothing.
        mIconGroupBuy.setVisibility(View.GONE);
        mIconManzeng.setVisibility(View.GONE);
        if(orderGoods.promotions_in_order != null && orderGoods.promotions_in_order.promotion_in_order != null
                && orderGoods.promotions_in_order.promotion_in_order.size() > 0){
            for(OrderGoods.PromotionsInOrderBean.PromotionInOrderBean bean : orderGoods.promotions_in_order.promotion_in_order){
                if("1".equals(bean.promotions_type)){//拼团
                    mIconGroupBuy.setVisibility(View.VISIBLE);
                }else if("3".equals(bean.promotions_type)){//满赠
                    mIconManzeng.setVisibility(View.VISIBLE);
                }
            }
        }



        if(orderGoods.is_gift){
            mIconGift.setVisibility(View.VISIBLE);
        }else {
            mIconGift.setVisibility(View.GONE);
        }


        // Shown as "x " plus the raw string, e.g. "x 2", or blank when the quantity is empty.
        mGoodsNumber.setText(TextUtils.isEmpty(orderGoods.quantity) ? "" : "x " + orderGoods.quantity);

        if (orderGoods.sku_names != null && orderGoods.sku_names.sku_name != null &&
                orderGoods.sku_names.sku_name.size() > 0) {
            // Each pair adds "key：value；" and the substring drops the last "；". With color=red and
            // size=L the loop builds "color：red；size：L；" and the row shows "color：red；size：L".
            String sku = "";
            for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : orderGoods.sku_names.sku_name) {
                sku = sku + skuNameBean.key + "：" + skuNameBean.value + "；";
            }
            mGoodsColor.setText(sku.substring(0, sku.length() - 1));
        } else {
            mGoodsColor.setText("");
        }

        // Chooses between lease and normal order detail when tapped, reading isShift at tap time
        // rather than at bind time.
        if (flag == 1) {
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", trade_id);
                    if(isShift){ //租
                        JumperUtils.JumpTo(mActivity, LeaseOrderDetailActivity.class, bundle);
                    }else{//正常
                        JumperUtils.JumpTo(mActivity, OrderDetailActivity.class, bundle);
                    }
                }
            });
        } else if(flag == 4){
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", trade_id);
                    JumperUtils.JumpTo(mActivity, RecGoodsDetailsActivity.class, bundle);
                }
            });
        } else if (flag == 0 || flag == 3) {
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", orderGoods.item_id);
                    JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
                }
            });

            if(flag == 3){
                // For flag 3 the status comes from the goods record, replacing any value given to
                // the constructor, and the after-sales row is hidden.
                trade_status = orderGoods.trade_status;
                llRoot2.setVisibility(View.GONE);
            }else{
                // After-sales shows only for orders awaiting the buyer's receipt: a refund that
                // ended with SUCCESS or CLOSED hides the row, NORMAL offers the apply label, and
                // any other refund_status shows the in-progress label with the time left.
                if ("WAIT_BUYER_CONFIRM_GOODS".equals(trade_status)) {
                    if (TextUtils.equals(orderGoods.refund_status, "SUCCESS") || TextUtils.equals(orderGoods.refund_status, "CLOSED")) {
                        llRoot2.setVisibility(View.GONE);
                    } else {
                        llRoot2.setVisibility(View.VISIBLE);
                        if (TextUtils.equals(orderGoods.refund_status, "NORMAL")) {
                            if (flag == 4) {
                                goodsShouhoubt.setText("");
                            } else {
                                goodsShouhoubt.setText("申请售后");
                            }

                            goodsShouhoutv.setText("");
                        } else {
                            goodsShouhoubt.setText("售后中");

                            // Time left is worked out only when both the item's end_time and the
                            // static server time in OrderDetailsActivity are present. Both are
                            // parsed with "yyyy-MM-dd HH:mm:ss", and getTime receives the server
                            // time first, then the end time.
                            if (!TextUtils.isEmpty(orderGoods.end_time) && !TextUtils.isEmpty(OrderDetailsActivity.server_now_time)) {
                                String formart = "yyyy-MM-dd HH:mm:ss";
                                long startTime = DateUtil.getStringToDate(orderGoods.end_time, formart);
                                long endTime = DateUtil.getStringToDate(OrderDetailsActivity.server_now_time, formart);
                                goodsShouhoutv.setText("剩余 " + DateUtil.getTime(endTime, startTime));
                            } else {
                                goodsShouhoutv.setText("");
                            }
                        }

                        // The button goes by its current text: the apply label opens the
                        // application screen with flag and the whole orderGoods. Any other text
                        // sends isback true, an empty refundid and the goods id to the lease
                        // sell-back screen for flag 3 or the sell-back screen for flag 0.
                        goodsShouhoubt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (TextUtils.equals(goodsShouhoubt.getText().toString(), "申请售后")) {
                                    Bundle bundle1 = new Bundle();
                                    bundle1.putInt("flag", flag);
                                    bundle1.putSerializable("orderGoods", orderGoods);
                                    JumperUtils.JumpTo(mActivity, OrderSellBackAppActivity.class, bundle1);
                                } else {
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isback", true);
                                    bundle.putString("refundid", "");
                                    bundle.putString("orderid", orderGoods.id);
                                    if(flag == 3){
                                        JumperUtils.JumpTo(mActivity, OrderLeaseSellBackActivity.class, bundle);
                                    }else if(flag == 0) {
                                        JumperUtils.JumpTo(mActivity, OrderSellBackActivity.class, bundle);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    llRoot2.setVisibility(View.GONE);
                }
            }
        }
        // Every bind with a non-null thumb posts it on the default EventBus under the tag
        // "ivGood", one post per bound item.
        if (orderGoods.thumb != null) {
            EventBus.getDefault().post(orderGoods.thumb,"ivGood");
        }
    }

    /**
     * Fetches lease details for trade_id; onNext ignores a reply whose nested lease_info is null.
     */
    private void getLeaseInfo() {
        StringRequest.getInstance().getLeaseInfo(trade_id)
                .subscribe(new HttpSubscriber<LeaseInfoResponse>() {
                    @Override
                    public void onNext(LeaseInfoResponse leaseInfoResponse) {
                        if (leaseInfoResponse != null && leaseInfoResponse.get_lease_info_response != null
                                && leaseInfoResponse.get_lease_info_response.lease_info != null) {
                            LeaseInfoResponse.LeaseInfo leaseInfo = leaseInfoResponse.get_lease_info_response.lease_info;
                            // Empty names show as blank, but the lessor and owner profiles are
                            // read without a null check, so the reply must include both.
                            leaseUserName.setText(TextUtils.isEmpty(leaseInfo.lessor_profile.name) ? "" : leaseInfo.lessor_profile.name);
                            leaseShopName.setText(TextUtils.isEmpty(leaseInfo.owner_profile.name) ? "" : leaseInfo.owner_profile.name);

                            // Only IN_LEASE, WAITING_LEASE, BACK and BACK_END are forwarded, under
                            // the tag "update_lease_status"; any other status only updates the
                            // names.
                            if(leaseInfo.status.equals("IN_LEASE") || leaseInfo.status.equals("WAITING_LEASE") || leaseInfo.status.equals("BACK") || leaseInfo.status.equals("BACK_END")){
                                EventBus.getDefault().post(leaseInfo,"update_lease_status");
                            }
                        }
                    }
                });
    }
}
