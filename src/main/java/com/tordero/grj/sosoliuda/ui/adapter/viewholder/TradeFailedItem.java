/*
 * Renders one row of a failed-trade list. handleData copies a TradeFailedBean's picture, title,
 * price and SKU values into views that were injected through @BindView, then turns the numeric
 * result code into a reason text. Because every view field is used without a null check, binding
 * must happen before handleData is called.
 */
package com.tordero.grj.sosoliuda.ui.adapter.viewholder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.tordero.grj.sosoliuda.R;
import com.tordero.grj.sosoliuda.model.bean.TradeFailedBean;
import com.tordero.grj.sosoliuda.ui.adapter.SimpleItem;
import com.tordero.grj.sosoliuda.utils.DateUtil;
import com.tordero.grj.sosoliuda.utils.FrescoUtils;
import com.facebook.drawee.view.SimpleDraweeView;

public class TradeFailedItem extends SimpleItem<TradeFailedBean> {

    @BindView(R.id.iv_commodity)
    SimpleDraweeView ivCommodity;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_reason)
    TextView tvItemReason;
    @BindView(R.id.tv_item_price)
    TextView tvItemPrice;
    @BindView(R.id.tv_item_sku)
    TextView tvItemSku;
    Activity activity;

    public TradeFailedItem(Activity activity) {
        this.activity = activity;
    }
    @Override
    public int getLayoutResId() {
        return R.layout.activity_trade_failed_item;
    }

    @Override
    public void handleData(TradeFailedBean model, int position) {
        // Only a null picture falls back to the bundled default drawable; an empty, non-null
        // string is still passed to loadImage.
        if (model.picture != null) {
            FrescoUtils.loadImage(model.picture, ivCommodity);
        } else {
            FrescoUtils.loadLocalImage(R.drawable.pic_default_good, ivCommodity);
        }
        // A null or empty title becomes "", so the view never keeps text from an earlier call.
        tvItemTitle.setText(TextUtils.isEmpty(model.item_title) ? "" : model.item_title);
        // An empty price shows "¥0". Otherwise the string is parsed with Float.parseFloat and
        // formatted with the pattern "0.00". A non-numeric price throws NumberFormatException
        // here.
        tvItemPrice.setText("¥" + (TextUtils.isEmpty(model.price) ? "0" : DateUtil.getObjToString(Float.parseFloat(model.price), "0.00")));

        String str = "";
        // Each SKU value is appended with a trailing comma, and the last comma is then cut off, so
        // the values "Red" and "XL" give "Red,XL". A null or empty list clears the text instead.
        if (model.sku_names != null && model.sku_names.size() >0){
            for (int i = 0 ; i < model.sku_names.size() ;i++){
                str = str + model.sku_names.get(i).value +",";
            }
            tvItemSku.setText(str.substring(0,str.length() -1));
        }else{
            tvItemSku.setText("");
        }

        // The reason stays "" for any code not listed below, including zero and positive results;
        // an empty reason hides the view at the end.
        String reason = "";
        // Codes that share a message fall through to one assignment; for example, -13 and -14 give
        // the same text, as do -53, -58 and -59.
        switch (model.result) { //不同错误码添加不同提示
            case -1:
                /**商品不存在*/
                reason = "商品不存在";
                break;
            case -2:
                // For -2 the message always says zero left, while -4 below inserts the real stock
                // count.
                reason = "仅剩0件";
                break;
            case -3:
                /**商品属性不正确*/
                reason = "商品属性不正确";
                break;
            case -4:
                /**商品库存不足*/
                reason = "仅剩" + (model.stock == 0 ? 0 : model.stock) + "件";
                break;
            case -5:
                /**商品已下架*/
                reason = "商品已下架";
                break;
            case -6:
                /**商品数量传入错误*/
                reason = "商品数量传入错误";
                break;
            case -11:
                /**递送方式不存在*/
                reason = "递送方式不存在";
                break;
            case -12:
                /**订单标志已存在*/
                reason = "订单标志已存在";
                break;
            case -13:
            case -14:
                /**传入的促销活动不存在*/
                reason = "传入的促销活动不存在";
                break;
            case -15:
                /**促销优惠的价格超过订单的总价格*/
                reason = "促销优惠的价格超过订单的总价格";
                break;
            case -16:
            case -25:
                /**超过限购数量*/
                reason = "超过限购数量";
                break;
            case -21:
                /**电子券订单只能赠送电子券的产品*/
                reason = "电子券订单只能赠送电子券的产品";
                break;
            case -22:
            case -24:
                /**物流订单只能添加物流的商品*/
                reason = "物流订单只能添加物流的商品";
                break;
            case -50:
            case -51:
                 /**代金券过期*/
                reason ="代金券过期";
                break;
            case -52:
            case -60:
                /**订单金额不足代金券可以使用的最小金额限制*/
                reason = "订单金额不足代金券可以使用的最小金额限制";
                break;
            case -53:
            case -58:
            case -59:
                /**代金券适用商品错误*/
                reason = "代金券适用商品错误";
                break;
            case -54:
                /**代金券已被禁用，无法使用*/
                reason = "代金券已被禁用，无法使用";
                break;
            case -55:
                /**代金券所属店铺和商品所属店铺不一致*/
                reason = "代金券所属店铺和商品所属店铺不一致";
                break;
            case -56:
                /**当前代金券不属于当前用户*/
                reason = "当前代金券不属于当前用户";
                break;
            case -57:
                /**代金券已被使用*/
                reason = "代金券已被使用";
                break;
            case -61:
                /**代金券不适用于当前店铺*/
                reason = "代金券不适用于当前店铺";
                break;
            case -62:
                /**当前商品无法适用积分进行抵扣*/
                reason = "当前商品无法适用积分进行抵扣";
                break;
            case -63:
                /**积分需要使用的积分大于商品最大可使用积分*/
                reason = "积分需要使用的积分大于商品最大可使用积分";
                break;
            case -64:
                /**当前用户积分不足*/
                reason = "当前用户积分不足";
                break;
            case -65:
                /**积分抵扣功能被禁用*/
                reason = "积分抵扣功能被禁用";
                break;
            default:
                break;
        }
        // GONE keeps a row without a reason from reserving space for it. VISIBLE has to be set
        // again because an earlier call may have hidden this view.
        if (TextUtils.isEmpty(reason)) {
            tvItemReason.setVisibility(View.GONE);
        } else {
            tvItemReason.setVisibility(View.VISIBLE);
            tvItemReason.setText(reason);
        }
    }

}
