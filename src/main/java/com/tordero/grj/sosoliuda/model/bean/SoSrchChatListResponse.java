/*
 * Holds a chat search result as nested public-field holders: a root section with a total count and
 * status fields, wrapping a list of chat entries that each carry id, content, a content count,
 * avatar, name, message id and channel type. Every field starts at 0 or null until set.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SoSrchChatListResponse {
    public GetChatListAllBean get_chat_list_all;
    public static class GetChatListAllBean {
        public int chattotal;
        /**
         * Status fields typed Object can hold any value, so a reader checks the runtime type
         * before use.
         */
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
