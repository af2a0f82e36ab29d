/*
 * Holds one item line of an order, with item, sku, price, integral and shop fields, a deduction
 * amount, an optional SoosoaInfo coupon and a total integral. It is Serializable and overrides
 * toString for a readable dump.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;

public class SubmitMultiOrderItemInfo implements Serializable {


    public String item_id;
    public String item_pic;
    public String item_title;
    public String price;
    public int item_count;
    public String item_sku_str;
    public String card_id;
    public String item_sku_id; // 规格
    public String integral_limit;
    public String integral_quantity;
    public String integral_currency;
    public String shop_id;
    public String shop_name;
    public String type;
    public String market_price;
    public String item; // 拼接商品 json
    public float dedcution;


    //消费优惠券
    public SoosoaInfo soosoaInfo;
    public int totalIntegral;

    /**
     * Lists every field in declaration order, strings in single quotes and numbers bare:
     * item_count 2 prints item_count=2, and a null price prints price='null'. SoosoaInfo has no
     * toString of its own, so a set coupon prints as its class name and hash code.
     */
    @Override
    public String toString() {
        return "SubmitMultiOrderItemInfo{" +
                "item_id='" + item_id + '\'' +
                ", item_pic='" + item_pic + '\'' +
                ", item_title='" + item_title + '\'' +
                ", price='" + price + '\'' +
                ", item_count=" + item_count +
                ", item_sku_str='" + item_sku_str + '\'' +
                ", card_id='" + card_id + '\'' +
                ", item_sku_id='" + item_sku_id + '\'' +
                ", integral_limit='" + integral_limit + '\'' +
                ", integral_quantity='" + integral_quantity + '\'' +
                ", integral_currency='" + integral_currency + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", type='" + type + '\'' +
                ", market_price='" + market_price + '\'' +
                ", item='" + item + '\'' +
                ", dedcution=" + dedcution +
                ", soosoaInfo=" + soosoaInfo +
                ", totalIntegral=" + totalIntegral +
                '}';
    }
}
