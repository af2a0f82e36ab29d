/*
 * Wraps the reply to creating a chat topic. It extends PackResponse and holds one nested object
 * with the result text, request id and server time, all strings. The shape matches AddLikeBean and
 * AddReplyBean, each in its own class.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AddSubjectBean extends PackResponse {


    /**
     * add_chat_topic_response : {"chat_topic_result":"","request_id":"rz8txng1r9hf","server_now_time":"2017-04-18 19:35:57"}
     */

    private AddChatTopicResponseBean add_chat_topic_response;

    /**
     * Null until set, so check it before reading the nested values.
     */
    public AddChatTopicResponseBean getAdd_chat_topic_response() {
        return add_chat_topic_response;
    }

    public void setAdd_chat_topic_response(AddChatTopicResponseBean add_chat_topic_response) {
        this.add_chat_topic_response = add_chat_topic_response;
    }

    /**
     * chat_topic_result can arrive empty, as in the sample, so test it with isEmpty as well as for
     * null. server_now_time must be parsed before any time comparison.
     */
    public static class AddChatTopicResponseBean {
        /**
         * chat_topic_result :
         * request_id : rz8txng1r9hf
         * server_now_time : 2017-04-18 19:35:57
         */

        private String chat_topic_result;
        private String request_id;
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
