/*
 * Holds two WeChat Pay results in separate fields: app payment parameters, and a unified order
 * result. Each is wrapped one level deep, e.g. generate_app_pay_parm_response.app_pay_result, so
 * both the wrapper and the inner result may be null.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class WeixinPayResponse {
    public WXPayParmResponse generate_app_pay_parm_response;
    public WXNnifiedorderResponse weixin_nnifiedorder_response;

    public static class PayParmsResult {
        public String app_id;
        public String nonce_str;
        public String partner_id;
        public String prepay_id;
        public String sign;
        public String time_stamp;
        /**
         * Every parameter, including time_stamp, is a String, so callers pass the values along as
         * text without converting them.
         */
        public String weixin_package;
    }

    public static class UnifiedorderResult {

        public String return_msg;
        public String code_url;
        public String result_code;
        public String mch_id;
        public String appid;
        public String trade_type;
        /**
         * return_code and result_code are separate status Strings, with err_code and err_code_des
         * as their own fields, so a caller checks each field it relies on.
         */
        public String return_code;
        public String prepay_id;
        public String nonce_str;
        public String err_code_des;
        public String err_code;
        public String sign;
        public String device_info;


    }

    public static class WXNnifiedorderResponse {
        public UnifiedorderResult unifiedorder_result;
    }

    public static class WXPayParmResponse {
        public PayParmsResult app_pay_result;
    }
}
