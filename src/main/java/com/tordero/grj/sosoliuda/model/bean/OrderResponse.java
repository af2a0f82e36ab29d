/*
 * Reused at two levels: the outer object holds get_trades_response or get_trade_response, and each
 * of these is another OrderResponse carrying total_item, trade or trades and the ids.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class OrderResponse {

    public OrderResponse get_trades_response;
    public OrderResponse get_trade_response;
    public BoolResultResponse bool_result_response;
    public String request_id;
    public String server_now_time;
    /**
     * 订单总数
     */
    public int total_item;
    public NumberResultResponseBean number_result_response;
    public OrderInfo trade;
    public OrderInfo trades;

    public static class BoolResultResponse {
        public String bool_result;
    }

    /**
     * Within this class the name NumberResultResponseBean means this nested class, which shadows
     * the top-level class of the same name.
     */
    public static class NumberResultResponseBean {
        public String number_result;
        public String request_id;

    }

}
