/*
 * Public fields with no methods. Every amount is a string, so sums or comparisons need parsing by
 * the caller.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * 根据父订单获取用户需要支付的实际金额
 */
public class GetOrderAmountResponseBean extends PackResponse {

    /**
     * Has the same type as this class, so one instance can wrap another that holds the amounts.
     */
    public GetOrderAmountResponseBean get_order_amount_response;

    public ShopOrdersAmountBean shop_orders_amount;

    public String pay_amount;
    public String total_amount;
    public String request_id;

    public static class ShopOrdersAmountBean {
        public List<ShopOrderAmountBean> shop_order_amount;

        public static class ShopOrderAmountBean {
            public String deposit;
            public String express_fee;
            public String money;
            public String order_amount;
            public String shop_id;

        }
    }

}
