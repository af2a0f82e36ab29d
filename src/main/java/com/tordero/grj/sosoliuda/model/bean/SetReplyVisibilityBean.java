/*
 * Holds the result of a reply-visibility call in private fields with accessors, next to a public
 * NumberResultResponseBean root field. The nested response carries request_id, set_visible_result
 * and server_now_time as Strings. The number result adds code, msg, sub_code, sub_msg and
 * notice_result as status text, plus an int number_result.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class SetReplyVisibilityBean {

    private SetChatTopicReplyVisibleResponseBean set_chat_topic_reply_visible_response;
    /**
     * Public and accessed directly, unlike the private field beside it.
     */
    public NumberResultResponseBean number_result_response;

    public SetChatTopicReplyVisibleResponseBean getSet_chat_topic_reply_visible_response() {
        return set_chat_topic_reply_visible_response;
    }

    public void setSet_chat_topic_reply_visible_response(SetChatTopicReplyVisibleResponseBean set_chat_topic_reply_visible_response) {
        this.set_chat_topic_reply_visible_response = set_chat_topic_reply_visible_response;
    }

    public static class SetChatTopicReplyVisibleResponseBean {

        private String request_id;
        /**
         * Text, not a boolean; callers compare its value.
         */
        private String set_visible_result;
        private String server_now_time;

        public String getRequest_id() {
            return request_id;
        }

        public void setRequest_id(String request_id) {
            this.request_id = request_id;
        }

        public String getSet_visible_result() {
            return set_visible_result;
        }

        public void setSet_visible_result(String set_visible_result) {
            this.set_visible_result = set_visible_result;
        }

        public String getServer_now_time() {
            return server_now_time;
        }

        public void setServer_now_time(String server_now_time) {
            this.server_now_time = server_now_time;
        }
    }

    /**
     * A separate type from the class of the same name in RongyunResponse, with extra status
     * fields, so neither can be assigned to the other.
     */
    public static class NumberResultResponseBean {
        public String code;
        public String msg;
        public String sub_code;
        public String sub_msg;
        public String notice_result;
        public String request_id;
        /**
         * Reads 0 when never set.
         */
        public int number_result;
    }
}
