/*
 * Same layout as UpdateSubjectBean's NumberResultResponseBean, except that number_result is a
 * String here rather than an int.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class UserBindCodeBean {

    public NumberResultResponseBean number_result_response;

    public static class NumberResultResponseBean {

        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;
        public String number_result;
        public String notice_result;
    }
}
