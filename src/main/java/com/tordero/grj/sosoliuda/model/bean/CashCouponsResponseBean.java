/*
 * One class serves as both the outer wrapper and the inner reply: the three response fields hold
 * further instances of this same type, whose total_item, request_id and cash_coupons carry the
 * data.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CashCouponsResponseBean {


    public int total_item;
    public String request_id;
    public CashCouponsBean cash_coupons;
    public CashCouponsResponseBean get_cash_coupon_category_response;
    public CashCouponBean cashcoupon_cateogry;
    public CashCouponsResponseBean get_my_cash_coupons_response;
    public CashCouponsResponseBean find_cash_coupon_response;

    public static class CashCouponsBean {
        public List<CashCouponBean> cash_coupon;
    }


}
