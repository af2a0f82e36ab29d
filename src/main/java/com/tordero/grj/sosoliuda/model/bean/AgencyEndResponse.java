/*
 * Holds a reply whose payload is one int number_result plus code, message and request id strings,
 * under number_result_response. AgencyRefuseResponse declares the same shape in its own class, so
 * a change to one does not reach the other.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AgencyEndResponse {

    /**
     * number_result_response : {"code":"","msg":"","sub_code":"","sub_msg":"","notice_result":"","number_result":13,"request_id":"pr1yfsn3ou34"}
     */

    public NumberResultResponseBean number_result_response;

    public static class NumberResultResponseBean {
        /**
         * code :
         * msg :
         * sub_code :
         * sub_msg :
         * notice_result :
         * number_result : 13
         * request_id : pr1yfsn3ou34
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
