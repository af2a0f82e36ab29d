/*
 * Holds a string result and request id, and can nest another instance of itself beside
 * number-result and error sections, so readers may need to look one level down.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class StringResultResponseBean {

    public String string_result;
    public String request_id;

    public NumberResultResponseBean number_result_response;

    public StringResultResponseBean string_result_response;

    public ErrorResponseBean error_response;

    public static class NumberResultResponseBean {
        public String number_result;
        public String server_now_time;
        public String request_id;
    }


}
