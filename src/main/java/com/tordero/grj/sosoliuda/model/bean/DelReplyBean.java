/*
 * Wraps a DeleteChatTopicReplyResponseBean holding server_now_time, chat_topic_reply_result and
 * request_id, all Strings behind plain getters and setters, so the caller must parse any time or
 * result value itself.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class DelReplyBean {

    private DeleteChatTopicReplyResponseBean delete_chat_topic_reply_response;

    public DeleteChatTopicReplyResponseBean getDelete_chat_topic_reply_response() {
        return delete_chat_topic_reply_response;
    }

    public void setDelete_chat_topic_reply_response(DeleteChatTopicReplyResponseBean delete_chat_topic_reply_response) {
        this.delete_chat_topic_reply_response = delete_chat_topic_reply_response;
    }

    public static class DeleteChatTopicReplyResponseBean {

        /**
         * Kept as text; no conversion to a date or number happens here, so its format depends on
         * whatever sets it.
         */
        private String server_now_time;
        /**
         * A String, unlike the int number_result of the other delete wrappers.
         */
        private String chat_topic_reply_result;
        private String request_id;

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }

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
    }
}
