/*
 * Shows one purchased item of an order as a list row and decides where taps on it lead. handleData
 * fills the image, title, formatted price, quantity, SKU text and the promotion and gift icons
 * from an OrderGoods. It then uses the constructor's flag to choose the row's tap target and
 * whether the llRoot2 bar is shown. With flag 3 it also calls getLeaseInfo, whose asynchronous
 * reply fills the lease name fields and may post the lease on EventBus. goGroupon builds a web
 * address for the group-buy button, and isShift carries the goods type from binding to the row's
 * later click.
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
import com.tordero.grj.sosoliuda.model.bean.OrderInfo;
import com.tordero.grj.sosoliuda.model.util.HttpHelp;
import com.tordero.grj.sosoliuda.model.util.HttpSubscriber;
import com.tordero.grj.sosoliuda.model.util.SosoHttp;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.ui.mall.GoodDetailActivity1;
import com.tordero.grj.sosoliuda.ui.mall.GoodWebViewActivity;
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
import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * The view fields are filled by OrderGoodsItem2$$ViewBinder and must stay non-private so that it
 * can assign them.
 */
public class OrderGoodsItem2 extends SimpleItem<OrderGoods> {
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

    /**
     * This is rewritten on every handleData call and read only when the row is tapped with flag 1,
     * so the tap follows the goods type of the last bound item.
     */
    private boolean isShift=false;
    @BindView(R.id.icon_promotion_group_buy)
    ImageView mIconGroupBuy;
    @BindView(R.id.icon_promotion_man_zeng)
    ImageView mIconManzeng;
    @BindView(R.id.icon_gift)
    ImageView mIconGift;
    @BindView(R.id.btn_group_buy_detail)
    LinearLayout mBtnGroupBuyDetail;

    String trade_status;
    /**
     * The flag is fixed per instance. Values 1 and 4 route row taps by trade_id, 0 and 3 route to
     * the goods page, and 3 also loads lease info. Any other value sets no row listener.
     */
    int flag;
    String trade_id;
    Activity mActivity;
    String server_now_time;
    String money;
    List<OrderInfo.PromotionsInOrderBean.PromotionInOrderBean> mPromotionsList;

    /**
     * This form supplies trade_id, which the flag 1, flag 4 and flag 3 lease paths use. The other
     * constructor leaves trade_id null.
     */
    public OrderGoodsItem2(Activity activity, int flag, String trade_id) {
        mActivity = activity;
        this.flag = flag;
        this.trade_id = trade_id;
    }
    /**
     * Flag is forced to 0, so trade_status decides whether the llRoot2 bar is shown.
     */
    public OrderGoodsItem2(Activity activity, String trade_status) {
        mActivity = activity;
        this.flag = 0;
        this.trade_status = trade_status;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.item_order_detail_goods_layout;
    }

    @Override
    public void handleData(final OrderGoods orderGoods, int position) {
        if (!TextUtils.isEmpty(orderGoods.thumb)) {
            FrescoUtils.loadImage(orderGoods.thumb, mGoodsImg);
        } else {
            // The image is cleared explicitly because a recycled row would otherwise keep the
            // previous item's picture.
            mGoodsImg.setImageURI((Uri) null);
        }
        mGoodsName.setText(TextUtils.isEmpty(orderGoods.item_title) ? "" : orderGoods.item_title);
        if (orderGoods.goods_type!=null&&TextUtils.equals(orderGoods.goods_type,"LEASE_POSTPAID")){
            isShift = true;
            // For example, a price of "12.5" becomes "¥12.50/天". A non-empty price that is not a
            // number makes Float.parseFloat throw.
            mGoodsPrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" +
                    DateUtil.getObjToString(Float.parseFloat(orderGoods.price), "0.00")+"/天" );
            // The range runs from 0 to length-2. For "¥12.50/天" (eight characters) that is 0 to 6,
            // which covers "¥12.50" and leaves the trailing "/天" out.
            StringUtils.setTextContentStyle(mActivity,mGoodsPrice,mGoodsPrice.getText().toString(), R.color.cfd621e,
                    0,mGoodsPrice.getText().toString().length()-2);
        }else {
            isShift = false;

            mGoodsPrice.setText(TextUtils.isEmpty(orderGoods.price) ? "" : "¥" +
                    DateUtil.getObjToString(Float.parseFloat(orderGoods.price), "0.00"));
        }

        if (flag==3){
            leaseLl.setVisibility(View.VISIBLE);
            // This request is fired on every bind with flag 3, and its reply updates the views
            // whenever it arrives.
            getLeaseInfo();
        }

