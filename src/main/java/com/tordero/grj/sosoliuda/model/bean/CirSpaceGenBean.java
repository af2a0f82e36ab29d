/*
 * Reply list holder whose entries reuse the topic type from CircleSpaceBean, so a reply has
 * exactly the same fields as a topic; total_item here is a String, not an int.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class CirSpaceGenBean {

    public GetChatTopicReplyListResponseBean get_chat_topic_reply_list_response;

    public static class GetChatTopicReplyListResponseBean {

        public ChatTopicReplysBean chat_topic_replys;
        public String request_id;
        public String server_now_time;
        public String total_item;

        public static class ChatTopicReplysBean {
            public List<CircleSpaceBean.GetChatTopicListResponseBean.ChatTopicsBean.ChatTopicBean> chat_topic_reply;
        }
    }
}
