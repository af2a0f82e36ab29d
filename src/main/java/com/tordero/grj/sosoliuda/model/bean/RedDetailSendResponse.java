/*
 * Holds a list response of issued items. Each RedEnvelopeBean carries totals, the remaining amount
 * and count, distribution settings, a start and end time and issuer info, with the scalar values
 * as Strings. There is no logic, so relating remain_num to total_quantity, or start_time to
 * end_time, is left to callers.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class RedDetailSendResponse {

    public GetRedEnvelopeListResponseBean get_red_envelope_list_response;

    public static class GetRedEnvelopeListResponseBean {

        public String request_id;
        public RedEnvelopesBean red_envelopes;
        public String total_item;

        public static class RedEnvelopesBean {
            /**
             * Sits inside the RedEnvelopesBean wrapper; it is null if never assigned, which is not
             * the same as an empty list.
             */
            public List<RedEnvelopeBean> red_envelope;

            public static class RedEnvelopeBean {

                public String remain_total_amount;
                public String id;
                public String remain_num;
                public String total_quantity;
                public String remark;
                public String red_envelope_funds;
                public String total_amount;
                public String mode_of_distribution;
                /**
                 * A String flag, not a boolean, so callers compare its text.
                 */
                public String is_directional_personnel;
                public IssuingUserInfoBean issuing_user_info;
                public String start_time;
                public String end_time;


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
