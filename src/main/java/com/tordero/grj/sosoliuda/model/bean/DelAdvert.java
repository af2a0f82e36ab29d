/*
 * Wraps a NumberResultResponseEntity, reached through getNumber_result_response, that keeps an int
 * number_result and a request_id in private fields with plain getters and setters.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class DelAdvert {

    private NumberResultResponseEntity number_result_response;

    public void setNumber_result_response(NumberResultResponseEntity number_result_response) {
        this.number_result_response = number_result_response;
    }

    public NumberResultResponseEntity getNumber_result_response() {
        return number_result_response;
    }

    public static class NumberResultResponseEntity {
        /**
         * Defaults to 0 until set, so a zero result can't be told apart from a value that was
         * never set.
         */
        private int number_result;
        private String request_id;

        public void setNumber_result(int number_result) {
            this.number_result = number_result;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public int getNumber_result() {
            return number_result;
        }

        public String getRequest_id() {
            return request_id;
        }
    }
}
