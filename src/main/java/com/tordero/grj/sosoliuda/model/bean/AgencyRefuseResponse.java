/*
 * Holds a reply with one int number_result plus code, message and request id strings, under
 * number_result_response. The shape matches AgencyEndResponse, but the classes are separate.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AgencyRefuseResponse {

    /**
     * number_result_response : {"code":"","msg":"","sub_code":"","sub_msg":"","notice_result":"","number_result":112,"request_id":"0r9rz9vz1r6n"}
     */

    public NumberResultResponseBean number_result_response;

    public static class NumberResultResponseBean {
        /**
         * code :
         * msg :
         * sub_code :
         * sub_msg :
         * notice_result :
         * number_result : 112
         * request_id : 0r9rz9vz1r6n
         */

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        /**
         * Reads 0 when the key is absent, the same as a real zero.
         */
        public int number_result;
        public String request_id;
    }
}
