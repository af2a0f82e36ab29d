/*
 * Carries one reply, typed as the same CircleSpaceBean topic class, with its request id and server
 * time.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CircleSpaceGenDetail {


    public GetChatTopicReplyResponseBean get_chat_topic_reply_response;

    public static class GetChatTopicReplyResponseBean {

        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chat_topic_reply;
        public String request_id;
        public String server_now_time;
    }
}
