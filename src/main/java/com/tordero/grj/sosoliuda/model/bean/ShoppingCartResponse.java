/*
 * Cart response extending PackResponse with a cart-count bean, a ShoppingCard tree in
 * get_carts_response, and String fields.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class ShoppingCartResponse extends PackResponse{

    public GetCardCountResponseBean get_cart_count_response;
    public ShoppingCard get_carts_response;
    public String server_now_time;
    public String request_id;
    public String shop_promotions;


    public static class GetCardCountResponseBean {

        public String request_id;
        /**
         * An int counter that is 0 when unset, unlike total_item beside it, which stays a String.
         */
        public int total_buy_quantity;
        public String total_item;
    }
}
