/*
 * Holds a friend search result: a root section with a friend total and status fields, wrapping a
 * list of friends that each carry sex, mobile, a numeric user id, a first-letter field, nick, real
 * name and avatar. Nothing here checks that friendtotal matches the list size.
 */
package com.tordero.grj.sosoliuda.model.bean;

import java.util.List;

public class SoSrchFriendListResponse {
    public GetUserfriendsListBean get_userfriends_list;

    public static class GetUserfriendsListBean {
        public Object code;
        public int friendtotal;
        public Object msg;
        public Object notice_result;
        public String request_id;
        public Object sub_code;
        public Object sub_msg;
        public FriendlistBean friendlist;

        public static class FriendlistBean {
            public List<FriendBean> friend;

            public static class FriendBean {
                public String sex;
                public String mobile;
                public int user_id;
                public String realname_first_letter;
                public String nick;
                public String realname;
                public String avatar;
            }
        }
    }
}
