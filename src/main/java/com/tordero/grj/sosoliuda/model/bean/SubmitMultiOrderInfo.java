/*
 * Groups one shop's part of a multi-shop order: shop info, its item list, buyer message, invoice
 * choice, delivery and cash coupon fields.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SubmitMultiOrderInfo {

    public String shop_id;
    public String shop_name;
    public String type;
    public String market_price;
    public String item_id; // 商品Id
    /**
     * goodCounts and totalPriceEveryShop are stored, not computed from item_lists, so whoever
     * edits the list must update them.
     */
    public int goodCounts; // 购买总数量
    public float totalPriceEveryShop; // 每个店铺购买商品所占金额

    public List<SubmitMultiOrderItemInfo> item_lists;

    public String buyerMessage;
    public String items; // 拼接商品 json
    public boolean isNeedInvoice;
    public String invoiceContent;

    public String delivery;

    public String cashcoupon;
    public String cashCouponId;


}
