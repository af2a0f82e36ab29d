/*
 * Wraps the reply-authorization answer for a chat topic using private fields with getters and
 * setters rather than public fields. Every getter returns null until its setter runs.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class TopicAuthorizeBean {

    private IsChatTopicReplyAuthorizedResponseBean is_chat_topic_reply_authorized_response;

    public IsChatTopicReplyAuthorizedResponseBean getIs_chat_topic_reply_authorized_response() {
        return is_chat_topic_reply_authorized_response;
    }

    /**
     * Replaces the nested answer as is; passing null clears it.
     */
    public void setIs_chat_topic_reply_authorized_response(IsChatTopicReplyAuthorizedResponseBean is_chat_topic_reply_authorized_response) {
        this.is_chat_topic_reply_authorized_response = is_chat_topic_reply_authorized_response;
    }

    /**
     * authorized_result is a String, not a boolean, so callers compare its text; request_id and
     * server_now_time are plain strings too.
     */
    public static class IsChatTopicReplyAuthorizedResponseBean {

        // true  可以聊天
        private String authorized_result;
        private String request_id;
        private String server_now_time;

        public String getAuthorized_result() {
            return authorized_result;
        }

        public void setAuthorized_result(String authorized_result) {
            this.authorized_result = authorized_result;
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
