/*
 * Same response shape as RedDetailListResponse, but the nested classes are declared as siblings
 * and each one implements Serializable, so a whole graph can go through Java serialization. The
 * list inside RedEnvelopeDistributionDetailsBean serializes only if the List instance assigned to
 * it is itself serializable.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 抢红包 详情
 */

public class RedDetailResponse implements Serializable{

    public GetRedEnvelopeDistributionDetailResponseBean get_red_envelope_distribution_detail_response;

    /**
     * No class here declares serialVersionUID, so the runtime derives one from each class's
     * structure. Adding, removing or retyping a field then makes earlier serialized data fail to
     * read.
     */
    public static class GetRedEnvelopeDistributionDetailResponseBean implements Serializable{

        public String request_id;
        public RedEnvelopeDistributionDetailsBean red_envelope_distribution_details;
        public String total_item;
    }

    public static class RedEnvelopeDistributionDetailsBean implements Serializable{
        public List<RedEnvelopeDistributionDetailBean> red_envelope_distribution_detail;
    }

    public static class RedEnvelopeDistributionDetailBean implements Serializable{

        public ReceiverInfoBean receiver_info;
        public String amount_of_money;
        public IssuingUserInfoBean issuing_user_info;
        public String receive_time;
        public String red_envelope_id;
        /**
         * An int, so it reads 0 when never set, where the String field of the same name in the
         * other response would be null.
         */
        public int red_envelope_funds;
    }

    public static class ReceiverInfoBean implements Serializable {

        public String username;
        public String avatar;
        public String user_id;
        public String realname;
    }

    public static class IssuingUserInfoBean implements Serializable {

        public String username;
        public String avatar;
        public String user_id;
        public String realname;
    }
}
