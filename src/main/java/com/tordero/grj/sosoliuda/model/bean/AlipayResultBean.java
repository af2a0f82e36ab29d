/*
 * Holds an app-pay result: a signature, its type, and a nested response whose code, amounts and
 * ids are all strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AlipayResultBean {

    /**
     * sign :
     * sign_type :
     */

    public String sign;
    public AlipayTradeAppPayResponseBean alipay_trade_app_pay_response;
    public String sign_type;

    public static class AlipayTradeAppPayResponseBean {
        /**
         * msg : Success
         * code : 10000
         * charset : utf-8
         */

        public String msg;
        public String out_trade_no;
        /**
         * code is text, so compare it with equals, for example "10000".equals(code), not with ==.
         */
        public String code;
        public String trade_no;
        public String charset;
        public String app_id;
        public String auth_app_id;
        public String seller_id;
        /**
         * total_amount stays a string and must be parsed before any arithmetic.
         */
        public String total_amount;
        public String timestamp;
    }
}
