/*
 * Carries either a single topic, reusing the CircleSpaceBean topic type, or an error_response;
 * both fields start null and the caller checks which was set.
 */
package com.tordero.grj.sosoliuda.model.bean;

public class CircleSpaceDetail {

    public GetChatTopicResponseBean get_chat_topic_response;
    public PackResponse.ErrorResponse error_response;

    public static class GetChatTopicResponseBean {

        public CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean chat_topic;
        public String request_id;
        public String server_now_time;
    }
}
