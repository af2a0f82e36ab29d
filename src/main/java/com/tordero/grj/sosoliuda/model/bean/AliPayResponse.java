/*
 * Holds app-pay parameters in one class used at two levels. get_alipay_app_pay_parameter_response
 * nests another AliPayResponse, whose alipay_app_pay_parameter carries order_info and the gateway
 * address as strings.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AliPayResponse {

    public AlipayAppPayParameterBean alipay_app_pay_parameter;
    public AliPayResponse get_alipay_app_pay_parameter_response;
    public String request_id;

    public static class AlipayAppPayParameterBean {
        /**
         * alipay_getway : https://mapi.alipay.com/gateway.do?
         */
        public String order_info;
        public String alipay_getway;
    }
}
