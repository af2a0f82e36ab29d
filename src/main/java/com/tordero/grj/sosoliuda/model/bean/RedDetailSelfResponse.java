/*
 * Holds a per-user summary: a profile plus two parallel wrappers, one listing received amounts and
 * one listing issued amounts. Each entry gives total_number, total_amount and red_envelope_funds
 * as Strings. There are no methods, so the caller reads the lists and converts the text values
 * itself.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

/**
 * 红包 记录
 */

public class RedDetailSelfResponse {

    /**
     * Root field, null until assigned.
     */
    public GetUserRedenvelopeSummaryResponseBean get_user_redenvelope_summary_response;

    public static class GetUserRedenvelopeSummaryResponseBean {

        public String request_id;
        public UserProfileBean user_profile;
        public ReceiveRedEnvelopeAmountsBean receive_red_envelope_amounts;
        public IssueRedEnvelopeAmountsBean issue_red_envelope_amounts;

        public static class UserProfileBean {

            public String username;
            public String avatar;
            public String user_id;
            public String realname;
        }

        public static class ReceiveRedEnvelopeAmountsBean {
            /**
             * The list sits inside its own wrapper object, so reaching the entries takes two null
             * checks: first the wrapper, then the list.
             */
            public List<ReceiveRedEnvelopeAmountBean> receive_red_envelope_amount;

            public static class ReceiveRedEnvelopeAmountBean {

                public String total_number;
                public String total_amount;
                public String red_envelope_funds;
            }
        }

        public static class IssueRedEnvelopeAmountsBean {
            public List<IssueRedEnvelopeAmountBean> issue_red_envelope_amount;

            /**
             * Same three fields as ReceiveRedEnvelopeAmountBean but a distinct type.
             */
            public static class IssueRedEnvelopeAmountBean {

                public String total_number;
                public String total_amount;
                public String red_envelope_funds;
            }
        }
    }
}
