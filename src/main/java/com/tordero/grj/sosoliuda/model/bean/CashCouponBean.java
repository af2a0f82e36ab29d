/*
 * Flat coupon record in which every field, including quantities, prices, times and the has_bind
 * and has_used flags, is a String, so callers must parse or compare text themselves and treat null
 * as not supplied.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CashCouponBean {
    public String id;
    public String status;
    public String shop_id;
    public String shop_name;
    public String quantity;
    public String min_price;
    public String name;
    public String use_time;
    public String credit;
    public String bind_time;
    public String begin_time;
    public String end_time;
    public String range;
    public String relate_object_id;
    public String per_user_max_quantity;
    public String use_custom;
    public String display_position;
    public String has_bind;
    public String has_used;
    public String bind_user_id;
    public String bind_user_name;
    public String order_id;
    public String code;
}
