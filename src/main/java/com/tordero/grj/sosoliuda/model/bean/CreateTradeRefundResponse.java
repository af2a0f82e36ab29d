/*
 * Holds the result of a trade refund request as a list of entries, each pairing a batch_no with a
 * refund_id, both Strings; the list stays null if no entries were filled.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CreateTradeRefundResponse {

    public CreateTradeRefundResponseBean create_trade_refund_response;

    public static class CreateTradeRefundResponseBean {

        public CreateRefundResultsBean create_refund_results;
        public String request_id;
        public String server_now_time;

        public static class CreateRefundResultsBean {
            public List<CreateRefundResultBean> create_refund_result;

            public static class CreateRefundResultBean {

                public String batch_no;
                public String refund_id;
            }
        }
    }
}
