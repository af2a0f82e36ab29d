/*
 * Describes one goods line of an order: item and SKU ids, prices and totals as strings,
 * quantities, trade status, ratings, refund figures, SKU name pairs and the promotions applied.
 * Nested Serializable classes hold the promotion list, seller rating, refund statistics and SKU
 * names, and order can nest further OrderGoods lines. The Gson SerializedName annotation shows
 * that JSON keys bind to fields by name, except where a field is renamed.
 */
package com.tordero.grj.sosoliuda.model.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every non-null field must be serializable at run time. promotions_in_order and
 * its nested classes are Serializable as well.
 */
public class OrderGoods implements Serializable {

    public String id;
    public String volume;
    public String thumb;
    public String imgs;
    public String snapshot;
    public String item_id;
    public String item_title;
    public String sku_id;
    public String money;
    public String price;
    public String total_funds;
    public String user_quantity;
    public String quantity;
    public int distribution_template_id;
    public boolean is_gift;
    public String order_type;
    public String weight;
    public String trade_status;
    public String end_time;
    public String reduce_stock_type;
    public String goods_type;
    public String adjust_price;
    //评论星数，默认五星
    public int description = 5;
    public String content;
    public List<OrderGoods> order;
    /**
     * 商品评价
     */
    public Object buyer_rating;

    /**
     * 商家评价
     */
    public SellerRatingBean seller_rating;

    /**
     * 退款凭证
     */
    public Object code;
    public String deposit;

    /**
     * 退款状态
     */
    public String refund_status;
    /**
     * 退款统计
     */
    public RefundStatisticsBean refund_statistics;

    public SkuNamesBean sku_names;

    public PromotionsInOrderBean promotions_in_order;

    public static class PromotionsInOrderBean implements Serializable {

        public List<PromotionInOrderBean> promotion_in_order;

        public static class PromotionInOrderBean implements Serializable {
            public String price;
            public String name;
            public String activity_id;

            public String promotions_type;
            public String gift_id;
            public String is_free_post;
            /**
             * Gson reads the JSON key ext into extX, so renaming the Java field does not change
             * the key it binds to.
             */
            @SerializedName("ext")
            public String extX;
        }
    }

    public static class SellerRatingBean implements Serializable {

        public String comment_grade;

    }

    public static class RefundStatisticsBean implements Serializable {

        //退款成功订单数
        public String success_refund_count;
        //退款关闭订单数
        public String closed_refund_count;
        //退款商品总数
        public String refunded_quantity;
        //退款总金额
        public String refund_total_money;
    }

    public static class SkuNamesBean implements Serializable {

        public List<SkuNameBean> sku_name;

        public static class SkuNameBean implements Serializable{

            public String key;
            public String value;
        }
    }


    /**
     * 促销活动
     */
    public static class Promotion implements Serializable {
        public int promotions_type;
        public int activity_id;
        public int gift_id;
        public String ext;
        public String name;
        public double price;
        public boolean is_free_post;
        public String gift_name;
    }
}
