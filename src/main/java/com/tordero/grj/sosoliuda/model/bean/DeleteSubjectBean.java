/*
 * Holds two independent result shapes: delete_chat_topic_response, a private field with accessors
 * wrapping server_now_time, chat_topic_result and request_id as Strings, and
 * number_result_response, a public field read directly. Both start null and nothing links them, so
 * a reader should check whichever one it expects.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class DeleteSubjectBean {

    private DeleteChatTopicResponseBean delete_chat_topic_response;

    public DeleteChatTopicResponseBean getDelete_chat_topic_response() {
        return delete_chat_topic_response;
    }

    public void setDelete_chat_topic_response(DeleteChatTopicResponseBean delete_chat_topic_response) {
        this.delete_chat_topic_response = delete_chat_topic_response;
    }

    public static class DeleteChatTopicResponseBean {

        private String server_now_time;
        private String chat_topic_result;
        private String request_id;

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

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
    }

    /**
     * Uses a different access style from the rest of the class: its fields are public with no
     * accessors, and number_result is an int that defaults to 0.
     */
    public static class NumberResultResponseBean {

        public int number_result;


        public String code;
        public String msg;

        public String sub_msg;
        public String sub_code;
        public String notice_result;
        public String request_id;

    }

    public NumberResultResponseBean number_result_response;
}
