/*
 * Wraps bool_result, a String rather than a boolean, with status strings, and adds an outer code
 * and msg pair that nothing ties to the inner one.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class FriendScoreResponse {

    public GetBoolResultResponseBean bool_result_response;
    public String code;
    public String msg;

    public static class GetBoolResultResponseBean {

        public String bool_result;
        public String request_id;
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
    }
}
