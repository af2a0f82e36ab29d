/*
 * Holds the reply that returns a pay id for a payment agency under get_pay_id_response: status and
 * message strings, payid as an int, and a request id, all public fields.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AgencyPayIdGetResponse {

    /**
     * get_pay_id_response : {"status":"ok","code":"","msg":"","sub_code":"","sub_msg":"","notice_result":"","payid":18,"request_id":"0u06vk55i5o1"}
     */

    public GetPayIdResponseBean get_pay_id_response;

    public static class GetPayIdResponseBean {
        /**
         * status : ok
         * code :
         * msg :
         * sub_code :
         * sub_msg :
         * notice_result :
         * payid : 18
         * request_id : 0u06vk55i5o1
         */

        public String status;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        /**
         * payid reads 0 when the key is absent, so check status before trusting it.
         */
        public int payid;
        public String request_id;
    }
}
