/*
 * Holds one parsed reply that may carry a string, boolean, number or error part; each part is a
 * separate nested object that stays null unless assigned, and even boolean and numeric results are
 * kept as text.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class PackResponse {

    public StrResponse string_result_response;
    public BoolResponse bool_result_response;
    public NumberResponse number_result_response;
    public ErrorResponse error_response;

    public static class StrResponse {
        public String string_result;
    }

    public static class BoolResponse {
        public String bool_result;
    }

    public static class NumberResponse {
        public String number_result;
    }

    public static class ErrorResponse {
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
    }
}
