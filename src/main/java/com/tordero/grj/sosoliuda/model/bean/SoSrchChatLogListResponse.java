/*
 * Uses the same nested shape as the chat search result, also rooted at get_chat_list_all. These
 * types are still distinct from the look-alike classes in the other search beans, so moving data
 * between them means copying it field by field.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SoSrchChatLogListResponse {
    public GetChatListAllBean get_chat_list_all;
    public static class GetChatListAllBean {
        public int chattotal;
        public Object code;
        public Object msg;
        public Object notice_result;
        public String request_id;
        public Object sub_code;
        public Object sub_msg;
        public ChatlistBean chatlist;

        public static class ChatlistBean {
            public List<ChatBean> chat;

            public static class ChatBean {
                public int id;
                public String content;
                public int contenttotal;
                public String avatar;
                public String name;
                public String msgid;
                public String channeltype;
            }
        }
    }
}
