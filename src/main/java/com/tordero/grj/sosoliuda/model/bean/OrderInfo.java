/*
 * Describes one trade: buyer and shop details, status and type codes, money totals, the payment
 * split, delivery data, promotions and stage payments. trade lets one OrderInfo hold a list of
 * child OrderInfo records, and orders points to a single OrderGoods line. Most values are strings,
 * so callers parse amounts and times themselves.
 */
package com.tordero.grj.sosoliuda.model.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OrderInfo {
    public String user_id;//订单人id
    public String trade_type;//交易类型
    public String trade_status;//交易状态
    public String quantity;
    public String ext;
    public String id;//订单id
    public String shop_name;//商铺名字
    public String mobile;//手机号
    public String remark;//订单备注
    public String create_time;//订单创建时间
    public int position;
    public String company_id;
    public String transaction_type;//订单类型
    public String real_name;
    /**
     * Static, so one value is shared by every OrderInfo, and setting it through one instance
     * changes it for all. Gson skips static fields by default, so parsing JSON into an OrderInfo
     * leaves it unchanged.
     */
    public static String server_now_time;
    public ShopBasicInfoBean shop_basic_info;
    public OrderGoods orders;//单个商品订单
    public String money;
    public String shipping_type;//物流方式
    public String total_funds;//商品总价
    public String nick;//昵称
    public String tracking_number;//物流单号
    public String address;//地址
    public String parrner_id;
    public String delivery_name;//快递名称
    public String invoice_title;
    public String cash_coupon;
    public String fare;
    public String buyer_rating;
    public String seller_rating;
    public String pay_time;
    public String is_coupon;
    public String pay_id;
    public String volume;
    public String credit;
    /**
     * Typed as Object, so Gson maps whatever JSON shape arrives to a matching Java type such as a
     * map or a list.
     */
    public Object location_ids;
    public String weight;
    public String cod_status;
    public String delivery_time;
    public String company_name;
    public String end_time;
    public PaymentInfoBean payment_info;
    public String integral_deduction_price;
    public String is_delete;
    public List<OrderInfo> trade;
    public PromotionsInOrderBean promotions_in_order;
    public LeaseInfoResponse.LeaseInfo leaseInfo;
    public StagePaymentsBean stage_payments;
    public boolean is_present;

    public static class StagePaymentsBean {
        public List<StagePaymentBean> stage_payment;

        public static class StagePaymentBean {

            public String start_time;
            public String end_time;
            public String money;
            public String status;
            public String stage_payment_id;
        }
    }

    public static class PromotionsInOrderBean {

        /**
         * Same fields as OrderGoods.PromotionsInOrderBean, but this one does not implement
         * Serializable, and the two types are not interchangeable.
         */
        public List<PromotionInOrderBean> promotion_in_order;

        public static class PromotionInOrderBean {

            public String promotions_type;
            public String gift_id;
            @SerializedName("ext")
            public String extX;
            public String activity_id;
            public String is_free_post;
            public String name;
            public String price;
        }
    }

    /**
     * Holds the cash, prepaid card, balance and online amounts as strings, with the matching rates
     * in ExchangeRateBean.
     */
    public static class PaymentInfoBean {

        public String cash;
        public String prepaid_card;
        public String balance;
        public String online_money;
        public ExchangeRateBean exchange_rate;
        public String flow_id;

        public static class ExchangeRateBean {

            public String cash_rate;
            public String prepaid_card_rate;
        }
    }

    public static class ShopBasicInfoBean {
        public String shop_id;
        public String shop_title;
        public String phone;
        public String picture;
        public String parent_id;
        public DefaultCustomerServices default_customer_services;
    }

    public static class DefaultCustomerServices {
        public String avatar;
        public String user_id;
        public String realname;
        public String user_name;
    }
}
