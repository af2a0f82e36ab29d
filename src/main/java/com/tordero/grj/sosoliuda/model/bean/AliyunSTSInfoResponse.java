/*
 * Holds temporary Aliyun STS credentials under get_aliyun_sts_info_response: key id, key secret,
 * security token, and an expiration kept as unparsed text.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AliyunSTSInfoResponse {

    public GetAliyunStsInfoResponseBean get_aliyun_sts_info_response;

    public static class GetAliyunStsInfoResponseBean {

        public StsInfoBean sts_info;
        public String request_id;
        public String server_now_time;

        public static class StsInfoBean {

            public String access_key_id;
            public String access_key_secret;
            public String security_token;
            /**
             * expiration must be parsed before it can be compared with the current time.
             */
            public String expiration;
        }
    }
}
