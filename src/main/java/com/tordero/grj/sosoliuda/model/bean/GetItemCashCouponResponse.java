/*
 * Holds a request id and a wrapper whose list carries CashCouponCateogryWithReceiveStatusBean
 * entries; a field of the same class allows one instance to wrap another.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class GetItemCashCouponResponse {

    public GetItemCashCouponResponse get_item_cash_coupon_response;
    public String request_id;
    public CashCouponCateogriesWithReceiveStatusBean cash_coupon_cateogries_with_receive_status;

    public static class CashCouponCateogriesWithReceiveStatusBean {
        public List<CashCouponCateogryWithReceiveStatusBean> cash_coupon_cateogry_with_receive_status;


    }
}
