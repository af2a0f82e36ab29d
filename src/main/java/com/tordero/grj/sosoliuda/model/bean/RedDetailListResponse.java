/*
 * Describes a nested response as public fields only. The root wraps a bean carrying request_id,
 * total_item and a wrapper whose single list holds one entry per distribution record, each with
 * receiver and issuer user info. Nothing is parsed or checked, so any level can be null and
 * callers must test each step on the way down to the list.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * 一个人的红包详情
 */
public class RedDetailListResponse {

    /**
     * Sole root field; it stays null until something assigns it.
     */
    public GetRedEnvelopeDistributionDetailResponseBean get_red_envelope_distribution_detail_response;

    public static class GetRedEnvelopeDistributionDetailResponseBean {

        public String request_id;
        public RedEnvelopeDistributionDetailsBean red_envelope_distribution_details;
        /**
         * A String, not a number, so a count must be parsed by the caller.
         */
        public String total_item;

        public static class RedEnvelopeDistributionDetailsBean {
            public List<RedEnvelopeDistributionDetailBean> red_envelope_distribution_detail;

            public static class RedEnvelopeDistributionDetailBean {

                public ReceiverInfoBean receiver_info;
                public String amount_of_money;
                public IssuingUserInfoBean issuing_user_info;
                public String receive_time;
                public String red_envelope_id;
                /**
                 * Typed String here, while the field of the same name in RedDetailResponse is an
                 * int.
                 */
                public String red_envelope_funds;

                public static class ReceiverInfoBean {

                    public String username;
                    public String avatar;
                    public String user_id;
                    public String realname;
                }

                /**
                 * Same four fields as ReceiverInfoBean but a separate type, so the two are not
                 * interchangeable.
                 */
                public static class IssuingUserInfoBean {

                    public String username;
                    public String avatar;
                    public String user_id;
                    public String realname;
                }
            }
        }
    }
}
