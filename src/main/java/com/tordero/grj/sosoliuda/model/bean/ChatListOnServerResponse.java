/*
 * Holds a chat list reply: a status block of code, msg and sub fields, a total count, and a
 * wrapper whose list holds one entry per chat. Only the innermost entry class implements
 * Serializable, so a single entry can be serialized on its own, while the outer wrappers cannot.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.io.Serializable;
import java.util.List;

public class ChatListOnServerResponse {

    public GetUserChatListResponseBean get_user_chat_list_response;

    public static class GetUserChatListResponseBean {

        public String code;
        public String msg;
        public String notice_result;
        public String request_id;
        public String sub_code;
        public String sub_msg;
        public int total_item;
        public UserChatsBean user_chats;

        public static class UserChatsBean {
            public List<UserChatBean> user_chat;

            public static class UserChatBean  implements Serializable {

                public String avatar;
                public String channel_type;
                public String content;
                public String fromuser_id;
                public String group_name;
                public String id;
                public String mobile;

                public String msg_time_stamp;
                public String nick;
                public String real_name;
                public String sex;
                public String target_id;
                public String to_user_id;
                public String user_id;
                /**
                 * isCheck and isSeleted are booleans defaulting to false; unlike the String fields
                 * they never read as null.
                 */
                public boolean isCheck;
                public boolean isSeleted;
                public String String_name;

            }
        }
    }
}
