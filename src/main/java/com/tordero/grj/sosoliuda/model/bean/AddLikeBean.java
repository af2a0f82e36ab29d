/*
 * Wraps the reply to adding a like on a chat topic: one nested object carrying the result text,
 * request id and server time. The outer class extends PackResponse and adds only this one nested
 * field, with a getter and setter.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AddLikeBean extends PackResponse {

    /**
     * add_chat_topic_like_response : {"chat_topic_like_result":"","request_id":"dkbezobg7z10","server_now_time":"2017-05-06 21:10:01"}
     */

    private AddChatTopicLikeResponseBean add_chat_topic_like_response;

    /**
     * Returns null until the field is set, so check it before reading the nested values.
     */
    public AddChatTopicLikeResponseBean getAdd_chat_topic_like_response() {
        return add_chat_topic_like_response;
    }

    public void setAdd_chat_topic_like_response(AddChatTopicLikeResponseBean add_chat_topic_like_response) {
        this.add_chat_topic_like_response = add_chat_topic_like_response;
    }

    /**
     * All three values are strings with no parsing, so server_now_time must be parsed before any
     * time comparison. The sample shows chat_topic_like_result arriving empty, so test it with
     * isEmpty as well as for null.
     */
    public static class AddChatTopicLikeResponseBean {
        /**
         * chat_topic_like_result :
         * request_id : dkbezobg7z10
         * server_now_time : 2017-05-06 21:10:01
         */

        private String chat_topic_like_result;
        private String request_id;
        private String server_now_time;

        public String getChat_topic_like_result() {
            return chat_topic_like_result;
        }

        public void setChat_topic_like_result(String chat_topic_like_result) {
            this.chat_topic_like_result = chat_topic_like_result;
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
