/*
 * Wraps a DeleteMapadvertResponseEntity that keeps number_result, gaode_id, request_id and sub_msg
 * in private fields reached only through plain getters and setters; no method checks or derives
 * anything.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class DelMapAdvert {


    private DeleteMapadvertResponseEntity delete_mapadvert_response;

    public void setDelete_mapadvert_response(DeleteMapadvertResponseEntity delete_mapadvert_response) {
        this.delete_mapadvert_response = delete_mapadvert_response;
    }

    public DeleteMapadvertResponseEntity getDelete_mapadvert_response() {
        return delete_mapadvert_response;
    }

    public static class DeleteMapadvertResponseEntity {
        /**
         * Both ints here default to 0 when never set, so 0 can't be told apart from an absent
         * value.
         */
        private int number_result;
        private int gaode_id;
        private String request_id;
        /**
         * The only message field in this entity; unlike the other delete wrappers there is no code
         * or msg.
         */
        private String sub_msg;

        public void setNumber_result(int number_result) {
            this.number_result = number_result;
        }

        public void setGaode_id(int gaode_id) {
            this.gaode_id = gaode_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public void setSub_msg(String sub_msg) {
            this.sub_msg = sub_msg;
        }

        public int getNumber_result() {
            return number_result;
        }

        public int getGaode_id() {
            return gaode_id;
        }

        public String getRequest_id() {
            return request_id;
        }

        public String getSub_msg() {
            return sub_msg;
        }
    }

}
