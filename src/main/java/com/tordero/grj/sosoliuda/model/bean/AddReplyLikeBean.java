/*
 * Holds the reply to liking a topic reply using only public fields and no accessors. Unlike
 * AddLikeBean and AddReplyBean, it does not extend PackResponse. Callers read
 * add_chat_topic_reply_like_response directly and must null-check it.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class AddReplyLikeBean {

    /**
     * add_chat_topic_reply_like_response : {"chat_topic_reply_like_result":"","request_id":"uq6gh4oiieb0","server_now_time":"2017-05-06 21:23:04"}
     */

    public AddChatTopicReplyLikeResponseBean add_chat_topic_reply_like_response;

    public static class AddChatTopicReplyLikeResponseBean {
        /**
         * chat_topic_reply_like_result :
         * request_id : uq6gh4oiieb0
         * server_now_time : 2017-05-06 21:23:04
         */

        public String chat_topic_reply_like_result;
        public String request_id;
        public String server_now_time;
    }
}
