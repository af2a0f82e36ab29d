/*
 * All-String coupon category record; compared with CashCouponBean it drops the binding and order
 * details and adds coupon_type and has_received.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CashCouponCateogryWithReceiveStatusBean {
    public String id;
    public String coupon_type;
    public String status;
    public String shop_name;
    public String quantity;
    public String min_price;
    public String name;
    public String credit;
    public String begin_time;
    public String end_time;
    public String per_user_max_quantity;
    public String display_position;
    public String has_bind;
    public String has_used;
    public String has_received;
}
