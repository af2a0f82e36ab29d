/*
 * Public-field holder for a refund-creation response: an outer instance can nest another of its
 * own type, whose results list carries refund ids.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CreateTradeRefundResponseBean {

    public CreateRefundResultsBean create_refund_results;
    public String request_id;

    public static class CreateRefundResultsBean {
        public List<CreateRefundResultBean> create_refund_result;

        public static class CreateRefundResultBean {

            public String refund_id;
        }
    }

    /**
     * Because this field has the enclosing type, instances can nest to any depth; it stays null
     * unless assigned.
     */
    public CreateTradeRefundResponseBean CreateTradeRefundResponse;
}
