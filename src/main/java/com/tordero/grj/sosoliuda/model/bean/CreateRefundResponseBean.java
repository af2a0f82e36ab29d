/*
 * Holds a refund-creation response as public fields: a nested response of the same type, a
 * key/value refund entry and a request id.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CreateRefundResponseBean {
    public CreateRefundResponseBean create_refund_response;
    public RefundDataBean refund_data;
    public String request_id;

    public static class RefundDataBean {
        public String key;
        public String value;
    }
}
