/*
 * Wraps one BoolResultResponseBean in bool_result_response; every field, bool_result included, is
 * a String, and nothing here parses or checks them.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class DashangResponseSure {
    public static class BoolResultResponseBean {

        public String bool_result;
        public String request_id;
        public String code;
        public String msg;

        public String sub_msg;
        public String sub_code;
        public String notice_result;
    }

    public BoolResultResponseBean bool_result_response;

}
