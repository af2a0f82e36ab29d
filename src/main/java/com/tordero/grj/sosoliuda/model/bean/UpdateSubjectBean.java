/*
 * Holds two independent response branches: a public NumberResultResponseBean with plain code,
 * message and count fields, and a private UpdateChatTopicResponseBean reached only through its
 * getter and setter.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class UpdateSubjectBean {

    public NumberResultResponseBean number_result_response;

    public static class NumberResultResponseBean {
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String request_id;
        /**
         * number_result is an int here and defaults to 0 when not set, so an absent value reads
         * the same as zero.
         */
        public int number_result;
        public String notice_result;
    }

    /**
     * Unlike number_result_response this field is private, so outside code must use the accessor
     * pair below.
     */
    private UpdateChatTopicResponseBean update_chat_topic_response;

    public UpdateChatTopicResponseBean getUpdate_chat_topic_response() {
        return update_chat_topic_response;
    }

    public void setUpdate_chat_topic_response(UpdateChatTopicResponseBean update_chat_topic_response) {
        this.update_chat_topic_response = update_chat_topic_response;
    }

    public static class UpdateChatTopicResponseBean {

        private String chat_topic_result;
        private String request_id;
        /**
         * Stored as text; no time parsing happens in this class.
         */
        private String server_now_time;

        public String getChat_topic_result() {
            return chat_topic_result;
        }

        public void setChat_topic_result(String chat_topic_result) {
            this.chat_topic_result = chat_topic_result;
        }

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }
    }
}
