/*
 * Wraps the reply to adding a reply to a chat topic. It extends PackResponse and holds one nested
 * object with the result text, request id and server time as strings. The shape matches
 * AddLikeBean, but the two classes are separate, so a change to one does not reach the other.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AddReplyBean extends PackResponse {
    

    /**
     * add_chat_topic_reply_response : {"chat_topic_reply_result":"","request_id":"wx4nyl5tpi4o","server_now_time":"2017-05-06 20:40:14"}
     */

    private AddChatTopicReplyResponseBean add_chat_topic_reply_response;

    /**
     * Null until set, so check it before reaching into the nested values.
     */
    public AddChatTopicReplyResponseBean getAdd_chat_topic_reply_response() {
        return add_chat_topic_reply_response;
    }

    public void setAdd_chat_topic_reply_response(AddChatTopicReplyResponseBean add_chat_topic_reply_response) {
        this.add_chat_topic_reply_response = add_chat_topic_reply_response;
    }

    /**
     * Strings only. chat_topic_reply_result can arrive empty, as in the sample, so test it with
     * isEmpty as well as for null. server_now_time needs parsing before any time arithmetic.
     */
    public static class AddChatTopicReplyResponseBean {
        /**
         * chat_topic_reply_result :
         * request_id : wx4nyl5tpi4o
         * server_now_time : 2017-05-06 20:40:14
         */

        private String chat_topic_reply_result;
        private String request_id;
        private String server_now_time;

        public String getChat_topic_reply_result() {
            return chat_topic_reply_result;
        }

        public void setChat_topic_reply_result(String chat_topic_reply_result) {
            this.chat_topic_reply_result = chat_topic_reply_result;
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