        // These three are reset before the loop because the row is reused, and an icon left
        // visible from an earlier item would otherwise stay on screen.
        mIconGroupBuy.setVisibility(View.GONE);
        mIconManzeng.setVisibility(View.GONE);
        mBtnGroupBuyDetail.setVisibility(View.GONE);
        if (orderGoods.promotions_in_order != null
                && orderGoods.promotions_in_order.promotion_in_order != null
                && orderGoods.promotions_in_order.promotion_in_order.size() > 0) {
            for (OrderGoods.PromotionsInOrderBean.PromotionInOrderBean bean : orderGoods.promotions_in_order.promotion_in_order) {
                if ("1".equals(bean.promotions_type)) {//拼团
                    mIconGroupBuy.setVisibility(View.VISIBLE);
                    mBtnGroupBuyDetail.setVisibility(View.VISIBLE);
                    // If several type "1" promotions exist, each one replaces the listener, so the
                    // last one's activity_id is used.
                    mBtnGroupBuyDetail.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            goGroupon(bean.activity_id, orderGoods.item_id);
                        }
                    });
                } else if ("3".equals(bean.promotions_type)) {
                    mIconManzeng.setVisibility(View.VISIBLE);
                }
            }
        }
        if (orderGoods.is_gift) {
            mIconGift.setVisibility(View.VISIBLE);
        } else {
            mIconGift.setVisibility(View.GONE);
        }
        // For example, a quantity of "2" is shown as "x 2".
        mGoodsNumber.setText(TextUtils.isEmpty(orderGoods.quantity) ? "" : "x " + orderGoods.quantity);
        if (orderGoods.sku_names != null && orderGoods.sku_names.sku_name != null && orderGoods.sku_names.sku_name.size() > 0) {
            String sku = "";
            for (OrderGoods.SkuNamesBean.SkuNameBean skuNameBean : orderGoods.sku_names.sku_name) {
                // Two entries, colour/red and size/L, build "colour：red；size：L；". The substring on
                // the next step drops the final "；".
                sku += skuNameBean.key + "：" + skuNameBean.value +"；";
            }
            mGoodsColor.setText(sku.substring(0, sku.length() - 1));
        }
        else
            mGoodsColor.setText("");
        if (flag == 1) {//跳转更新订单详情
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", trade_id);
                    // The choice is made at click time from the isShift value set during this
                    // bind.
                    if (isShift){
                        JumperUtils.JumpTo(mActivity, LeaseOrderDetailActivity.class, bundle);

                    }else {
                        JumperUtils.JumpTo(mActivity, OrderDetailActivity.class, bundle);

                    }
                }
            });

        } else if (flag == 4) {
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("order_id", trade_id);
                    JumperUtils.JumpTo(mActivity, RecGoodsDetailsActivity.class, bundle);
                }
            });
        } else if (flag == 0||flag==3) {
            llRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("good_id", orderGoods.item_id);
                    JumperUtils.JumpTo(mActivity, GoodDetailActivity1.class, bundle);
                }
            });
            if(flag==3){
                // For flag 3 the goods' own status replaces trade_status, and the llRoot2 bar
                // stays hidden.
                this.trade_status=orderGoods.trade_status;
                llRoot2.setVisibility(View.GONE);
            }else{
                // The llRoot2 bar can appear only while the order status is
                // "WAIT_BUYER_CONFIRM_GOODS", and it stays hidden when refund_status is "SUCCESS"
                // or "CLOSED".
                if ("WAIT_BUYER_CONFIRM_GOODS".equals(trade_status)) {
                    if(TextUtils.equals(orderGoods.refund_status,"SUCCESS")||TextUtils.equals(orderGoods.refund_status,"CLOSED")){
                        llRoot2.setVisibility(View.GONE);
                    }else{
                        llRoot2.setVisibility(View.VISIBLE);
                        // "NORMAL" means the button offers "申请售后". Any other refund status shows
                        // "售后中" with a countdown.
                        if(TextUtils.equals(orderGoods.refund_status,"NORMAL")){
                            if (flag == 4) {
                                goodsShouhoubt.setText("");
                            } else {
                                goodsShouhoubt.setText("申请售后");
                            }
                            goodsShouhoutv.setText("");
                        }else{
                            goodsShouhoubt.setText("售后中");
                            // The time used is the static OrderDetailsActivity.server_now_time,
                            // not this class's field of the same name. Both strings must parse
                            // with the pattern below, and if either is empty the label is cleared.
                            if (!TextUtils.isEmpty(orderGoods.end_time) && !TextUtils.isEmpty(OrderDetailsActivity.server_now_time)) {
                                long toDate = DateUtil.getStringToDate(orderGoods.end_time, "yyyy-MM-dd HH:mm:ss");
                                long foDate = DateUtil.getStringToDate(OrderDetailsActivity.server_now_time, "yyyy-MM-dd HH:mm:ss");
                                goodsShouhoutv.setText("剩余 " + DateUtil.getTime(foDate, toDate));
                            }else
                                goodsShouhoutv.setText("");
                        }
                        goodsShouhoubt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The action is chosen by comparing the button's current text, so
                                // the texts set above must match these literals exactly.
                                if (TextUtils.equals(goodsShouhoubt.getText().toString(),"申请售后")) {
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("flag", flag);
                                    bundle.putSerializable("orderGoods", orderGoods);
                                    JumperUtils.JumpTo(mActivity, OrderSellBackAppActivity.class, bundle);
                                }else{
                                    Bundle bundle = new Bundle();
                                    bundle.putBoolean("isback",true);
                                    // An empty refundid is passed together with isback true and
                                    // the goods id as orderid.
                                    bundle.putString("refundid","");
                                    bundle.putString("orderid",orderGoods.id);
                                    if (flag == 3) {
                                        JumperUtils.JumpTo(mActivity, OrderLeaseSellBackActivity.class, bundle);
                                    } else if (flag == 0) {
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
        // The thumbnail address is posted under the "ivGood" tag on each bind that has one, so any
        // subscriber hears about every bound row.
        if (orderGoods.thumb!=null){
            EventBus.getDefault().post(orderGoods.thumb,"ivGood");
        }
    }

    private void getLeaseInfo() {

        // The request uses trade_id, so this instance must have come from the three-argument
        // constructor.
        StringRequest.getInstance().getLeaseInfo(trade_id)
                .subscribe(new HttpSubscriber<LeaseInfoResponse>() {
                    @Override
                    public void onNext(LeaseInfoResponse leaseInfoResponse) {
                        // Each level of the reply is checked before the lease info is read, and an
                        // empty reply leaves the lease views unchanged.
                        if (leaseInfoResponse != null&&leaseInfoResponse.get_lease_info_response!=null
                                &&leaseInfoResponse.get_lease_info_response.lease_info!=null){
                            LeaseInfoResponse.LeaseInfo leaseInfo = leaseInfoResponse.get_lease_info_response.lease_info;
                            leaseUserName.setText(TextUtils.isEmpty(leaseInfo.lessor_profile.name)?"":leaseInfo.lessor_profile.name);
                            leaseShopName.setText(TextUtils.isEmpty(leaseInfo.owner_profile.name)?"":leaseInfo.owner_profile.name);
                            // Only these four statuses post the lease info under
                            // "update_lease_status". Any other status just fills the name fields.
                            if (leaseInfo.status.equals("IN_LEASE")||leaseInfo.status.equals("WAITING_LEASE")||
                                    leaseInfo.status.equals("BACK")||
                                    leaseInfo.status.equals("BACK_END")){
                                EventBus.getDefault().post(leaseInfo,"update_lease_status");
                            }
                        }
                    }
                });

    }

    /**
     * 去拼团活动详情
     */
    private void goGroupon(String activity_id, String item_id) {
        GrouponBean bean = new GrouponBean();
        bean.activityId = activity_id;
        bean.goodsId = item_id;

        // Gson serialises the bean's field names, so the page receives JSON keys "activityId" and
        // "goodsId".
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        // The single-argument URLEncoder.encode uses the platform default charset. Only the JSON
        // data is encoded, not the surrounding addresses.
        String url = URLEncoder.encode(json);

        // The address reaches the share host's "common/authorized" endpoint with the current
        // HttpHelp.token. Its url parameter points to "ChannelBuy/spellGroupDetail" carrying the
        // encoded data.
        String requestUrl = SosoHttp.SHARE_URL + "common/authorized?token=" + HttpHelp.token
                + "&url=" + SosoHttp.SHARE_URL
                + "ChannelBuy/spellGroupDetail?data=" + url;

        GoodWebViewActivity.actionStart(mActivity, "拼团详情", requestUrl, item_id, "");

    }

    /**
     * This bean exists only to shape the JSON payload in goGroupon. Its field names become the
     * JSON keys.
     */
    static class GrouponBean {
        String activityId;
        String goodsId;

    }
}
